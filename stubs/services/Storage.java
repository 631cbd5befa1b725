/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (a service storage): only the members HistoryDaoImpl calls. */
package services;

public class Storage {
}
