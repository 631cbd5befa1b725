/* Stand-in for a Google Mobile Ads internal (ads not served): a loaded native ad (none ever loads): advertiser, body, call to action, price, rating, store. */
package f.d.b.a.a.l;

public abstract class j_2 {

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Double e();

    public abstract String f();

    /** Told when a native ad has loaded. */
    public interface a {
        void a(j_2 nativeAd);
    }
}
