// Stands in for javassist's CtMember (renamed): a member of a class.
package javassist;

import java.util.ArrayList;
import java.util.List;

public abstract class OooOo00 {
    private final CtClass declaringClass;

    protected OooOo00(CtClass declaringClass) {
        this.declaringClass = declaringClass;
    }

    public CtClass OooO0o() {
        return declaringClass;
    }

    /** The members of a class known so far (javassist's member cache). */
    public static class OooO00o {
        public final List<OooOo> methods = new ArrayList<>();

        public void OooOo0(OooOo method) {
            methods.add(method);
        }
    }
}
