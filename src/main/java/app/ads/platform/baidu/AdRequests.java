/*
 * Value objects that each describe one ad request: every request carries a code id, video-capable
 * kinds add a video flag through VideoRequest, and the rest add the sizes or options their
 * BaseAdManager method takes. All fields are final and set only by constructors, so a request's
 * values never change once it is built.
 */
package app.ads.platform.baidu;

import android.view.ViewGroup;

/** What the callers of the Baidu ad platform ask for: each request names its ad's code id. */
public final class AdRequests {
    private AdRequests() {
    }

    /**
     * Base of every request; its constructor is package-private, so only the subclasses in this
     * package create one.
     */
    public static class Request {
        /**
         * Set once at construction; SplashAdFetcher passes its cache key here, so for splash ads
         * the key and the code id are the same string.
         */
        private final String codeId;

        Request(String codeId) {
            this.codeId = codeId;
        }

        public String getCodeId() {
            return codeId;
        }
    }

    public static class SplashRequest extends Request {
        public SplashRequest(String codeId) {
            super(codeId);
        }
    }

    public static class NativeRequest extends Request {
        public NativeRequest(String codeId) {
            super(codeId);
        }
    }

    /**
     * Adds the video flag shared by interstitial, feed, popup and reward video requests; its
     * constructor is package-private too, so outside code builds only those subclasses.
     */
    public static class VideoRequest extends Request {
        private final boolean video;

        VideoRequest(String codeId, boolean video) {
            super(codeId);
            this.video = video;
        }

        public boolean isVideo() {
            return video;
        }
    }

    public static class InterstitialRequest extends VideoRequest {
        public InterstitialRequest(String codeId, boolean video) {
            super(codeId, video);
        }
    }

    public static class FeedRequest extends VideoRequest {
        public FeedRequest(String codeId, boolean video) {
            super(codeId, video);
        }
    }

    /**
     * Width and height are floats and the interval an int; the class keeps them as given and
     * checks no range.
     */
    public static class BannerRequest extends Request {
        private final float width;
        private final float height;
        private final int interval;

        public BannerRequest(String codeId, float width, float height, int interval) {
            super(codeId);
            this.width = width;
            this.height = height;
            this.interval = interval;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        public int getInterval() {
            return interval;
        }
    }

    /**
     * Unlike BannerRequest, sizes here are ints, and type is an int kept unchanged.
     */
    public static class ExpressRequest extends Request {
        private final int width;
        private final int height;
        private final int type;

        public ExpressRequest(String codeId, int width, int height, int type) {
            super(codeId);
            this.width = width;
            this.height = height;
            this.type = type;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Adds two float scales on top of the video flag, kept as given.
     */
    public static class PopupRequest extends VideoRequest {
        private final float widthScale;
        private final float heightScale;

        public PopupRequest(String codeId, boolean video, float widthScale, float heightScale) {
            super(codeId, video);
            this.widthScale = widthScale;
            this.heightScale = heightScale;
        }

        public float getWidthScale() {
            return widthScale;
        }

        public float getHeightScale() {
            return heightScale;
        }
    }

    /**
     * Orientation is a String here, while RewardVideoRequest keeps an int orientation; the two are
     * not interchangeable.
     */
    public static class ContentRequest extends Request {
        private final int imageFlag;
        private final String orientation;

        public ContentRequest(String codeId, int imageFlag, String orientation) {
            super(codeId);
            this.imageFlag = imageFlag;
            this.orientation = orientation;
        }

        public int getImageFlag() {
            return imageFlag;
        }

        public String getOrientation() {
            return orientation;
        }
    }

    /**
     * Carries the view group the video plays in and an untyped extra value, besides the
     * orientation and video flag.
     */
    public static class RewardVideoRequest extends VideoRequest {
        private final int orientation;
        private final ViewGroup container;
        private final Object extra;

        public RewardVideoRequest(String codeId, boolean video, int orientation, ViewGroup container, Object extra) {
            super(codeId, video);
            this.orientation = orientation;
            this.container = container;
            this.extra = extra;
        }

        public int getOrientation() {
            return orientation;
        }

        /** Where the video plays. */
        public ViewGroup getContainer() {
            return container;
        }

        public Object getExtra() {
            return extra;
        }
    }
}
