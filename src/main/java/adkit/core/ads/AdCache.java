/*
 * One process-wide instance tracks splash ad loads by key: startLoad marks a key as loading,
 * endLoad clears the mark and stores the outcome, and readers poll isLoading and get.
 */
package adkit.core.ads;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The splash ads cached per key: a key's load runs until it ends with its ad, or with none. */
public class AdCache {
    private static final AdCache INSTANCE = new AdCache();
    private final Set<String> loading = new HashSet<>();
    private final Map<String, Object> ads = new HashMap<>();

    public static AdCache getInstance() {
        return INSTANCE;
    }

    public void startLoad(String key) {
        loading.add(key);
    }

    /** Ends the key's load; a null ad means it failed. */
    public void endLoad(String key, Object ad) {
        loading.remove(key);
        // A failed load stores null under the key, so contains stays true and get returns null.
        ads.put(key, ad);
    }

    /** Whether a load for the key was started. */
    public boolean contains(String key) {
        return loading.contains(key) || ads.containsKey(key);
    }

    public boolean isLoading(String key) {
        return loading.contains(key);
    }

    public Object get(String key) {
        return ads.get(key);
    }
}
