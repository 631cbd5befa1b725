/*
 * One meal of the food log (extra "MEAL", Gson of model.Meal): its time and its foods with the
 * calories of their chosen serving times the servings eaten, and the meal's total. Tapping a
 * food opens its details (FoodDetailActivity, OPTION EDIT, request 1111); +/- change its servings,
 * a long press removes it. The time row opens a time picker; the MealPlannerFragment below adds
 * foods from the favourites and my foods. Done saves the meal, the other button saves a favourite.
 */
package com.talnotec.yoga.yogadaily.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.model.Meal;
import com.talnotec.yoga.yogadaily.model.MealFavorite;
import com.talnotec.yoga.yogadaily.platform.model.Food;

import app.meal.ui.MealActionClickListener;
import app.meal.ui.MealPlannerFragment;
import app.meal.ui.MealViewModel;
import app.screens.MultiListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LogMealActivity extends AppCompatActivity {
    public Meal meal;
    public MealViewModel viewModel;
    public boolean hasChanges;
    public String[] mealNames;
    public int mealType;
    public int selectedPosition;
    public MealFavorite mealFavorite = new MealFavorite();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_meal);
        meal = new Gson().fromJson(getIntent().getStringExtra("MEAL"), Meal.class);
        mealNames = getResources().getStringArray(R.array.arr_recipe);
        mealType = meal.getRep();
        setTitle(mealNames[meal.getRep()]);
        if (meal.getTime() == null) {
            // A new meal is logged at the current time ("H:mm", as the time picker reads it).
            meal.setTime(new SimpleDateFormat("H:mm", Locale.US).format(new Date()));
        }
        TextView time = findViewById(R.id.txt_meal_time);
        time.setText(meal.getTime());
        time.setOnClickListener(new MealActionClickListener(this, 2));
        findViewById(R.id.btn_meal_done).setOnClickListener(new MealActionClickListener(this, 0));
        findViewById(R.id.btn_meal_favorite).setOnClickListener(new MealActionClickListener(this, 1));
        viewModel = new ViewModelProvider(this).get(MealViewModel.class);
        if (savedInstanceState == null) {
            viewModel.foodList.setValue(new ArrayList<>(meal.getFoodList()));
            getSupportFragmentManager().beginTransaction().add(R.id.meal_planner_container, new MealPlannerFragment()).commit();
        }
        MultiListAdapter adapter = new MultiListAdapter();
        adapter.host = this;
        RecyclerView foods = findViewById(R.id.rc_meal_foods);
        foods.setLayoutManager(new LinearLayoutManager(this));
        foods.setAdapter(adapter);
        viewModel.foodList.observe(this, list -> {
            adapter.items = new ArrayList<>(list);
            adapter.notifyDataSetChanged();
            float total = 0;
            // The meal carries its foods' names, "Rice, Egg, " as a favourite's description.
            StringBuilder names = new StringBuilder();
            for (Food food : list) {
                total += food.getServings().get(food.defaultServingIndex).getCalories().floatValue() * food.scale;
                names.append(food.getName()).append(", ");
            }
            meal.energy = total;
            meal.descriptions = names.toString();
            ((TextView) findViewById(R.id.txt_meal_total)).setText(String.format(Locale.US, "%.0f Cal", total));
        });
    }

    /** The detail screen (request 1111) hands back the edited food (OPTION 4) or its removal (OPTION 5). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1111 || data == null) {
            return;
        }
        List<Food> list = new ArrayList<>(viewModel.foodList.getValue());
        int option = data.getIntExtra("OPTION", 0);
        if (option == 5) {
            list.remove(selectedPosition);
        } else if (option == 4 && resultCode == RESULT_OK) {
            list.set(selectedPosition, new Gson().fromJson(data.getStringExtra("FOOD_ITEM"), Food.class));
        } else {
            return;
        }
        hasChanges = true;
        viewModel.foodList.setValue(list);
    }

    /** Takes the food off the meal (a long press, or - at half a serving). */
    public void removeFood(Food food) {
        hasChanges = true;
        viewModel.removeFood(food);
    }
}
