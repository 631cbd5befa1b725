/*
 * Stand-in for Google Fit's API options (Google Fit is not served), under the obfuscated name
 * DoneActivity's Fit sync and FitnessActivity build them by: the signed-in account a Fit client acts
 * for, or the data types a permission request asks for (built through a(), handed on to the
 * real-named FitnessOptions stand-in).
 */
package f.d.b.a.g;

import android.util.SparseArray;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;

public final class b_2 implements GoogleSignInOptionsExtension {
    public final GoogleSignInAccount account;
    public final FitnessOptions options;

    public b_2(SparseArray scopes, GoogleSignInAccount account, Object options) {
        this.account = account;
        this.options = (FitnessOptions) options;
    }

    public static a a() {
        return new a();
    }

    @Override
    public int getExtensionType() {
        return options.getExtensionType();
    }

    public static final class a {
        private final FitnessOptions.Builder builder = FitnessOptions.builder();

        public void a(DataType dataType, int access) {
            builder.addDataType(dataType, access);
        }

        public b_2 b() {
            return new b_2(null, null, builder.build());
        }
    }
}
