/*
 * Hands out the ad config from the config center's cache, reading the cache on every call and
 * keeping nothing in this class.
 */
package app.ads.platform.baidu;

import android.content.Context;

import com.support.lang.base.core.func.optional.OptionalValue;

import cui.AdConfig;
import cui.ConfigCenter;

/** Gives the app's ad config, as AppPrefs caches it. */
public final class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance(Context context) {
        return INSTANCE;
    }

    /** The cached config, or an empty one when none is cached. */
    public AdConfig getConfig() {
        OptionalValue<AdConfig> config = ConfigCenter.getInstance().getPrefs().getCachedConfig();
        // With nothing cached, each call builds a new default AdConfig rather than returning null.
        return config.isPresent() ? config.get() : new AdConfig();
    }
}
