package adapters;

import android.view.MotionEvent;
import android.view.View;

/**
 * Starts dragging this holder's row as soon as a finger goes down on the drag handle, without
 * waiting for a long press.
 */
public final class TouchDragListener implements View.OnTouchListener {
    public final PreviewAdapter adapter;
    public final ProgramItemHolder2 holder;

    public TouchDragListener(PreviewAdapter previewAdapter, ProgramItemHolder2 programItemHolder2) {
        this.adapter = previewAdapter;
        this.holder = programItemHolder2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 0 is ACTION_DOWN. Every other event is ignored.
        if (event.getAction() == 0) {
            // ItemTouchHelper.startDrag checks that dragging is enabled by the callback's movement
            // flags and that the row is a child of its RecyclerView (logging "Start drag has been
            // called ..." otherwise), then restarts its velocity tracker and offsets and selects
            // the row for dragging.
            this.adapter.activity.itemTouchHelper.startDrag(this.holder);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
