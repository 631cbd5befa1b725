/* Stand-in for a Google Mobile Ads internal (ads not served): the mediation adapter creator. */
package f.d.b.a.h.a;

public class wg0 {
}
