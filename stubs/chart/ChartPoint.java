/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (MPAndroidChart's MPPointD): only the members HistoryDaoImpl calls. */
package chart;

public class ChartPoint {
    public float x;
    public float y;
}
