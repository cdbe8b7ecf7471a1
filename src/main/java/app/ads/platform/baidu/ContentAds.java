/*
 * Loads a content ad for a code id through LoadedAd, which holds the view and reports to the
 * ContentListener.
 */
package app.ads.platform.baidu;

import android.app.Activity;

/** The content ad of one code id. */
public class ContentAds extends LoadedAd {
    public ContentAds(Activity activity) {
    }

    public void load(Activity activity, String codeId, int imageFlag, String orientation, AdListeners.ContentListener listener) {
        loadAd(activity, codeId, listener);
    }
}
