/*
 * Loads a banner for a code id through LoadedAd, which holds the view and reports to the
 * BannerListener.
 */
package app.ads.platform.baidu;

import android.app.Activity;

/** The banner ad of one code id. */
public class BannerAds extends LoadedAd {
    public BannerAds(Activity activity) {
    }

    public void load(Activity activity, String codeId, float width, float height, int interval, AdListeners.BannerListener listener) {
        loadAd(activity, codeId, listener);
    }
}
