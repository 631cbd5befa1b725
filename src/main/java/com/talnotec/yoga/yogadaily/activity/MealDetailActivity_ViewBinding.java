/*
 * Binds the meals list and the two diet radio buttons of MealDetailActivity by id, and makes the
 * fb_meal_done button open a confirmation dialog. The dialog text is built from target.day at
 * click time, and its OK button hands control to a MealDoneListener made with the target activity.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.talnotec.yoga.yogadaily.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.yoga.daily.core.listeners.MealDoneListener;

public class MealDetailActivity_ViewBinding implements Unbinder {
  public View view;

  public MealDetailActivity_ViewBinding(final MealDetailActivity target, View source) {
    target.mMealsRc = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.rc_meals, "field 'mMealsRc'"), R.id.rc_meals, "field 'mMealsRc'", RecyclerView.class);
    target.mStandard = (RadioButton) Utils.castView(Utils.findRequiredView(source, R.id.rb_standard, "field 'mStandard'"), R.id.rb_standard, "field 'mStandard'", RadioButton.class);
    target.mVegetarian = (RadioButton) Utils.castView(Utils.findRequiredView(source, R.id.rb_vegetarian, "field 'mVegetarian'"), R.id.rb_vegetarian, "field 'mVegetarian'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.fb_meal_done, "method 'showDialogDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AlertDialog.Builder builder = new AlertDialog.Builder(target);
        // For day 3 the message is the txt_day string, then " 3 ", then the txt_completed string.
        builder.setTitle(target.getString(R.string.txt_day) + " " + (target.day) + " " + target.getString(R.string.txt_completed));
        MealDoneListener listener = new MealDoneListener(target);
        // The labels come from Android's built-in ok and cancel strings; the cancel entry gets a
        // null listener.
        builder.setPositiveButton(android.R.string.ok, listener);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
      }
    });
  }

  @Override
  public void unbind() {
    view.setOnClickListener(null);
    view = null;
  }
}
