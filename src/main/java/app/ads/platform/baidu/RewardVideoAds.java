/*
 * Loads a reward video through LoadedAd; showing adds the loaded view to the given container once,
 * and repeat shows return true without adding it again.
 */
package app.ads.platform.baidu;

import android.app.Activity;
import android.view.ViewGroup;

/** The reward video ad of one code id. */
public class RewardVideoAds extends LoadedAd {
    public void load(Activity activity, boolean fullScreen, String codeId, int orientation, AdListeners.RewardVideoListener listener) {
        loadAd(activity, codeId, listener);
    }

    /** Plays the loaded video in the container; false when none is loaded. */
    public boolean show(ViewGroup container, Object extra) {
        return show(container);
    }
}
