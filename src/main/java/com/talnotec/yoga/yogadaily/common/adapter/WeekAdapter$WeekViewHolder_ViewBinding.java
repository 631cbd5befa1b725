/*
 * Binds a WeekViewHolder to its row views. The constructor copies four required views into the
 * holder's public fields. It attaches a debouncing click listener to each of the seven day cells,
 * and every listener forwards to the holder's onClick. The day cells are kept in this object's own
 * fields only so that unbind can detach their listeners later. unbind clears everything and may
 * run once: a second call throws because target is already null.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.yoga.yogadaily.R;

public class WeekAdapter$WeekViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private WeekAdapter.WeekViewHolder target;
    /**
     * The day views are stored here rather than on the holder, because the holder only receives
     * their clicks.
     */
    private View viewDay1;
    private View viewDay2;
    private View viewDay3;
    private View viewDay4;
    private View viewDay5;
    private View viewDay6;
    private View viewDay7;

    @UiThread
    public WeekAdapter$WeekViewHolder_ViewBinding(final WeekAdapter.WeekViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name appears in that error.
        target.mWeekName = Utils.findRequiredViewAsType(source, R.id.txt_week_name, "field 'mWeekName'", TextView.class);
        target.mCup = Utils.findRequiredViewAsType(source, R.id.img_cup, "field 'mCup'", ImageView.class);
        target.mIconWeek = Utils.findRequiredViewAsType(source, R.id.img_icon_week, "field 'mIconWeek'", ImageView.class);
        target.wLink = Utils.findRequiredView(source, R.id.w_link, "field 'wLink'");
        // The description names the target method, so a missing day cell is reported as a failed
        // binding for onClick.
        view = Utils.findRequiredView(source, R.id.day_1, "method 'onClick'");
        viewDay1 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.day_2, "method 'onClick'");
        viewDay2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.day_3, "method 'onClick'");
        viewDay3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.day_4, "method 'onClick'");
        viewDay4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.day_5, "method 'onClick'");
        viewDay5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.day_6, "method 'onClick'");
        viewDay6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.day_7, "method 'onClick'");
        viewDay7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the holder's fields can
        // still be cleared while any later unbind call fails.
        WeekAdapter.WeekViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWeekName = null;
        target.mCup = null;
        target.mIconWeek = null;
        target.wLink = null;

        // Each listener is removed before its reference is dropped, so the views stop holding
        // listeners that capture the holder.
        viewDay1.setOnClickListener(null);
        viewDay1 = null;
        viewDay2.setOnClickListener(null);
        viewDay2 = null;
        viewDay3.setOnClickListener(null);
        viewDay3 = null;
        viewDay4.setOnClickListener(null);
        viewDay4 = null;
        viewDay5.setOnClickListener(null);
        viewDay5 = null;
        viewDay6.setOnClickListener(null);
        viewDay6 = null;
        viewDay7.setOnClickListener(null);
        viewDay7 = null;
    }
}
