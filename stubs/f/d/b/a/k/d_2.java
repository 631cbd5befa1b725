/*
 * Stand-in for Play services' TaskCompletionSource (Google Fit is not served), under its
 * obfuscated name: a_4 is the task it completes.
 */
package f.d.b.a.k;

public final class d_2<T> {
    public final l_2<T> a_4 = new l_2<>();
}
