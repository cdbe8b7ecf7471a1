/*
 * Wraps one SharedPreferences file, named by the subclass's getName and opened in private mode
 * through the application context. Typed getters fall back to a default, and each put writes one
 * key.
 */
package cui;

import android.content.Context;
import android.content.SharedPreferences;

import core.util.app.lifecycle.ApplicationHolder;

/** A preference store of the app, named by its subclass. */
public abstract class BasePrefs {
    public abstract String getName();

    private SharedPreferences prefs() {
        // The file is looked up again on every call instead of being kept in a field.
        return ApplicationHolder.getContext().getSharedPreferences(getName(), Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key reads as the empty string, not null.
        return getString(key, "");
    }

    public String getString(String key, String def) {
        // As with any SharedPreferences getter, a key stored with another type throws
        // ClassCastException.
        return prefs().getString(key, def);
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public long getLong(String key) {
        // A missing key reads as 0.
        return getLong(key, 0L);
    }

    public long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so an immediate read
        // sees the new value, but the write can be lost if the process dies first.
        prefs().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
