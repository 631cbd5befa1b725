/*
 * Stand-in for Google Fit's session insert call (Google Fit is not served), under its obfuscated
 * name: the API client a and the insert request b that the client's h sends.
 */
package f.d.b.a.h.g;

import f.d.b.a.d.l.e_2;

public final class m0 {
    public final e_2 a;
    public final f.d.b.a.g.e.a b;

    public m0(e_2 a, f.d.b.a.g.e.a b) {
        this.a = a;
        this.b = b;
    }
}
