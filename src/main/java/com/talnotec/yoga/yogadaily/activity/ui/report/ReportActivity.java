/*
 * Shows the report screen: a weight line chart, a calories bar chart, summary totals and a banner
 * ad. onCreate inflates the layout, binds views through ButterKnife, and gets ReportViewModel and
 * a PreferenceHelper. It then styles both charts and calls updateReport, which reads prefs and
 * reportViewModel, so it cannot run before they are set. updateReport empties old line data,
 * subscribes observer classes to the weight, totals and daily-totals LiveData, and writes the unit
 * label and a target weight. It runs again whenever the BMI fragment reports a unit change.
 */
package com.talnotec.yoga.yogadaily.activity.ui.report;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.yoga.daily.core.screen.ui.model.ReportViewModel;
import app.yoga.daily.core.screen.ui.report.ActivityCaloriesAxisFormatter;
import app.yoga.daily.core.screen.ui.report.ActivityDailyTotalsObserver;
import app.yoga.daily.core.screen.ui.report.ActivityTotalsObserver;
import app.yoga.daily.core.screen.ui.report.ActivityWeightAxisFormatter;
import app.yoga.daily.core.screen.ui.report.ActivityWeightObserver;
import app.yoga.daily.core.screen.ui.report.CaloriesMarkerView;
import com.talnotec.yoga.yogadaily.utils.HistoryDao;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import app.ui.support.VisibilityAction;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.fragment.BMIFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.ads.AdRequest;

import java.util.List;
import java.util.Locale;

/**
 * Implements three listener interfaces, but only the unit-change callback does any work; the
 * seek-bar and chart-selection callbacks are empty.
 */
@SuppressLint("NonConstantResourceId")
public class ReportActivity extends AppCompatActivity implements BMIFragment.UnitChangeListener, SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    /**
     * Supplies the weight unit, the stored height and the ad flags; it is assigned in onCreate and
     * is null until then.
     */
    public PreferenceHelper prefs;
    /**
     * Holds the weight and history repositories whose LiveData feed both charts and the summary;
     * it is obtained in onCreate.
     */
    public ReportViewModel reportViewModel;

    // view
    public LineChart mChart;
    public BarChart mCaloriesChart;
    /**
     * These views are assigned by ReportActivity_ViewBinding from their layout IDs and set back to
     * null when the binding is released.
     */
    public TextView mChartYUnit, mLowestWeight, mHighestWeight, mRecentWeight, mGoodWeight, mWorkouts, mMinutes, mCalories;
    /**
     * Not annotated for binding; onCreate looks it up by ID.
     */
    public AdView adView;

    @Override
    public void onUnitChanged() {
        // Rerunning the report makes the axis unit label and the target weight follow the newly
        // chosen unit.
        updateReport();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the caller's uiMode and copies every other setting from the base context's
        // resources configuration into the override before passing it on.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences prefWeight = PreferenceManager.getDefaultSharedPreferences(newBase);
        String code = prefWeight.getString("ST_LANGUAGE", "");
        // Uses the first two characters of a longer stored code, so "en_US" gives "en". An empty
        // value, or one of two characters or fewer, falls back to the device language.
        String lang = code.isEmpty() || code.length() <= 2 ? Locale.getDefault().getLanguage() : code.substring(0, 2);
        // The context returned for newBase and that language code becomes the base context, before
        // onCreate loads any resources.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang));
    }

    /**
     * Empty, so selecting a bar runs no app code.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public final void updateReport() {
        // chart
        {
            // On the first call the chart has no data. On later calls the old data sets are
            // emptied and the chart redrawn before the weight observer delivers the new list.
            if (mChart.getData() != null) {
                // drop the previous data sets before new data arrives
                ChartData data = mChart.getData();
                List dataSets = data.getDataSets();
                if (dataSets != null) {
                    dataSets.clear();
                }
                data.notifyDataChanged();
                mChart.invalidate();
            }

            mChartYUnit.setText(prefs.getWeightUnitLabel());

            // Registered with this activity as lifecycle owner, so deliveries stop when the
            // activity is destroyed; the observer receives a reference to this activity.
            reportViewModel.weightRepository.weights.observe(this, new ActivityWeightObserver(this));

            // good weight
            float height = prefs.sharedPreferences.getFloat("CURRENT_HEIGHT", 175f) / 100;
            // Target weight is BMI 22.9 times height squared. The stored height in cm (default
            // 175) divided by 100 gives 1.75 m, and 1.75 * 1.75 * 22.9 = 70.13 kg, shown as 70.1.
            float goodWeight = height * height * 22.9f;
            // For pounds the kg figure is scaled by 2.20462, so 70.13 kg becomes 154.6.
            if (!prefs.isKgUnit())
                goodWeight *= 2.20462f;

            // %.1f follows the default locale, so some devices show a comma as the decimal
            // separator.
            mGoodWeight.setText(getString(R.string.txt_good_weight) + String.format("%.1f", goodWeight) + " " + prefs.getWeightUnitLabel());
        }

        // summary
        {
            // Overall totals and per-day totals come straight from the history DAO, each with its
            // own observer tied to this activity's lifecycle.
            ((HistoryDao) reportViewModel.historyRepository.dao).getAllHistoryItem().observe(this, new ActivityTotalsObserver(this));
            ((HistoryDao) reportViewModel.historyRepository.dao).getAllHistoryByDate().observe(this, new ActivityDailyTotalsObserver(this));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // ButterKnife pairs this class with ReportActivity_ViewBinding and fills the annotated
        // fields from the decor view. It must run after setContentView, or the required IDs would
        // not be found.
        ButterKnife.bind(this, getWindow().getDecorView());

        // The provider returns the same ViewModel across configuration changes, so the
        // repositories are not rebuilt on rotation.
        reportViewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        prefs = new PreferenceHelper(this);

        // chart
        {
            // Looks up the same line_chart ID that the binding already assigned to this field.
            mChart = findViewById(R.id.line_chart);
            mChart.getDescription().setEnabled(false);

            mChart.setTouchEnabled(true);

            mChart.setDragDecelerationFrictionCoef(0.9f);

            // enable dragging, disable scaling
            mChart.setDragEnabled(true);
            // With dragging on and scaling off, the user can pan through the weight history but
            // cannot zoom.
            mChart.setScaleEnabled(false);

            mChart.setDrawGridBackground(false);
            mChart.setHighlightPerDragEnabled(false);

            mChart.setPinchZoom(false);
            mChart.setDrawGridBackground(false);
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(false);
            mChart.setDrawGridBackground(false);
            mChart.invalidate();



            XAxis xAxis = mChart.getXAxis();

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(10f);
            xAxis.setTextColor(getResources().getColor(R.color.colorText));
            xAxis.setCenterAxisLabels(true);
            xAxis.setDrawGridLines(true);
            xAxis.setGranularity(1f);
            xAxis.setLabelCount(7);
            // Labels on the weight x axis come from ActivityWeightAxisFormatter, which is given
            // this activity.
            xAxis.setValueFormatter(new ActivityWeightAxisFormatter(this));

            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setTextColor(Color.rgb(51, 181, 229));
            leftAxis.setDrawGridLines(true);
            leftAxis.setGranularityEnabled(true);
            leftAxis.setYOffset(-9f);
            leftAxis.setTextColor(getResources().getColor(R.color.colorText));

            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(false);

        }

        // bar chart
        {
            // Only the bar chart reports selections to this activity, and both selection callbacks
            // are empty.
            mCaloriesChart.setOnChartValueSelectedListener(this);
            mCaloriesChart.setDrawBarShadow(false);
            mCaloriesChart.setDrawValueAboveBar(true);

            mCaloriesChart.getDescription().setEnabled(false);

            // if more than 60 entries are displayed in the chart, no values will be
            // drawn
            mCaloriesChart.setMaxVisibleValueCount(60);

            // scaling can now only be done on x- and y-axis separately
            mCaloriesChart.setPinchZoom(false);
            mCaloriesChart.setDrawGridBackground(false);
            mCaloriesChart.setDragEnabled(true);
            mCaloriesChart.setScaleEnabled(false);
            mCaloriesChart.setDrawGridBackground(false);

            XAxis xAxis = mCaloriesChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setGranularity(1f);
            xAxis.setLabelCount(7);
            xAxis.setTextColor(getResources().getColor(R.color.colorText));

            // Held in a local so the same formatter instance serves both the axis labels and the
            // marker view built below.
            ActivityCaloriesAxisFormatter xAxisFormatter = new ActivityCaloriesAxisFormatter(this);

            xAxis.setValueFormatter(xAxisFormatter);

            YAxis leftAxis = mCaloriesChart.getAxisLeft();
            leftAxis.setLabelCount(8, false);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(15f);
            leftAxis.setAxisMinimum(0f);
            leftAxis.setTextColor(getResources().getColor(R.color.colorText));

            YAxis rightAxis = mCaloriesChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setLabelCount(8, false);
            rightAxis.setTextColor(getResources().getColor(R.color.colorText));
            rightAxis.setAxisMinimum(0f);

            Legend l = mCaloriesChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            l.setForm(Legend.LegendForm.SQUARE);
            l.setFormSize(9f);
            l.setTextSize(11f);
            l.setXEntrySpace(4f);
            l.setTextColor(getResources().getColor(R.color.colorText));

            CaloriesMarkerView xAxisValueFormatter = new CaloriesMarkerView(this, xAxisFormatter);

            MarkerView markerView = xAxisValueFormatter;
            markerView.setChartView(mCaloriesChart); // For bounds control
            // The marker is a CaloriesMarkerView built with the same formatter as the x axis and
            // tied to this chart for its bounds.
            mCaloriesChart.setMarker(markerView); // Set the marker to the chart

            // At most 10 x values show at once; the rest are reached by dragging, since scaling is
            // disabled.
            mCaloriesChart.setVisibleXRangeMaximum(10);

            mCaloriesChart.invalidate();


        }

        // Called after both charts are styled, so the first data the observers deliver lands on
        // configured charts.
        updateReport();

        // ads
        adView = findViewById(R.id.adView);
        // The banner starts hidden. An ad is requested only when both preference flags allow it,
        // and ActivityAdListener receives the load callbacks.
        adView.setVisibility(View.GONE);
        if (prefs.isAdEnabled() && prefs.isBannerEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new VisibilityAction(6, this));
        }

    }
}
