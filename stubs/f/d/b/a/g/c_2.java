/*
 * Stand-in for Google Fit's sessions client (Google Fit is not served), under the obfuscated name
 * DoneActivity's Fit sync creates it by: g is its API client, which hands calls to the real-named
 * stand-in SessionsClient got from Fitness for the same account.
 */
package f.d.b.a.g;

import android.content.Context;

import com.google.android.gms.fitness.Fitness;

import f.d.b.a.d.l.e_2;

public final class c_2 {
    public final e_2 g;

    public c_2(Context context, b_2 options) {
        g = new e_2(Fitness.getSessionsClient(context, options.account));
    }
}
