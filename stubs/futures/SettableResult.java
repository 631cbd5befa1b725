/* Stand-in for a future whose result is set once (DispatchRunnable opcode 4), as far as DispatchRunnable uses it. */
package futures;

import java.util.concurrent.CompletableFuture;

public class SettableResult extends CompletableFuture<Object> {
    public void set(Object value) {
        complete(value);
    }

    public void setException(Exception e) {
        completeExceptionally(e);
    }
}
