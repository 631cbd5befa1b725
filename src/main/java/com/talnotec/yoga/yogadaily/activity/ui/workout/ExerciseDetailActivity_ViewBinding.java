/*
 * Assigns ExerciseDetailActivity's bound fields from the source view: seven text views, the tab
 * layout, the view pager and the native ad frame. Each goes through c_2.b and then c_2.a with its
 * id, a field description and the expected class, all inside the constructor. The exercise name
 * field takes the txt_my_workout_name id, and the ad frame takes fl_adplaceholder.
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.yoga.yogadaily.R;

import butterknife.internal.Utils;

public class ExerciseDetailActivity_ViewBinding implements Unbinder {
  public ExerciseDetailActivity_ViewBinding(ExerciseDetailActivity target, View source) {
    target.mExerciseName = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_my_workout_name, "field 'mExerciseName'"),
            R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseDescription = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_exercise_description, "field 'mExerciseDescription'"),
            R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
    target.mBenefits = Utils.castView(Utils.findRequiredView(source, 
        R.id.txt_benefits, "field 'mBenefits'"), R.id.txt_benefits, "field 'mBenefits'", TextView.class);
    target.mFocus = Utils.castView(Utils.findRequiredView(source, 
        R.id.txt_focus, "field 'mFocus'"), R.id.txt_focus, "field 'mFocus'", TextView.class);
    target.mSanskritName = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_sanskrit_name, "field 'mSanskritName'"),
            R.id.txt_sanskrit_name, "field 'mSanskritName'", TextView.class);
    // The txt_group view goes through the same two calls as the others, but is stored only in a
    // local because the activity declares no matching field.
    TextView groupView = Utils.castView(Utils.findRequiredView(source, 
        R.id.txt_group, "field 'mGroup'"), R.id.txt_group, "field 'mGroup'", TextView.class);
    target.mLevel = Utils.castView(Utils.findRequiredView(source, 
        R.id.txt_level, "field 'mLevel'"), R.id.txt_level, "field 'mLevel'", TextView.class);
    target.mType = Utils.castView(Utils.findRequiredView(source, 
        R.id.txt_type, "field 'mType'"), R.id.txt_type, "field 'mType'", TextView.class);
    target.mTabLayout = Utils.castView(Utils.findRequiredView(source, 
        R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, 
        R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // loadNativeAd replaces this frame's children, so the frame must be bound before the ad
    // callback can run.
    target.frameNativeAds = Utils.castView(Utils.findRequiredView(source, 
        R.id.fl_adplaceholder, "field 'frameNativeAds'"), R.id.fl_adplaceholder,
            "field 'frameNativeAds'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
