/*
 * Loads a popup ad for a code id through LoadedAd, which holds the view and reports to the
 * PopupListener.
 */
package app.ads.platform.baidu;

import android.app.Activity;

/** The popup ad of one code id. */
public class PopupAds extends LoadedAd {
    public PopupAds(Activity activity) {
    }

    public void load(Activity activity, String codeId, boolean video, float widthScale, float heightScale, AdListeners.PopupListener listener) {
        loadAd(activity, codeId, listener);
    }
}
