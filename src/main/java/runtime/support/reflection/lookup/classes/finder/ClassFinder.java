/*
 * Loads and initializes a class by name with Class.forName, so its static initializers run; an
 * unknown name throws ClassNotFoundException.
 */
package runtime.support.reflection.lookup.classes.finder;

public final class ClassFinder {
    private ClassFinder() {
    }

    /** The class of the given name, as the app's class loader finds it. */
    public static Class<?> find(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }
}
