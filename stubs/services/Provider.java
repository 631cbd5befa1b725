/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (a provider): only the members HistoryDaoImpl calls. */
package services;

public interface Provider {
    Object get();
}
