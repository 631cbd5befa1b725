/*
 * Connects ReportActivity's view fields to the views in its layout and later releases them. The
 * constructor resolves each required view by its layout ID and assigns it to the activity's public
 * field as a LineChart, BarChart or TextView; the quoted field name labels each lookup. unbind
 * clears the same fields and may be called only once.
 */
package com.talnotec.yoga.yogadaily.activity.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.talnotec.yoga.yogadaily.R;

import butterknife.internal.Utils;

public class ReportActivity_ViewBinding implements Unbinder {

    /**
     * Set at construction and cleared in unbind; null means the binding has already been released.
     */
    private ReportActivity target;

    /**
     * Reached through ButterKnife.bind with the activity and its decor view. All ten fields are
     * set before bind returns, so code that follows can use them.
     */
    public ReportActivity_ViewBinding(ReportActivity reportActivity, View view) {
        this.target = reportActivity;
        reportActivity.mChart = Utils.castView(Utils.findRequiredView(view, R.id.line_chart, "field 'mChart'"), R.id.line_chart, "field 'mChart'", LineChart.class);
        reportActivity.mCaloriesChart = Utils.castView(Utils.findRequiredView(view, R.id.chartCalories, "field 'mCaloriesChart'"), R.id.chartCalories, "field 'mCaloriesChart'", BarChart.class);
        reportActivity.mChartYUnit = Utils.castView(Utils.findRequiredView(view, R.id.txt_chart_y, "field 'mChartYUnit'"), R.id.txt_chart_y, "field 'mChartYUnit'", TextView.class);
        reportActivity.mHighestWeight = Utils.castView(Utils.findRequiredView(view, R.id.txt_highest_weight, "field 'mHighestWeight'"), R.id.txt_highest_weight, "field 'mHighestWeight'", TextView.class);
        reportActivity.mLowestWeight = Utils.castView(Utils.findRequiredView(view, R.id.txt_lowest_weight, "field 'mLowestWeight'"), R.id.txt_lowest_weight, "field 'mLowestWeight'", TextView.class);
        reportActivity.mGoodWeight = Utils.castView(Utils.findRequiredView(view, R.id.txt_good_weight, "field 'mGoodWeight'"), R.id.txt_good_weight, "field 'mGoodWeight'", TextView.class);
        reportActivity.mRecentWeight = Utils.castView(Utils.findRequiredView(view, R.id.txt_recent_weight, "field 'mRecentWeight'"), R.id.txt_recent_weight, "field 'mRecentWeight'", TextView.class);
        reportActivity.mMinutes = Utils.castView(Utils.findRequiredView(view, R.id.txt_minute, "field 'mMinutes'"), R.id.txt_minute, "field 'mMinutes'", TextView.class);
        reportActivity.mWorkouts = Utils.castView(Utils.findRequiredView(view, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
        reportActivity.mCalories = Utils.castView(Utils.findRequiredView(view, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
    }

    @Override
    public void unbind() {
        ReportActivity reportActivity = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (reportActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so any later unbind call fails even if the activity is reused.
        this.target = null;
        // Dropping the view references keeps the activity from holding on to the views after
        // release.
        reportActivity.mChart = null;
        reportActivity.mCaloriesChart = null;
        reportActivity.mChartYUnit = null;
        reportActivity.mHighestWeight = null;
        reportActivity.mLowestWeight = null;
        reportActivity.mGoodWeight = null;
        reportActivity.mRecentWeight = null;
        reportActivity.mMinutes = null;
        reportActivity.mWorkouts = null;
        reportActivity.mCalories = null;
    }
}
