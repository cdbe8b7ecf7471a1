// Stands in for javassist's CodeAttribute: a method's code, as the instructions recorded by the bytecode
// buffer, with its stack and locals sizes.
package javassist.bytecode;

import java.util.List;

public class CodeAttribute {
    public final List<String> code;
    public final int maxStack;
    public final int maxLocals;

    public CodeAttribute(List<String> code, int maxStack, int maxLocals) {
        this.code = code;
        this.maxStack = maxStack;
        this.maxLocals = maxLocals;
    }
}
