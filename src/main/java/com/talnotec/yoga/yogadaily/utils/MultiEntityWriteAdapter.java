/*
 * Builds Room's delete and update statements for several entity tables from one class, choosing by
 * a variant fixed at construction. createQuery returns the SQL for the variant, and bind fills its
 * ? placeholders from an entity. Each case in bind must therefore bind exactly the parameters of
 * the same case in createQuery, in the same order. Room's adapter base class compiles that SQL and
 * calls bind once for each entity handed to it. Parameters are numbered from 1.
 */
package com.talnotec.yoga.yogadaily.utils;

import androidx.room.RoomDatabase;

import com.talnotec.yoga.yogadaily.model.DayMeal;
import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.model.Meal;
import com.talnotec.yoga.yogadaily.model.MealFavorite;
import com.talnotec.yoga.yogadaily.model.ModelJson;
import com.talnotec.yoga.yogadaily.model.ProgramObject;
import com.talnotec.yoga.yogadaily.model.UserObject;
import com.talnotec.yoga.yogadaily.platform.model.Food;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiEntityWriteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * Picks both the SQL and the binding: 0 and 1 HistoryItem, 2 ProgramObject, 3 Food, 4 Meal, 5
     * and 7 MealFavorite, 6 DayMeal, and 8 or any other value UserObject.
     */
    public final int variant;

    public MultiEntityWriteAdapter(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Each case casts obj to its variant's entity type, so passing any other type throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                statement.bindLong(1, ((HistoryItem) obj).getId());
                return;
            case 1:
                // Twelve SET values plus the id again at 13 for the WHERE clause, so the id
                // written equals the id matched and the update can't move the row.
                HistoryItem historyItem = (HistoryItem) obj;
                statement.bindLong(1, historyItem.getId());
                statement.bindLong(2, historyItem.getStartTime());
                statement.bindLong(3, historyItem.getEndTime());
                // bindString is never given a null here; a missing name is stored as NULL instead.
                if (historyItem.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, historyItem.getName());
                }
                statement.bindLong(5, historyItem.getCalories());
                statement.bindLong(6, historyItem.getDuration());
                statement.bindLong(7, historyItem.getDate());
                if (historyItem.getStart() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, historyItem.getStart());
                }
                // The boolean is stored as 1 or 0.
                statement.bindLong(9, historyItem.isPassed() ? 1L : 0L);
                statement.bindLong(10, historyItem.getProgramId());
                statement.bindLong(11, historyItem.getDayIndex());
                // The program object is stored as a JSON string in the program column, and a null
                // from the converter becomes NULL.
                String fromProgramObject = ModelJson.programObjectToJson(historyItem.getProgramObject());
                if (fromProgramObject == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, fromProgramObject);
                }
                statement.bindLong(13, historyItem.getId());
                return;
            case 2:
                statement.bindLong(1, ((ProgramObject) obj).id);
                return;
            case 3:
                Food food = (Food) obj;
                // A Food with no id binds NULL, and because `id` = NULL is never true in SQL, the
                // delete then removes nothing.
                if (food.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindLong(1, food.getId());
                    return;
                }
            case 4:
                Meal meal = (Meal) obj;
                // Meal rows match on both date and rep, so binding date 5 and rep 2 deletes only
                // that row and leaves other rep values for date 5.
                statement.bindLong(1, meal.getDate());
                statement.bindLong(2, meal.getRep());
                return;
            case 5:
                // MealFavorite rows are deleted by name, so every row with that name goes, and a
                // null name matches none.
                String str = ((MealFavorite) obj).name;
                if (str == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, str);
                    return;
                }
            case 6:
                DayMeal dayMeal = (DayMeal) obj;
                // The date is bound at 1 as a SET value and at 14 for the WHERE clause; the float
                // totals go through bindDouble, which widens them without loss.
                statement.bindLong(1, dayMeal.getDate());
                statement.bindDouble(2, dayMeal.getDay_carbon());
                statement.bindDouble(3, dayMeal.getDay_protein());
                statement.bindDouble(4, dayMeal.getDay_energy());
                statement.bindDouble(5, dayMeal.getDay_fat());
                statement.bindDouble(6, dayMeal.getDay_fiber());
                statement.bindDouble(7, dayMeal.getDay_potassium());
                statement.bindDouble(8, dayMeal.getDay_vitamin_a());
                statement.bindDouble(9, dayMeal.getDay_vitamin_c());
                statement.bindDouble(10, dayMeal.getDay_calcium());
                statement.bindDouble(11, dayMeal.getDay_iron());
                statement.bindDouble(12, dayMeal.getDay_saturated_fat());
                statement.bindDouble(13, dayMeal.getDay_sodium());
                statement.bindLong(14, dayMeal.getDate());
                return;
            case 7:
                MealFavorite mealFavorite = (MealFavorite) obj;
                // The name is bound at both 1 and 5, so SET writes back the name already matched:
                // this update can change descriptions, energy and the food list, but not the name.
                String str2 = mealFavorite.name;
                if (str2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str2);
                }
                String str3 = mealFavorite.descriptions;
                if (str3 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str3);
                }
                statement.bindDouble(3, mealFavorite.energy);
                // The foods list is stored as one JSON string in foodList.
                String fromFoodList = ModelJson.foodListToJson(mealFavorite.foods);
                if (fromFoodList == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fromFoodList);
                }
                String str4 = mealFavorite.name;
                if (str4 == null) {
                    statement.bindNull(5);
                    return;
                } else {
                    statement.bindString(5, str4);
                    return;
                }
            case 8:
                // UserObject rows are keyed by date, as in the default case, which binds date at 1
                // and again at 4.
                statement.bindLong(1, ((UserObject) obj).getDate());
                return;
            // Covers variant 9 and any other value not listed above.
            default:
                UserObject userObject = (UserObject) obj;
                statement.bindLong(1, userObject.getDate());
                statement.bindDouble(2, userObject.getWeight());
                statement.bindDouble(3, userObject.getHeight());
                statement.bindLong(4, userObject.getDate());
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `HistoryItem` WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `HistoryItem` SET `id` = ?,`start_time` = ?,`end_time` = ?,`name` = ?,`calories` = ?,`duration` = ?,`dateId` = ?,`start` = ?,`passed` = ?,`program_id` = ?,`day_index` = ?,`program` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `ProgramObject` WHERE `id` = ?";
            case 3:
                return "DELETE FROM `Food` WHERE `id` = ?";
            case 4:
                return "DELETE FROM `Meal` WHERE `date` = ? AND `rep` = ?";
            case 5:
                return "DELETE FROM `MealFavorite` WHERE `name` = ?";
            case 6:
                return "UPDATE OR ABORT `DayMeal` SET `date` = ?,`day_carbon` = ?,`day_protein` = ?,`day_energy` = ?,`day_fat` = ?,`day_fiber` = ?,`day_potassium` = ?,`day_vitamin_a` = ?,`day_vitamin_c` = ?,`day_calcium` = ?,`day_iron` = ?,`day_saturated_fat` = ?,`day_sodium` = ? WHERE `date` = ?";
            case 7:
                return "UPDATE OR ABORT `MealFavorite` SET `name` = ?,`descriptions` = ?,`energy` = ?,`foodList` = ? WHERE `name` = ?";
            case 8:
                return "DELETE FROM `UserObject` WHERE `date` = ?";
            default:
                return "UPDATE OR ABORT `UserObject` SET `date` = ?,`weight` = ?,`height` = ? WHERE `date` = ?";
        }
    }
}
