/*
 * Progress report screen that shows total time, calories and workout count, plus a line chart of
 * body weight over time with highest, lowest, recent and target weight. onCreate opens the workout
 * database, sums every stored session, configures the chart and then calls refreshChart.
 * refreshChart runs again whenever BMIFragment reports a change through onDataChanged. Weights are
 * stored in kilograms and are converted to pounds only for display, when the preference asks for
 * it. The locale is chosen in attachBaseContext from a stored language setting.
 */
package com.talnotec.yoga.yogadaily.activity;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import b.a.k.n;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.fragment.BMIFragment;

import d.c.b.a.d.i;
import d.c.b.a.e.d_2;
import d.c.b.a.e.f_2;
import d.c.b.a.e.h;
import d.c.b.a.e.j;
import d.c.b.a.l.a_2;
import app.yoga.core.shared.chart.DateValueFormatter;
import app.yoga.core.shared.model.WeightRecord;
import app.yoga.core.shared.model.WorkoutSession;
import app.yoga.core.shared.data.WorkoutDatabase;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReportActivity extends n implements BMIFragment.DataChangedListener {

    public LineChart chart;
    public WorkoutDatabase database;
    public PreferenceHelper prefs;
    public List<WeightRecord> weightRecords;
    public List<WorkoutSession> sessions;

    public TextView yChartLabel;
    public TextView highestWeightText;
    public TextView lowestWeightText;
    public TextView goodWeightText;
    public TextView recentWeightText;
    public AdView adBanner;

    /**
     * A stored ST_LANGUAGE longer than two characters is cut to its first two, so "en_US" becomes
     * "en". An empty or two-character value falls back to the device's default language.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = prefs.getString("ST_LANGUAGE", "");

        String s = Locale.getDefault().getLanguage();
        if(!lang.isEmpty() && lang.length() > 2){
            s = lang.substring(0, 2);
        }
        super.attachBaseContext(LocaleHelper.setLocale(newBase, s));
    }

    /**
     * Keeps only the override's uiMode and takes everything else from the base context's
     * configuration, the same way ProgramActivity does.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {

        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Must run after onCreate has assigned prefs; the banner stays hidden unless both ad
     * preferences are on and an ad loads.
     */
    public void loadAdBanner(){

        adBanner = findViewById(R.id.adView);
        adBanner.setVisibility(View.GONE);
        if(prefs.isAdEnabled() && prefs.isBannerEnabled()){
            d.d.b.a.a.c_2 adRequest = d.a.b.a.a_2.a();
            adBanner.a(adRequest);
            // show the banner once an ad has loaded
            adBanner.setAdListener(new d.d.b.a.a.a_2() {
                @Override
                public void d() {
                    adBanner.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDataChanged() {
        refreshChart();
    }

    public final void refreshChart() {

        if (chart.getData() != null) {
            chart.e();
        }
        yChartLabel.setText(prefs.getWeightUnit());
        weightRecords = database.getWeights();

        // With no stored weights, a placeholder of 65 kg and 175 cm dated today is added to the
        // in-memory list so the chart and labels have at least one point; nothing here writes it
        // to the database.
        if(weightRecords.size() == 0) {
            WeightRecord w = new WeightRecord();
            // The day is counted in whole days since the epoch, which is the same unit the chart
            // uses for x values.
            w.day = (int) TimeUnit.MILLISECONDS.toDays(java.util.Calendar.getInstance().getTimeInMillis());
            w.weight = 65f;
            w.height = 175;
            weightRecords.add(w);
        }

        float temp;
        ArrayList<h> values = new ArrayList<>();
        // The starting values of 0 and 1000 make the first weight replace both. For records of 70
        // and 68 kg shown in pounds, highest is 154.32 and lowest is 149.91.
        float highestWeight = 0f;
        float lowestWeight = 1000f;
        for (int i = 0; i < weightRecords.size(); i++) {
            temp = weightRecords.get(i).weight;
            // convert kilograms to pounds
            if (!prefs.isKilogram())
                temp = weightRecords.get(i).weight * 2.20462f;

            if (temp > highestWeight) {
                highestWeight = temp;
            }
            if(temp < lowestWeight){
                lowestWeight = temp;
            }
            // Each point uses the record's day number as x and the displayed weight as y, in the
            // order the database returned them.
            values.add(new h(weightRecords.get(i).day, temp));
        }
        j dataSet = new j(values, "");
        dataSet.d_4 = i.a_2.RIGHT;
        int lineColor = getResources().getColor(R.color.colorWorkout);
        if (dataSet.a == null) {
            dataSet.a = new ArrayList<>();
        }
        dataSet.a.clear();
        dataSet.a.add(lineColor);

        int color = getResources().getColor(R.color.Red);
        dataSet.b.clear();
        dataSet.b.add(color);
        dataSet.D = d.c.b.a.l.i.a(2.0F);
        dataSet.N = true;

        dataSet.l = true;
        dataSet.C = 100;
        dataSet.A = getResources().getColor(R.color.Red);
        dataSet.B = null;
        dataSet.v = getResources().getColor(R.color.DarkGreen);
        dataSet.O = true;
        f_2 data = new d.c.b.a.e.i(dataSet);
        for (Iterator iterator = data.i_2.iterator(); iterator.hasNext();) {
            d_2 co = (d_2) iterator.next();
            co.b.clear();
            co.b.add(-65536);
        }
        for (Iterator iterator = data.i_2.iterator(); iterator.hasNext();) {
            d_2 co = (d_2) iterator.next();
            co.a(9.0F);
        }
        chart.setData(data);
        // Because x values are day numbers, at most 20 days are visible at once.
        chart.setVisibleXRangeMaximum(20);
        chart.a(weightRecords.get(weightRecords.size()-1).day);

        // CURRENT_HEIGHT is in centimetres and defaults to 175. That gives 1.75 m, 1.75 × 1.75 ×
        // 22.9 ≈ 70.13 kg, or about 154.61 lb.
        float height = prefs.preferences.getFloat("CURRENT_HEIGHT", 175.0f)/100;
        // weight at a BMI of 22.9 for the stored height
        float goodWeight = height*height*22.9f;
        // The last record in the list is taken as the most recent weight.
        float recentWeight = weightRecords.get(weightRecords.size() - 1).weight;

        if (!prefs.isKilogram()) {
            goodWeight = goodWeight * 2.20462f;
            recentWeight = weightRecords.get(weightRecords.size() - 1).weight * 2.20462f;
        }
        // Each format string receives the value and the unit, in that order.
        goodWeightText.setText(String.format(getString(R.string.txt_good_weight), goodWeight, prefs.getWeightUnit()));
        recentWeightText.setText(String.format(getString(R.string.txt_recent_weight), recentWeight, prefs.getWeightUnit()));
        lowestWeightText.setText(String.format(getString(R.string.txt_lowest_weight),lowestWeight, prefs.getWeightUnit()));
        highestWeightText.setText(String.format(getString(R.string.txt_highest_weight),highestWeight, prefs.getWeightUnit()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // prefs and the database must exist before the session totals, refreshChart and
        // loadAdBanner read them.
        prefs = new PreferenceHelper(this);
        database = WorkoutDatabase.getInstance(this, "workout.db");

        yChartLabel = findViewById(R.id.txt_chart_y);
        highestWeightText = findViewById(R.id.txt_highest_weight);
        lowestWeightText = findViewById(R.id.txt_lowest_weight);
        goodWeightText = findViewById(R.id.txt_good_weight);
        recentWeightText = findViewById(R.id.txt_recent_weight);
        TextView mTxtMinute = findViewById(R.id.txt_minute);
        TextView mTxtWorkout = findViewById(R.id.txt_workout_n);
        TextView mTxtCalories = findViewById(R.id.txt_calories);
        TextView mTxtSeconds = findViewById(R.id.txt_seconds);

        sessions = database.getSessions();
        Date dt = new java.util.Date();

        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(dt);
        c.add(java.util.Calendar.DATE, -(c.get(java.util.Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek()));
        Date dt1 = c.getTime();
        c.add(java.util.Calendar.DATE, 6);
        Date dt2 = c.getTime();

        int totalSeconds = 0;
        int totalCalories = 0;
        int totalWorkout = 0;

        // Totals cover every stored session; workout time is summed as seconds.
        for (WorkoutSession session : sessions){
            Date date = new Date(Long.valueOf(session.time));
            totalSeconds += session.getWorkout().getWorkoutTime();
            totalCalories += session.calories;
            totalWorkout += 1;
        }

        // For example, 3725 seconds splits into 1 hour, 2 minutes and 5 seconds and is shown as
        // "01:02:05s".
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        mTxtMinute.setText(String.format("%02d:%02d:%02ds", hours, minutes, seconds));
        mTxtCalories.setText(String.format("%d", totalCalories));
        mTxtWorkout.setText(totalWorkout+"");

        chart = findViewById(R.id.line_chart);
        chart.getDescription().a(false);
        // Touch and drag are on but scaling is off, so the user can pan along the dates but cannot
        // zoom.
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setBackgroundColor(-1);
        chart.a(10f, 10f, 10f, 10f);
        chart.invalidate();

        d.c.b.a.d.h xAxis = chart.getXAxis();
        xAxis.O = d.c.b.a.d.h.a_2.BOTTOM_INSIDE;
        xAxis.e = d.c.b.a.l.i.a(10.0F);
        xAxis.f = -65536;
        xAxis.u = false;
        xAxis.b(true);
        xAxis.f = getResources().getColor(R.color.Black);
        xAxis.w = true;
        xAxis.q = 1f;
        xAxis.r = true;
        // X values are day numbers, and DateValueFormatter is what turns them into axis labels.
        xAxis.g = new DateValueFormatter(this);

        i leftAxis = chart.getAxisLeft();
        leftAxis.Q = i.b_2.INSIDE_CHART;
        leftAxis.f = a_2.a();
        leftAxis.b(true);
        leftAxis.r = true;
        leftAxis.c = d.c.b.a.l.i.a(-9.0F);
        leftAxis.f = getResources().getColor(R.color.Black);

        i rightAxis = chart.getAxisRight();
        rightAxis.a(false);

        // The chart is filled only after the axes are configured; the ad banner is loaded last.
        refreshChart();
        loadAdBanner();
    }
}
