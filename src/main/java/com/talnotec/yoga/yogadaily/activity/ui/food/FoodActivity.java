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

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.StackedView;

import d.b.c.j_2;
import d.b.c.m;
import d.p.x;

import f.c.b.a.d.i_2;
import f.c.b.a.j.d_2;
import f.d.b.a.a.g_2;
import app.yoga.daily.core.activity.ui.food.FoodMarkerView;
import app.yoga.daily.core.activity.ui.food.FoodUpdateListener;
import app.yoga.daily.core.activity.ui.food.FoodViewModel;
import app.yoga.daily.core.activity.ui.food.NutritionAdapter;
import app.yoga.daily.core.activity.ui.food.NutritionMapper;
import app.yoga.daily.core.activity.ui.food.NutritionObserver;
import app.yoga.daily.core.activity.ui.food.NutritionSummaryObserver;
import app.yoga.daily.core.activity.ui.food.RecipeAdapter;
import app.yoga.daily.core.activity.ui.food.SetTargetListener;
import app.yoga.daily.core.activity.ui.food.WeekdayAxisFormatter;
import app.yoga.daily.core.model.NutritionDay;
import app.yoga.daily.core.model.NutritionItem;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class FoodActivity extends m implements d_2, FoodUpdateListener {
    public j_2.a dialogBuilder;
    /**
     * Built once in onCreate from R.array.nutrition_array, one item per referenced sub-array, and
     * handed to nutritionAdapter.
     */
    public List<NutritionItem> nutritionItems;
    public PreferenceHelper preferences;
    public RecipeAdapter recipeAdapter;
    public NutritionAdapter nutritionAdapter;
    public FoodViewModel viewModel;
    public NumberPicker targetPicker;
    /**
     * Gives the abbreviated weekday, the full month name and the two-digit day of month in the
     * device's default locale, with no year.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMMM-dd", Locale.getDefault());

    public g_2 interstitialAd;
    public float barOffset = 0f;
    /**
     * Whole days since the Unix epoch for the day on screen; it stays 0 only until onCreate calls
     * loadDay.
     */
    public long selectedDay = 0;
    /**
     * Set by onBackPressed when leaving is deferred; onResume clears it and then makes the k.b()
     * call.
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
        SharedPreferences prefs = d.s.j_2.a(base);
        // Values shorter than three characters, including the empty default, fall back to the
        // device language, and longer ones keep their first two characters, e.g. "pt_BR" gives
        // "pt"; the context passed on is what f.d.b.b.a.d0 returns for that code.
        String lang = prefs.getString("ST_LANGUAGE", "");
        super.attachBaseContext(LocaleHelper.setLocale(base, (lang.isEmpty() || lang.length() < 3) ? Locale.getDefault().getLanguage() : lang.substring(0, 2)));
    }

    @Override
    public void g(f.c.b.a.e.j_2 entry, f.c.b.a.g.c_2 highlight) {
        // The cast truncates the entry's e() value to a whole day number, e.g. 19000.7 becomes
        // 19000, before loadDay reloads that day.
        loadDay((long)entry.e());
    }

    @Override
    public void m() {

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
        mDayTime.setText(dateFormat.format(new Date(TimeUnit.DAYS.toMillis(day))));
        viewModel.getDayNutrition(day).f(this, new NutritionObserver(this));

        // The summary is read straight from the dao behind viewModel's repository, not through a
        // view-model method.
        viewModel.repository.dao.getNutritionSummary(day).f(this, new NutritionSummaryObserver(this));
    }

    @Override
    public void onBackPressed (){
        // When interstitialAd exists and its a() returns true, f() is called and the k.b() call is
        // deferred to onResume via finishAfterAd; otherwise k.b() runs at once.
        g_2 ad = interstitialAd;
        if(ad != null && ad.a()){
            finishAfterAd = true;
            interstitialAd.f();
        }
        else {
            k.b();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        // Binding must run right after setContentView, because every m* field used below is only
        // set by it.
        ButterKnife.a(this,getWindow().getDecorView());
        preferences = PreferenceHelper.getInstance(this);
        // loadDay and the 80-day save both reach the dao through this view model's repository.
        viewModel = new x(this).a(FoodViewModel.class);

        mNutritionList.setNestedScrollingEnabled(false);
        mRecipeList.setNestedScrollingEnabled(false);
        mNutritionList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL,false));

        // Progress starts at 0, with the stored calorie target as the maximum, e.g. a target of
        // 1850 fills the bar at 1850.
        mFoodProgress.setMax(preferences.getCalorieTarget());
        mFoodProgress.setProgress(0);

        // interstitialAd is always created, but f.a.b.a.a.v is applied to it only when both
        // preference checks pass; onBackPressed still checks it either way.
        interstitialAd = new g_2(this);
        interstitialAd.d(getString(R.string.ad_interstitial_unit_id));
        if(preferences.isAdEnabled() && preferences.shouldShowAd()){
            f.a.b.a.a.v(interstitialAd);
        }

        // Nutrition bar chart

        mBarChartRecipe.setOnChartValueSelectedListener(this);

        // This activity was registered as the chart's value-selected listener just above, which is
        // how a selected bar reaches g and then loadDay.
        mBarChartRecipe.setDrawBarShadow(false);
        mBarChartRecipe.setDrawValueAboveBar(true);

        mBarChartRecipe.getDescription().a_4 = false;

        mBarChartRecipe.setMaxVisibleValueCount(60);
        mBarChartRecipe.setPinchZoom(false);

        mBarChartRecipe.setDrawGridBackground(false);


        // Dragging is on and scaling is off, so the 10-unit window set below is moved by dragging
        // rather than by zooming.
        mBarChartRecipe.setDragEnabled(true);
        mBarChartRecipe.setScaleEnabled(false);

        mBarChartRecipe.setDrawGridBackground(false);

        i_2 xAxis = mBarChartRecipe.getXAxis();
        xAxis.H = i_2.a.BOTTOM;
        xAxis.s = false;
        xAxis.t = true;
        xAxis.h(1f);
        xAxis.i(7);
        xAxis.f_4 = new WeekdayAxisFormatter(this);
        // The three axes and the legend each get R.color.colorText assigned to their e field.
        xAxis.e = getResources().getColor(R.color.colorText);

        f.c.b.a.d.j_2 leftAxis = mBarChartRecipe.getAxisLeft();
        leftAxis.s = true;
        leftAxis.i(5);
        leftAxis.r = true;
        leftAxis.L = f.c.b.a.d.j_2.b_2.OUTSIDE_CHART;
        leftAxis.J = 15f;
        leftAxis.g(0f);
        leftAxis.e = getResources().getColor(R.color.colorText);

        f.c.b.a.d.j_2 rightAxis = mBarChartRecipe.getAxisRight();
        rightAxis.s = false;
        rightAxis.i(5);
        rightAxis.r = true;
        rightAxis.e = getResources().getColor(R.color.colorText);
        rightAxis.g(0f);

        f.c.b.a.d.e_2 l = mBarChartRecipe.getLegend();

        l.h = f.c.b.a.d.e_2.e_3.BOTTOM;
        l.g = f.c.b.a.d.e_2.c_2.LEFT;
        l.i = f.c.b.a.d.e_2.d_2.HORIZONTAL;
        l.j = false;
        l.l = f.c.b.a.d.e_2.b_2.SQUARE;
        l.m = 9f;
        l.a(14f);
        l.o = 4f;
        l.e = getResources().getColor(R.color.colorText);

        // The marker is linked to the chart with setChartView and then installed with setMarker.
        f.c.b.a.d.h_2 mv = new FoodMarkerView(this);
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
            NutritionItem item = new NutritionItem(aItem.getString(0),aItem.getString(1),
                    aItem.getString(2)
                    ,aItem.getString(6),
                    aItem.getString(7),
                    aItem.getString(8),
                    aItem.getFloat(3,0f),
                    aItem.getFloat(4,0f),
                    aItem.getFloat(5,0f));
            // Every row starts with no progress; only the shown day's data can raise it.
            item.progress = 0;
            nutritionItems.add(item);
        }

        nutritionAdapter = new NutritionAdapter(nutritionItems);
        mNutritionList.setAdapter(nutritionAdapter);

        recipeAdapter = new RecipeAdapter(recipes,this);
        mRecipeList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL,false));
        mRecipeList.g(new d.t.b.i_2(this, 1), -1);
        mRecipeList.setAdapter(recipeAdapter);

        // Today as whole days since the epoch, counted in UTC from the current millis, e.g. a time
        // 1.5 days after the epoch gives day 1.
        long currentDate = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        ArrayList<NutritionDay> days = new ArrayList<>();
        // i = 0 is today and i = 79 is 79 days back, so days holds 80 descending day numbers, each
        // computed the same way as currentDate.
        for(int i=0; i< 80;i++){
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -i);
            long day = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
            days.add(new NutritionDay(day));
        }

        // Hand the last 80 days to the dao, subscribing and observing on separate schedulers
        g.b.a completable = viewModel.repository.dao.saveDays(days);
        // The result of saveDays is wrapped first with observeScheduler and then with observer;
        // that wrapper goes to subscribeScheduler.b, and the returned task is passed with
        // subscribeOn.f to g.b.n.a.b_2.c.
        g.b.e_2 observeScheduler = g.b.j.a.a.a();
        Objects.requireNonNull(completable);
        g.b.n.d.a.b_2 observeOn = new g.b.n.d.a.b_2(completable, observeScheduler);
        g.b.e_2 subscribeScheduler = g.b.o.a.a_4;
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        // NutritionMapper receives this activity and today's day number, and is wrapped by
        // observer.
        NutritionMapper nutritionMapper = new NutritionMapper(this, currentDate);
        g.b.n.c.a observer = new g.b.n.c.a(nutritionMapper);
        try {
            g.b.n.d.a.c_2 subscribeOn = new g.b.n.d.a.c_2(observer, observeOn);
            observer.b(subscribeOn);
            g.b.k.b_2 task = subscribeScheduler.b(subscribeOn);
            g.b.n.a.b_2.c(subscribeOn.f, task);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            f.h.a.r.M(e);
            f.h.a.r.v(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }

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
                j_2.a builder = new j_2.a(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                View v = inflater.inflate(R.layout.number_picker_layout, null);

                // Kept in a field so the picker stays reachable after this method returns;
                // SetTargetListener is given the activity itself.
                targetPicker = v.findViewById(R.id.npk_target);
                // Allowed range is 100 to 9000; the start value is the stored calorie target, or
                // 1850 while preferences is null.
                targetPicker.setMinValue(100);
                targetPicker.setMaxValue(9000);
                targetPicker.setValue(preferences == null ? 1850 : preferences.getCalorieTarget());

                AlertController.b_2 params = builder.a;
                params.e = getString(R.string.txt_set_target);
                params.t = v;
                params.s = 0;
                params.j = "Cancel";
                params.k = null;
                builder.d(getString(R.string.txt_ok),new SetTargetListener(this));
                builder.f();
                return true;
        }

        // Any id not handled above is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(finishAfterAd){
            // Cleared before k.b() so that a later resume does not repeat the call.
            finishAfterAd = false;
            k.b();
        }
    }
}
