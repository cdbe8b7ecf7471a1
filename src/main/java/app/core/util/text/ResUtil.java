/*
 * Looks up a string resource through the resources ApplicationHolder supplies.
 */
package app.core.util.text;

import core.util.app.lifecycle.ApplicationHolder;

public class ResUtil {

    public static String getString(int id) {
        return ApplicationHolder.getResources().getString(id);
    }
}
