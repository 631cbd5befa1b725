/* Stand-in for Google Sign-In's GoogleSignInAccount (sign-in is not available here, so no account is ever signed in). */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public class GoogleSignInAccount {

    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final String givenName;
    private final String familyName;

    /**
     * This stub keeps seven arguments and drops serverAuthCode, grantedScopes, expirationTimeSecs
     * and the rest, unlike Play services, whose account returns its server auth code and granted
     * scopes.
     */
    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName,
                               Uri photoUrl, String serverAuthCode, long expirationTimeSecs,
                               String obfuscatedIdentifier, List<Scope> grantedScopes, String givenName,
                               String familyName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }
}
