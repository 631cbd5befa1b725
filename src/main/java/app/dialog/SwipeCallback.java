package app.dialog;

import G0.l0_2;

import R.F_2;
import R.S_2;

import adapters.PreviewAdapter;
import adapters.ProgramItemHolder2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class SwipeCallback extends G0.w_2 {
    public final PreviewAdapter callback;

    public SwipeCallback(PreviewAdapter previewAdapter) {
        // Edits on the view below rely on the drag tag: e() records the original value only while
        // the tag is null, and d() restores it and clears it.
        this.a = -1;
        this.callback = previewAdapter;
    }

    public final void d(l0_2 recyclerHolder) {
        View view = recyclerHolder.u;
        // Restore the elevation saved while the item was being dragged.
        Object tag = view.getTag(2131362224);
        if (tag instanceof Float) {
            float floatValue = ((Float) tag).floatValue();
            WeakHashMap viewMap = S_2.a;
            F_2.s(view, floatValue);
        }
        // The tag is cleared so that the next drag records the starting value again instead of
        // reusing a stale one.
        view.setTag(2131362224, (Object) null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        recyclerHolder.u.setAlpha(1.0f);
        // ProgramHolder rows also get their background reset to color 0 when the gesture ends.
        if (recyclerHolder instanceof ProgramHolder) {
            ((ProgramItemHolder2) ((ProgramHolder) recyclerHolder)).u.setBackgroundColor(0);
        }
    }

    public final void e(RecyclerView recyclerView, l0_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Alpha is 1 - |dX| / width. For example, dX = 150 on a 300-wide item gives 0.5, and it
        // reaches 0 at a full-width swipe.
        if (actionState == 1) {
            // Fade the item out while it is swiped away.
            float alpha = 1.0f - (Math.abs(dX) / ((float) viewHolder.u.getWidth()));
            View view = viewHolder.u;
            view.setAlpha(alpha);
            view.setTranslationX(dX);
            return;
        }
        View view = viewHolder.u;
        // The null-tag check captures the original value once per drag, so repeated calls don't
        // stack the lift.
        if (isCurrentlyActive && view.getTag(2131362224) == null) {
            // Lift the dragged item above its siblings, remembering its original elevation.
            WeakHashMap viewMap = S_2.a;
            Float originalZ = Float.valueOf(F_2.i(view));
            int childCount = recyclerView.getChildCount();
            float maxZ = 0.0f;
            for (int index = 0; index < childCount; index++) {
                View childAt = recyclerView.getChildAt(index);
                if (childAt != view) {
                    WeakHashMap childViewMap = S_2.a;
                    float childZ = F_2.i(childAt);
                    if (childZ > maxZ) {
                        maxZ = childZ;
                    }
                }
            }
            // maxZ starts at 0, so the dragged item gets at least 1.0. With siblings at 2 and 4 it
            // gets 5.
            F_2.s(view, maxZ + 1.0f);
            view.setTag(2131362224, originalZ);
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }
}
