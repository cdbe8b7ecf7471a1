/*
 * Exercises CountdownSplashPage against the shared AdCache singleton, which is why every test uses
 * its own key. show() puts a fresh container in the activity, subscribes a TestObserver to the
 * page's result and advances the main looper five seconds, past the animations. The outcome then
 * depends on the key's load state. A load still running makes the page wait, an ad yields true and
 * a load that ended empty gives an error. close() yields false and completes, and a key that was
 * never loaded completes with no value.
 */
package app.splash.animation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.adse.beaf.ctsfeg.R;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.talneza.core.storage.errors.CacheException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Executor;

import adkit.core.ads.AdCache;
import app.ui.activity.BaseActivity;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class CountdownSplashPageTest {
    /** Windows count as visible, as on a device: Lottie plays only in a visible window. Compositions load inline. */
    private static Executor lottieExecutor;

    /**
     * These settings are made before any activity is built and undone after the class, so later
     * test classes get the defaults. The old executor is kept so that it can be restored.
     */
    @BeforeClass
    public static void visibleWindows() {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        lottieExecutor = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = Runnable::run;
    }

    @AfterClass
    public static void defaultWindows() {
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        LottieTask.EXECUTOR = lottieExecutor;
    }

    private final AdCache cache = AdCache.getInstance();
    private final Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    private CountdownSplashPage page;

    /** Shows the page for the key and lets its animations run to their end. */
    private TestObserver<Boolean> show(String key) {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        page = new CountdownSplashPage(cache, container, key, 3000).setTitle("Almanac");
        TestObserver<Boolean> results = page.show().test();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        return results;
    }

    @Test
    public void animatesThenWaitsForTheLoadAndReportsTheCachedAd() {
        cache.startLoad("shown");
        TestObserver<Boolean> results = show("shown");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.aabcdid_nzj).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.aabcdid_q_w).getVisibility());
        assertEquals("Almanac", ((TextView) activity.findViewById(R.id.aabcdid_mwl)).getText().toString());
        // The countdown view shows the number passed to the constructor exactly as given.
        assertEquals("3000", ((TextView) activity.findViewById(R.id.aabcdid_qgf)).getText().toString());
        // The animations are over but the load is still pending, so nothing has been emitted yet.
        results.assertEmpty();
        cache.endLoad("shown", new Object());
        // Emitting after the load ends needs a little more looper time. The stream stays open
        // after true.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        results.assertValue(true).assertNotComplete();
    }

    @Test
    public void failsWithCacheExceptionWhenTheLoadEndsWithoutAd() {
        cache.startLoad("failed");
        cache.endLoad("failed", null);
        // Here the load ended with no ad before the page was shown.
        show("failed").assertError(CacheException.class);
    }

    @Test
    public void closingReportsFalseAndFinishes() {
        cache.startLoad("closed");
        TestObserver<Boolean> results = show("closed");
        page.close();
        results.assertResult(false);
    }

    @Test
    public void finishesAtOnceWithoutTracking() {
        show("untracked").assertResult();
    }
}
