/*
 * Checks the splash-ad flow of AdManager under Robolectric. A request either reports an error code
 * to the listener or hands it an ad view, which is placed in the activity's content view. Every
 * listener callback appends to reports, either a loaded View or an Integer code, so each test
 * asserts on that one list. reachable() overrides only isSdkAvailable, which lets the tests
 * separate the SDK check from the initialize check.
 */
package app.ads.platform.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.activity.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty in every one.
     */
    private final List<Object> reports = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    private final AdListeners.SplashListener listener = new AdListeners.SplashListener() {
        @Override
        public void onLoaded(View ad) {
            reports.add(ad);
        }

        @Override
        public void onError(int code, String message) {
            reports.add(code);
        }
    };

    private static AdManager reachable() {
        return new AdManager() {
            @Override
            public boolean isSdkAvailable() {
                return true;
            }
        };
    }

    @Test
    public void requestsFailWithoutTheSdkOrBeforeInitialize() {
        AdManager ads = new AdManager();
        ads.initialize(activity.getApplication());
        // The SDK counts as missing here even though initialize ran. The next call skips
        // initialize, and both must fail the same way, each adding Integer.MAX_VALUE.
        ads.requestSplash(activity, new AdRequests.SplashRequest("s"), listener);
        reachable().requestSplash(activity, new AdRequests.SplashRequest("s"), listener);
        assertEquals(List.of(Integer.MAX_VALUE, Integer.MAX_VALUE), reports);
    }

    @Test
    public void splashLoadsShowsAndIsDestroyed() {
        AdManager ads = reachable();
        ads.initialize(activity.getApplication());
        AdRequests.SplashRequest request = new AdRequests.SplashRequest("s");
        ads.requestSplash(activity, request, listener);
        View ad = (View) reports.get(0);
        assertTrue(ads.isSplashAvailable(activity, request));
        assertTrue(ads.isSplashShown(activity, request));
        // The ad view is attached straight to the activity's android.R.id.content frame.
        assertSame(activity.findViewById(android.R.id.content), ad.getParent());
        // The ad is destroyed by the same string key its request was built with. Afterwards it is
        // neither available nor attached.
        ads.destroyAd("s");
        assertFalse(ads.isSplashAvailable(activity, request));
        assertNull(ad.getParent());
    }
}
