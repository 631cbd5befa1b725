/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (a keys map with a pending task): only the members HistoryDaoImpl calls. */
package metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class KeysMap {
    public final Object owner;
    public final Object keys;
    public final Object pendingTask = new AtomicReference<>();

    public KeysMap(Object owner, boolean flag) {
        this.owner = owner;
        this.keys = new AtomicMarkableReference<>(new keys.KeyValues(), flag);
    }
}
