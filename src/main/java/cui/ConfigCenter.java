/*
 * Creates one AppPrefs eagerly when the class loads and hands out that same instance through
 * getInstance().getPrefs().
 */
package cui;

import com.app.feature.data.prefs.AppPrefs;

/** Holds the app's preference store. */
public final class ConfigCenter {
    private static final ConfigCenter INSTANCE = new ConfigCenter();
    private final AppPrefs prefs = new AppPrefs();

    private ConfigCenter() {
    }

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public AppPrefs getPrefs() {
        return prefs;
    }
}
