/* Stand-in for the task TaskRunnable kind 1 posts before a relaunch: kind 1 records the relaunched token. */
package dispatch;

import restart.RecreateCallbacks;

public class DispatchTask implements Runnable {
    private final RecreateCallbacks callbacks;
    private final int kind;
    private final Object token;

    public DispatchTask(RecreateCallbacks callbacks, int kind, Object token) {
        this.callbacks = callbacks;
        this.kind = kind;
        this.token = token;
    }

    @Override
    public void run() {
        if (kind == 1) callbacks.currentlyRecreatingToken = token;
    }
}
