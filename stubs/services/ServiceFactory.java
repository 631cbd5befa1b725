/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (a service factory): only the members HistoryDaoImpl calls. */
package services;

public interface ServiceFactory {
    ServiceComponent create();
}
