/*
 * A FrameLayout that hands its setup to an IndicatorDelegate picked at construction time. All
 * three constructors pass their arguments to init, which picks the delegate and lets it fill this
 * view. Saving and restoring instance state cover only this view itself, not its children.
 */
package com.talnotec.yoga.yogadaily.common.widget;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import app.yoga.daily.core.widget.indicator.DefaultIndicatorDelegate;
import app.yoga.daily.core.widget.indicator.FallbackIndicatorDelegate;

public class ExpandableItemIndicator extends FrameLayout {

    public IndicatorDelegate delegate;

    public ExpandableItemIndicator(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // With isSupported as written, DefaultIndicatorDelegate is the one chosen. The delegate
        // receives the constructor arguments and this view.
        delegate = isSupported() ? new DefaultIndicatorDelegate() : new FallbackIndicatorDelegate();
        delegate.apply(context, attrs, defStyleAttr, this);
    }

    public boolean isSupported() {
        int api = Build.VERSION.SDK_INT;
        return true;
    }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    //
    // interface/abstract class
    //

    public static abstract class IndicatorDelegate {
        /**
         * Gets the same context, attributes and default style that the constructor received, along
         * with the indicator to set up.
         */
        public abstract void apply(Context context, AttributeSet attrs, int defStyleAttr,
                ExpandableItemIndicator expandableItemIndicator);
    }
}
