/*
 * Wires DietActivity's views by looking up the grid, banner image, progress bar, progress text and
 * ad view by id in the decor view passed from onCreate, then attaching the shopping list button's
 * click handler. It must run before onCreate touches any of these fields, because they stay null
 * until they are assigned here.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DietActivity_ViewBinding implements Unbinder {
  public View view;

  public DietActivity_ViewBinding(final DietActivity target, View source) {
    target.mMealRc = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.rc_diet, "field 'mMealRc'"), R.id.rc_diet, "field 'mMealRc'", RecyclerView.class);
    target.mBanner = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mProgressDiet = (ProgressBar) Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mProgressDiet'"), R.id.plan_progressBar, "field 'mProgressDiet'", ProgressBar.class);
    target.mProgressTxt = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mProgressTxt'"), R.id.txt_plan_progress, "field 'mProgressTxt'", TextView.class);
    target.mAdBanner = (AdView) Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    // The button is kept in no field; its click starts ShoppingListActivity directly from the
    // target activity.
    view = Utils.findRequiredView(source, R.id.btn_shopping_list, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target, ShoppingListActivity.class));
      }
    });
  }

  @Override
  public void unbind() {
    view.setOnClickListener(null);
    view = null;
  }
}
