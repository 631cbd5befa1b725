/*
 * Fills the four view fields of HistoryActivity from a root view, looking each one up by its
 * layout id and casting it to the field's type.
 */
package com.talnotec.yoga.yogadaily.activity.ui.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.yoga.yogadaily.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import butterknife.internal.Utils;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * Does nothing, so the fields keep their views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
  }

  /**
   * Utils.findRequiredViewAsType throws when an id is missing or has the wrong type, and the
   * quoted field name goes into that error message.
   */
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.mHistoryRc = Utils.findRequiredViewAsType(source, R.id.rc_history, "field 'mHistoryRc'", RecyclerView.class);
    target.mProgressHistory = Utils.findRequiredViewAsType(source, R.id.progressBarHistory, "field 'mProgressHistory'", ProgressBar.class);
    target.mNoWorkoutText = Utils.findRequiredViewAsType(source, R.id.txt_no_workout, "field 'mNoWorkoutText'", TextView.class);
  }
	
}
