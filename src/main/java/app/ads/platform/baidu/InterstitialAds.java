/*
 * Loads an interstitial ad for a code id through LoadedAd, which reports to the
 * InterstitialListener.
 */
package app.ads.platform.baidu;

import android.app.Activity;

/** Interstitial ads. */
public class InterstitialAds extends LoadedAd {
    public void load(Activity activity, String codeId, boolean video, AdListeners.InterstitialListener listener) {
        loadAd(activity, codeId, listener);
    }
}
