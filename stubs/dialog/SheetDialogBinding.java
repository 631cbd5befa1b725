/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (a holder of the Application): only the members HistoryDaoImpl calls. */
package dialog;

public class SheetDialogBinding {
    public Object application;
}
