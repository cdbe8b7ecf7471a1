/*
 * Contract for an ad platform: initialize starts its SDK, each request method loads one kind of ad
 * and answers through that kind's listener, and the is and show methods query or display what was
 * loaded. Requests and listeners come in matching pairs from AdRequests and AdListeners, so a
 * splash request cannot be sent with a banner listener.
 */
package app.ads.platform.baidu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** An ad platform: starts its SDK, loads each kind of ad for a request and tells the listener. */
public abstract class BaseAdManager {
    public abstract void initialize(Application application);

    public abstract boolean isSdkAvailable();

    /**
     * Takes any Context, while initialize needs the Application itself.
     */
    public abstract boolean isInitialized(Context context);

    /**
     * Each request method returns nothing; its outcome arrives only through the listener.
     */
    public abstract void requestRewardVideo(Activity activity, AdRequests.RewardVideoRequest request, AdListeners.RewardVideoListener listener);

    public abstract void requestBanner(Activity activity, AdRequests.BannerRequest request, AdListeners.BannerListener listener);

    public abstract void requestExpress(Activity activity, AdRequests.ExpressRequest request, AdListeners.ExpressListener listener);

    public abstract void requestInterstitial(Activity activity, AdRequests.InterstitialRequest request, AdListeners.InterstitialListener listener);

    public abstract void requestFeed(Activity activity, AdRequests.FeedRequest request, AdListeners.FeedListener listener);

    public abstract void requestSplash(Activity activity, AdRequests.SplashRequest request, AdListeners.SplashListener listener);

    public abstract void requestNative(Activity activity, AdRequests.NativeRequest request, AdListeners.NativeListener listener);

    public abstract void requestPopup(Activity activity, AdRequests.PopupRequest request, AdListeners.PopupListener listener);

    public abstract void requestContent(Activity activity, AdRequests.ContentRequest request, AdListeners.ContentListener listener);

    public abstract boolean isSplashAvailable(Activity activity, AdRequests.SplashRequest request);

    public abstract boolean isNativeAvailable(Activity activity, AdRequests.NativeRequest request);

    public abstract boolean isContentAvailable(Activity activity, AdRequests.ContentRequest request);

    public abstract boolean isSplashShown(Activity activity, AdRequests.SplashRequest request);

    public abstract boolean isNativeShown(Activity activity, AdRequests.NativeRequest request);

    /**
     * Returns a boolean outcome, whereas showContent returns nothing.
     */
    public abstract boolean showRewardVideo(Activity activity, AdRequests.RewardVideoRequest request);

    public abstract void showContent(Activity activity, AdRequests.ContentRequest request);

    /**
     * Takes only a code id, so an implementation can find the ad to destroy by nothing else.
     */
    public abstract void destroyAd(String codeId);
}
