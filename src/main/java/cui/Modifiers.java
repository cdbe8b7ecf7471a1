package cui;

import java.lang.reflect.Modifier;

/** Modifiers of class members. */
public final class Modifiers {

    private Modifiers() {
    }

    public static boolean isStatic(int modifiers) {
        return Modifier.isStatic(modifiers);
    }
}
