package adapters;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.SwipeCallback;

import compat.ViewHelper;

import java.util.WeakHashMap;

import recycler.ItemDragCallback;
import recycler.ItemDragHelper;
import recycler.RecyclerHolder;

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
        boolean dragEnabled = true;
        // Action 0 is ACTION_DOWN. Every other event is ignored.
        if (event.getAction() == 0) {
            ItemDragHelper dragHelper = this.adapter.activity.itemTouchHelper;
            RecyclerHolder viewHolder = this.holder;
            SwipeCallback swipeCallback = dragHelper.callback;
            RecyclerView recyclerView = dragHelper.recyclerView;
            // Throws a NullPointerException here if the helper has no callback.
            swipeCallback.getClass();
            boolean isGrid = recyclerView.getLayoutManager() instanceof GridLayoutManager;
            WeakHashMap viewMap = ViewHelper.viewMap;
            // dragging is enabled only if the drag byte of the movement flags is set
            if ((ItemDragCallback.toAbsoluteDirection(196611, recyclerView.getLayoutDirection()) & 16711680) == 0) {
                dragEnabled = false;
            }
            if (!dragEnabled) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            } else if (viewHolder.itemView.getParent() != dragHelper.recyclerView) {
                Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            } else {
                VelocityTracker velocityTracker = dragHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                // Any earlier tracker is recycled first, so its pooled instance is returned before
                // a fresh one replaces it.
                dragHelper.velocityTracker = VelocityTracker.obtain();
                // Both offsets restart at zero, so the drag begins exactly where the row was
                // touched.
                dragHelper.dy = 0.0f;
                dragHelper.dx = 0.0f;
                dragHelper.select(viewHolder, 2);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
