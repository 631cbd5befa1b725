/*
 * Stand-in for Google Fit's data point validation ranges (Google Fit is not served), under its
 * obfuscated name: h holds value ranges by field name (b) and rate ranges by type and field name
 * (a); g names the fields that may stay unset. The stand-in knows no ranges, so no value or rate
 * is rejected, and no field is optional by name.
 */
package f.d.b.a.h.g;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class p0 {
    public static final Set<String> g = Collections.emptySet();
    public static final p0 h = new p0();

    public final Map<String, Map<String, r0>> a = new HashMap<>();
    public final Map<String, r0> b = new HashMap<>();

    private p0() {
    }
}
