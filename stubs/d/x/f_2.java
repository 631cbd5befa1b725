/*
 * Stand-in for Google Sign-In's GoogleSignIn lookup (sign-in is not available here), under the
 * obfuscated name DoneActivity's Fit sync and FitnessActivity call: e gives the last signed-in
 * account, j checks and t requests Fit permissions through the real-named stand-ins; k starts the
 * Mobile Ads stand-in.
 */
package d.x;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;

public final class f_2 {
    private f_2() {
    }

    public static GoogleSignInAccount e(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    public static void k(Context context, String appId) {
        MobileAds.initialize(context, appId);
    }

    public static boolean j(GoogleSignInAccount account, GoogleSignInOptionsExtension options) {
        return GoogleSignIn.hasPermissions(account, options);
    }

    public static void t(Activity activity, int requestCode, GoogleSignInAccount account, GoogleSignInOptionsExtension options) {
        GoogleSignIn.requestPermissions(activity, requestCode, account, options);
    }
}
