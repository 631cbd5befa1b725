/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (MPAndroidChart's ViewPortHandler): only the members HistoryDaoImpl calls. */
package chart;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPort {
    public final Matrix matrix = new Matrix();
    public final RectF contentRect = new RectF();
    public float chartHeight;
}
