// Stands in for javassist's MethodInfo (renamed): a method's name, descriptor, access flags, attributes and code.
package javassist.bytecode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class o0000oo {
    private final String name;
    private final String descriptor;
    private int accessFlags;
    public final List<Object> attributes = new ArrayList<>();
    public CodeAttribute code;

    public o0000oo(ConstPool constPool, String name, String descriptor) {
        this.name = name;
        this.descriptor = descriptor;
    }

    /** A copy of src under a new name. The stand-in keeps no constant pool, so classMap renames nothing. */
    public o0000oo(ConstPool constPool, String name, o0000oo src, Map<String, String> classMap) {
        this(constPool, name, src.descriptor);
        accessFlags = src.accessFlags;
        attributes.addAll(src.attributes);
        code = src.code;
    }

    public String getName() {
        return name;
    }

    public String OooO0oo() {
        return descriptor;
    }

    public int OooO0OO() {
        return accessFlags;
    }

    public void OooOo(int accessFlags) {
        this.accessFlags = accessFlags;
    }

    public void OooO00o(Object attribute) {
        attributes.add(attribute);
    }

    public void OooOoO0(CodeAttribute code) {
        this.code = code;
    }
}
