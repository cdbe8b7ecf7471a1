// Stands in for javassist's Bytecode (renamed): records each instruction added as its opcode and
// operands, and the code's stack and locals sizes.
package javassist.bytecode;

import java.util.ArrayList;
import java.util.List;

import javassist.CtClass;

public class OooOO0O {
    /** Names the class the code belongs to. */
    public static final CtClass o00ooO = null;

    private final ConstPool constPool;
    private final List<String> code = new ArrayList<>();
    private int maxStack;
    private int maxLocals;

    public OooOO0O(ConstPool constPool, int maxStack, int maxLocals) {
        this.constPool = constPool;
        this.maxStack = maxStack;
        this.maxLocals = maxLocals;
    }

    /** Records one instruction: the opcode, then each operand, space-separated. */
    public void add(int opcode, Object... operands) {
        StringBuilder insn = new StringBuilder().append(opcode);
        for (Object operand : operands) {
            insn.append(' ').append(operand);
        }
        code.add(insn.toString());
    }

    public void oo000o(int opcode) {
        add(opcode);
    }

    /** aload. */
    public void OooOO0(int index) {
        add(25, index);
    }

    /** checkcast. */
    public void OooOOO(String className) {
        add(192, className);
    }

    public void OooOOOO(CtClass type) {
        OooOOO(type.OoooOOo());
    }

    /** invokevirtual. */
    public void OoooOo0(String className, String name, String desc) {
        add(182, className + "." + name + desc);
    }

    /** invokespecial. */
    public void Oooo(CtClass type, String name, String desc) {
        add(183, className(type) + "." + name + desc);
    }

    /** invokestatic. */
    public void o000oOoO(CtClass type, String name, String desc) {
        add(184, className(type) + "." + name + desc);
    }

    private String className(CtClass type) {
        return type == o00ooO ? constPool.className : type.OoooOOo();
    }

    public void o0000O00(int maxStack) {
        this.maxStack = maxStack;
    }

    /** Sets the locals to this (unless static), the parameters and the given extra ones. */
    public void o0000(boolean isStatic, CtClass[] paramTypes, int locals) {
        locals += isStatic ? 0 : 1;
        for (CtClass type : paramTypes) {
            locals += size(type);
        }
        maxLocals = locals;
    }

    /** The number of local slots a value of the type takes. */
    public static int size(CtClass type) {
        return type.descriptor().equals("J") || type.descriptor().equals("D") ? 2 : 1;
    }

    public CodeAttribute o0000oO() {
        return new CodeAttribute(new ArrayList<>(code), maxStack, maxLocals);
    }
}
