/*
 * Loads an express ad for a code id through LoadedAd, which reports to the ExpressListener.
 */
package app.ads.platform.baidu;

import android.app.Activity;

/** Express (template) ads. */
public class ExpressAds extends LoadedAd {
    public void load(Activity activity, String codeId, int width, int height, int type, AdListeners.ExpressListener listener) {
        loadAd(activity, codeId, listener);
    }
}
