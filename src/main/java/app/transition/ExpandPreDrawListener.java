/*
 * Holds what an ExpandableBehavior needs to finish a state change on the next frame: the behavior,
 * the anchor view, the expected state and the button passed on to behavior.s.
 */
package app.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import d4.a_2;

/**
 * Runs once on the next pre-draw and applies the widget's state to the view if the behavior's
 * state still matches the expected one.
 */
public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final a_2 fab;
    public final int expandedState;
    public final ExpandableBehavior behavior;
    public final View anchorView;

    public ExpandPreDrawListener(ExpandableBehavior behavior, View anchorView, int expandedState, a_2 fab) {
        this.behavior = behavior;
        this.anchorView = anchorView;
        this.expandedState = expandedState;
        this.fab = fab;
    }

    @Override
    public final boolean onPreDraw() {
        final View anchorView = this.anchorView;
        // The listener removes itself first, which keeps the callback one-shot; if it stayed
        // attached, it would run again on every later pre-draw.
        anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        final ExpandableBehavior behavior = this.behavior;
        // When behavior.a no longer equals expandedState, for example after another change,
        // nothing is applied.
        if (behavior.a == expandedState) {
            final a_2 fab = this.fab;
            behavior.s((View) fab, anchorView, ((FloatingActionButton) fab).I.u, false);
        }
        // Returning false cancels this drawing pass, so the following pass draws the view with the
        // applied state.
        return false;
    }
}
