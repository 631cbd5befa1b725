/*
 * Stand-in for Google Fit's Value (Google Fit is not served), under its obfuscated name: a field
 * value in format e (1 int, 2 float), set flag f_4 and float value g.
 */
package f.d.b.a.g.d;

public final class g_2 {
    public final int e;
    public boolean f_4;
    public float g;

    public g_2(int e) {
        this.e = e;
    }

    /** The value as an int; only int-format values hold one. */
    public int f() {
        f.d.b.a.c.a.k(e == 1, "Value is not in int format");
        return (int) g;
    }
}
