/*
 * Runs a splash ad end to end. SplashAdFetcher asks an AdManager whose SDK check is forced true,
 * and the ad lands in the shared AdCache under the request key. A CountdownSplashPage built over
 * that key then reports true. The load finishes synchronously here, so the cache entry is present
 * and no longer loading as soon as load returns.
 */
package app.fetch

import adkit.core.ads.AdCache
import android.widget.FrameLayout
import app.ads.platform.baidu.AdManager
import app.splash.animation.CountdownSplashPage
import app.ui.activity.BaseActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashAdFetcherTest {
    @Test
    fun anAdFromThePlatformLandsInAdCacheAndThePageCanShowIt() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val ads = object : AdManager() {
            override fun isSdkAvailable() = true
        }
        ads.initialize(activity.application)
        SplashAdFetcher(activity, ads).load(SplashAdRequest("fetched"))
        assertNotNull(AdCache.getInstance().get("fetched"))
        assertFalse(AdCache.getInstance().isLoading("fetched"))

        val container = FrameLayout(activity)
        activity.setContentView(container)
        val page = CountdownSplashPage(AdCache.getInstance(), container, "fetched", 5000)
        val results = page.show().test()
        CountdownSplashPage.checkAndProceedOf(page)
        results.assertValue(true)
    }
}
