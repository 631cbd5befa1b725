/* Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served): an empty request. */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The request data (stand-in for a Google Mobile Ads internal). */
    public final f.d.b.a.h.a.z40 a = new f.d.b.a.h.a.z40();

    AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
