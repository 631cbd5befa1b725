/* Stand-in for Room's transaction executor (DispatchRunnable opcode 13/17), as far as DispatchRunnable uses it. */
package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class A_2 implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public A_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.offer(new app.dispatch.DispatchRunnable(command, 13, this));
        if (active == null) b();
    }

    /** Hands the next queued task to the executor. */
    public synchronized void b() {
        if ((active = tasks.poll()) != null) executor.execute(active);
    }
}
