package adapters;

import drag.DragHolder;
import groups.GroupHolder;
import recycler.RecyclerHolder;
import state.ItemState;

import android.view.View;

public abstract class BaseHolder extends RecyclerHolder implements GroupHolder, DragHolder {

    public final ItemState viewPool = new ItemState(12);
    public int selectedIndex;
    public final View container;

    public BaseHolder(View view) {
        super(view);
        // Same id that CustomWorkoutAdapter.onClick treats as a row click.
        container = view.findViewById(2131362014);
    }
}
