/*
 * Checks that the activity is not finishing before it looks for a non-null cache entry under the
 * key.
 */
package common;

import android.app.Activity;

import adkit.core.ads.AdCache;

public class SplashChecker {

    /** Whether the splash ad cached under the key can show in the activity. */
    public static boolean canShow(Activity activity, String key) {
        return !activity.isFinishing() && AdCache.getInstance().get(key) != null;
    }
}
