/*
 * Lists the start indexes of a substring in a text, up to a cap.
 */
package app.core.util.text;

import java.util.ArrayList;
import java.util.List;

public class TextIndexUtil {

    /** The start indexes of needle in text, at most max of them (an empty needle matches at each character). */
    public static List<Integer> findAll(String text, String needle, int max) {
        List<Integer> found = new ArrayList<>();
        int i = text.indexOf(needle);
        while (i >= 0 && i < text.length() && found.size() < max) {
            found.add(i);
            // Searching again from i + 1 counts overlaps: "aaa" with "aa" gives [0, 1], and a max
            // of 0 gives an empty list.
            i = text.indexOf(needle, i + 1);
        }
        return found;
    }
}
