/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (main-thread handles): only the members HistoryDaoImpl calls. */
package services;

import android.os.Handler;

public final class MainThread {
    public static Handler handler;
    public static MainThreadExecutor executor;
}
