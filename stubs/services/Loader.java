/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (a service loader): only the members HistoryDaoImpl calls. */
package services;

public class Loader {
}
