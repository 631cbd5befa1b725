/*
 * Connects a ReadyFragment to the views of its inflated layout. The constructor looks up each view
 * by id in source, stores the result in the fragment's matching field, and gives every clickable
 * view a listener that forwards to ReadyFragment.onClick. ButterKnife.bind in ReadyFragment
 * creates it, once in l0 and again in onConfigurationChanged, so each binding overwrites the
 * fields with the newest views. The description strings passed with each id name the fragment
 * field or method involved.
 */
package com.talnotec.yoga.yogadaily.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

import e.b.b_2;
import e.b.c_2;

/**
 * The nine View fields keep a reference to each view that received a click listener, one for each
 * id handled by onClick.
 */
public class ReadyFragment_ViewBinding implements Unbinder {
  public View addTimeView;
  
  public View exerciseNameView;
  
  public View pauseView;
  
  public View previousView;
  
  public View nextView;
  
  public View doneView;
  
  public View speedView;
  
  public View settingView;
  
  public View rotateView;
  
  /**
   * All nine listeners pass the clicked view to the same target.onClick, which dispatches on its
   * id, so the order of these bindings does not change behaviour.
   */
  public ReadyFragment_ViewBinding(final ReadyFragment target, View source) {
    target.mVideoView = c_2.<CustomVideoView>a(c_2.b(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    View view;
    view = c_2.b(source, R.id.txt_exercise_name, "field 'mExerciseName' and method 'onClick'");
    target.mExerciseName = c_2.<TextView>a(view, R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    exerciseNameView = view;
    view.setOnClickListener(new b_2() {
          @Override
          public void a(View clickedView) {
            target.onClick(clickedView);
          }
        });
    target.mWorkoutCountDown = c_2.<TextView>a(c_2.b(source, R.id.txt_time, "field 'mWorkoutCountDown'"), R.id.txt_time, "field 'mWorkoutCountDown'", TextView.class);
    view = c_2.b(source, R.id.txt_add_time, "field 'mAddTime' and method 'onClick'");
    target.mAddTime = c_2.<TextView>a(view, R.id.txt_add_time, "field 'mAddTime'", TextView.class);
    addTimeView = view;
    view.setOnClickListener(new b_2() {
          @Override
          public void a(View clickedView) {
            target.onClick(clickedView);
          }
        });
    view = c_2.b(source, R.id.img_pause, "field 'mPause' and method 'onClick'");
    // The pause image is looked up but stored only in pauseView. ReadyFragment has no field for it
    // and reaches it only through onClick.
    c_2.<ImageView>a(view, R.id.img_pause, "field 'mPause'", ImageView.class);
    pauseView = view;
    view.setOnClickListener(new b_2() {
          @Override
          public void a(View clickedView) {
            target.onClick(clickedView);
          }
        });
    view = c_2.b(source, R.id.img_previous, "field 'mPrevious' and method 'onClick'");
    target.mPrevious = c_2.<ImageView>a(view, R.id.img_previous, "field 'mPrevious'", ImageView.class);
    previousView = view;
    view.setOnClickListener(new b_2() {
          @Override
          public void a(View clickedView) {
            target.onClick(clickedView);
          }
        });
    view = c_2.b(source, R.id.img_next, "field 'mNext' and method 'onClick'");
    target.mNext = c_2.<ImageView>a(view, R.id.img_next, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new b_2() {
          @Override
          public void a(View clickedView) {
            target.onClick(clickedView);
          }
        });
    target.mAutoNext = c_2.<Switch>a(c_2.b(source, R.id.auto_next, "field 'mAutoNext'"), R.id.auto_next, "field 'mAutoNext'", Switch.class);
    target.mBottomProgressBar = c_2.<ProgressBar>a(c_2.b(source, R.id.progress_ready_bottom, "field 'mBottomProgressBar'"), R.id.progress_ready_bottom, "field 'mBottomProgressBar'", ProgressBar.class);
    view = c_2.b(source, R.id.img_done_exercise, "field 'mDone' and method 'onClick'");
    // mDone is declared as a plain View in ReadyFragment, so the lookup result is assigned
    // directly, without the second call that the typed fields go through.
    target.mDone = view;
    doneView = view;
    view.setOnClickListener(new b_2() {
          @Override
          public void a(View clickedView) {
            target.onClick(clickedView);
          }
        });
    // Bound as a plain View with no click listener.
    target.mReadyCountLayout = c_2.b(source, R.id.ready_count_layout, "field 'mReadyCountLayout'");
    view = c_2.b(source, R.id.txt_speed, "field 'mSpeed' and method 'onClick'");
    target.mSpeed = c_2.<TextView>a(view, R.id.txt_speed, "field 'mSpeed'", TextView.class);
    speedView = view;
    view.setOnClickListener(new b_2() {
          @Override
          public void a(View clickedView) {
            target.onClick(clickedView);
          }
        });
    target.mCountDownText = c_2.<TextView>a(c_2.b(source, R.id.txt_count_down, "field 'mCountDownText'"), R.id.txt_count_down, "field 'mCountDownText'", TextView.class);
    // The setting and rotate views have no field on the target. They are looked up only to route
    // clicks to the img_setting and img_rotate cases of onClick.
    view = c_2.b(source, R.id.img_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new b_2() {
          @Override
          public void a(View clickedView) {
            target.onClick(clickedView);
          }
        });
    view = c_2.b(source, R.id.img_rotate, "method 'onClick'");
    rotateView = view;
    view.setOnClickListener(new b_2() {
          @Override
          public void a(View clickedView) {
            target.onClick(clickedView);
          }
        });
  }
}
