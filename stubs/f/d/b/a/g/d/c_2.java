/*
 * Stand-in for Google Fit's Field (Google Fit is not served), under its obfuscated name: a field
 * with its name e, its format f_4 (2 is float) and its optional flag g. Only the calories field H.
 */
package f.d.b.a.g.d;

public final class c_2 {
    public static final c_2 H = new c_2("calories", 2, null);

    public final String e;
    public final int f_4;
    public final Boolean g;

    public c_2(String e, int f_4, Boolean g) {
        this.e = e;
        this.f_4 = f_4;
        this.g = g;
    }

    @Override
    public String toString() {
        return e;
    }
}
