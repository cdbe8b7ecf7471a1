/*
 * Launches BaseActivity and checks two things: its window asks for the light status bar
 * appearance, which means dark icons, and it logs each lifecycle event under the tag
 * LifecycleEvent as "<class name> <event>". Closing the scenario at the end of the try block
 * drives the activity to destroyed. By the time the log is read, it therefore holds all six events
 * in order.
 */
package app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.test.core.app.ActivityScenario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void launchesWithDarkStatusBarIconsAndLogsItsLifecycle() {
        try (ActivityScenario<BaseActivity> scenario = ActivityScenario.launch(BaseActivity.class)) {
            scenario.onActivity(activity -> {
                Window window = activity.getWindow();
                assertTrue(WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightStatusBars());
            });
        }
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LifecycleEvent")) {
            logged.add(item.msg);
        }
        String name = BaseActivity.class.getName();
        assertEquals(List.of(name + " ON_CREATE", name + " ON_START", name + " ON_RESUME",
                name + " ON_PAUSE", name + " ON_STOP", name + " ON_DESTROY"), logged);
    }
}
