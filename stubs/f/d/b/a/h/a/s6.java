/* Stand-in for a Google Mobile Ads internal (ads not served): a rewarded video request for an ad unit. */
package f.d.b.a.h.a;

public final class s6 {

    public final k20 a;
    public final String b;

    public s6(k20 request, String adUnitId) {
        this.a = request;
        this.b = adUnitId;
    }
}
