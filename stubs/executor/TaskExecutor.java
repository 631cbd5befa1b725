/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (an image-loading executor): only the members HistoryDaoImpl calls. */
package executor;

public interface TaskExecutor {
}
