/*
 * Base of the ad wrappers: loadAd asks the Baidu AdLoader for the code id's view and keeps the
 * latest outcome in one field read by isReady, show and destroy.
 */
package app.ads.platform.baidu;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdLoader;

/** The ad a wrapper loads through the Baidu SDK for one code id: holds it and tells the listener. */
abstract class LoadedAd {
    /**
     * Replaced by each load's outcome: a failed reload clears an earlier ad, so isReady turns
     * false.
     */
    private View ad;

    void loadAd(Context context, String codeId, AdListeners.AdListener listener) {
        AdLoader.load(context, codeId, new AdLoader.Listener() {
            @Override
            public void onAdLoaded(View loaded) {
                ad = loaded;
                if (listener != null) {
                    listener.onLoaded(loaded);
                }
            }

            @Override
            public void onAdFailed(int code, String message) {
                ad = null;
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /** Puts the loaded ad in the container, unless it already shows; false when none is loaded. */
    boolean show(ViewGroup container) {
        if (ad == null) {
            return false;
        }
        // A view already in a parent is not added again, since addView would throw; it stays where
        // it is and true is still returned.
        if (ad.getParent() == null) {
            container.addView(ad);
        }
        return true;
    }

    /** Shows the loaded ad over the activity's content. */
    public boolean show(Activity activity) {
        return show((ViewGroup) activity.findViewById(android.R.id.content));
    }

    public void destroy() {
        // Takes the view out of its parent before dropping it, so it leaves the screen; show then
        // returns false until a load succeeds.
        if (ad != null && ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        ad = null;
    }
}
