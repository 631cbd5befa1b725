/*
 * Drives drag reordering in the preview exercise list through ItemTouchHelper. A move swaps two
 * entries in the adapter's exercises list and notifies the adapter. When a gesture ends, the item
 * view is reset and the whole reordered list is pushed into the PreviewActivity's view model.
 * While dragged, a row is raised above all other children, and its earlier elevation is kept in a
 * view tag so clearView can restore it.
 */
package app.dialog;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.common.adapter.PreviewExerciseAdapter;
import com.talnotec.yoga.yogadaily.model.Exercise;

import java.util.ArrayList;
import java.util.Collections;

import yoga.daily.app.core.touch.ItemTouchViewHolder;

public final class SwipeCallback extends ItemTouchHelper.Callback {
    public final PreviewExerciseAdapter callback;

    public SwipeCallback(PreviewExerciseAdapter previewAdapter) {
        this.callback = previewAdapter;
    }

    // Rows move up and down while the list is in edit mode; there is no swipe.
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(callback.editable ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // A drag across several rows arrives as several onMove calls, each swapping one pair, so
        // moving A below C in [A,B,C] goes [B,A,C] and then [B,C,A].
        Collections.swap(callback.exercises, from.getAdapterPosition(), to.getAdapterPosition());
        callback.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press never starts a drag here; drags begin only when ItemTouchHelper.startDrag
        // is called.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // onItemSelected runs for any non-idle state, both drag and swipe, before the base class
        // handles the change.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder recyclerHolder) {
        View view = recyclerHolder.itemView;
        // Restore the elevation saved while the item was being dragged.
        Object tag = view.getTag(2131362224);
        if (tag instanceof Float) {
            float floatValue = ((Float) tag).floatValue();
            ViewCompat.setElevation(view, floatValue);
        }
        // The tag is cleared even when it did not hold a Float, so the next drag records a fresh
        // original elevation in onChildDraw.
        view.setTag(2131362224, (Object) null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        // Alpha and translation are reset because onChildDraw set them directly on this item view.
        recyclerHolder.itemView.setAlpha(1.0f);
        // Dragged rows get their background reset to color 0 when the gesture ends.
        if (recyclerHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) recyclerHolder).onItemClear();
        }
        // the dropped order becomes the day's order
        ((PreviewActivity) callback.listener).viewModel.exercises.setValue(new ArrayList<Exercise>(callback.exercises));
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == 1) {
            // Fade the item out while it is swiped away.
            float alpha = 1.0f - (Math.abs(dX) / ((float) viewHolder.itemView.getWidth()));
            View view = viewHolder.itemView;
            view.setAlpha(alpha);
            view.setTranslationX(dX);
            return;
        }
        View view = viewHolder.itemView;
        // The null-tag check makes the lift happen once per drag; later frames only translate the
        // view.
        if (isCurrentlyActive && view.getTag(2131362224) == null) {
            // Lift the dragged item above its siblings, remembering its original elevation.
            Float originalZ = Float.valueOf(ViewCompat.getElevation(view));
            int childCount = recyclerView.getChildCount();
            // Starting from 0 means that when every sibling is at or below 0, the dragged row gets
            // elevation 1.
            float maxZ = 0.0f;
            for (int index = 0; index < childCount; index++) {
                View childAt = recyclerView.getChildAt(index);
                if (childAt != view) {
                    float childZ = ViewCompat.getElevation(childAt);
                    if (childZ > maxZ) {
                        maxZ = childZ;
                    }
                }
            }
            ViewCompat.setElevation(view, maxZ + 1.0f);
            view.setTag(2131362224, originalZ);
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }
}
