/*
 * Stand-in for Play services' PendingResultUtil (Google Fit is not served), under its obfuscated
 * name: a turns a failed call's Status into the exception a task fails with.
 */
package f.d.b.a.d.m;

import com.google.android.gms.common.api.Status;

public final class q {
    public static final b_2 a = status -> new Exception(status.getStatusCode() + ": " + status.getStatusMessage());

    private q() {
    }

    public interface b_2 {
        Exception a(Status status);
    }
}
