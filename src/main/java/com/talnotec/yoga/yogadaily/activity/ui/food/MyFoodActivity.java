/*
 * "My food": the foods the user made (recipe database, Food table), each with its calories per
 * serving; the add button opens AddFoodActivity (ViewClickRouter case 10).
 */
package com.talnotec.yoga.yogadaily.activity.ui.food;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.utils.RecipeDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.screens.ViewClickRouter;

/**
 * The foods field is replaced wholesale by the database observer. The adapter reads this field on
 * every bind and count, so it shows whichever list was assigned last.
 */
public class MyFoodActivity extends AppCompatActivity {
    public List<Food> foods = new ArrayList<>();
    public RecyclerView foodList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_food);
        foodList = findViewById(R.id.rc_my_food);
        foodList.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous adapter keeps no copy of the data. Without the notifyDataSetChanged call
        // in the observer, it would keep showing the old rows after foods is replaced.
        foodList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is the platform's two-line item: text1 holds the name and text2 the
                // calories. The empty anonymous subclass is needed because RecyclerView.ViewHolder
                // is abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Food food = foods.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(food.getName());
                // A food with no servings shows 0 instead of indexing an empty list. Otherwise the
                // serving at defaultServingIndex supplies the calories, and %.0f rounds them:
                // 120.4 prints as "120 Cal / serving".
                float calories = food.getServings().isEmpty() ? 0 : food.getServings().get(food.defaultServingIndex).getCalories().floatValue();
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(String.format(Locale.US, "%.0f Cal / serving", calories));
            }

            @Override
            public int getItemCount() {
                return foods.size();
            }
        });
        findViewById(R.id.btn_add_food).setOnClickListener(new ViewClickRouter(10, this));
        // observe ties delivery to this activity's lifecycle. Each result of getMyFood replaces
        // foods and redraws every row.
        RecipeDatabase.getDatabase(this).recipeDao().getMyFood().observe(this, list -> {
            foods = list;
            foodList.getAdapter().notifyDataSetChanged();
        });
    }
}
