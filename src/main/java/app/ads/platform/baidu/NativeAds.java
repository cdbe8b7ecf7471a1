/*
 * Loads a native ad for a code id through LoadedAd, which reports to the NativeListener.
 */
package app.ads.platform.baidu;

import android.app.Activity;

/** The native ad of one code id. */
public class NativeAds extends LoadedAd {
    public NativeAds(Activity activity) {
    }

    public void load(Activity activity, String codeId, AdListeners.NativeListener listener) {
        loadAd(activity, codeId, listener);
    }
}
