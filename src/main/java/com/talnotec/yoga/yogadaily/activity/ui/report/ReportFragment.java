/*
 * A fragment form of the report screen that adds a BMI panel with weight and height unit
 * selectors. onCreate takes the ViewModel from the hosting activity's scope and gets the shared
 * PreferenceHelper, and onCreateView inflates and binds the views. onViewCreated styles the weight
 * line chart and the calories bar chart, subscribes observers to the weight and history LiveData,
 * sets up the banner, and then calls refreshWeightViews. onWeightChange stores a tapped unit and
 * calls refreshWeightViews again, while edit taps open DialogWeight instead.
 */
package com.talnotec.yoga.yogadaily.activity.ui.report;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.yoga.daily.core.screen.ui.model.ReportViewModel;
import app.yoga.daily.core.screen.ui.report.FragmentCaloriesAxisFormatter;
import app.yoga.daily.core.screen.ui.report.FragmentDailyTotalsObserver;
import app.yoga.daily.core.screen.ui.report.FragmentTotalsObserver;
import app.yoga.daily.core.screen.ui.report.FragmentWeightAxisFormatter;
import app.yoga.daily.core.screen.ui.report.FragmentWeightObserver;
import app.yoga.daily.core.screen.ui.report.ReportData;
import com.talnotec.yoga.yogadaily.utils.HistoryDao;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import app.ui.support.VisibilityAction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.BMIView;
import com.talnotec.yoga.yogadaily.customui.DialogWeight;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ReportFragment extends Fragment {


    /**
     * Starts as the instance from getInstance, but every refreshWeightViews call replaces it with
     * a new PreferenceHelper; onWeightChange then writes through that newer instance.
     */
    public PreferenceHelper prefs;
    /**
     * Requested from the activity's provider, so this fragment and its host share one ViewModel
     * and the same repositories.
     */
    public ReportViewModel reportViewModel;


    // view
    public LineChart mChart;
    public BMIView bmiView;
    public BarChart mCaloriesChart;
    public TextView mChartYUnit, mLowestWeight, mHighestWeight, mRecentWeight, mGoodWeight, mWorkouts, mMinutes, mCalories;

    /**
     * The unit selectors show their state by background colour; edtWeight and edtHeight hold
     * underlined values; mBmiStatus and mBmiCal show results read back from bmiView.
     */
    public TextView mKg, mLbs, mCm, mFt, mInc, edtWeight, edtHeight, mBmiStatus, mBmiCal;
    /**
     * Hidden in onViewCreated unless both ad flags are on.
     */
    public AdView mAdBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reportViewModel = new ViewModelProvider(requireActivity()).get(ReportViewModel.class);
        prefs = PreferenceHelper.getInstance(requireContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        // Binding here sets every annotated field before onViewCreated runs, and the setup there
        // depends on that.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // chart
        {
            mChart.getDescription().setEnabled(false);

            mChart.setTouchEnabled(true);

            mChart.setDragDecelerationFrictionCoef(0.9f);

            // enable dragging, disable scaling
            mChart.setDragEnabled(true);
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
            // The axis formatters receive this fragment, not an activity.
            xAxis.setValueFormatter(new FragmentWeightAxisFormatter(this));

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
            // Same bar-chart styling as the activity, but no selection listener and no marker view
            // are attached.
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

            xAxis.setValueFormatter(new FragmentCaloriesAxisFormatter(this));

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


            // At most 10 bars show at once; with scaling off, the rest are reached by dragging.
            mCaloriesChart.setVisibleXRangeMaximum(10);

            mCaloriesChart.invalidate();
        }

        {
            // Empties existing line data sets, if the chart has any, before the weight observer
            // supplies new ones.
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

            // Observers are owned by the hosting activity's lifecycle rather than this fragment's
            // view, so they keep receiving updates for as long as the activity is active.
            reportViewModel.weightRepository.weights.observe(requireActivity(), new FragmentWeightObserver(this));

            // good weight
            float height = prefs.sharedPreferences.getFloat("CURRENT_HEIGHT", 175f) / 100;
            // A height of 160 cm gives 1.6 * 1.6 * 22.9 = 58.6 kg. In pounds that is 58.624 *
            // 2.20462, about 129.2.
            float goodWeight = height * height * 22.9f;
            if (!prefs.isKgUnit())
                goodWeight *= 2.20462f;

            mGoodWeight.setText(getString(R.string.txt_good_weight) + String.format("%.1f", goodWeight) + " " + prefs.getWeightUnitLabel());
        }

        // summary
        {
            ((HistoryDao) reportViewModel.historyRepository.dao).getAllHistoryItem().observe(requireActivity(), new FragmentTotalsObserver(this));
            ((HistoryDao) reportViewModel.historyRepository.dao).getAllHistoryByDate().observe(requireActivity(), new FragmentDailyTotalsObserver(this));
        }

        // ads
        {
            // Hidden first; a request is made only when ads and banners are both enabled.
            mAdBanner.setVisibility(View.GONE);
            if (prefs.isAdEnabled() && prefs.isBannerEnabled()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdBanner.loadAd(adRequest);
                mAdBanner.setAdListener(new VisibilityAction(7, this));
            }
        }

        // Runs last, so the BMI panel shows the stored units and values once every view exists.
        refreshWeightViews();

    }

    /**
     * Redraws the unit selectors, the current weight and height, and the BMI panel from a new
     * PreferenceHelper. It touches bound views, so it must only run while this fragment's view
     * exists.
     */
    public void refreshWeightViews() {

        // Replaces the field on every call, so later unit writes in onWeightChange go through this
        // instance.
        prefs = new PreferenceHelper(requireContext());

        // show weight unit selected
        if (prefs.isKgUnit()) {
            mKg.setBackgroundResource(R.color.colorWorkout);
            mLbs.setBackgroundResource(R.color.Gray);
        } else {
            mKg.setBackgroundResource(R.color.Gray);
            mLbs.setBackgroundResource(R.color.colorWorkout);
        }

        // show height unit selected: 0 = cm, 1 = ft, 2 = in
        int u = prefs.getHeightUnit();
        // A code other than 0, 1 or 2 matches no case and leaves all three height selectors with
        // their previous backgrounds.
        switch (u) {
            case 0:
                mCm.setBackgroundResource(R.color.colorWorkout);
                mInc.setBackgroundResource(R.color.Gray);
                mFt.setBackgroundResource(R.color.Gray);
                break;
            case 1:
                mCm.setBackgroundResource(R.color.Gray);
                mInc.setBackgroundResource(R.color.Gray);
                mFt.setBackgroundResource(R.color.colorWorkout);
                break;
            case 2:
                mCm.setBackgroundResource(R.color.Gray);
                mInc.setBackgroundResource(R.color.colorWorkout);
                mFt.setBackgroundResource(R.color.Gray);
                break;
        }

        // show current weight
        {
            // Formatted with the default locale, so a weight of 70 may read "70,0" in
            // comma-decimal locales, followed by the unit label.
            String weightStr = String.format("%.1f %s", prefs.getDisplayWeight(), prefs.getWeightUnitLabel());
            SpannableString spannable = new SpannableString(weightStr);
            // The underline covers the whole text, from 0 to its length; tapping this view opens
            // the weight dialog in onWeightChange.
            spannable.setSpan(new UnderlineSpan(), 0, weightStr.length(), 0);
            edtWeight.setText(spannable);
        }

        // show current height
        {
            String heightStr = String.format("%.1f %s", prefs.getDisplayHeight(), prefs.getHeightUnitLabel());
            SpannableString spannable = new SpannableString(heightStr);
            spannable.setSpan(new UnderlineSpan(), 0, heightStr.length(), 0);
            edtHeight.setText(spannable);
        }

        // The weight texts, the chart's unit and the good weight follow the stored unit and height.
        {
            mChartYUnit.setText(prefs.getWeightUnitLabel());
            ReportData.showWeights(reportViewModel.weightRepository.weights.getValue(), prefs, mChart, mHighestWeight, mLowestWeight, mRecentWeight);
            float height = prefs.sharedPreferences.getFloat("CURRENT_HEIGHT", 175f) / 100;
            float goodWeight = height * height * 22.9f;
            if (!prefs.isKgUnit())
                goodWeight *= 2.20462f;
            mGoodWeight.setText(getString(R.string.txt_good_weight) + String.format("%.1f", goodWeight) + " " + prefs.getWeightUnitLabel());
        }

        // bmi cal
        {

            // Integer.valueOf throws NumberFormatException if the stored gender string is not a
            // whole number; a missing key parses the default "0".
            bmiView.gender = Integer.valueOf(prefs.sharedPreferences.getString("USER_GENDER", "0"));
            bmiView.invalidate();

            // BMIView receives weight in kg and height as getHeightCm() / 100, the same
            // cm-to-metres step used for the target weight.
            bmiView.weight = prefs.getWeightKg();
            bmiView.invalidate();

            bmiView.height = prefs.getHeightCm() / 100;
            bmiView.invalidate();

            // Bmi
            mBmiStatus.setText(bmiView.getBodyDescription());
            mBmiCal.setText(String.format("BMI: %.1f (Kg/m2)", bmiView.getBmiValue()));
        }

    }

    /**
     * Bound by ButterKnife to eight view IDs. Unit taps save the choice and then refresh; edit
     * taps open the dialog and return.
     */
    @OnClick({R.id.txt_kg, R.id.txt_lbs, R.id.txt_cm, R.id.txt_inc, R.id.txt_ft, R.id.txt_edit, R.id.edt_weight, R.id.edt_height})
    public void onWeightChange(View v) {
        switch (v.getId()) {
            case R.id.txt_kg:
                prefs.setKgUnit(true);
                break;
            case R.id.txt_lbs:
                prefs.setKgUnit(false);
                break;

            case R.id.txt_cm:
                prefs.setHeightUnit(0);
                break;
            case R.id.txt_inc:
                // These codes must match the switch in refreshWeightViews (0 cm, 1 ft, 2 in), so
                // txt_inc stores 2 and txt_ft stores 1.
                prefs.setHeightUnit(2);
                break;
            case R.id.txt_ft:
                prefs.setHeightUnit(1);
                break;

            case R.id.edt_weight:
            case R.id.edt_height:
            case R.id.txt_edit:
                // Weight, height and the edit label all open the same DialogWeight, tagged
                // "enter_weight". The return skips refreshWeightViews, so the panel is not redrawn
                // from here.
                DialogWeight mdl = new DialogWeight();
                mdl.show(getParentFragmentManager(), "enter_weight");
                return;
            default:
                // An ID not listed above returns without saving or refreshing.
                return;
        }

        // Reached only after a weight or height unit has been stored.
        refreshWeightViews();
    }

}
