/* Stand-in for a Google Mobile Ads internal (ads not served): wraps an object handed to the remote side. */
package f.d.b.a.e;

public final class b_2<T> {

    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
