/* Stand-in for a flag store (DispatchRunnable opcode 8), as far as DispatchRunnable uses it. */
package flags;

import java.util.HashMap;
import java.util.Map;

public class FlagStore {
    private final Map<String, Boolean> flags = new HashMap<>();

    public synchronized void setFlag(String key, Boolean value) {
        flags.put(key, value);
    }
}
