/*
 * Fills ProgramActivity's view fields from a root view by resource id and sends clicks on the go
 * button to ProgramActivity.onClick. All of the work happens in the constructor.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.ExpandableTextView;

public class ProgramActivity_ViewBinding implements Unbinder {
  public ProgramActivity_ViewBinding(ProgramActivity target, View source) {
    target.mRcProgram = c_2.b(source, R.id.rc_program, "field 'mRcProgram'", RecyclerView.class);
    target.mProgramDescription = c_2.b(source, R.id.txt_program_description, "field 'mProgramDescription'", ExpandableTextView.class);
    target.mBanner = c_2.b(source, R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mPlanProgress = c_2.b(source, R.id.plan_progressBar, "field 'mPlanProgress'", ProgressBar.class);
    target.mPlanCount = c_2.b(source, R.id.txt_plan_progress, "field 'mPlanCount'", TextView.class);
    target.mAdBanner = c_2.b(source, R.id.adView, "field 'mAdBanner'", AdView.class);
    View view;
    // The button's view is looked up once, then used both to fill mBtnGoto and as the target of
    // the click listener.
    view = c_2.a(source, R.id.btn_goto, "field 'mBtnGoto' and method 'onClick'");
    target.mBtnGoto = c_2.a(view, R.id.btn_goto, "field 'mBtnGoto'", Button.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick();
      }
    });
  }

  /**
   * Does nothing, so the fields and the click listener stay in place after unbinding.
   */
  @Override
  public void unbind() {
  }
}
