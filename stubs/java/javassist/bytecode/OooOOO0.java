// Stands in for javassist's ClassFile (renamed): the methods of a class and its constant pool.
package javassist.bytecode;

import java.util.ArrayList;
import java.util.List;

public class OooOOO0 {
    private final ConstPool constPool;
    public final List<o0000oo> methods = new ArrayList<>();

    public OooOOO0(String className) {
        constPool = new ConstPool(className);
    }

    public ConstPool OooOO0o() {
        return constPool;
    }

    /** The method of that name, or null. */
    public o0000oo OooOOo0(String name) {
        for (o0000oo method : methods) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    public void OooO0o0(o0000oo method) {
        methods.add(method);
    }
}
