/* Stand-in for a Google Mobile Ads internal (ads not served): the data of an ad request. */
package f.d.b.a.h.a;

public final class z40 {
}
