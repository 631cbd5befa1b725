/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (a key list): only the members HistoryDaoImpl calls. */
package keys;

public class KeyEntries {
}
