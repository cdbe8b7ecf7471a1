/*
 * Shows the message as a short toast; like any toast, call it from the main thread.
 */
package cui;

import android.content.Context;
import android.widget.Toast;

/** The app's one short message on screen. */
public final class MessageUtil {
    private MessageUtil() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
