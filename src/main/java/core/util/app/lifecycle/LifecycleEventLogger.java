/*
 * Writes a debug log line under the tag LifecycleEvent: the owner's full class name, a space, then
 * the event name, for example "x.MainActivity ON_RESUME".
 */
package core.util.app.lifecycle;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEventLogger {
    static final String TAG = "LifecycleEvent";

    private LifecycleEventLogger() {
    }

    public static void logEvent(LifecycleOwner lifecycleOwner, String eventName) {
        Log.d(TAG, lifecycleOwner.getClass().getName() + " " + eventName);
    }
}
