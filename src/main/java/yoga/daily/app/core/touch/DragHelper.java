/*
 * Starts dragging a row when its handle is touched.
 */
package yoga.daily.app.core.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface DragHelper {
    void startDragging(RecyclerView.ViewHolder holder);
}
