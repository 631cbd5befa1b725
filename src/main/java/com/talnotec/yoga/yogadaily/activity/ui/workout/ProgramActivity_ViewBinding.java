/*
 * Connects ProgramActivity's views by id and gives its go button a debounced listener. The
 * constructor casts each required view and stores it on the activity. unbind sets those fields
 * back to null, detaches the listener, and throws if it is called a second time.
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.ExpandableTextView;
import com.talnotec.yoga.yogadaily.utils.ProgramDatabase;

import app.yoga.daily.core.data.PlanInsertTask;

public class ProgramActivity_ViewBinding implements Unbinder {
  private ProgramActivity target;

  /**
   * Held here so unbind can detach the listener after mBtnGoto has been set to null.
   */
  public View viewBtnGoto;

  public ProgramActivity_ViewBinding(final ProgramActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and castView throws on a view
    // of the wrong class; the quoted strings only name the field in the error message.
    target.mRcProgram = Utils.castView(Utils.findRequiredView(source, R.id.rc_program, "field 'mRcProgram'"), R.id.rc_program, "field 'mRcProgram'", RecyclerView.class);
    target.mProgramDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_program_description, "field 'mProgramDescription'"), R.id.txt_program_description, "field 'mProgramDescription'", ExpandableTextView.class);
    target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mPlanProgress = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mPlanProgress'"), R.id.plan_progressBar, "field 'mPlanProgress'", ProgressBar.class);
    target.mPlanCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mPlanCount'"), R.id.txt_plan_progress, "field 'mPlanCount'", TextView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_goto, "field 'mBtnGoto' and method 'onClick'");
    target.mBtnGoto = Utils.castView(view, R.id.btn_goto, "field 'mBtnGoto'", Button.class);
    viewBtnGoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // If the plan is already added or its type is 3, the click opens the day at index
        // completedDays, the next unfinished day; for example, completedDays 4 opens the fifth
        // day. Otherwise the click only queues insertion of the plan on the database executor and
        // opens nothing.
        if (target.planAdded || target.plan.type == 3) target.openDay(target.completedDays);
        else ProgramDatabase.databaseWriteExecutor.execute(new PlanInsertTask(target.viewModel.repository, target.plan));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcProgram = null;
    target.mProgramDescription = null;
    target.mBanner = null;
    target.mPlanProgress = null;
    target.mPlanCount = null;
    target.mAdBanner = null;
    target.mBtnGoto = null;

    // The listener is removed through the saved view, because target.mBtnGoto has already been set
    // to null above.
    viewBtnGoto.setOnClickListener(null);
    viewBtnGoto = null;
  }
}
