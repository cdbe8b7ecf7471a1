// Stands in for javassist's JvstCodeGen (renamed), with only its parameter-list compiler.
package javassist.compiler;

import cui.PrimitiveType;
import javassist.CtClass;
import javassist.bytecode.OooOO0O;

public class OooO0o {

    /**
     * Adds code that puts the parameters, read from local regno on, into a new Object[], boxing
     * primitives; gives the stack size that needs.
     */
    public static int o000OO0O(OooOO0O code, CtClass[] paramTypes, int regno) {
        code.add(16, paramTypes.length); // bipush
        code.add(189, "java.lang.Object"); // anewarray
        for (int i = 0; i < paramTypes.length; i++) {
            code.oo000o(89); // dup
            code.add(16, i);
            if (paramTypes[i].o00o0O()) {
                PrimitiveType type = (PrimitiveType) paramTypes[i];
                code.add(187, type.getWrapperName()); // new
                code.oo000o(89);
                code.add(type.getReturnOpcode() - 151, regno); // ireturn..dreturn -> iload..dload
                code.add(183, type.getWrapperName() + ".<init>(" + type.descriptor() + ")V");
            } else {
                code.OooOO0(regno);
            }
            regno += OooOO0O.size(paramTypes[i]);
            code.oo000o(83); // aastore
        }
        return 8;
    }
}
