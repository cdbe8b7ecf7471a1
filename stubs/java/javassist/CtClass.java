// Stands in for javassist's CtClass, under the names the bundled, renamed javassist calls: a type known by its name.
package javassist;

import cui.PrimitiveType;

public class CtClass {
    /** The void type. */
    public static final CtClass OooOOO0 = new PrimitiveType("void", 'V', "java.lang.Void", null, 177);

    private final String name;

    public CtClass(String name) {
        this.name = name;
    }

    /** The type's name. */
    public String OoooOOo() {
        return name;
    }

    /** Whether this is a primitive type. */
    public boolean o00o0O() {
        return false;
    }

    /** The class file; only a class of its own has one. */
    public javassist.bytecode.OooOOO0 OooOo0() {
        return null;
    }

    /** The type's descriptor. */
    public String descriptor() {
        return "L" + name.replace('.', '/') + ";";
    }
}
