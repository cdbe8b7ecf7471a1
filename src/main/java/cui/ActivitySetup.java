/*
 * Gathers two static setup steps for an activity: the window's status bar appearance and lifecycle
 * logging.
 */
package cui;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwner;

import core.util.app.lifecycle.LifecycleStateLogger;

public final class ActivitySetup {
    private ActivitySetup() {
    }

    /** Sets up the activity's window: a status bar with dark icons when {@code darkStatusBarIcons}. */
    public static void configure(Activity activity, boolean darkStatusBarIcons) {
        Window window = activity.getWindow();
        // Passing true asks for dark status bar icons, suited to a light bar background; passing
        // false gives light icons.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(darkStatusBarIcons);
    }

    /** Gives the activity its lifecycle logging. */
    public static void install(LifecycleOwner activity) {
        // Hands the owner unchanged to LifecycleStateLogger.register.
        LifecycleStateLogger.register(activity);
    }
}
