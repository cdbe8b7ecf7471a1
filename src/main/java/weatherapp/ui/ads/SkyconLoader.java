/*
 * Tasks.execute builds a new HashMap on every call, keyed by each Skycon's constant name. It
 * returns the map typed as Object, so a caller has to cast it back.
 */
package weatherapp.ui.ads;

import java.util.HashMap;
import java.util.Map;

/** Loads the skycons: the table of them by their weather code. */
public final class SkyconLoader {

    public interface SkyconTask {
        Object call();
    }

    public static final class Tasks {
        public static Object execute() {
            Map<String, Skycon> table = new HashMap<>();
            for (Skycon skycon : Skycon.values()) {
                table.put(skycon.name(), skycon);
            }
            return table;
        }
    }
}
