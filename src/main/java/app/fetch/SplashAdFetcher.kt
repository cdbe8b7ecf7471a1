/*
 * Fetches the splash ad for a key through AdManager and records it in AdCache: SplashAdRequest
 * marks the key as loading when prepared, and the cached ad, the saved result or a failure each
 * end the load, which is what ProgressTask waits for.
 */
package app.fetch

import adkit.core.ads.AdCache
import android.app.Activity
import android.view.View
import app.ads.platform.baidu.AdListeners
import app.ads.platform.baidu.AdManager
import app.ads.platform.baidu.AdRequests
import cui.FetchCallbacks

/** Loads the splash ad of a key, which is also the ad's code id; AdCache holds what is loaded. */
class SplashAdFetcher(private val activity: Activity, private val adManager: AdManager) : BaseFetcher<String, View>() {

    /**
     * A key whose load failed reads back null, the same as one never loaded.
     */
    override fun loadCached(request: FetchRequest<String, View>?): View? =
        request?.let { AdCache.getInstance().get(it.params) as View? }

    override fun fetchRemote(request: FetchRequest<String, View>, callbacks: FetchCallbacks<in View>) {
        // Each outcome below reports and then completes, so onComplete follows success and failure
        // alike.
        callbacks.onStart()
        adManager.requestSplash(activity, AdRequests.SplashRequest(request.params), object : AdListeners.SplashListener {
            override fun onLoaded(ad: View) {
                callbacks.onSuccess(ad)
                callbacks.onComplete()
            }

            override fun onError(code: Int, message: String?) {
                // A code of 3 with a null message becomes "3 null".
                callbacks.onError(RuntimeException("$code $message"))
                callbacks.onComplete()
            }
        })
    }

    override fun saveToCache(request: FetchRequest<String, View>?, data: View?) {
        request?.let { AdCache.getInstance().endLoad(it.params, data) }
    }
}

/** The splash ad's load of a key, followed in AdCache from its start to its ad, or to none. */
class SplashAdRequest(key: String) : FetchRequest<String, View>(key, FetchPolicy.CACHE_ONLY) {

    override fun prepare() = AdCache.getInstance().startLoad(params)

    /** An ad already loaded ends the load at once. */
    override fun deliverCached(data: View) = AdCache.getInstance().endLoad(params, data)

    override fun fail(error: Throwable) = AdCache.getInstance().endLoad(params, null)
}
