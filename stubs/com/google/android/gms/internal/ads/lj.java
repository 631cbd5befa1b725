/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (an ads component provider): only the members HistoryDaoImpl calls. */
package com.google.android.gms.internal.ads;

public class lj {
    public ec a_4() {
        return new ec();
    }
}
