/*
 * Stand-in for Play services' void result converter (Google Fit is not served), under its
 * obfuscated name: a successful call gives a task result of null.
 */
package f.d.b.a.d.m;

public final class c0 {
    public Object a() {
        return null;
    }
}
