// Stands in for javassist's CtBehavior (renamed): a method with its method info; its modifiers are the info's
// access flags.
package javassist;

import javassist.bytecode.o0000oo;

public abstract class OooOO0O extends OooOo00 {
    private final o0000oo methodInfo;
    public CtClass[] exceptionTypes = new CtClass[0];

    protected OooOO0O(CtClass declaringClass, o0000oo methodInfo) {
        super(declaringClass);
        this.methodInfo = methodInfo;
    }

    public o0000oo OooOooO() {
        return methodInfo;
    }

    public int OooO0oo() {
        return methodInfo.OooO0OO();
    }

    public void OooOOo0(int modifiers) {
        methodInfo.OooOo(modifiers);
    }

    public void OoooOoO(CtClass[] types) throws NotFoundException {
        exceptionTypes = types;
    }
}
