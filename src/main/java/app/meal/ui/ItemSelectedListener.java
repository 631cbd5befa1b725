/*
 * Dispatches spinner and dropdown selections to one of four targets chosen by mode. Mode 0
 * switches FoodDetailActivity to the chosen serving. It records the index on the food, rebuilds
 * the serving seek bar with its listener detached, and rewrites the nutrient labels, percentages
 * and macro bar from that serving. Mode 1 unhides the list selection on the target's list, and
 * mode 2 forwards the position to a SearchView. Any other mode writes the chosen entry value into
 * a DropDownPreference. onNothingSelected routes to one empty handler per mode, so clearing a
 * selection does nothing.
 */
package app.meal.ui;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.DropDownPreference;
import androidx.preference.ListPreference;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.food.FoodDetailActivity;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.platform.model.Serving;
import com.talnotec.yoga.yogadaily.utils.FutureUtils;

import app.history.C0_2;
import app.history.s0_2;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Object target;

    /**
     * target must match mode: a FoodDetailActivity for 0, a C0_2 for 1, a SearchView for 2 and a
     * DropDownPreference otherwise. It is cast or invoked only when a selection arrives, so a
     * mismatch fails then and not here.
     */
    public ItemSelectedListener(int mode, Object activity) {
        this.mode = mode;
        this.target = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (mode) {
            case 0:
                FoodDetailActivity activity = (FoodDetailActivity) target;
                Food food = activity.food;
                // i indexes getServings() directly, so the spinner's rows must be in the same
                // order as the food's servings.
                food.defaultServingIndex = i;
                Serving serving = (Serving) food.getServings().get(i);
                activity.unitMultiplier = serving.getNumberOfUnits().floatValue();
                // The activity is the seek bar's listener. Detaching it keeps the setMax and
                // setProgress calls below from reaching it, and it is attached again once they are
                // done.
                activity.mServingBar.setOnSeekBarChangeListener(null);
                // Max is units × 100 and progress is units × 20 × scale. Example: 2 units at scale
                // 1.0 gives max 200 and progress 40. Fractional units are kept, so 0.5 units gives max 50.
                activity.mServingBar.setMax((int) (serving.getNumberOfUnits().floatValue() * 100));
                // Shows units times scale with one decimal: 2 units at scale 1.5 shows "3.0".
                activity.mServingValue.setText(String.format("%.1f", serving.getNumberOfUnits().floatValue() * activity.food.scale));
                activity.mFoodName.setText(activity.food.getName());
                if (Build.VERSION.SDK_INT >= 24) {
                    FutureUtils.setSeekProgress(activity.mServingBar, (int) (serving.getNumberOfUnits().floatValue() * 20 * activity.food.scale));
                } else {
                    activity.mServingBar.setProgress((int) (serving.getNumberOfUnits().floatValue() * 20 * activity.food.scale));
                }

                activity.mServingBar.setOnSeekBarChangeListener(activity);

                Log.d("HAHA", "Progress max = " + serving.getNumberOfUnits().intValue() * 100 + " progress =" + serving.getNumberOfUnits().intValue() * 20 * activity.food.scale);

                activity.mServingSize.setText(serving.getServingDescription());
                // Each nutrient block runs only when the serving has that value. A label for a
                // missing nutrient keeps its earlier text, including text from a previously
                // selected serving.
                if (serving.getCalories() != null) {
                    // baseCalories keeps the serving's calories on the activity; 120 shows "120.0
                    // Cal".
                    activity.baseCalories = serving.getCalories().floatValue();
                    activity.mCalories.setText(serving.getCalories().toEngineeringString());
                    activity.mCalorieScale.setText(String.format("%.1f Cal",activity.baseCalories));
                }
                // calcium
                if (serving.getCalcium() != null) {
                    // The calcium value is taken as a percent and shown as 13 mg per percent after
                    // intValue drops any fraction. Example: 20 shows "260 mg" and "20%".
                    float mg = serving.getCalcium().intValue() * 13.0f;
                    activity.mCalciumValue.setText(activity.getString(R.string.calcium) + " " + String.format("%.0f mg", mg));
                    activity.mCalciumPercent.setText(serving.getCalcium().intValue() + "%");
                }
                // Each macro defaults to 0 grams, so a missing macro counts as zero in the bar
                // chart below.
                float protein = 0, carb = 0, fat = 0;
                // protein
                if (serving.getProtein() != null) {
                    protein = serving.getProtein().floatValue();
                    activity.mTotalProteinValue.setText(activity.getString(R.string.protein) + " "
                            + serving.getProtein().toEngineeringString() + " g");
                }
                // vitamin A
                if (serving.getVitaminA() != null) {
                    // The percent is multiplied by 9: a value of 10 shows "90.0 mcg" beside "10%".
                    float vitA = serving.getVitaminA().floatValue() * 9;
                    activity.mVitaminAValue.setText(activity.getString(R.string.vit_A) + " " + String.format("%.1f mcg", vitA));
                    activity.mVitaminAPercent.setText(serving.getVitaminA().intValue() + "%");
                }
                // vitamin c
                if (serving.getVitaminC() != null) {
                    // Multiplied by 0.9: a value of 10 shows "9.0 mg".
                    float vitC = serving.getVitaminC().floatValue() * 0.9f;
                    activity.mVitaminCValue.setText(activity.getString(R.string.vit_C) + " " + String.format("%.1f mg", vitC));
                    activity.mVitaminCPercent.setText(serving.getVitaminC().intValue() + "%");
                }
                if (serving.getIron() != null) {
                    // Multiplied by 0.18: a value of 10 shows "1.8 mg".
                    float iron = serving.getIron().floatValue() * 0.18f;
                    activity.mIronValue.setText(activity.getString(R.string.iron) + " " + String.format("%.1f mg", iron));
                    activity.mIronPercent.setText(serving.getIron().intValue() + "%");
                }
                if (serving.getCholesterol() != null) {
                    activity.mCholesterolValue.setText(activity.getString(R.string.cholesterol) + " "
                            + serving.getCholesterol().toEngineeringString() + " mg");
                    // Milligrams as a percent of 300: 45 mg shows "15%".
                    float cholestPer = serving.getCholesterol().floatValue() * 100 / 300;
                    activity.mCholesterolPercent.setText(String.format("%.0f", cholestPer) + "%");
                }
                if (serving.getCarbohydrate() != null) {
                    carb = serving.getCarbohydrate().floatValue();
                    // The label text comes from a numeric resource id rather than an R constant.
                    activity.mTotalCarbohydrateValue.setText(activity.getString(2131952154) + " "
                            + serving.getCarbohydrate().toEngineeringString() + " g");
                    // Grams as a percent of 281.5: 56.3 g shows "20%".
                    float carbPer = serving.getCarbohydrate().floatValue() * 100 / 281.5f;
                    activity.mTotalCarbohydratePercent.setText(String.format("%.0f", carbPer) + "%");
                }
                if (serving.getFat() != null) {
                    fat = serving.getFat().floatValue();
                    activity.mTotalFatValue.setText(activity.getString(2131952156) + " "
                            + serving.getFat().toEngineeringString() + " g");
                    // Grams as a percent of 79: 15.8 g shows "20%".
                    float fatPer = serving.getFat().floatValue() * 100 / 79;
                    activity.mTotalFatPercent.setText(String.format("%.0f", fatPer) + "%");
                }
                if (serving.getFiber() != null) {
                    activity.mFiberValue.setText(activity.getString(R.string.fiber) + " "
                            + serving.getFiber().toEngineeringString() + " g");
                    float fatPer = serving.getFiber().floatValue() * 100 / 79;
                    activity.mFiberPercent.setText(String.format("%.0f", fatPer) + "%");
                }
                if (serving.getTransFat() != null) {
                    activity.mTransValue.setText(activity.getString(R.string.trans_fat) + " "
                            + serving.getTransFat().toEngineeringString() + " g");
                    float fatPer = serving.getTransFat().floatValue() * 100 / 79;
                    activity.mTransPercent.setText(String.format("%.0f", fatPer) + "%");
                }
                if (serving.getSaturatedFat() != null) {
                    activity.mSaturatedFatValue.setText(activity.getString(R.string.sat_fat) + " "
                            + serving.getSaturatedFat().toEngineeringString() + " g");
                    float fatPer = serving.getSaturatedFat().floatValue() * 100 / 79;
                    activity.mSaturatedFatPercent.setText(String.format("%.0f", fatPer) + "%");
                }
                if (serving.getSodium() != null) {
                    activity.mSodiumValue.setText(activity.getString(R.string.sodium) + " "
                            + serving.getSodium().toEngineeringString() + " mg");
                    // Milligrams as a percent of 2500: 500 mg shows "20%".
                    float p = serving.getSodium().floatValue() * 100 / 2500;
                    activity.mSodiumPercent.setText(String.format("%.0f", p) + "%");
                }
                if (serving.getPotassium() != null) {
                    activity.mPotassiumValue.setText(activity.getString(R.string.potassium) + " "
                            + serving.getPotassium().toEngineeringString() + " mg");
                    // Milligrams as a percent of 5000: 250 mg shows "5%".
                    float p = serving.getPotassium().floatValue() * 100 / 5000;
                    activity.mPotassiumPercent.setText(String.format("%.0f", p) + "%");
                }
                if (serving.getSugar() != null) {
                    activity.mSugarValue.setText(activity.getString(R.string.sugar) + " " + serving.getSugar().toEngineeringString() + "g");
                }

                // Each macro's share of the summed grams goes to the bar. A total of 0 becomes 1,
                // so all three shares come out 0 instead of NaN. Example: 30 g carbohydrate, 10 g
                // fat and 10 g protein give 0.6, 0.2 and 0.2.
                float total = carb + fat + protein;
                if (total == 0) {
                    total = 1;
                }
                activity.mBarChartNutrition.setProgress(new Float[]{carb / total, fat / total, protein / total});
                // The brand name must not be null; a name containing "custom" hides mPowerFat.
                if (food.getBrandName().contains("custom")) {
                    activity.mPowerFat.setVisibility(View.INVISIBLE);
                } else {
                    activity.mPowerFat.setVisibility(View.VISIBLE);
                }

                break;
            case 1:
                // Skips AdapterView's invalid position -1 and a null w; in either case nothing
                // changes.
                if (i != -1) {
                    s0_2 list = ((C0_2) target).w;
                    if (list != null) {
                        list.setListSelectionHidden(false);
                    }
                }
                break;
            case 2:
                // SearchView.onItemSelected(int) is private in AppCompat: reached by reflection.
                try {
                    java.lang.reflect.Method select = SearchView.class.getDeclaredMethod("onItemSelected", int.class);
                    select.setAccessible(true);
                    select.invoke(target, i);
                } catch (ReflectiveOperationException e) {
                    // A reflection failure is logged and ignored, so the selection is simply not
                    // forwarded.
                    Log.w("ItemSelectedListener", e);
                }
                break;
            default:
                // Negative positions are ignored. The entry value at index i is set only
                // when it differs from the current value, so reselecting the current value calls nothing.
                if (i >= 0) {
                    ListPreference preference = (DropDownPreference) target;
                    // i indexes getEntryValues, so the dropdown rows must match the preference's
                    // entry values in order. If getValue returns null, equals treats it as
                    // different, and the value is set.
                    String selectedValue = preference.getEntryValues()[i].toString();
                    if (!selectedValue.equals(preference.getValue())) {
                        preference.setValue(selectedValue);
                    }
                }
        }
    }

    private void onNothingSelectedPreference(AdapterView<?> adapterView) {
    }

    private void onNothingSelectedSearch(AdapterView<?> adapterView) {
    }

    private void onNothingSelectedPopup(AdapterView<?> adapterView) {
    }

    private void onNothingSelectedFood(AdapterView<?> adapterView) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        switch (mode) {
            case 0:
                onNothingSelectedFood(adapterView);
                break;
            case 1:
                onNothingSelectedPopup(adapterView);
                break;
            case 2:
                onNothingSelectedSearch(adapterView);
                break;
            default:
                onNothingSelectedPreference(adapterView);
        }
    }
}
