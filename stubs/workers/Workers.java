/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (background workers): only the members HistoryDaoImpl calls. */
package workers;

import java.util.concurrent.ExecutorService;

public class Workers {
    public ExecutorService background;
}
