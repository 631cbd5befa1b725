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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.talnotec.yoga.yogadaily.R;


public class DoneActivity_ViewBinding implements Unbinder {
  public DoneActivity_ViewBinding(final DoneActivity target, View source) {
    target.mAdBanner = Utils.castView(
        Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    target.txtCompleted = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_completed, "field 'txtCompleted'"), R.id.txt_completed, "field 'txtCompleted'",
        TextView.class);
    target.txtExerciseCount = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'txtExerciseCount'"), R.id.txt_exercise_count,
        "field 'txtExerciseCount'", TextView.class);
    target.txtCalCount = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_kcal_count, "field 'txtCalCount'"), R.id.txt_kcal_count, "field 'txtCalCount'",
        TextView.class);
    target.txtTimeCount = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_time_count, "field 'txtTimeCount'"), R.id.txt_time_count, "field 'txtTimeCount'",
        TextView.class);
    // One lookup serves both the field and the listener, so its description names the field and
    // the method together.
    View view = Utils.findRequiredView(source, R.id.sw_google_fit, "field 'mSWGoogleFit' and method 'onCheckedChanged'");
    target.mSWGoogleFit = Utils.castView(
        view, R.id.sw_google_fit, "field 'mSWGoogleFit'", Switch.class);
    this.switchGoogleFitView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the switch gets this listener, so the id check always lands in the sw_google_fit
        // case.
        switch (buttonView.getId()) {
          case R.id.sw_google_fit:
            // When the account lacks the built options' permissions, the preference is set to false
            // and they are requested with code 999; with them it is set to true. Unchecking the
            // switch writes false.
            if (isChecked) {
              FitnessOptions.Builder fitnessOptions =
                  FitnessOptions.builder();
              fitnessOptions.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE);
              fitnessOptions.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ);
              fitnessOptions.addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE);
              FitnessOptions fitOptions = fitnessOptions
                  .build();
              if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(target), fitOptions)) {
                target.settings.setGoogleFitEnabled(false);
                GoogleSignIn.requestPermissions(
                    target,
                    999,
                    GoogleSignIn.getLastSignedInAccount(target),
                    fitOptions);
              } else target.settings.setGoogleFitEnabled(true);
            } else target.settings.setGoogleFitEnabled(false);
            break;
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    this.btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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

  @Override
  public void unbind() {
  }

  public View switchGoogleFitView;

  public View btnShareView;
}
