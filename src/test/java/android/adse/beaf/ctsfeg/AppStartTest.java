/*
 * Runs the app under Robolectric with the main looper paused, so each test clicks a dialog button
 * and then advances time by hand. The agree test follows the splash screen until it finishes and
 * checks that the next activity it started is the home screen. The disagree test checks that the
 * launcher finishes at once.
 */
package android.adse.beaf.ctsfeg;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.qualera.explain.feature.ui.page.activity.AlmanacActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adkit.core.ads.AdCache;
import app.splash.SplashActivity;
import app.splash.animation.CountdownSplashPageTest;
import core.util.app.lifecycle.ApplicationHolder;

/** Starts the app as its host does: the manifest's Application, then the launcher, its dialog and page, then the home screen. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** The splash page's Lottie logo plays, as in the page's own test. */
    @BeforeClass
    public static void visibleWindows() {
        CountdownSplashPageTest.visibleWindows();
    }

    /**
     * Puts the window setting back once every test in the class has run, so other test classes
     * start from the default.
     */
    @AfterClass
    public static void defaultWindows() {
        CountdownSplashPageTest.defaultWindows();
    }

    @Test
    public void applicationIsTheManifestsAndHeldByApplicationHolder() {
        // Robolectric builds the Application named in the manifest, so this checks both the
        // manifest entry and that ApplicationHolder holds that same object.
        Application app = ApplicationProvider.getApplicationContext();
        assertTrue(app instanceof App);
        assertSame(app, ApplicationHolder.getApplication());
        assertSame(app.getResources(), ApplicationHolder.getResources());
        assertEquals(app.getString(R.string.app_name), ApplicationHolder.getContext().getString(R.string.app_name));
    }

    @Test
    public void launcherShowsTheWelcomeDialogAndAgreeLeadsThroughTheSplashPageHome() {
        // A one-slot array lets the lambda pass the started intent out, since a lambda can only
        // capture effectively final locals.
        Intent[] home = new Intent[1];
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launcher())) {
            scenario.onActivity(splash -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                System.out.println("Started " + splash.getClass().getName() + ", dialog showing: " + texts(dialog.getWindow().getDecorView()));
                // The agree button; the disagree test clicks aabcdid_nqw instead.
                dialog.findViewById(R.id.aabcdid_mxg).performClick();
                // The paused looper runs nothing until time is advanced: one second lets the
                // splash page appear, and ten more let it run to its end.
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
                System.out.println("Agreed, splash page showing: " + texts(splash.getWindow().getDecorView()));
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
                // The key is present in the cache but maps to null, so an entry was recorded
                // without an ad.
                assertTrue(AdCache.getInstance().contains(SplashActivity.SPLASH_KEY));
                assertNull(AdCache.getInstance().get(SplashActivity.SPLASH_KEY));
                assertTrue(splash.isFinishing());
                // Captured inside onActivity, before the scenario closes the splash activity.
                home[0] = shadowOf(splash).getNextStartedActivity();
            });
        }
        // The captured intent must name AlmanacActivity, and it is then launched to check that the
        // home screen actually starts.
        assertEquals(AlmanacActivity.class.getName(), home[0].getComponent().getClassName());
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(home[0])) {
            scenario.onActivity(activity -> System.out.println("Then " + activity.getClass().getName()
                    + ", showing: " + texts(activity.getWindow().getDecorView())));
        }
    }

    @Test
    public void disagreeFinishesTheLauncher() {
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launcher())) {
            scenario.onActivity(splash -> {
                ShadowDialog.getLatestDialog().findViewById(R.id.aabcdid_nqw).performClick();
                // The assertion runs with no looper time advanced, so finishing must happen during
                // the click itself.
                assertTrue(splash.isFinishing());
            });
        }
    }

    /** The launcher intent, resolved as the host resolves it. */
    private static Intent launcher() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Follows whatever activity the manifest marks as launcher; if none resolves,
        // resolveActivity returns null and the test fails here.
        ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        return launcher.setClassName(info.packageName, info.name);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Views that are not visible are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the list holds only text that shows.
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
