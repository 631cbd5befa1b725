/* Stand-in for Google Sign-In's GoogleSignInOptionsExtension (sign-in is not available here): extra scopes a request asks for. */
package com.google.android.gms.auth.api.signin;

public interface GoogleSignInOptionsExtension {

    int getExtensionType();
}
