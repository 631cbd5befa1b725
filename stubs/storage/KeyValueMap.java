/* Stand-in for the key/value set that TaskRunnable kind 3 copies out. */
package storage;

import java.util.HashMap;
import java.util.Map;

public class KeyValueMap {
    private final Map<String, String> values = new HashMap<>();

    public synchronized Map<String, String> toMap() {
        return new HashMap<>(values);
    }
}
