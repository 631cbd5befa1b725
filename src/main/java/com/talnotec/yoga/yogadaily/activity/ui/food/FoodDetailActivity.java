/*
 * Shows one food's details and lets the user scale its serving. onCreate decodes the FOOD_ITEM
 * extra into food and shows the delete option only for the edit option. It then fills the unit
 * spinner from food.servings and observes the stored servings for the food's id. Moving the seek
 * bar rewrites food.scale through unitMultiplier and updates the serving and calorie labels from
 * baseCalories. Back navigation shares finishAfterAd with onResume in the same way as
 * FoodActivity, so leaving can wait on interstitialAd.
 */
package com.talnotec.yoga.yogadaily.activity.ui.food;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.StackedView;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.platform.model.Serving;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import app.yoga.daily.core.activity.ui.food.FoodOption;
import app.yoga.daily.core.activity.ui.food.FoodTypeHelper;
import app.yoga.daily.core.activity.ui.food.FoodViewModel;
import app.yoga.daily.core.activity.ui.food.ServingObserver;
import app.meal.ui.FoodDetailClickListener;
import app.meal.ui.ItemSelectedListener;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class FoodDetailActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    public FoodViewModel viewModel;
    public PreferenceHelper preferences;
    public InterstitialAd interstitialAd;

    public ArrayAdapter unitAdapter;

    /**
     * Unit labels in the same order as food.servings, so a spinner position matches the serving at
     * that index.
     */
    public List<String> unitNames = new ArrayList<>();
    public boolean servingChanged = false;
    /**
     * Decoded from the intent in onCreate; every seek bar change overwrites its scale.
     */
    public Food food;
    /**
     * Calories per unit of scale; at the default of 1 the calorie label simply repeats the scale.
     */
    public float baseCalories = 1f;
    /**
     * Divides progress in onProgressChanged and multiplies it back for display, so it must stay
     * non-zero; the default 1 makes scale equal to progress/20.
     */
    public float unitMultiplier = 1f;
    /**
     * Set when leaving is deferred in onBackPressed; onResume clears it and then makes the
     * super.onBackPressed() call.
     */
    public Boolean finishAfterAd = false;

    @BindView(R.id.star_favorite)
    public ImageView mFavorite;

    @BindView(R.id.txt_edit_food_name)
    public TextView mFoodName;

    @BindView(R.id.txt_delete)
    public TextView mDelete;

    @BindView(R.id.spinner_units)
    public Spinner mSpinnerUnit;

    @BindView(R.id.seekbar_serving)
    public SeekBar mServingBar;

    @BindView(R.id.txt_power_fat)
    public TextView mPowerFat;

    @BindView(R.id.txt_edit_calories)
    public TextView mCalories;

    @BindView(R.id.txt_serving_size)
    public TextView mServingSize;

    @BindView(R.id.txt_calorie_scale)
    public TextView mCalorieScale;

    @BindView(R.id.bar_chart_nutrition)
    public StackedView mBarChartNutrition;

    @BindView(R.id.txt_vitamin_a)
    public TextView mVitaminAValue;

    @BindView(R.id.txt_calcium)
    public TextView mCalciumValue;

    @BindView(R.id.txt_iron)
    public TextView mIronValue;

    @BindView(R.id.txt_vitamin_c)
    public TextView mVitaminCValue;

    @BindView(R.id.txt_vitamin_a_percent)
    public TextView mVitaminAPercent;

    @BindView(R.id.txt_calcium_percent)
    public TextView mCalciumPercent;

    @BindView(R.id.txt_iron_percent)
    public TextView mIronPercent;

    @BindView(R.id.txt_vitamin_c_percent)
    public TextView mVitaminCPercent;

    @BindView(R.id.txt_total_carbohydrate)
    public TextView mTotalCarbohydrateValue;

    @BindView(R.id.txt_fiber)
    public TextView mFiberValue;

    @BindView(R.id.txt_sugar)
    public TextView mSugarValue;

    @BindView(R.id.txt_total_protein)
    public TextView mTotalProteinValue;

    @BindView(R.id.txt_total_fat)
    public TextView mTotalFatValue;

    @BindView(R.id.txt_saturated_fat)
    public TextView mSaturatedFatValue;

    @BindView(R.id.txt_trans)
    public TextView mTransPercent;

    @BindView(R.id.txt_trans_value)
    public TextView mTransValue;

    @BindView(R.id.txt_carbo_percent)
    public TextView mTotalCarbohydratePercent;

    @BindView(R.id.txt_fiber_percent)
    public TextView mFiberPercent;

    @BindView(R.id.txt_cholesterol)
    public TextView mCholesterolValue;

    @BindView(R.id.txt_sodium)
    public TextView mSodiumValue;

    @BindView(R.id.txt_potassium)
    public TextView mPotassiumValue;

    @BindView(R.id.txt_serving_value)
    public TextView mServingValue;

    @BindView(R.id.txt_total_fat_percent)
    public TextView mTotalFatPercent;

    @BindView(R.id.txt_saturated_fat_percent)
    public TextView mSaturatedFatPercent;

    @BindView(R.id.txt_cholesterol_percent)
    public TextView mCholesterolPercent;

    @BindView(R.id.txt_sodium_percent)
    public TextView mSodiumPercent;

    @BindView(R.id.txt_potassium_percent)
    public TextView mPotassiumPercent;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // As in FoodActivity, everything except the incoming uiMode is taken from the base
        // context's resources.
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
        // Language values shorter than three characters fall back to the device language; longer
        // ones keep their first two characters.
        String lang = prefs.getString("ST_LANGUAGE", "");
        super.attachBaseContext(LocaleHelper.setLocale(base, (lang.isEmpty() || lang.length() < 3) ? Locale.getDefault().getLanguage() : lang.substring(0, 2)));
    }

    @Override
    public void onBackPressed() {
        InterstitialAd ad = interstitialAd;
        // When interstitialAd exists and its isLoaded() returns true, leaving is deferred to onResume
        // through finishAfterAd; otherwise super.onBackPressed() runs now.
        if (ad != null && ad.isLoaded()) {
            finishAfterAd = true;
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);
        ButterKnife.bind(this, getWindow().getDecorView());
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        preferences = PreferenceHelper.getInstance(this);

        // The intent must carry extras, since args is used without a null check; OPTION defaults
        // to 0, and FOOD_ITEM must decode to a food because food is dereferenced right after.
        Bundle args = getIntent().getExtras();
        int option = args.getInt("OPTION",0);
        String foodItem = args.getString("FOOD_ITEM");
        // Gson decodes the string using the type held in FoodTypeHelper's b field.
        food = (Food) new Gson().fromJson(foodItem,new FoodTypeHelper(this).b);
        unitNames = new ArrayList<>();
        // Delete is visible only when OPTION equals FoodOption.EDIT.value; any other value hides
        // it.
        if(option == FoodOption.EDIT.value){
            mDelete.setVisibility(View.VISIBLE);
        }
        else {
            mDelete.setVisibility(View.GONE);
        }
        // The star toggles the favourite; save hands the food back (added, or edited), delete drops it.
        mFavorite.setOnClickListener(new FoodDetailClickListener(this, 0));
        mDelete.setOnClickListener(new FoodDetailClickListener(this, 2));
        findViewById(R.id.btn_food_save).setOnClickListener(new FoodDetailClickListener(this, option == FoodOption.EDIT.value ? 3 : 1));
        // With a maximum of 100, scale tops out at 100/20 = 5 units. setMin(1) exists only from
        // Oreo, where the lowest step is 1/20 = 0.05; older versions allow 0.
        mServingBar.setProgress(10);
        mServingBar.setMax(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mServingBar.setMin(1);
        }
        // Shows the decoded food's own scale before the seek bar is moved.
        mServingValue.setText(String.format("%.1f", food.scale));
        // The listener is attached after setProgress, so that initial value does not overwrite
        // food.scale.
        mServingBar.setOnSeekBarChangeListener(this);

        unitNames = new ArrayList<>();
        // One spinner label per serving, in serving order; the adapter is built on this same list.
        for(Serving s : food.servings){
            unitNames.add(s.unit);
        }
        unitAdapter = new ArrayAdapter(this,R.layout.support_simple_spinner_dropdown_item,unitNames);
        mSpinnerUnit.setAdapter(unitAdapter);
        // UnitSelectedListener receives the activity, so the spinner's choice can reach its
        // fields.
        mSpinnerUnit.setOnItemSelectedListener(new ItemSelectedListener(0, this));
        // Servings for this food's id are observed with the activity as owner.
        viewModel.repository.dao.getServings(food.getId()).observe(this,new ServingObserver(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        // interstitialAd always exists, but f.a.b.a.a.v is applied to it only when both preference
        // checks pass.
        if(preferences.isAdEnabled() && preferences.shouldShowAd()){
            f.a.b.a.a.v(interstitialAd);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up/home takes the same immediate or deferred path as the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The label always reads progress/20 in the selected unit, while food.scale stores that amount
     * divided by unitMultiplier. For example, progress 30 with unitMultiplier 2 stores 0.75, shows
     * 1.5, and shows 0.75 × baseCalories as the calorie figure.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        food.scale = (progress/20f)/unitMultiplier;
        Log.d("HAHA","serving scale ="+food.scale + " progress ="+ progress);
        mServingValue.setText(String.format("%.1f",food.scale*unitMultiplier));
        mCalorieScale.setText(String.format("%.1f Cal",food.scale*baseCalories));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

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
