/* Stand-in for a Google Mobile Ads internal (ads not served): the client API that builds ad loaders. */
package f.d.b.a.h.a;

public class r20 {
}
