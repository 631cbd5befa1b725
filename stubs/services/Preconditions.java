/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (a null check): only the members HistoryDaoImpl calls. */
package services;

public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
