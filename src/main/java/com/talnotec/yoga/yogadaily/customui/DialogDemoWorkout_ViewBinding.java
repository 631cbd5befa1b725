/*
 * Fills DialogDemoWorkout's bound fields from an inflated view and routes the close button to its
 * onClick. Each field is looked up with Utils.b using the view id and a description naming the
 * field. The result then goes through Utils.a with the expected class before it is assigned.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.yoga.yogadaily.R;

import e.b.DebouncingClickListener;
import e.b.Utils;

public class DialogDemoWorkout_ViewBinding implements Unbinder {
  public DialogDemoWorkout_ViewBinding(DialogDemoWorkout target, View source) {
    this.target = target;
    target.mExerciseName = Utils.a(Utils.b(source, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseDescription = Utils.a(Utils.b(source, R.id.txt_exercise_description, "field 'mExerciseDescription'"), R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
    target.mExerciseTips = Utils.a(Utils.b(source, R.id.txt_tips, "field 'mExerciseTips'"), R.id.txt_tips, "field 'mExerciseTips'", TextView.class);
    target.mTabLayout = Utils.a(Utils.b(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.a(Utils.b(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The close button is kept in viewBtnClose. Its listener's a method forwards every click to
    // the target's onClick, which checks the id itself.
    View view = Utils.b(source, R.id.btn_close, "method 'onClick'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  public View viewBtnClose;

  private DialogDemoWorkout target;

  @Override
  public void unbind() {
    DialogDemoWorkout target = this.target;
    if (target == null) return;
    this.target = null;
    target.mExerciseName = null;
    target.mExerciseDescription = null;
    target.mExerciseTips = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
