// Stands in for javassist's CtMethod (renamed).
package javassist;

import javassist.bytecode.o0000oo;

public class OooOo extends OooOO0O {

    public OooOo(o0000oo methodInfo, CtClass declaringClass) {
        super(declaringClass, methodInfo);
    }

    public OooOo(CtClass returnType, String name, CtClass[] paramTypes, CtClass declaringClass) {
        this(new o0000oo(declaringClass.OooOo0().OooOO0o(), name, descriptor(returnType, paramTypes)), declaringClass);
    }

    private static String descriptor(CtClass returnType, CtClass[] paramTypes) {
        StringBuilder desc = new StringBuilder("(");
        for (CtClass type : paramTypes) {
            desc.append(type.descriptor());
        }
        return desc.append(')').append(returnType.descriptor()).toString();
    }

    public String OooO() {
        return OooOooO().getName();
    }

    /** The constant parameter a wrapped method passes to its body (javassist's ConstParameter); this base adds none. */
    public static class OooO00o {

        /** Adds code that loads the constant; gives the stack size it needs. */
        public int OooO00o(javassist.bytecode.OooOO0O code) {
            return 0;
        }

        /** The descriptor of the body that takes this constant. */
        public String OooO0o0() {
            return OooO0Oo();
        }

        /** The descriptor of a body that takes no constant. */
        public static String OooO0Oo() {
            return "([Ljava/lang/Object;)Ljava/lang/Object;";
        }
    }
}
