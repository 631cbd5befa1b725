/*
 * Binds PreviewActivity's view fields to the views in its layout by id. It also routes btn_goto
 * clicks to the activity's onClick through a listener that ignores rapid repeat taps. Each lookup
 * fails with the quoted field name if the view is missing or of the wrong type.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.ExpandableTextView;

public class PreviewActivity_ViewBinding implements Unbinder {
    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        target.mDemoRc = Utils.findRequiredViewAsType(source, R.id.rc_demo, "field 'mDemoRc'", RecyclerView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'mBanner'", ImageView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
        target.mTotal = Utils.findRequiredViewAsType(source, R.id.txt_exercise_count, "field 'mTotal'", TextView.class);
        target.mKcal = Utils.findRequiredViewAsType(source, R.id.txt_kcal, "field 'mKcal'", TextView.class);
        target.mExecutionTime = Utils.findRequiredViewAsType(source, R.id.txt_time_execution, "field 'mExecutionTime'", TextView.class);
        target.mMuscleFocus = Utils.findRequiredViewAsType(source, R.id.txt_muscle_focus, "field 'mMuscleFocus'", TextView.class);
        target.mPlanLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'mPlanLevel'", TextView.class);
        View view;
        // The same button fills mBtnGoto and receives a click listener. onCreate later sets the
        // activity itself as the listener, which replaces this debouncing one.
        view = Utils.findRequiredView(source, R.id.btn_goto, "field 'mBtnGoto' and method 'onClick'");
        target.mBtnGoto = Utils.castView(view, R.id.btn_goto, "field 'mBtnGoto'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mProgramDescription = Utils.findRequiredViewAsType(source, R.id.txt_program_description, "field 'mProgramDescription'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
    }
}
