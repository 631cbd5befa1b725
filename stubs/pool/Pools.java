/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (an object pool): only the members HistoryDaoImpl calls. */
package pool;

public final class Pools {
    public static Object create(int size, Object factory) {
        return factory;
    }
}
