/*
 * Base for the expandable, draggable rows: it keeps each holder's expand state in one
 * ExpandableItemState, which the expandable-list library reads and writes through the three
 * overridden methods, and looks up the container view once so adapters can attach click handling
 * to it.
 */
package adapters;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

public abstract class BaseHolder extends AbstractDraggableItemViewHolder implements ExpandableItemViewHolder {

    public final ExpandableItemState viewPool = new ExpandableItemState();
    public int selectedIndex;
    public final View container;

    public BaseHolder(View view) {
        super(view);
        container = view.findViewById(2131362014);
    }

    @Override
    public void setExpandStateFlags(int flags) {
        viewPool.setFlags(flags);
    }

    @Override
    public int getExpandStateFlags() {
        return viewPool.getFlags();
    }

    @Override
    public ExpandableItemState getExpandState() {
        return viewPool;
    }
}
