/*
 * "Learn more" of the food screen: every nutrient total of one day (long extra "DATE", days since
 * the epoch), one line each, in the order of R.array.nutrition_array.
 */
package com.talnotec.yoga.yogadaily.activity.ui.food;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.model.DayMeal;
import com.talnotec.yoga.yogadaily.utils.RecipeDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Shows one day's nutrient totals as plain text lines; the day comes from the intent and the
 * totals from an observed summary query.
 */
public class LearnMoreActivity extends AppCompatActivity {
    public long date;
    public TextView dayText;
    public TextView nutritionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_more);
        // A missing extra gives day 0, the first day of the epoch.
        date = getIntent().getLongExtra("DATE", 0);
        dayText = findViewById(R.id.txt_day);
        nutritionText = findViewById(R.id.txt_nutrition);
        // Formatted in UTC so the day number maps to the same calendar date in every device time
        // zone.
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEE, MMMM-dd", Locale.getDefault());
        dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dayText.setText(dayFormat.format(new Date(TimeUnit.DAYS.toMillis(date))));
        // observe calls showDay again whenever the summary changes while this activity is started.
        RecipeDatabase.getDatabase(this).recipeDao().getNutritionSummary(date).observe(this, this::showDay);
    }

    public void showDay(DayMeal day) {
        // A null summary means no row for that day; the lines are then built from a new DayMeal
        // for the same date.
        if (day == null) {
            day = new DayMeal(date);
        }
        // The order of these twelve amounts must match the rows of R.array.nutrition_array: amount
        // i is printed with row i's label and unit.
        float[] amounts = {day.getDay_energy(), day.getDay_carbon(), day.getDay_protein(), day.getDay_fat(),
                day.getDay_fiber(), day.getDay_saturated_fat(), day.getDay_sodium(), day.getDay_potassium(),
                day.getDay_calcium(), day.getDay_iron(), day.getDay_vitamin_a(), day.getDay_vitamin_c()};
        StringBuilder text = new StringBuilder();
        TypedArray rows = getResources().obtainTypedArray(R.array.nutrition_array);
        // Stops at the shorter of the two, so extra resource rows or extra amounts are dropped
        // without error.
        for (int i = 0; i < rows.length() && i < amounts.length; i++) {
            // Each row is itself a typed array: item 0 is the label and item 1 the unit.
            TypedArray row = getResources().obtainTypedArray(rows.getResourceId(i, 0));
            // Locale.US keeps a dot as the decimal mark; one decimal place, so 12.36 prints as
            // 12.4.
            text.append(row.getString(0)).append(": ").append(String.format(Locale.US, "%.1f", amounts[i]))
                    .append(' ').append(row.getString(1)).append('\n');
            // Each nested array is recycled right after use, and the outer one after the loop.
            row.recycle();
        }
        rows.recycle();
        nutritionText.setText(text.toString());
    }
}
