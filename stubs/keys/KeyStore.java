/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (a key store): only the members HistoryDaoImpl calls. */
package keys;

public class KeyStore {
    public final Object source;

    public KeyStore(Object source) {
        this.source = source;
    }
}
