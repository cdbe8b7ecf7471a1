package android.adse.beaf.ctsfeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import core.util.app.lifecycle.ApplicationHolder;

/** Starts the app as its host does: the manifest's Application, then the launcher activity. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationIsTheManifestsAndHeldByApplicationHolder() {
        Application app = ApplicationProvider.getApplicationContext();
        assertTrue(app instanceof App);
        assertSame(app, ApplicationHolder.getApplication());
        assertSame(app.getResources(), ApplicationHolder.getResources());
        assertEquals(app.getString(R.string.app_name), ApplicationHolder.getContext().getString(R.string.app_name));
    }

    @Test
    public void launcherActivityStarts() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        launcher.setClassName(info.packageName, info.name);
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launcher)) {
            scenario.onActivity(activity -> {
                List<String> texts = new ArrayList<>();
                collectTexts(activity.getWindow().getDecorView(), texts);
                System.out.println("Started " + activity.getClass().getName() + ", showing: " + texts);
                assertNotNull(activity.getWindow().getDecorView());
            });
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
