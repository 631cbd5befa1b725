/*
 * Fills the five view fields of HistoryFragment, the banner AdView among them, from the fragment's
 * inflated view, looking each one up by layout id and casting it to the field's type.
 */
package com.talnotec.yoga.yogadaily.activity.ui.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import butterknife.internal.Utils;

public class HistoryFragment_ViewBinding implements Unbinder {
  /**
   * Does nothing, so the fields keep their views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
  }

  /**
   * source is the view passed to ButterKnife.bind in onCreateView. A missing or mistyped id
   * throws, and the error names the field from the quoted string.
   */
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.mHistoryRc = Utils.findRequiredViewAsType(source, R.id.rc_history, "field 'mHistoryRc'", RecyclerView.class);
    target.mProgressHistory = Utils.findRequiredViewAsType(source, R.id.progressBarHistory, "field 'mProgressHistory'", ProgressBar.class);
    target.mNoWorkoutText = Utils.findRequiredViewAsType(source, R.id.txt_no_workout, "field 'mNoWorkoutText'", TextView.class);
    target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
  }
	
}
