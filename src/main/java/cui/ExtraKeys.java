/*
 * Contains only string constants, and the private constructor prevents instantiation.
 */
package cui;

/** Keys of the extras and bundle entries screens hand each other. */
public final class ExtraKeys {
    public static final String BUNDLE = "bundle";
    public static final String SOLAR_TERM = "solar_term";
    public static final String YEAR = "year";

    private ExtraKeys() {
    }
}
