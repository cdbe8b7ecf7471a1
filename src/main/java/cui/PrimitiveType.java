package cui;

import javassist.CtClass;

/** A primitive type as the bytecode compiler sees it: its descriptor, wrapper class and return opcode. */
public final class PrimitiveType extends CtClass {
    private final char descriptor;
    private final String wrapperName;
    private final String unwrapMethodName;
    private final int returnOpcode;

    public PrimitiveType(String name, char descriptor, String wrapperName, String unwrapMethodName, int returnOpcode) {
        super(name);
        this.descriptor = descriptor;
        this.wrapperName = wrapperName;
        this.unwrapMethodName = unwrapMethodName;
        this.returnOpcode = returnOpcode;
    }

    @Override
    public boolean o00o0O() {
        return true;
    }

    @Override
    public String descriptor() {
        return String.valueOf(descriptor);
    }

    public String getWrapperName() {
        return wrapperName;
    }

    /** The wrapper's method that gives the primitive value. */
    public String getUnwrapMethodName() {
        return unwrapMethodName;
    }

    public String getUnwrapDescriptor() {
        return "()" + descriptor;
    }

    public int getReturnOpcode() {
        return returnOpcode;
    }
}
