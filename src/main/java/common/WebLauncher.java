/*
 * Opens the URL in whatever app handles ACTION_VIEW for it; startActivity throws
 * ActivityNotFoundException if no app does.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens web pages. */
public class WebLauncher {

    public static void open(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
