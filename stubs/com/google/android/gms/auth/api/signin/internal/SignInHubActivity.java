/* Stand-in for Google Sign-In's SignInHubActivity (sign-in is not available here): it closes at once with RESULT_CANCELED, as when the user backs out of the sign-in screen. Declared in the app manifest. */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
