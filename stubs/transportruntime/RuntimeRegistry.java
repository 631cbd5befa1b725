/* Stand-in for the transport runtime and its uploader (no network here: uploads are queued) (DispatchRunnable opcode 12), as far as DispatchRunnable uses it. */
package transportruntime;

import java.util.ArrayList;
import java.util.List;

public class RuntimeRegistry {
    private static final RuntimeRegistry INSTANCE = new RuntimeRegistry();
    public final Uploader uploader = new Uploader();

    public static RuntimeRegistry getInstance() {
        return INSTANCE;
    }

    public static class Uploader {
        public final List<TransportTarget> queued = new ArrayList<>();

        public synchronized void upload(TransportTarget target, int attempt) {
            queued.add(target);
        }
    }
}
