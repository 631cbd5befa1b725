/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (an image-loading engine listener): only the members HistoryDaoImpl calls. */
package engine;

public interface JobListener {
}
