/*
 * Adds a food of the user's own: name and, per serving, calories, carbs, protein and fat. Saved in
 * the recipe database's Food table (on its write executor), then the screen closes.
 */
package com.talnotec.yoga.yogadaily.activity.ui.food;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.platform.model.Serving;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import com.talnotec.yoga.yogadaily.utils.RecipeDatabase;

import java.math.BigDecimal;

import app.ui.support.VisibilityAction;

/**
 * Collects one name and four nutrient amounts, builds a Food holding a single Serving from them,
 * and hands the insert to the database's write executor.
 */
public class AddFoodActivity extends AppCompatActivity {
    public EditText nameInput;
    public EditText caloriesInput;
    public EditText carbsInput;
    public EditText proteinInput;
    public EditText fatInput;
    /**
     * Starts hidden; it only becomes visible after an ad has loaded.
     */
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_food);
        nameInput = findViewById(R.id.edt_food_name);
        caloriesInput = findViewById(R.id.edt_food_calories);
        carbsInput = findViewById(R.id.edt_food_carbs);
        proteinInput = findViewById(R.id.edt_food_protein);
        fatInput = findViewById(R.id.edt_food_fat);
        adView = findViewById(R.id.adView);
        // The banner shows once an ad has loaded (VisibilityAction case 4).
        adView.setVisibility(View.GONE);
        PreferenceHelper prefs = PreferenceHelper.getInstance(this);
        // Both preference flags must be true; otherwise no ad is requested and the banner stays
        // hidden.
        if (prefs.isBannerEnabled() && prefs.isAdsEnabled()) {
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new VisibilityAction(4, this));
        }
        // The save button is the only caller of save().
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    /**
     * An empty or blank name sets an error on the name field and returns, leaving the screen open;
     * blank nutrient fields do not stop the save and count as zero.
     */
    public void save() {
        String name = nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            nameInput.setError(getString(R.string.txt_enter_name));
            return;
        }
        Serving serving = new Serving();
        serving.measurementDescription = "serving";
        serving.unit = serving.measurementDescription; // the details screen names its servings by unit
        // One unit of one serving, so the typed amounts are the totals for exactly one serving.
        serving.numberOfUnits = BigDecimal.ONE;
        serving.servingDescription = "1 serving";
        serving.calories = number(caloriesInput);
        serving.carbohydrate = number(carbsInput);
        serving.protein = number(proteinInput);
        serving.fat = number(fatInput);
        Food food = new Food();
        // The save time in milliseconds becomes the food's id.
        food.id = System.currentTimeMillis();
        food.name = name;
        food.brandName = "custom";
        food.type = "custom";
        food.servings.add(serving);
        // The insert runs on the write executor, not the UI thread; finish() does not wait for it,
        // so the screen can close before the row is written.
        RecipeDatabase.databaseWriteExecutor.execute(() -> RecipeDatabase.getDatabase(this).recipeDao().insertFood(food));
        finish();
    }

    /**
     * Parses a decimal, taking a comma as the decimal mark: "12,5" gives 12.5, and "1,234" gives
     * 1.234; blank text, or text BigDecimal rejects such as "abc", gives zero.
     */
    private static BigDecimal number(EditText input) {
        String text = input.getText().toString().trim().replace(',', '.');
        try {
            return TextUtils.isEmpty(text) ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
