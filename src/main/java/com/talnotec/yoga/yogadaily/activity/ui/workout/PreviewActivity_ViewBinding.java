/*
 * Connects PreviewActivity's views and its two start buttons. The constructor looks up each
 * required view in the inflated layout, casts it and stores it on the activity, then attaches
 * debounced click listeners to the go and reset buttons. Both listeners read the current exercise
 * list from the activity's adapter, serialize the workout day with Gson into the activity's shared
 * extras bundle and start WorkoutActivity; they differ only in the starting progress they pass.
 * unbind may run only once; afterwards the activity's view fields are null and both listeners are
 * detached.
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.ExpandableTextView;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  /**
   * Kept apart from the activity field so unbind can still remove the click listener after
   * target.mGoBtn has been set to null.
   */
  public View viewGoBtn;

  public View viewResetBtn;

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not of the given class; the quoted strings only label the error message.
    target.mDemoRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_demo, "field 'mDemoRc'"), R.id.rc_demo, "field 'mDemoRc'", RecyclerView.class);
    target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'mAppBarLayout'"), R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    target.mTotal = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'mTotal'"), R.id.txt_exercise_count, "field 'mTotal'", TextView.class);
    target.mCal = Utils.castView(Utils.findRequiredView(source, R.id.txt_kcal, "field 'mCal'"), R.id.txt_kcal, "field 'mCal'", TextView.class);
    target.mExecutionTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time_execution, "field 'mExecutionTime'"), R.id.txt_time_execution, "field 'mExecutionTime'", TextView.class);
    target.mMuscleFocus = Utils.castView(Utils.findRequiredView(source, R.id.txt_muscle_focus, "field 'mMuscleFocus'"), R.id.txt_muscle_focus, "field 'mMuscleFocus'", TextView.class);
    target.mPlanLevel = Utils.castView(Utils.findRequiredView(source, R.id.txt_level, "field 'mPlanLevel'"), R.id.txt_level, "field 'mPlanLevel'", TextView.class);
    target.mCbX2 = Utils.castView(Utils.findRequiredView(source, R.id.cb_x2, "field 'mCbX2'"), R.id.cb_x2, "field 'mCbX2'", CheckBox.class);
    target.mProgramDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_program_description, "field 'mProgramDescription'"), R.id.txt_program_description, "field 'mProgramDescription'", ExpandableTextView.class);
    target.mProgressReady = Utils.castView(Utils.findRequiredView(source, R.id.progress_ready_bottom, "field 'mProgressReady'"), R.id.progress_ready_bottom, "field 'mProgressReady'", ProgressBar.class);
    View view;
    // Stored without a cast because mGoBtn is declared as a plain View.
    view = Utils.findRequiredView(source, R.id.btn_goto, "field 'mGoBtn' and method 'goWorkout'");
    target.mGoBtn = view;
    viewGoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Read from the adapter at click time, so the list the adapter currently holds is the one
        // that gets serialized.
        int size = target.exerciseAdapter.exercises.size();
        // Only a list with one or more entries starts the workout; an empty list shows the
        // toast instead.
        if (size > 0) {
          Gson gson = new Gson();
          target.dayPlan.setExercises(target.exerciseAdapter.exercises);
          // The whole WorkoutDay, carrying the adapter's exercises, travels as a JSON string under
          // LIST_EXERCISE and overwrites any earlier value in the same extras bundle.
          target.extras.putString("LIST_EXERCISE", gson.toJson(target.dayPlan));
          int progress = target.progress;
          // Progress is kept only when it lies strictly inside the list: with 5 exercises,
          // progress 3 is passed on, while 0, 5 or 7 become 0, so the workout starts at the first
          // exercise.
          if (progress > 0 && progress < size) {
            target.extras.putInt("PROGRESS", progress);
          } else {
            target.extras.putInt("PROGRESS", 0);
          }
          Intent intent = new Intent(target, WorkoutActivity.class);
          intent.putExtras(target.extras);
          target.startActivity(intent);
        } else {
          Toast.makeText(target, "Need at least 1 exercise ", Toast.LENGTH_SHORT).show();
        }
      }
    });
    target.mProgressTxt = Utils.castView(Utils.findRequiredView(source, R.id.txt_start, "field 'mProgressTxt'"), R.id.txt_start, "field 'mProgressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_reset, "field 'mResetBtn' and method 'goReset'");
    target.mResetBtn = Utils.castView(view, R.id.txt_reset, "field 'mResetBtn'", TextView.class);
    viewResetBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same preparation as the go button, except that PROGRESS is always 0, so the workout
        // restarts from the first exercise whatever progress the activity holds.
        if (target.exerciseAdapter.exercises.size() > 0) {
          Gson gson = new Gson();
          target.dayPlan.setExercises(target.exerciseAdapter.exercises);
          target.extras.putString("LIST_EXERCISE", gson.toJson(target.dayPlan));
          target.extras.putInt("PROGRESS", 0);
          Intent intent = new Intent(target, WorkoutActivity.class);
          intent.putExtras(target.extras);
          target.startActivity(intent);
        } else {
          Toast.makeText(target, "Need at least 1 exercise ", Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDemoRc = null;
    target.mBanner = null;
    target.mAppBarLayout = null;
    target.mAdBanner = null;
    target.mTotal = null;
    target.mCal = null;
    target.mExecutionTime = null;
    target.mMuscleFocus = null;
    target.mPlanLevel = null;
    target.mCbX2 = null;
    target.mProgramDescription = null;
    target.mProgressReady = null;
    target.mGoBtn = null;
    target.mProgressTxt = null;
    target.mResetBtn = null;

    // Listeners are removed through the saved views, since the activity's own fields were already
    // set to null above.
    viewGoBtn.setOnClickListener(null);
    viewGoBtn = null;
    viewResetBtn.setOnClickListener(null);
    viewResetBtn = null;
  }
}
