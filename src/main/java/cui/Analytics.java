/*
 * trackEvent turns a numeric id into its decimal string. recordEvent logs it through AppLog.d as
 * "event " plus the id, so 42 logs "event 42".
 */
package cui;

import android.content.Context;

/** The app's statistics recorder: each event is written to the app's log. */
public final class Analytics {
    private Analytics() {
    }

    public static void trackEvent(Context context, int eventId) {
        recordEvent(context, String.valueOf(eventId));
    }

    public static void recordEvent(Context context, String eventId) {
        AppLog.d("event " + eventId);
    }
}
