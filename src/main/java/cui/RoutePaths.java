/*
 * Holds path constants for Router.build, which uses each one as an intent action.
 */
package cui;

/** Router paths; each is the intent action of the activity the manifest registers for it. */
public final class RoutePaths {
    public static final String SOLAR_TERM_DETAIL = "almanac.solar_term_detail";

    private RoutePaths() {
    }
}
