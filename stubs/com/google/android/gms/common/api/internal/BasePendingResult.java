/*
 * Stand-in for Play services' BasePendingResult (Google Fit is not served): a call's outcome as a
 * Status; a listener added with a hears it once it is set, at once when it already is.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class BasePendingResult {
    private final List<StatusListener> listeners = new ArrayList<>();
    private Status status;

    public interface StatusListener {
        void a(Status status);
    }

    public void setResult(Status status) {
        this.status = status;
        for (StatusListener listener : listeners)
            listener.a(status);
        listeners.clear();
    }

    /** Adds a listener for the outcome. */
    public final void a(StatusListener listener) {
        if (status != null)
            listener.a(status);
        else
            listeners.add(listener);
    }
}
