/*
 * Stand-in for Play services' pending result to task bridge (Google Fit is not served), under its
 * obfuscated name: once the pending result has a Status, it completes the task of the completion
 * source, with the converted result on success or the converted exception on failure.
 */
package f.d.b.a.d.m;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import f.d.b.a.k.d_2;

public final class b0 implements BasePendingResult.StatusListener {
    private final d_2 completionSource;
    private final c0 resultConverter;
    private final q.b_2 statusConverter;

    public b0(BasePendingResult pendingResult, d_2 completionSource, c0 resultConverter, q.b_2 statusConverter) {
        this.completionSource = completionSource;
        this.resultConverter = resultConverter;
        this.statusConverter = statusConverter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(Status status) {
        if (status.getStatusCode() == 0)
            completionSource.a_4.setResult(resultConverter.a());
        else
            completionSource.a_4.setException(statusConverter.a(status));
    }
}
