/* Stand-in for a Google Mobile Ads internal (ads not served): the video options; a is "start muted". */
package f.d.b.a.a;

public final class j_2 {

    public final boolean a;

    public j_2(a builder, Object unused) {
        this.a = builder.a;
    }

    public static final class a {
        public boolean a = true;
    }
}
