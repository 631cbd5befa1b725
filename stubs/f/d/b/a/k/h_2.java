/*
 * Stand-in for Play services' success listener entry (Google Fit is not served), under its
 * obfuscated name: runs the listener on the executor when the task succeeded.
 */
package f.d.b.a.k;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class h_2<T> implements l_2.Listener<T> {
    private final Executor executor;
    private final OnSuccessListener<? super T> listener;

    public h_2(Executor executor, OnSuccessListener<? super T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(l_2<T> task) {
        if (task.exception == null)
            executor.execute(() -> listener.onSuccess(task.result));
    }
}
