/*
 * Binds the report screen's views into a ReportFragment. The constructor finds each required view
 * in the inflated layout by id, casts it to the field's type and assigns it to the fragment, so
 * every field is set before the constructor returns. Eight views (the five unit labels, the weight
 * and height entries and the edit label) also get a debounced click listener. Every one of those
 * listeners calls the same target.onWeightChange(v), which must tell the views apart by the passed
 * view. The clickable views are also kept in this object's own fields.
 */
package com.talnotec.yoga.yogadaily.activity.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.BMIView;

public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Each of these holds a view whose click listener was set in the constructor; they stay
   * referenced for as long as this binding lives, since unbind() clears nothing.
   */
  public View viewKg;
  public View viewLbs;
  public View viewInc;
  public View viewCm;
  public View viewFt;
  public View viewEdtWeight;
  public View viewEdtHeight;
  public View viewEdit;

  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    // Reused variable: each clickable view is fetched into it, cast for the target field, saved in
    // its own field here and given its listener before the next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the found
    // view is not a LineChart; the quoted description text only appears in those error messages.
    target.mChart = Utils.castView(Utils.findRequiredView(source, R.id.line_chart, "field 'mChart'"),R.id.line_chart, "field 'mChart'", LineChart.class);
    target.mCaloriesChart = Utils.castView(Utils.findRequiredView(source, R.id.chartCalories, "field 'mCaloriesChart'"),R.id.chartCalories, "field 'mCaloriesChart'", BarChart.class);
    target.mChartYUnit = Utils.castView(Utils.findRequiredView(source, R.id.txt_chart_y, "field 'mChartYUnit'"),R.id.txt_chart_y, "field 'mChartYUnit'", TextView.class);
    target.mHighestWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_highest_weight, "field 'mHighestWeight'"),R.id.txt_highest_weight, "field 'mHighestWeight'", TextView.class);
    target.mLowestWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_lowest_weight, "field 'mLowestWeight'"),R.id.txt_lowest_weight, "field 'mLowestWeight'", TextView.class);
    target.mGoodWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_good_weight, "field 'mGoodWeight'"),R.id.txt_good_weight, "field 'mGoodWeight'", TextView.class);
    target.mRecentWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_recent_weight, "field 'mRecentWeight'"),R.id.txt_recent_weight, "field 'mRecentWeight'", TextView.class);
    target.mMinutes = Utils.castView(Utils.findRequiredView(source, R.id.txt_minute, "field 'mMinutes'"),R.id.txt_minute, "field 'mMinutes'", TextView.class);
    target.mWorkouts = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_n, "field 'mWorkouts'"),R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
    target.mCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_calories, "field 'mCalories'"),R.id.txt_calories, "field 'mCalories'", TextView.class);
    target.bmiView = Utils.castView(Utils.findRequiredView(source, R.id.bmiView, "field 'bmiView'"),R.id.bmiView, "field 'bmiView'", BMIView.class);
    target.mBmiStatus = Utils.castView(Utils.findRequiredView(source, R.id.txt_status_bmi, "field 'mBmiStatus'"),R.id.txt_status_bmi, "field 'mBmiStatus'", TextView.class);
    // The description names both the field and the method because this one view serves both, so a
    // lookup failure reports both uses.
    view = Utils.findRequiredView(source, R.id.txt_kg, "field 'mKg' and method 'onWeightChange'");
    target.mKg = Utils.castView(view,R.id.txt_kg, "field 'mKg'", TextView.class);
    viewKg = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main loop re-enables
    // it, so rapid repeated taps give one onWeightChange call.
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onWeightChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_lbs, "field 'mLbs' and method 'onWeightChange'");
    target.mLbs = Utils.castView(view,R.id.txt_lbs, "field 'mLbs'", TextView.class);
    viewLbs = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onWeightChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_inc, "field 'mInc' and method 'onWeightChange'");
    target.mInc = Utils.castView(view,R.id.txt_inc, "field 'mInc'", TextView.class);
    viewInc = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onWeightChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cm, "field 'mCm' and method 'onWeightChange'");
    target.mCm = Utils.castView(view,R.id.txt_cm, "field 'mCm'", TextView.class);
    viewCm = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onWeightChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ft, "field 'mFt' and method 'onWeightChange'");
    target.mFt = Utils.castView(view,R.id.txt_ft, "field 'mFt'", TextView.class);
    viewFt = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onWeightChange(v);
      }
    });
    target.mBmiCal = Utils.castView(Utils.findRequiredView(source, R.id.txt_bmi_cal, "field 'mBmiCal'"),R.id.txt_bmi_cal, "field 'mBmiCal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_weight, "field 'edtWeight' and method 'onWeightChange'");
    // Cast only as a TextView, so the layout view just has to be a TextView or a subclass; a tap
    // on it goes to onWeightChange like the unit labels.
    target.edtWeight = Utils.castView(view,R.id.edt_weight, "field 'edtWeight'", TextView.class);
    viewEdtWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onWeightChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_height, "field 'edtHeight' and method 'onWeightChange'");
    target.edtHeight = Utils.castView(view,R.id.edt_height, "field 'edtHeight'", TextView.class);
    viewEdtHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onWeightChange(v);
      }
    });
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"),R.id.adView, "field 'mAdBanner'", AdView.class);
    // This view has no field on the fragment; only its click is bound, and the reference is kept
    // solely in viewEdit.
    view = Utils.findRequiredView(source, R.id.txt_edit, "method 'onWeightChange'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onWeightChange(v);
      }
    });
  }

  /**
   * Empty: the fragment's fields and the click listeners set above are left in place when this is
   * called.
   */
  @Override
  public void unbind() {
  }
}
