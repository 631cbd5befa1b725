/*
 * Stand-in for Play services' GoogleApiClient (Google Fit is not served), under the obfuscated
 * name DoneActivity's Fit sync uses: h runs a session insert call (m0) through the stand-in
 * SessionsClient and gives its outcome as a pending result.
 */
package f.d.b.a.d.l;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.fitness.SessionsClient;

import f.d.b.a.h.g.m0;

public final class e_2 {
    private final SessionsClient sessions;

    public e_2(SessionsClient sessions) {
        this.sessions = sessions;
    }

    public BasePendingResult h(m0 call) {
        BasePendingResult result = new BasePendingResult();
        sessions.insertSession(call.b.request)
                .addOnSuccessListener(aVoid -> result.setResult(new Status(0, null)))
                .addOnFailureListener(e -> result.setResult(new Status(8, e.getMessage())));
        return result;
    }
}
