// Stands in for javassist's CtClassType (renamed): a class with its own class file, the hidden copies of the methods
// it wraps, its unique numbers and its member cache.
package javassist;

import java.util.Hashtable;

public class OooOOO0 extends CtClass {
    private final javassist.bytecode.OooOOO0 classFile;
    private final Hashtable<OooOo, String> hiddenMethods = new Hashtable<>();
    private final OooOo00.OooO00o memberCache = new OooOo00.OooO00o();
    private int uniqueNumber;

    public OooOOO0(String name) {
        super(name);
        classFile = new javassist.bytecode.OooOOO0(name);
    }

    @Override
    public javassist.bytecode.OooOOO0 OooOo0() {
        return classFile;
    }

    /** Each wrapped body and the name of its hidden copy. */
    public Hashtable<OooOo, String> o0000Oo0() {
        return hiddenMethods;
    }

    /** A number not given before by this class. */
    public int o0000o0O() {
        return uniqueNumber++;
    }

    public OooOo00.OooO00o o0000oO0() {
        return memberCache;
    }
}
