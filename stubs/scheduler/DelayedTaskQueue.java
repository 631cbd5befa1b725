/*
 * Stand-in for the delayed-task queue whose cleanup loop TaskRunnable kind 12 runs: tasks run when
 * due, and nextDelay tells how long until the next one (-1 when none is left).
 */
package scheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

public class DelayedTaskQueue {
    private final PriorityQueue<long[]> due = new PriorityQueue<>((a, b) -> Long.compare(a[0], b[0]));
    private final Map<Long, Runnable> tasks = new HashMap<>();
    private long nextId;

    public synchronized void schedule(Runnable task, long atNanos) {
        tasks.put(nextId, task);
        due.add(new long[]{atNanos, nextId++});
        notifyAll();
    }

    public long nextDelay(long nowNanos) {
        Runnable task;
        synchronized (this) {
            long[] head = due.peek();
            if (head == null) return -1L;
            if (head[0] > nowNanos) return head[0] - nowNanos;
            due.poll();
            task = tasks.remove(head[1]);
        }
        task.run();
        return 0L;
    }
}
