/* Stand-in for a Google Mobile Ads internal (ads not served): the shared ad client; i.b is its client API. */
package f.d.b.a.h.a;

public final class c30 {

    public static final c30 i = new c30();

    public final r20 b = new r20();

    private c30() {
    }
}
