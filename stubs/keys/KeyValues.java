/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (a key-value set): only the members HistoryDaoImpl calls. */
package keys;

import java.util.HashSet;

public class KeyValues {
    public final HashSet<String> keys = new HashSet<>();

    public boolean update(String key) {
        return keys.add(key);
    }
}
