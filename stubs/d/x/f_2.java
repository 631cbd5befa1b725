/*
 * Stand-in for Google Sign-In's GoogleSignIn lookup (sign-in is not available here), under the
 * obfuscated name DoneActivity's Fit sync calls: e gives the last signed-in account through the
 * real-named stand-in.
 */
package d.x;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class f_2 {
    private f_2() {
    }

    public static GoogleSignInAccount e(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }
}
