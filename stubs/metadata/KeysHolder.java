/* Stand-in for the custom-keys holder that TaskRunnable kind 3 saves: pending write, marked key map, writer. */
package metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import storage.KeyValueMap;

public class KeysHolder {
    public final Object pendingWrite = new AtomicReference<Runnable>();
    public final Object keysRef = new AtomicMarkableReference<>(new KeyValueMap(), false);
    public Object writer;
    public boolean internal;
}
