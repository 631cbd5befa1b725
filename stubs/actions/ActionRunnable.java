/* Stand-in for the action that TaskRunnable kind 2 queues: running it marks the controller's work as run. */
package actions;

public class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public volatile boolean ran;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ran = true;
    }
}
