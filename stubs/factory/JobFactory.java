/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (an object-pool factory): only the members HistoryDaoImpl calls. */
package factory;

public class JobFactory {
    public final int kind;
    public final Object owner;

    public JobFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
