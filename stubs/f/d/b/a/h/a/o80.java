/* Stand-in for a Google Mobile Ads internal (ads not served): wraps the native ad options. */
package f.d.b.a.h.a;

public final class o80 {

    public final f.d.b.a.a.l.c_2 a;

    public o80(f.d.b.a.a.l.c_2 options) {
        this.a = options;
    }
}
