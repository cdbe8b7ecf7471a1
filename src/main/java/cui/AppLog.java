/*
 * Serves as a singleton whose isDebug reads the installed app's flags, and also offers a static d
 * that logs at debug level under the tag AppLog.
 */
package cui;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import core.util.app.lifecycle.ApplicationHolder;

/** The app's one logger. */
public final class AppLog {
    private static final String TAG = "AppLog";
    private static final AppLog INSTANCE = new AppLog();

    private AppLog() {
    }

    public static AppLog getInstance() {
        return INSTANCE;
    }

    /** Whether the installed app is a debug build. */
    public boolean isDebug() {
        // Masks the FLAG_DEBUGGABLE bit out of the flags on each call; any non-zero result means
        // the app is debuggable.
        return (ApplicationHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
