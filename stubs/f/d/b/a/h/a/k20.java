/* Stand-in for a Google Mobile Ads internal (ads not served): an ad request as sent to the remote side. */
package f.d.b.a.h.a;

public final class k20 {

    public final z40 a;

    k20(z40 requestData) {
        this.a = requestData;
    }
}
