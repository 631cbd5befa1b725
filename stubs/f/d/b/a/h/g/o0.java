/*
 * Stand-in for Google Fit's activity-name table (Google Fit is not served), under its obfuscated
 * name: activity names indexed by activity type, holding only the first few and "yoga". The
 * stand-in session (f.d.b.a.g.d.f_2) turns an index back into its name through this table.
 */
package f.d.b.a.h.g;

public final class o0 {
    public static final String[] a = {"in_vehicle", "biking", "on_foot", "still", "unknown", "yoga"};

    private o0() {
    }
}
