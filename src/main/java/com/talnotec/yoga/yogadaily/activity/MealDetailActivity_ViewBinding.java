/*
 * Binds the meals list and the two diet radio buttons of MealDetailActivity by id, and makes the
 * fb_meal_done button open a confirmation dialog. The dialog text is built from target.day at
 * click time, and its OK button hands control to a MealDoneListener made with the target activity.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.yoga.yogadaily.R;

import d.b.c.j_2;

import e.b.b_2;
import e.b.c_2;

import app.yoga.daily.core.listeners.MealDoneListener;

public class MealDetailActivity_ViewBinding implements Unbinder {
  public View view;

  public MealDetailActivity_ViewBinding(final MealDetailActivity target, View source) {
    target.mMealsRc = (RecyclerView) c_2.a(c_2.b(source, R.id.rc_meals, "field 'mMealsRc'"), R.id.rc_meals, "field 'mMealsRc'", RecyclerView.class);
    target.mStandard = (RadioButton) c_2.a(c_2.b(source, R.id.rb_standard, "field 'mStandard'"), R.id.rb_standard, "field 'mStandard'", RadioButton.class);
    target.mVegetarian = (RadioButton) c_2.a(c_2.b(source, R.id.rb_vegetarian, "field 'mVegetarian'"), R.id.rb_vegetarian, "field 'mVegetarian'", RadioButton.class);
    view = c_2.b(source, R.id.fb_meal_done, "method 'showDialogDone'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        j_2.a builder = new j_2.a(target);
        AlertController.b_2 params = builder.a;
        // For day 3 the message is the txt_day string, then " 3 ", then the txt_completed string.
        params.e = target.getString(R.string.txt_day) + " " + (target.day) + " " + target.getString(R.string.txt_completed);
        MealDoneListener listener = new MealDoneListener(target);
        // The labels come from Android's built-in ok and cancel strings; the cancel entry gets a
        // null listener.
        params.h = params.a.getText(android.R.string.ok);
        params.i = listener;
        params.j = params.a.getText(android.R.string.cancel);
        params.k = null;
        builder.f();
      }
    });
  }
}
