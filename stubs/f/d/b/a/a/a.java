/* Stand-in for a Google Mobile Ads internal (ads not served): the ad event listener; every event is empty by default. */
package f.d.b.a.a;

public abstract class a {

    /** The ad was closed. */
    public void b() {
    }

    /** The ad failed to load with the given error code. */
    public void c(int errorCode) {
    }
}
