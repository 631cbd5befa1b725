/* Stand-in for a Google Mobile Ads internal (ads not served): an empty ad request. */
package f.d.b.a.a;

public final class c_2 {

    c_2() {
    }

    public static final class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
