/* Stand-in for the key store that TaskRunnable kind 3 writes the copied keys to. */
package storage;

import java.util.Map;

public interface MetaDataStore {
    void writeKeys(String sessionId, Map<String, String> keys, boolean internal);
}
