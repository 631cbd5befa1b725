/*
 * Wires the DoneActivity screen by filling its ad banner and four text fields from the source
 * view, keeping the Google Fit switch and share button views in public fields, and attaching a
 * listener to each. Every view goes through c_2.b and then c_2.a with the same id and a field
 * description. The target's fields are therefore all set inside the constructor, before either
 * listener can fire. Both listeners reach back into the captured target, for its preference helper
 * and to start activities.
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.fitness.data.DataType;
import com.talnotec.yoga.yogadaily.R;

import d.x.f_2;

import e.b.c_2;

import f.d.b.a.g.b_2;

public class DoneActivity_ViewBinding implements Unbinder {
  public DoneActivity_ViewBinding(final DoneActivity target, View source) {
    target.mAdBanner = c_2.a(
        c_2.b(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    target.txtCompleted = c_2.a(
        c_2.b(source, R.id.txt_completed, "field 'txtCompleted'"), R.id.txt_completed, "field 'txtCompleted'",
        TextView.class);
    target.txtExerciseCount = c_2.a(
        c_2.b(source, R.id.txt_exercise_count, "field 'txtExerciseCount'"), R.id.txt_exercise_count,
        "field 'txtExerciseCount'", TextView.class);
    target.txtCalCount = c_2.a(
        c_2.b(source, R.id.txt_kcal_count, "field 'txtCalCount'"), R.id.txt_kcal_count, "field 'txtCalCount'",
        TextView.class);
    target.txtTimeCount = c_2.a(
        c_2.b(source, R.id.txt_time_count, "field 'txtTimeCount'"), R.id.txt_time_count, "field 'txtTimeCount'",
        TextView.class);
    // One lookup serves both the field and the listener, so its description names the field and
    // the method together.
    View view = c_2.b(source, R.id.sw_google_fit, "field 'mSWGoogleFit' and method 'onCheckedChanged'");
    target.mSWGoogleFit = c_2.a(
        view, R.id.sw_google_fit, "field 'mSWGoogleFit'", Switch.class);
    this.switchGoogleFitView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the switch gets this listener, so the id check always lands in the sw_google_fit
        // case.
        switch (buttonView.getId()) {
          case R.id.sw_google_fit:
            // This listener never writes true. When f_2.j returns false for the built options, the
            // preference is set to false and f_2.t is called with the target, request code 999 and
            // the same options. Unchecking the switch also writes false.
            if (isChecked) {
              b_2.a fitnessOptions =
                  b_2.a();
              fitnessOptions.a(DataType.p, 1);
              fitnessOptions.a(DataType.p, 0);
              fitnessOptions.a(DataType.s, 1);
              b_2 fitOptions = fitnessOptions
                  .b();
              if (!f_2.j(f_2.e(target), fitOptions)) {
                target.preferenceHelper.setGoogleFitEnabled(false);
                f_2.t(
                    target,
                    999,
                    f_2.e(target),
                    fitOptions);
              }
            } else target.preferenceHelper.setGoogleFitEnabled(false);
            break;
        }
      }
    });
    view = c_2.b(source, R.id.btn_share, "method 'onClick'");
    this.btnShareView = view;
    view.setOnClickListener(new e.b.b_2() {
      @Override
      public void a(View clickedView) {
        switch (clickedView.getId()) {
          case R.id.btn_share:
            try {
              Intent sendIntent = new Intent();
              sendIntent.setAction(Intent.ACTION_SEND);
              sendIntent.setType("text/plain");
              // Shares the store listing for this install's own package name as plain text through
              // a chooser. Any exception is printed, so a missing share target does not close the
              // screen.
              String shareBody = "https://play.google.com/store/apps/details?id=" + target.getPackageName();
              sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
              target.startActivity(Intent.createChooser(sendIntent, "Share via"));
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            break;
        }
      }
    });
  }

  public View switchGoogleFitView;

  public View btnShareView;
}
