/*
 * Stand-in for Play services' failure listener entry (Google Fit is not served), under its
 * obfuscated name: runs the listener on the executor when the task failed.
 */
package f.d.b.a.k;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class f_2<T> implements l_2.Listener<T> {
    private final Executor executor;
    private final OnFailureListener listener;

    public f_2(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(l_2<T> task) {
        if (task.exception != null)
            executor.execute(() -> listener.onFailure(task.exception));
    }
}
