/*
 * decode returns its argument unchanged, null included.
 */
package cui;

/** The one door for the code's hidden strings: it hands each back as it is given. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String str) {
        return str;
    }
}
