/*
 * Stand-in for Play services' Task implementation (Google Fit is not served), under its obfuscated
 * name: listeners are queued on b and run, each once, when the task completes or when c is called
 * on a completed task.
 */
package f.d.b.a.k;

import java.util.ArrayList;
import java.util.List;

public final class l_2<T> {
    public final Queue<T> b = new Queue<>();
    private boolean complete;
    T result;
    Exception exception;

    public void setResult(T result) {
        this.result = result;
        complete = true;
        b.run(this);
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        b.run(this);
    }

    /** Runs the queued listeners if the task is complete. */
    public void c() {
        if (complete)
            b.run(this);
    }

    public interface Listener<T> {
        void a(l_2<T> task);
    }

    public static final class Queue<T> {
        private final List<Listener<T>> listeners = new ArrayList<>();

        /** Queues a listener. */
        public void a(Listener<T> listener) {
            listeners.add(listener);
        }

        void run(l_2<T> task) {
            List<Listener<T>> due = new ArrayList<>(listeners);
            listeners.clear();
            for (Listener<T> listener : due)
                listener.a(task);
        }
    }
}
