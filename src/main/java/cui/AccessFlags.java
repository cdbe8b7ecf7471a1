package cui;

import java.lang.reflect.Modifier;

/** Access flags of class file members. */
public final class AccessFlags {

    private AccessFlags() {
    }

    /** The flags with public and protected cleared and private set. */
    public static int makePrivate(int flags) {
        return flags & ~(Modifier.PUBLIC | Modifier.PROTECTED) | Modifier.PRIVATE;
    }
}
