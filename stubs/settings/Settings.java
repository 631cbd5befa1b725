/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (service settings): only the members HistoryDaoImpl calls. */
package settings;

public class Settings {
    public Settings resolve() {
        return this;
    }
}
