/*
 * Loads a feed ad for a code id through LoadedAd, which reports to the FeedListener.
 */
package app.ads.platform.baidu;

import android.app.Activity;

/** Feed ads. */
public class FeedAds extends LoadedAd {
    public void load(Activity activity, String codeId, boolean video, AdListeners.FeedListener listener) {
        loadAd(activity, codeId, listener);
    }
}
