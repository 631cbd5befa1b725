/*
 * Stand-in for Play services' Preconditions (Google Fit is not served), under the obfuscated name
 * the Fit sync in DoneActivity calls: the argument, state and null checks it uses. Also stands in
 * for a Google Mobile Ads internal (ads not served): the error and warning logs its callers write.
 */
package f.d.b.a.c;

import android.util.Log;

public final class a {
    private a() {
    }

    /** Argument check with a formatted message. */
    public static void c(boolean expression, String format, Object... args) {
        if (!expression)
            throw new IllegalArgumentException(String.format(format, args));
    }

    /** Argument check without a message. */
    public static void a(boolean expression) {
        if (!expression)
            throw new IllegalArgumentException();
    }

    /** Argument check with a message. */
    public static void b(boolean expression, Object message) {
        if (!expression)
            throw new IllegalArgumentException(String.valueOf(message));
    }

    /** State check with a message. */
    public static void k(boolean expression, Object message) {
        if (!expression)
            throw new IllegalStateException(String.valueOf(message));
    }

    /** State check with a formatted message. */
    public static void l(boolean expression, String format, Object... args) {
        if (!expression)
            throw new IllegalStateException(String.format(format, args));
    }

    /** Null check with a message. */
    public static <T> T i(T reference, Object message) {
        if (reference == null)
            throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    /** Error log. */
    public static void f1(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    /** Warning log. */
    public static void i1(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    /** Warning log of a failed remote call. */
    public static void p1(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
