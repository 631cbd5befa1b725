/* Stand-in for a Google Mobile Ads internal (ads not served): the native ad options; d holds the video options. */
package f.d.b.a.a.l;

public final class c_2 {

    public final f.d.b.a.a.j_2 d;

    c_2(a builder) {
        this.d = builder.d;
    }

    public static final class a {
        public f.d.b.a.a.j_2 d;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
