/*
 * Routes ad requests for each ad kind to per-kind SDK wrapper objects once the SDK class can be
 * found and initialize has set the initialized flag. Banner, splash, native, popup, content and
 * reward-video wrappers are cached per code id in concurrent maps, while interstitial, feed and
 * express each use one shared wrapper for every code id. Each public request method checks SDK
 * availability, then initialization, and reports failures through the listener's onError instead
 * of loading. Availability and show calls look up the cached wrapper by code id, and destroy calls
 * tear down and evict cache entries so the next request creates a fresh wrapper.
 */
package app.ads.platform.baidu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BDAdConfig;

import cui.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import runtime.support.reflection.lookup.classes.finder.ClassFinder;

public class AdManager extends BaseAdManager {
    /**
     * Set to true only by initialize after the SDK config's init call returns without throwing;
     * isInitialized returns this flag, so every request, availability and show method stays
     * blocked until then.
     */
    public boolean initialized = false;
    /**
     * One wrapper serves every interstitial code id, unlike the per-code-id maps below;
     * loadInterstitialAd re-creates it only if it has been set to null.
     */
    public InterstitialAds interstitial = new InterstitialAds();

    public FeedAds feed = new FeedAds();
    public ExpressAds express = new ExpressAds();

    /**
     * Keyed by code id, so two requests with the same code id reuse one wrapper and its loaded
     * state; destroyAd never evicts entries from this map.
     */
    public ConcurrentMap<String, RewardVideoAds> rewardVideos = new ConcurrentHashMap<>();
    public ConcurrentMap<String, BannerAds> banners = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, SplashAds> splashes = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, NativeAds> natives = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, PopupAds> popups = new ConcurrentHashMap<>();
    public ConcurrentMap<String, ContentAds> contents = new ConcurrentHashMap<>();

    /**
     * Follows the get-or-create pattern shared by the per-code-id loaders: reuse the cached
     * wrapper for codeId, or build one and store it, then call load on it.
     */
    private void loadNativeAd(Activity activity, String codeId, AdListeners.NativeListener listener) {
        NativeAds nativeAds;
        if (natives.containsKey(codeId)) {
            nativeAds = natives.get(codeId);
        } else {
            // The wrapper keeps the activity of the first request for this code id; later requests
            // reuse it and pass their own activity only to load.
            nativeAds = new NativeAds(activity);
            natives.put(codeId, nativeAds);
        }
        // Example: requestNative with code id "n1" from activity A creates and caches a wrapper; a
        // second request for "n1" from activity B finds the entry and calls load with B on the
        // same object.
        nativeAds.load(activity, codeId, listener);
    }

    private void loadBannerAd(Activity activity, String codeId, float width, float height, int interval, AdListeners.BannerListener listener) {
        BannerAds bannerAds;
        if (banners.containsKey(codeId)) {
            bannerAds = banners.get(codeId);
        } else {
            bannerAds = new BannerAds(activity);
            banners.put(codeId, bannerAds);
        }
        bannerAds.load(activity, codeId, width, height, interval, listener);
    }

    /**
     * Express ads share one wrapper, so codeId and the size and type values are forwarded per call
     * rather than used as a cache key.
     */
    private void loadExpressAd(Activity activity, String codeId, int width, int height, int type, AdListeners.ExpressListener listener) {
        if (express == null) {
            express = new ExpressAds();
        }
        express.load(activity, codeId, width, height, type, listener);
    }

    private void loadContentAd(Activity activity, String codeId, int imageFlag, String orientation, AdListeners.ContentListener listener) {
        ContentAds contentAds;
        if (contents.containsKey(codeId)) {
            contentAds = contents.get(codeId);
        } else {
            contentAds = new ContentAds(activity);
            contents.put(codeId, contentAds);
        }
        contentAds.load(activity, codeId, imageFlag, orientation, listener);
    }

    private void loadPopupAd(Activity activity, String codeId, boolean video, float widthScale, float heightScale, AdListeners.PopupListener listener) {
        PopupAds popupAds;
        if (popups.containsKey(codeId)) {
            popupAds = popups.get(codeId);
        } else {
            popupAds = new PopupAds(activity);
            popups.put(codeId, popupAds);
        }
        popupAds.load(activity, codeId, video, widthScale, heightScale, listener);
    }

    private void loadSplashAd(Activity activity, String codeId, AdListeners.SplashListener listener) {
        SplashAds splashAds;
        if (splashes.containsKey(codeId)) {
            splashAds = splashes.get(codeId);
        } else {
            splashAds = new SplashAds(activity);
            splashes.put(codeId, splashAds);
        }
        splashAds.load(activity, codeId, listener);
    }

    private void loadInterstitialAd(Activity activity, String codeId, boolean video, AdListeners.InterstitialListener listener) {
        if (interstitial == null) {
            interstitial = new InterstitialAds();
        }
        interstitial.load(activity, codeId, video, listener);
    }

    /**
     * Reward-video wrappers are built without an activity, unlike the other cached kinds; the
     * activity reaches them only through load.
     */
    private void loadRewardVideoAd(Activity activity, boolean fullScreen, String codeId, int orientation, AdListeners.RewardVideoListener listener) {
        RewardVideoAds rewardVideoAds;
        if (rewardVideos.containsKey(codeId)) {
            rewardVideoAds = rewardVideos.get(codeId);
        } else {
            rewardVideoAds = new RewardVideoAds();
            rewardVideos.put(codeId, rewardVideoAds);
        }
        rewardVideoAds.load(activity, fullScreen, codeId, orientation, listener);
    }

    private void loadFeedAd(Activity activity, String codeId, boolean video, AdListeners.FeedListener listener) {
        if (feed == null) {
            feed = new FeedAds();
        }
        feed.load(activity, codeId, video, listener);
    }

    /**
     * Reports not ready when no wrapper was ever requested for codeId or it was destroyed;
     * otherwise defers to the wrapper's own readiness.
     */
    private boolean isNativeReady(Activity activity, String codeId) {
        NativeAds nativeAds = natives.get(codeId);
        if (nativeAds == null) {
            return false;
        }
        return nativeAds.isReady();
    }

    /**
     * Returns false without touching the SDK when nothing was loaded for codeId; otherwise shows
     * into the given container and returns the wrapper's result.
     */
    private boolean playRewardVideo(Activity activity, String codeId, ViewGroup viewGroup, Object callback) {
        RewardVideoAds rewardVideoAds = rewardVideos.get(codeId);
        if (rewardVideoAds == null) {
            return false;
        }
        return rewardVideoAds.show(viewGroup, callback);
    }

    private boolean isContentReady(Activity activity, String codeId) {
        ContentAds contentAds = contents.get(codeId);
        if (contentAds == null) {
            return false;
        }
        return contentAds.isReady();
    }

    /**
     * Destroys the SDK object before evicting it, so a later requestBanner for the same code id
     * starts with a newly created wrapper.
     */
    private void destroyBanner(String codeId) {
        if (banners.containsKey(codeId)) {
            banners.get(codeId).destroy();
            banners.remove(codeId);
        }
    }

    private boolean isSplashReady(Activity activity, String codeId) {
        SplashAds splashAds = splashes.get(codeId);
        if (splashAds == null) {
            return false;
        }
        return splashAds.isReady();
    }

    private void destroyNative(String codeId) {
        if (natives.containsKey(codeId)) {
            natives.get(codeId).destroy();
            natives.remove(codeId);
        }
    }

    private void destroySplash(String codeId) {
        if (splashes.containsKey(codeId)) {
            splashes.get(codeId).destroy();
            splashes.remove(codeId);
        }
    }

    /**
     * Despite the query-like name, this calls show on the cached wrapper and returns what show
     * reports.
     */
    private boolean isNativeDisplayed(Activity activity, String codeId) {
        NativeAds nativeAds = natives.get(codeId);
        if (nativeAds == null) {
            return false;
        }
        return nativeAds.show(activity);
    }

    private boolean isSplashDisplayed(Activity activity, String codeId) {
        SplashAds splashAds = splashes.get(codeId);
        if (splashAds == null) {
            return false;
        }
        return splashAds.show(activity);
    }

    private void destroyPopup(String codeId) {
        if (popups.containsKey(codeId)) {
            popups.get(codeId).destroy();
            popups.remove(codeId);
        }
    }

    /**
     * Does nothing when no content wrapper exists for codeId, and gives the caller no sign of
     * that.
     */
    private void showContentView(Activity activity, String codeId) {
        ContentAds contentAds = contents.get(codeId);
        if (contentAds == null) {
            return;
        }
        contentAds.show(activity);
    }

    private void destroyContent(String codeId) {
        if (contents.containsKey(codeId)) {
            contents.get(codeId).destroy();
            contents.remove(codeId);
        }
    }

    /**
     * The SDK-availability check runs before the initialization check, so a missing SDK is
     * reported even if initialize was never called.
     */
    @Override
    public void requestRewardVideo(Activity activity, AdRequests.RewardVideoRequest request, AdListeners.RewardVideoListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                // The listener may be null; failures then go unreported. Integer.MAX_VALUE is the
                // error code passed on every failure path in these request methods.
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        // The request's isVideo value is passed as the fullScreen argument of loadRewardVideoAd.
        loadRewardVideoAd(activity, request.isVideo(), request.getCodeId(), request.getOrientation(), listener);
    }
    @Override
    public void requestBanner(Activity activity, AdRequests.BannerRequest request, AdListeners.BannerListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            // When not initialized, any banner wrapper cached for this code id is destroyed and
            // evicted before the error is reported, so no stale banner survives into a later
            // request.
            destroyBanner(request.getCodeId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        loadBannerAd(activity, request.getCodeId(), request.getWidth(), request.getHeight(), request.getInterval(), listener);
    }
    @Override
    public void requestExpress(Activity activity, AdRequests.ExpressRequest request, AdListeners.ExpressListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                doubledClassName();
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            if (listener != null) {
                classNameKey();
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        // Loading is reached only after both checks pass; the width, height and type from the
        // request go straight to the shared express wrapper.
        loadExpressAd(activity, request.getCodeId(), request.getWidth(), request.getHeight(), request.getType(), listener);
    }
    @Override
    public void requestInterstitial(Activity activity, AdRequests.InterstitialRequest request, AdListeners.InterstitialListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                busyWait();
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        loadInterstitialAd(activity, request.getCodeId(), request.isVideo(), listener);
    }
    @Override
    public void requestFeed(Activity activity, AdRequests.FeedRequest request, AdListeners.FeedListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            if (listener != null) {
                busyWait();
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        // Feed requests use the shared feed wrapper, so the code id is not cached and nothing is
        // destroyed on the failure paths above.
        loadFeedAd(activity, request.getCodeId(), request.isVideo(), listener);
    }
    @Override
    public void requestSplash(Activity activity, AdRequests.SplashRequest request, AdListeners.SplashListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                classNameTag();
                doubledClassName();
                doubledClassName();
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            // As with banners, a not-initialized splash request clears the cached splash wrapper
            // for its code id before reporting the error.
            destroySplash(request.getCodeId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        loadSplashAd(activity, request.getCodeId(), listener);
    }
    @Override
    public void requestNative(Activity activity, AdRequests.NativeRequest request, AdListeners.NativeListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                classNameTag();
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            classNameKey();
            // A not-initialized native request also destroys and evicts the native wrapper for
            // this code id.
            destroyNative(request.getCodeId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        loadNativeAd(activity, request.getCodeId(), listener);
    }
    @Override
    public void requestPopup(Activity activity, AdRequests.PopupRequest request, AdListeners.PopupListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                classNameTag();
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            destroyPopup(request.getCodeId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        // Width and height are passed as scale values for the popup rather than as sizes.
        loadPopupAd(activity, request.getCodeId(), request.isVideo(), request.getWidthScale(), request.getHeightScale(), listener);
    }
    @Override
    public void requestContent(Activity activity, AdRequests.ContentRequest request, AdListeners.ContentListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                classNameKey();
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            doubledClassName();
            destroyContent(request.getCodeId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        loadContentAd(activity, request.getCodeId(), request.getImageFlag(), request.getOrientation(), listener);
    }
    /**
     * Does nothing when the SDK class is not found, so initialized stays false and every later
     * request reports an error.
     */
    @Override
    public void initialize(Application application) {
        if (!isSdkAvailable()) {
            return;
        }
        // The app id comes from the shared config manager and is passed to the SDK config builder
        // with setAppsid.
        String appid = AdConfigManager.getInstance(application).getConfig().getBaiduAppId();
        classNameTag();
        try {
            BDAdConfig.Builder builder = new BDAdConfig.Builder().setAppsid(appid);
            busyWait();
            BDAdConfig adConfig = builder.build(application);
            adConfig.init();
            classNameTag();
            // Reached only if build and init both return normally; any exception skips this line
            // and leaves the manager uninitialized.
            initialized = true;
        } catch (Exception e) {
            // The exception is only printed, so a failed initialize is visible to callers solely
            // through isInitialized staying false.
            e.printStackTrace();
        }
    }

    /**
     * Tears down and evicts the banner, splash, popup, native and content entries for codeId;
     * reward-video entries and the shared interstitial, feed and express wrappers are left as they
     * are.
     */
    @Override
    public void destroyAd(String codeId) {
        // Each destroy helper checks its own map first, so a code id present in only one map, or
        // in none, is handled without error.
        destroyBanner(codeId);
        destroySplash(codeId);
        destroyPopup(codeId);
        busyWait();
        destroyNative(codeId);
        destroyContent(codeId);
    }

    // The SDK counts as available when its class can be looked up at runtime
    @Override
    public boolean isSdkAvailable() {
        try {
            return ClassFinder.find(StringDecoder.decode("")) != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks only initialization, not isSdkAvailable, then reports whether a splash wrapper cached
     * for this code id is ready.
     */
    @Override
    public boolean isSplashAvailable(Activity activity, AdRequests.SplashRequest request) {
        if (!isInitialized(activity)) {
            return false;
        }
        return isSplashReady(activity, request.getCodeId());
    }

    @Override
    public boolean isNativeAvailable(Activity activity, AdRequests.NativeRequest request) {
        if (!isInitialized(activity)) {
            return false;
        }
        return isNativeReady(activity, request.getCodeId());
    }

    @Override
    public boolean isContentAvailable(Activity activity, AdRequests.ContentRequest request) {
        if (!isInitialized(activity)) {
            return false;
        }
        return isContentReady(activity, request.getCodeId());
    }

    /**
     * Needs an earlier successful requestRewardVideo for the same code id; the request's container
     * and extra object are handed to the wrapper's show.
     */
    @Override
    public boolean showRewardVideo(Activity activity, AdRequests.RewardVideoRequest request) {
        if (!isInitialized(activity)) {
            return false;
        }
        return playRewardVideo(activity,
                request.getCodeId(),
                request.getContainer(), request.getExtra());
    }

    /**
     * Returns silently both when uninitialized and when no content wrapper exists for the code id.
     */
    @Override
    public void showContent(Activity activity, AdRequests.ContentRequest request) {
        if (!isInitialized(activity)) {
            return;
        }
        showContentView(activity, request.getCodeId());
    }

    /**
     * The context argument is ignored; the result depends only on the flag set by initialize.
     */
    @Override
    public boolean isInitialized(Context context) {
        return initialized;
    }

    /**
     * Like isNativeDisplayed, this triggers show on the cached native wrapper and returns its
     * result.
     */
    @Override
    public boolean isNativeShown(Activity activity, AdRequests.NativeRequest request) {
        if (!isInitialized(activity)) {
            return false;
        }
        return isNativeDisplayed(activity, request.getCodeId());
    }

    @Override
    public boolean isSplashShown(Activity activity, AdRequests.SplashRequest request) {
        if (!isInitialized(activity)) {
            return false;
        }
        return isSplashDisplayed(activity, request.getCodeId());
    }

    /**
     * Returns the runtime class's simple name written twice: for an AdManager instance,
     * "AdManager" becomes "AdManagerAdManager". An empty simple name, as for an anonymous
     * subclass, is returned unchanged.
     */
    public String doubledClassName() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    /**
     * Calls classNameKey, which in turn calls doubledClassName, and then computes and returns the
     * same doubled simple name itself.
     */
    public String classNameTag() {
        classNameKey();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    /**
     * Calls doubledClassName, then builds and returns the same doubled simple name.
     */
    public String classNameKey() {
        doubledClassName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }
    /**
     * Runs a fixed number of loop iterations with an empty body and changes no fields.
     */
    public void busyWait() {
        for (int i = 0; i < 89; i++) {

        }
    }
}
