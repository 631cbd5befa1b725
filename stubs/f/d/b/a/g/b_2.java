/*
 * Stand-in for Google Fit's API options (Google Fit is not served), under the obfuscated name
 * DoneActivity's Fit sync builds them by: the signed-in account a Fit client acts for.
 */
package f.d.b.a.g;

import android.util.SparseArray;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class b_2 {
    public final GoogleSignInAccount account;

    public b_2(SparseArray scopes, GoogleSignInAccount account, Object unused) {
        this.account = account;
    }
}
