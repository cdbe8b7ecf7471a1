/*
 * Listener types for each ad kind; they all share onLoaded and onError, and the separate subtypes
 * let each BaseAdManager request method take only its own kind.
 */
package app.ads.platform.baidu;

import android.view.View;

/** What the Baidu ad platform tells its callers of each ad load. */
public final class AdListeners {
    private AdListeners() {
    }

    public interface AdListener {
        /** The ad is loaded: {@code ad} is its view. */
        void onLoaded(View ad);

        /**
         * LoadedAd passes the SDK's failure code and message through unchanged.
         */
        void onError(int code, String message);
    }

    public interface InterstitialListener extends AdListener {
    }

    public interface FeedListener extends AdListener {
    }

    public interface ExpressListener extends AdListener {
    }

    public interface RewardVideoListener extends AdListener {
    }

    public interface BannerListener extends AdListener {
    }

    public interface SplashListener extends AdListener {
    }

    public interface NativeListener extends AdListener {
    }

    public interface PopupListener extends AdListener {
    }

    public interface ContentListener extends AdListener {
    }
}
