/*
 * Stand-in for the process lifecycle owner whose delayed pause/stop TaskRunnable kind 9 runs:
 * resumed (v) and started (u) counters, the pause/stop-sent flags, and its lifecycle registry.
 */
package androidx.lifecycle;

public class H_2 implements LifecycleOwner {
    public int u;
    public int v;
    public boolean w = true;
    public boolean x = true;
    public final LifecycleRegistry z = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return z;
    }
}
