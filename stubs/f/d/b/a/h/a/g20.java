/* Stand-in for a Google Mobile Ads internal (ads not served): wraps the ad listener. */
package f.d.b.a.h.a;

public final class g20 {

    public final f.d.b.a.a.a a;

    public g20(f.d.b.a.a.a listener) {
        this.a = listener;
    }
}
