/*
 * DAO of the recipe database (food log): the per-day nutrient totals (DayMeal) and the logged
 * meals (Meal). Implemented in recipe.RecipeDaoImpl, in the form of Room's generated code.
 */
package com.talnotec.yoga.yogadaily.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.yoga.yogadaily.model.DayMeal;
import com.talnotec.yoga.yogadaily.model.Meal;
import com.talnotec.yoga.yogadaily.model.MealFavorite;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.platform.model.Serving;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface RecipeDao {
    /** Adds a DayMeal row for each day that has none (existing totals are kept). */
    Completable saveDays(List<DayMeal> days);

    /** The day's nutrient totals. */
    LiveData<DayMeal> getNutritionSummary(long date);

    /** Every day's totals, oldest first (the calories-per-day chart). */
    LiveData<List<DayMeal>> getDays();

    /** The meals logged on a day, by slot. */
    LiveData<List<Meal>> getMeals(long date);

    /** Removes the meal logged in slot rep of the day. */
    Completable deleteMeal(long date, int rep);

    /** Saves a meal as a favourite (fails when the name is taken). */
    Completable insertMealFavorite(MealFavorite favorite);

    /** The foods the user made (Food table), by name. */
    LiveData<List<Food>> getMyFood();

    /** Stores a food (replacing one with its id); run it off the main thread. */
    void insertFood(Food food);

    /** The servings stored with the food of that id (empty when it is not stored). */
    LiveData<List<Serving>> getServings(long id);

    /** The writes that DataWriter queues (FoodRunnable, MealFavoriteRunnable, FavoriteRunnable,
     * DayUpdateRunnable); run them off the main thread. */
    void deleteFood(Food food);

    void updateMealFavorite(MealFavorite favorite);

    void deleteMealFavorite(MealFavorite favorite);

    void updateFavorite(long id, boolean isFavorite);

    void updateDay(float carbon, float protein, float energy, float fat, float fiber, float potassium,
                   float vitaminA, float vitaminC, float calcium, float iron, float saturatedFat,
                   float sodium, long date);

    /** Stores a logged meal (replacing the one in its date and slot). */
    Completable insertMeal(Meal meal);

    /** The meals logged on a day, read once. */
    Single<List<Meal>> getMealNow(long date);

    /** The saved meal favourites, by name. */
    LiveData<List<MealFavorite>> getMealFavorites();
}
