/* Stand-in for Google Sign-In's GoogleSignInClient (sign-in is not available here): its sign-in intent opens the stand-in SignInHubActivity, which answers RESULT_CANCELED. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }

    public void signOut() {
    }

    public void revokeAccess() {
    }
}
