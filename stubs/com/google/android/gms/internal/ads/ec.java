/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (an ads component): only the members HistoryDaoImpl calls. */
package com.google.android.gms.internal.ads;

public class ec {
}
