/*
 * Shows one day's food intake as a bar chart across days, a list of nutrient rows built from
 * resource arrays, a recipe list and a calorie progress bar. onCreate binds the views, configures
 * the chart, builds both lists, hands the last 80 days to the dao through viewModel, and then
 * loads today. loadDay is the only place that changes the shown day. It is reached from onCreate
 * and, through g, from chart selections. selectedDay carries the shown day to LearnMoreActivity.
 * onBackPressed and onResume share finishAfterAd, so leaving the screen can wait on
 * interstitialAd.
 */
package com.talnotec.yoga.yogadaily.activity.ui.food;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.StackedView;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.google.android.gms.ads.InterstitialAd;
import app.meal.ui.CalorieChartView;
import app.meal.ui.MealListAdapter;
import app.ui.support.ContentAdapter;
import app.ui.support.DialogClickListener;
import app.yoga.daily.core.activity.ui.food.FoodUpdateListener;
import app.yoga.daily.core.activity.ui.food.FoodViewModel;
import app.yoga.daily.core.activity.ui.food.NutritionMapper;
import app.yoga.daily.core.activity.ui.food.NutritionObserver;
import app.yoga.daily.core.activity.ui.food.NutritionSummaryObserver;
import app.yoga.daily.core.activity.ui.food.WeekdayAxisFormatter;
import com.talnotec.yoga.yogadaily.model.DayMeal;
import com.talnotec.yoga.yogadaily.model.NutritionInfo;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@SuppressLint("NonConstantResourceId")
public class FoodActivity extends AppCompatActivity implements OnChartValueSelectedListener, FoodUpdateListener {
    public AlertDialog.Builder dialogBuilder;
    /**
     * Built once in onCreate from R.array.nutrition_array, one item per referenced sub-array, and
     * handed to nutritionAdapter.
     */
    public List<NutritionInfo> nutritionItems;
    public PreferenceHelper preferences;
    public MealListAdapter recipeAdapter;
    public ContentAdapter nutritionAdapter;
    public FoodViewModel viewModel;
    public NumberPicker targetPicker;
    /**
     * Gives the abbreviated weekday, the full month name and the two-digit day of month in the
     * device's default locale, with no year.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMMM-dd", Locale.getDefault());

    public InterstitialAd interstitialAd;
    public float barOffset = 0f;
    /**
     * Whole days since the Unix epoch for the day on screen; it stays 0 only until onCreate calls
     * loadDay.
     */
    public long selectedDay = 0;
    private LiveData<?> shownNutrition;
    private LiveData<?> shownSummary;
    /** Calories eaten on the shown day; NutritionSummaryObserver sets it. */
    public float consumedCalories = 0;
    /**
     * Set by onBackPressed when leaving is deferred; onResume clears it and then makes the
     * super.onBackPressed() call.
     */
    public Boolean finishAfterAd = false;

    /**
     * Must be bound before onCreate builds RecipeAdapter, which receives this array.
     */
    @BindArray(R.array.arr_recipe)
    public String[] recipes;

    @BindView(R.id.bar_chart_actual)
    public StackedView mChartActual;

    @BindView(R.id.rc_recipes)
    public RecyclerView mRecipeList;

    @BindView(R.id.rc_nutrition)
    public RecyclerView mNutritionList;

    @BindView(R.id.bar_chart_food)
    public BarChart mBarChartRecipe;

    @BindView(R.id.txt_day)
    public TextView mDayTime;

    @BindView(R.id.txt_carb)
    public TextView mCarbohydrateValue;

    @BindView(R.id.txt_protein)
    public TextView mProteinValue;

    @BindView(R.id.txt_fat)
    public TextView mFatValue;

    @BindView(R.id.progress_food_horizontal)
    public ProgressBar mFoodProgress;

    @BindView(R.id.txt_food_progress)
    public TextView mFoodTextProgress;

    @OnClick(R.id.txt_learn_more)
    public void onClick() {
        // Sends selectedDay as the long "DATE" extra, so the opened screen gets whichever day
        // loadDay last showed.
        Intent i = new Intent(this,LearnMoreActivity.class);
        i.putExtra("DATE",selectedDay);
        startActivity(i);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Every setting is copied from the base context's resources except uiMode, which keeps the
        // incoming value; a null override goes to the superclass unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }

        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context base) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
        // Values shorter than three characters, including the empty default, fall back to the
        // device language, and longer ones keep their first two characters, e.g. "pt_BR" gives
        // "pt"; the context passed on is what LocaleHelper.setLocale returns for that code.
        String lang = prefs.getString("ST_LANGUAGE", "");
        super.attachBaseContext(LocaleHelper.setLocale(base, (lang.isEmpty() || lang.length() < 3) ? Locale.getDefault().getLanguage() : lang.substring(0, 2)));
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        // The cast truncates the entry's e() value to a whole day number, e.g. 19000.7 becomes
        // 19000, before loadDay reloads that day.
        loadDay((long)entry.getX());
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * selectedDay is set first so the learn-more link uses this day. The day number is then
     * converted back to milliseconds for the label, e.g. day 1 becomes 86,400,000 ms. Each call
     * registers a new NutritionObserver and a new NutritionSummaryObserver, with this activity as
     * owner.
     */
    @SuppressLint("DefaultLocale")
    public void loadDay(long day) {
        selectedDay = day;
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        mDayTime.setText(dateFormat.format(new Date(TimeUnit.DAYS.toMillis(day))));
        if (shownNutrition != null) shownNutrition.removeObservers(this);
        if (shownSummary != null) shownSummary.removeObservers(this);
        shownNutrition = observeDay(viewModel.getDayNutrition(day), new NutritionObserver(this));

        // The summary is read straight from the dao behind viewModel's repository, not through a
        // view-model method.
        shownSummary = observeDay(viewModel.repository.dao.getNutritionSummary(day), new NutritionSummaryObserver(this));
    }

    private <T> LiveData<T> observeDay(LiveData<T> data, Observer<? super T> observer) {
        data.observe(this, observer);
        return data;
    }

    @Override
    public void onBackPressed (){
        // When interstitialAd exists and its isLoaded() returns true, show() is called and the super.onBackPressed() call is
        // deferred to onResume via finishAfterAd; otherwise super.onBackPressed() runs at once.
        InterstitialAd ad = interstitialAd;
        if(ad != null && ad.isLoaded()){
            finishAfterAd = true;
            interstitialAd.show();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        // Binding must run right after setContentView, because every m* field used below is only
        // set by it.
        ButterKnife.bind(this,getWindow().getDecorView());
        preferences = PreferenceHelper.getInstance(this);
        // loadDay and the 80-day save both reach the dao through this view model's repository.
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);

        mNutritionList.setNestedScrollingEnabled(false);
        mRecipeList.setNestedScrollingEnabled(false);
        mNutritionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));

        // Progress starts at 0, with the stored calorie target as the maximum, e.g. a target of
        // 1850 fills the bar at 1850.
        mFoodProgress.setMax(preferences.getCalorieTarget());
        mFoodProgress.setProgress(0);

        // interstitialAd is always created, but f.a.b.a.a.v is applied to it only when both
        // preference checks pass; onBackPressed still checks it either way.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        if(preferences.isAdEnabled() && preferences.shouldShowAd()){
            f.a.b.a.a.v(interstitialAd);
        }

        // Nutrition bar chart

        mBarChartRecipe.setOnChartValueSelectedListener(this);

        // This activity was registered as the chart's value-selected listener just above, which is
        // how a selected bar reaches g and then loadDay.
        mBarChartRecipe.setDrawBarShadow(false);
        mBarChartRecipe.setDrawValueAboveBar(true);

        mBarChartRecipe.getDescription().setEnabled(false);

        mBarChartRecipe.setMaxVisibleValueCount(60);
        mBarChartRecipe.setPinchZoom(false);

        mBarChartRecipe.setDrawGridBackground(false);


        // Dragging is on and scaling is off, so the 10-unit window set below is moved by dragging
        // rather than by zooming.
        mBarChartRecipe.setDragEnabled(true);
        mBarChartRecipe.setScaleEnabled(false);

        mBarChartRecipe.setDrawGridBackground(false);

        XAxis xAxis = mBarChartRecipe.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(new WeekdayAxisFormatter(this));
        // The three axes and the legend each get R.color.colorText assigned to their e field.
        xAxis.setTextColor(getResources().getColor(R.color.colorText));

        YAxis leftAxis = mBarChartRecipe.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(5);
        leftAxis.forceLabels = true;
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(getResources().getColor(R.color.colorText));

        YAxis rightAxis = mBarChartRecipe.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(5);
        rightAxis.forceLabels = true;
        rightAxis.setTextColor(getResources().getColor(R.color.colorText));
        rightAxis.setAxisMinimum(0f);

        Legend l = mBarChartRecipe.getLegend();

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(14f);
        l.setXEntrySpace(4f);
        l.setTextColor(getResources().getColor(R.color.colorText));

        // The marker is linked to the chart with setChartView and then installed with setMarker.
        MarkerView mv = new CalorieChartView(this);
        mv.setChartView(mBarChartRecipe);
        mBarChartRecipe.setMarker(mv);

        // Caps the visible x range at 10 units; invalidate redraws with this setup before this
        // method sets any data.
        mBarChartRecipe.setVisibleXRangeMaximum(10);
        mBarChartRecipe.invalidate();

        nutritionItems = new ArrayList<>();

        // Each entry of R.array.nutrition_array is the id of another typed array. Indices 0, 1, 2,
        // 6, 7 and 8 are read as strings, and 3, 4 and 5 as floats that default to 0, in the order
        // NutritionItem's constructor takes them.
        TypedArray ta = getResources().obtainTypedArray(R.array.nutrition_array);
        for(int i=0; i < ta.length();i++){
            // getResourceId returns 0 for an entry that is not a reference, and obtainTypedArray
            // fails for that id.
            int resId = ta.getResourceId(i,0);
            TypedArray aItem = getResources().obtainTypedArray(resId);
            NutritionInfo item = new NutritionInfo(aItem.getString(0),aItem.getString(1),
                    aItem.getString(2)
                    ,aItem.getString(6),
                    aItem.getString(7),
                    aItem.getString(8),
                    aItem.getFloat(3,0f),
                    aItem.getFloat(4,0f),
                    aItem.getFloat(5,0f));
            // Every row starts with no progress; only the shown day's data can raise it.
            item.amount = 0;
            nutritionItems.add(item);
            aItem.recycle();
        }
        ta.recycle();

        nutritionAdapter = new ContentAdapter(2);
        nutritionAdapter.source = nutritionItems;
        mNutritionList.setAdapter(nutritionAdapter);

        recipeAdapter = new MealListAdapter(recipes,this);
        mRecipeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mRecipeList.addItemDecoration(new DividerItemDecoration(this, 1), -1);
        mRecipeList.setAdapter(recipeAdapter);

        // Today as whole days since the epoch, counted in UTC from the current millis, e.g. a time
        // 1.5 days after the epoch gives day 1.
        long currentDate = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        ArrayList<DayMeal> days = new ArrayList<>();
        // i = 0 is today and i = 79 is 79 days back, so days holds 80 descending day numbers, each
        // computed the same way as currentDate.
        for(int i=0; i< 80;i++){
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -i);
            long day = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
            days.add(new DayMeal(day));
        }

        // Hand the last 80 days to the dao, subscribing and observing on separate schedulers
        // The save runs on the io scheduler and NutritionMapper, which receives this activity
        // and today's day number, runs on the main thread once it completes.
        NutritionMapper nutritionMapper = new NutritionMapper(this, currentDate);
        viewModel.repository.dao.saveDays(days).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(nutritionMapper);

        // Runs last so that views, adapters and viewModel all exist; it shows today and sets
        // selectedDay to currentDate.
        loadDay(currentDate);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_food, menu);
        return true;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up/home takes the same immediate or deferred path as the back button.
                onBackPressed();
                return true;
            case R.id.action_my_food:
                Intent i = new Intent(this,MyFoodActivity.class);
                startActivity(i);
                return true;
            case R.id.action_set_target:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                View v = inflater.inflate(R.layout.number_picker_layout, null);

                // Kept in a field so the picker stays reachable after this method returns;
                // DialogClickListener case 1 is given the activity itself.
                targetPicker = v.findViewById(R.id.npk_target);
                // Allowed range is 100 to 9000; the start value is the stored calorie target, or
                // 1850 while preferences is null.
                targetPicker.setMinValue(100);
                targetPicker.setMaxValue(9000);
                // Out-of-range values are refused (kept at 100 or 9000) instead of wrapping round.
                targetPicker.setWrapSelectorWheel(false);
                targetPicker.setValue(preferences == null ? 1850 : preferences.getCalorieTarget());

                builder.setTitle(getString(R.string.txt_set_target));
                builder.setView(v);
                builder.setNegativeButton("Cancel", null);
                builder.setPositiveButton(getString(R.string.txt_ok),new DialogClickListener(this, 1));
                builder.show();
                return true;
        }

        // Any id not handled above is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(finishAfterAd){
            // Cleared before super.onBackPressed() so that a later resume does not repeat the call.
            finishAfterAd = false;
            super.onBackPressed();
        }
    }
}
