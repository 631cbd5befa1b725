/*
 * Connects WeekActivity's views to its fields, taking them from a given root view, and sends
 * clicks on the go-to button to the activity's onClick. unbind then clears those fields and
 * removes the click listener. Only the first unbind call does anything.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;

public class WeekActivity_ViewBinding implements Unbinder {
  private WeekActivity target;

  /**
   * Kept so unbind can remove the click listener set below.
   */
  private View viewGoto;

  public WeekActivity_ViewBinding(final WeekActivity target, View source) {
    this.target = target;
    target.mWeekRc = Utils.b(source, R.id.rc_week, "field 'mWeekRc'", RecyclerView.class);
    target.mBanner = Utils.b(source, R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mPlanProgress = Utils.b(source, R.id.plan_progressBar, "field 'mPlanProgress'", ProgressBar.class);
    target.mPlanCount = Utils.b(source, R.id.txt_plan_progress, "field 'mPlanCount'", TextView.class);
    target.mAdBanner = Utils.b(source, R.id.adView, "field 'mAdBanner'", AdView.class);
    View viewByd = Utils.a(source, R.id.btn_goto, "field 'mBtnGoto' and method 'onClick'");
    viewGoto = viewByd;
    target.mBtnGoto = Utils.a(viewByd, R.id.btn_goto, "field 'mBtnGoto'", Button.class);
    // The debouncing listener filters rapid repeated taps, so one tap reaches target.onClick once.
    viewByd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WeekActivity target = this.target;
    // A second unbind finds target already null and returns, so repeated calls have no effect.
    if (target == null) return;
    this.target = null;
    target.mWeekRc = null;
    target.mBanner = null;
    target.mPlanProgress = null;
    target.mPlanCount = null;
    target.mAdBanner = null;
    target.mBtnGoto = null;
    viewGoto.setOnClickListener(null);
    viewGoto = null;
  }

}
