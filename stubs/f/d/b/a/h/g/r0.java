/*
 * Stand-in for Google Fit's value range (Google Fit is not served), under its obfuscated name:
 * the lower bound a and upper bound b a data point validation compares against.
 */
package f.d.b.a.h.g;

public final class r0 {
    public final double a;
    public final double b;

    public r0(double a, double b) {
        this.a = a;
        this.b = b;
    }
}
