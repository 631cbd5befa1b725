/*
 * Stand-in for Google Fit's SessionsClient (play-services-fitness is not served): keeps each
 * inserted session in memory (insertedRequests) instead of sending it to Google Fit, and succeeds.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class SessionsClient {
    public static final List<SessionInsertRequest> insertedRequests = new ArrayList<>();

    public Task<Void> insertSession(SessionInsertRequest request) {
        insertedRequests.add(request);
        return Task.forResult(null);
    }
}
