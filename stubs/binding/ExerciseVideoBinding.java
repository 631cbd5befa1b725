/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (a view-binding holder): only the members HistoryDaoImpl calls. */
package binding;

public class ExerciseVideoBinding {
}
