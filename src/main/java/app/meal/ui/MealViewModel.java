/*
 * View model shared by LogMealActivity and its MealPlannerFragment: the recipe database
 * (repository.dao) and the foods of the meal being logged (foodList).
 */
package app.meal.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.yoga.daily.core.activity.ui.food.FoodViewModel;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.utils.RecipeDatabase;

import java.util.ArrayList;
import java.util.List;

public class MealViewModel extends AndroidViewModel {
    public final FoodViewModel.Repository repository;
    /**
     * Starts with an empty list, so addFood and removeFood never meet a null value.
     */
    public final MutableLiveData<List<Food>> foodList = new MutableLiveData<>(new ArrayList<>());

    public MealViewModel(@NonNull Application application) {
        super(application);
        repository = new FoodViewModel.Repository(RecipeDatabase.getDatabase(application).recipeDao());
    }

    public void addFood(Food food) {
        // Changes the list in place and then sets the same instance again, which makes observers
        // run; setValue must be called on the main thread.
        List<Food> list = foodList.getValue();
        list.add(food);
        foodList.setValue(list);
    }

    public void removeFood(Food food) {
        List<Food> list = foodList.getValue();
        // Removes only the first food that equals the argument; an absent food leaves the list as
        // it was but still notifies observers.
        list.remove(food);
        foodList.setValue(list);
    }
}
