/*
 * Uses Locale.US so the digits stay ASCII under any device locale; 123 stays "123".
 */
package cui;

import java.util.Locale;

public final class NumberUtil {
    private NumberUtil() {
    }

    /** At least two digits: 7 gives "07". */
    public static String format(int number) {
        return String.format(Locale.US, "%02d", number);
    }
}
