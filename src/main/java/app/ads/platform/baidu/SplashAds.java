/*
 * Loads a splash ad for a code id through LoadedAd, which reports to the SplashListener.
 */
package app.ads.platform.baidu;

import android.app.Activity;

/** The splash ad of one code id. */
public class SplashAds extends LoadedAd {
    public SplashAds(Activity activity) {
    }

    public void load(Activity activity, String codeId, AdListeners.SplashListener listener) {
        loadAd(activity, codeId, listener);
    }
}
