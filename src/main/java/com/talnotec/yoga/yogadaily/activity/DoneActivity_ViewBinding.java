/*
 * Connects a DoneActivity to its layout: the constructor looks up each view by id in source,
 * stores the views in the activity's public fields and attaches listeners that forward switch
 * changes to onCheckedChanged and the three button clicks to onClick. The views that get listeners
 * are kept so unbind can detach them and clear every field; unbind works once.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;

public class DoneActivity_ViewBinding implements Unbinder {
  private DoneActivity target;

  private View viewSwGoogleFit;

  private View viewBtnShare;

  private View viewBtnHome;

  private View viewBtnWorkoutAgain;

  public DoneActivity_ViewBinding(final DoneActivity target, View source) {
    this.target = target;
    target.mAdBanner = c_2.b(source, R.id.adView, "field 'mAdBanner'", AdView.class);
    target.txtCompleted = c_2.b(source, R.id.txt_completed, "field 'txtCompleted'", TextView.class);
    target.txtExerciseCount = c_2.b(source, R.id.txt_exercise_count, "field 'txtExerciseCount'", TextView.class);
    target.txtCalCount = c_2.b(source, R.id.txt_kcal_count, "field 'txtCalCount'", TextView.class);
    target.txtTimeCount = c_2.b(source, R.id.txt_time_count, "field 'txtTimeCount'", TextView.class);
    // The switch is both assigned to a field and given a listener, so the view is kept in
    // viewSwGoogleFit for unbind.
    View view = c_2.a(source, R.id.sw_google_fit, "field 'mSWGoogleFit' and method 'onCheckedChanged'");
    viewSwGoogleFit = view;
    target.mSWGoogleFit = c_2.a(view, R.id.sw_google_fit, "field 'mSWGoogleFit'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // All three buttons forward to the same onClick, which tells them apart by view id.
    view = c_2.a(source, R.id.btn_share, "method 'onClick'");
    viewBtnShare = view;
    view.setOnClickListener(new b_2() {
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    view = c_2.a(source, R.id.btn_home, "method 'onClick'");
    viewBtnHome = view;
    view.setOnClickListener(new b_2() {
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    view = c_2.a(source, R.id.btn_workout_again, "method 'onClick'");
    viewBtnWorkoutAgain = view;
    view.setOnClickListener(new b_2() {
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DoneActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdBanner = null;
    target.txtCompleted = null;
    target.txtExerciseCount = null;
    target.txtCalCount = null;
    target.txtTimeCount = null;
    target.mSWGoogleFit = null;

    ((CompoundButton) viewSwGoogleFit).setOnCheckedChangeListener(null);
    viewSwGoogleFit = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnHome.setOnClickListener(null);
    viewBtnHome = null;
    viewBtnWorkoutAgain.setOnClickListener(null);
    viewBtnWorkoutAgain = null;
  }
}
