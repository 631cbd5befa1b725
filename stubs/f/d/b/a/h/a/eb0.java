/* Stand-in for a Google Mobile Ads internal (ads not served): wraps the native ad listener. */
package f.d.b.a.h.a;

public final class eb0 {

    public final f.d.b.a.a.l.j_2.a a;

    public eb0(f.d.b.a.a.l.j_2.a listener) {
        this.a = listener;
    }
}
