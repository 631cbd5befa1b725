package app.api;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

    public final Status status;

    public ApiException(Status status) {
        // The message joins u and v with ": "; a null v becomes an empty string, so the message
        // never reads "null".
        super(status.u + ": " + (status.v == null ? "" : status.v));
        this.status = status;
    }
}
