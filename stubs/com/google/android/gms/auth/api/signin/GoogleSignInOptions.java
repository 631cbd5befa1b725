/* Stand-in for Google Sign-In's GoogleSignInOptions (sign-in is not available here): what a sign-in request asks for. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    private final boolean requestEmail;

    GoogleSignInOptions(boolean requestEmail) {
        this.requestEmail = requestEmail;
    }

    public boolean isEmailRequested() {
        return requestEmail;
    }

    /**
     * This builder offers only requestEmail, unlike Play services', which also asks for ID tokens,
     * scopes and extensions.
     */
    public static final class Builder {

        private boolean requestEmail;

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            this.requestEmail = options.requestEmail;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail);
        }
    }
}
