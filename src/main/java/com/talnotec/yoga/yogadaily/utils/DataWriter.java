/*
 * Queues writes to the local history, recipe and program databases and returns without waiting for
 * them. Each public method wraps its arguments in a small Runnable and hands it to the write
 * executor of the database it touches. The Runnable later calls back into this object's dao or
 * recipeDao field on the executor's thread. Callers get no result or error back, so nothing here
 * tells them when or whether a write finished.
 */
package com.talnotec.yoga.yogadaily.utils;

import android.app.Application;

import com.talnotec.yoga.yogadaily.model.HistoryDate;
import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.model.MealFavorite;
import com.talnotec.yoga.yogadaily.model.ProgramObject;
import com.talnotec.yoga.yogadaily.platform.model.Food;

import app.dispatch.DispatchRunnable;
import app.screens.TaskRunnable;

public final class DataWriter {
    /**
     * Kept as Object; ProgramRunnable casts it to ProgramDao when it runs.
     */
    public Object dao;
    /**
     * The food log's DAO: the food, favourite, day and meal-favourite writes go through it, as dao
     * holds the history DAO.
     */
    public RecipeDao recipeDao;

    /**
     * Both DAOs are fetched once here, and every queued Runnable reads them later through its
     * owner reference on the executor's thread.
     */
    public DataWriter(Application application) {
        HistoryDatabase db = HistoryDatabase.getDatabase(application);
        dao = db.historyDao();
        recipeDao = RecipeDatabase.getDatabase(application).recipeDao();
    }

    public void clearHistory() {
        HistoryDatabase.databaseWriteExecutor.execute(new TaskRunnable(11, this));
    }

    /**
     * FoodRunnable variant 1 deletes, and variant 0, used by saveFood, inserts;
     * MealFavoriteRunnable and ProgramRunnable use the same pairing of codes.
     */
    public void deleteFood(Food food) {
        RecipeDatabase.databaseWriteExecutor.execute(new FoodRunnable(this, food, 1));
    }

    public void deleteMealFavorite(MealFavorite favorite) {
        RecipeDatabase.databaseWriteExecutor.execute(new MealFavoriteRunnable(this, favorite, 1));
    }

    public void deleteProgram(ProgramObject program) {
        ProgramDatabase.databaseWriteExecutor.execute(new ProgramRunnable(this, program, 1));

    }

    public void insertHistoryItem(HistoryItem item) {
        HistoryDatabase.databaseWriteExecutor.execute(new DispatchRunnable(this, 15, item));

    }

    public void saveFood(Food food) {
        RecipeDatabase.databaseWriteExecutor.execute(new FoodRunnable(this, food, 0));
    }

    public void deleteHistoryDate(HistoryDate date) {
        HistoryDatabase.databaseWriteExecutor.execute(new DispatchRunnable(this, 14, date));

    }

    public void insertProgram(ProgramObject program) {
        ProgramDatabase.databaseWriteExecutor.execute(new ProgramRunnable(this, program, 0));
    }

    /**
     * Copies the thirteen primitive values, date last, into a DayUpdateRunnable in this parameter
     * order, so later changes by the caller can't alter the queued write.
     */
    public void updateDay(float day_carbon, float day_protein, float day_energy, float day_fat,
                          float day_fiber, float day_potassium, float day_vitamin_a, float day_vitamin_c, float day_calcium,
                          float day_iron, float day_saturated_fat, float day_sodium, long date) {
        RecipeDatabase.databaseWriteExecutor.execute(new DayUpdateRunnable(this, day_carbon, day_protein, day_energy,
                day_fat, day_fiber, day_potassium, day_vitamin_a, day_vitamin_c, day_calcium, day_iron,
                day_saturated_fat, day_sodium, date));
    }

    public void updateFavorite(long id, boolean isFav) {
        RecipeDatabase.databaseWriteExecutor.execute(new FavoriteRunnable(this, id, isFav));
    }

    public void updateMealFavorite(MealFavorite favorite) {
        RecipeDatabase.databaseWriteExecutor.execute(new MealFavoriteRunnable(this, favorite, 0));
    }

    /**
     * Leaves dao and recipeDao null.
     */
    public DataWriter() {
    }
}
