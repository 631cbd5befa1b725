/*
 * Written in the form of Room's generated RecipeDao_Impl (the build runs no annotation processor):
 * the recipe database's queries, LiveData through the invalidation tracker, writes as Completables.
 */
package recipe;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.yoga.yogadaily.model.DayMeal;
import com.talnotec.yoga.yogadaily.model.Meal;
import com.talnotec.yoga.yogadaily.model.MealFavorite;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.platform.model.Serving;
import com.talnotec.yoga.yogadaily.utils.MultiEntityInsertionAdapter;
import com.talnotec.yoga.yogadaily.utils.MultiEntityWriteAdapter;
import com.talnotec.yoga.yogadaily.utils.MultiQueryStatement;
import com.talnotec.yoga.yogadaily.utils.RecipeDao;
import com.talnotec.yoga.yogadaily.utils.RecipeDatabase_Impl;
import com.talnotec.yoga.yogadaily.utils.WriteCallable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Implements RecipeDao over RecipeDatabase_Impl. Reads that return LiveData are built with the
 * invalidation tracker, so each reruns its query whenever the named table changes; one-shot reads
 * and some writes are wrapped in Single or Completable and run only when subscribed, while the
 * void methods write at once on the calling thread. Every write except insertMeal, which
 * WriteCallable performs, brackets its statement with beginTransaction, setTransactionSuccessful
 * and endTransaction, so a throw before the success mark rolls the change back.
 */
public final class RecipeDaoImpl implements RecipeDao {
    public final RecipeDatabase_Impl database;
    /** The Room insert adapters and delete statement that WriteCallable and DeleteCallable use. */
    public final MultiEntityInsertionAdapter listInsertAdapter;
    public final MultiEntityInsertionAdapter mealInsertAdapter;
    public final MultiEntityInsertionAdapter mealFavoriteInsertAdapter;
    public final MultiQueryStatement deleteMealStatement;

    /**
     * These adapters and the delete statement are created once with the database and kept for the
     * DAO's lifetime, unlike the update statements and write adapters further down, which are made
     * per call.
     */
    public RecipeDaoImpl(RecipeDatabase_Impl database) {
        this.database = database;
        listInsertAdapter = new MultiEntityInsertionAdapter(database, 3);
        mealInsertAdapter = new MultiEntityInsertionAdapter(database, 5);
        mealFavoriteInsertAdapter = new MultiEntityInsertionAdapter(database, 6);
        deleteMealStatement = new MultiQueryStatement(database, 3);
    }

    /**
     * Nothing touches the database until the Completable is subscribed. All days go in through one
     * compiled statement inside one transaction: if any insert throws, none of the rows are kept
     * and the error reaches the subscriber. An empty list commits an empty transaction.
     */
    @Override
    public Completable saveDays(List<DayMeal> days) {
        return Completable.fromAction(() -> {
            database.beginTransaction();
            try {
                // With INSERT OR IGNORE, a day that breaks a key or uniqueness constraint of the
                // table is skipped silently rather than failing the batch or overwriting the
                // stored row.
                SupportSQLiteStatement stmt = database.compileStatement(
                        "INSERT OR IGNORE INTO `DayMeal` (`date`,`day_carbon`,`day_protein`,`day_energy`,`day_fat`,`day_fiber`,"
                                + "`day_potassium`,`day_vitamin_a`,`day_vitamin_c`,`day_calcium`,`day_iron`,`day_saturated_fat`,`day_sodium`) "
                                + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
                for (DayMeal day : days) {
                    // The same statement is rebound for each day; the thirteen indices follow the
                    // column list above, so the bind order must change whenever that list does.
                    stmt.bindLong(1, day.getDate());
                    stmt.bindDouble(2, day.getDay_carbon());
                    stmt.bindDouble(3, day.getDay_protein());
                    stmt.bindDouble(4, day.getDay_energy());
                    stmt.bindDouble(5, day.getDay_fat());
                    stmt.bindDouble(6, day.getDay_fiber());
                    stmt.bindDouble(7, day.getDay_potassium());
                    stmt.bindDouble(8, day.getDay_vitamin_a());
                    stmt.bindDouble(9, day.getDay_vitamin_c());
                    stmt.bindDouble(10, day.getDay_calcium());
                    stmt.bindDouble(11, day.getDay_iron());
                    stmt.bindDouble(12, day.getDay_saturated_fat());
                    stmt.bindDouble(13, day.getDay_sodium());
                    stmt.executeInsert();
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }

    /**
     * Emits the DayMeal of exactly that date, or null when the table has no row for it; if several
     * rows matched, only the first is used.
     */
    @Override
    public LiveData<DayMeal> getNutritionSummary(long date) {
        // The query is acquired once and reused on every recompute, so it is not released here;
        // readDays only runs it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DayMeal WHERE date = ?", 1);
        query.bindLong(1, date);
        // Passing false runs the computation outside a transaction; the tracker reruns it on
        // Room's query executor each time DayMeal is invalidated.
        return database.getInvalidationTracker().createLiveData(new String[]{"DayMeal"}, false, () -> {
            List<DayMeal> days = readDays(query);
            return days.isEmpty() ? null : days.get(0);
        });
    }

    @Override
    public LiveData<List<DayMeal>> getDays() {
        // All days, oldest date first, read again whenever DayMeal changes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DayMeal ORDER BY date", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"DayMeal"}, false, () -> readDays(query));
    }

    @Override
    public LiveData<List<Meal>> getMeals(long date) {
        // Meals of one date ordered by rep; each row is mapped the same way as in getMealNow.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Meal WHERE date = ? ORDER BY rep", 1);
        query.bindLong(1, date);
        return database.getInvalidationTracker().createLiveData(new String[]{"Meal"}, false, () -> {
            List<Meal> meals = new ArrayList<>();
            try (Cursor c = DBUtil.query(database, query, false, null)) {
                while (c.moveToNext()) {
                    Meal meal = new Meal(c.getLong(c.getColumnIndexOrThrow("date")), c.getInt(c.getColumnIndexOrThrow("rep")));
                    // foodList holds the foods as JSON; when the column is null the Meal keeps
                    // whatever list its constructor gave it.
                    String foods = c.getString(c.getColumnIndexOrThrow("foodList"));
                    if (foods != null) {
                        meal.foodList = new Gson().fromJson(foods, new TypeToken<ArrayList<Food>>() {}.getType());
                    }
                    meal.time = c.getString(c.getColumnIndexOrThrow("time"));
                    meal.energy = c.getFloat(c.getColumnIndexOrThrow("energy"));
                    meal.descriptions = c.getString(c.getColumnIndexOrThrow("descriptions"));
                    // SQLite has no boolean type, so isReminder is stored as an integer and any
                    // non-zero value reads as true.
                    meal.isReminder = c.getInt(c.getColumnIndexOrThrow("isReminder")) != 0;
                    meals.add(meal);
                }
            }
            return meals;
        });
    }

    @Override
    public Completable insertMeal(Meal meal) {
        // The write itself is done by WriteCallable, given this DAO and the meal; it runs when the
        // Completable is subscribed.
        return Completable.fromCallable(new WriteCallable(this, meal, 1));
    }

    /**
     * A one-shot read for callers that need the meals now rather than a stream: the query is
     * acquired per subscription, and the finally releases it after try-with-resources has closed
     * the cursor.
     */
    @Override
    public Single<List<Meal>> getMealNow(long date) {
        return Single.fromCallable(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Meal WHERE date = ? ORDER BY rep", 1);
            query.bindLong(1, date);
            List<Meal> meals = new ArrayList<>();
            try (Cursor c = DBUtil.query(database, query, false, null)) {
                while (c.moveToNext()) {
                    Meal meal = new Meal(c.getLong(c.getColumnIndexOrThrow("date")), c.getInt(c.getColumnIndexOrThrow("rep")));
                    String foods = c.getString(c.getColumnIndexOrThrow("foodList"));
                    if (foods != null) {
                        meal.foodList = new Gson().fromJson(foods, new TypeToken<ArrayList<Food>>() {}.getType());
                    }
                    meal.time = c.getString(c.getColumnIndexOrThrow("time"));
                    meal.energy = c.getFloat(c.getColumnIndexOrThrow("energy"));
                    meal.descriptions = c.getString(c.getColumnIndexOrThrow("descriptions"));
                    meal.isReminder = c.getInt(c.getColumnIndexOrThrow("isReminder")) != 0;
                    meals.add(meal);
                }
            } finally {
                query.release();
            }
            return meals;
        });
    }

    /**
     * Favourites sorted by name; when their foodList column is null, foods keeps the value a new
     * MealFavorite starts with.
     */
    @Override
    public LiveData<List<MealFavorite>> getMealFavorites() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MealFavorite ORDER BY name", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"MealFavorite"}, false, () -> {
            List<MealFavorite> favorites = new ArrayList<>();
            try (Cursor c = DBUtil.query(database, query, false, null)) {
                while (c.moveToNext()) {
                    MealFavorite favorite = new MealFavorite();
                    favorite.name = c.getString(c.getColumnIndexOrThrow("name"));
                    favorite.descriptions = c.getString(c.getColumnIndexOrThrow("descriptions"));
                    favorite.energy = c.getFloat(c.getColumnIndexOrThrow("energy"));
                    String foods = c.getString(c.getColumnIndexOrThrow("foodList"));
                    if (foods != null) {
                        favorite.foods = new Gson().fromJson(foods, new TypeToken<ArrayList<Food>>() {}.getType());
                    }
                    favorites.add(favorite);
                }
            }
            return favorites;
        });
    }

    /**
     * Removes the meal identified by date and rep; when no row matches, zero rows change and the
     * Completable still completes.
     */
    @Override
    public Completable deleteMeal(long date, int rep) {
        return Completable.fromAction(() -> {
            // The statement is compiled and bound outside the transaction; only its execution
            // happens inside it.
            SupportSQLiteStatement stmt = database.compileStatement("DELETE FROM `Meal` WHERE `date` = ? AND `rep` = ?");
            stmt.bindLong(1, date);
            stmt.bindLong(2, rep);
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }

    /**
     * INSERT OR ABORT makes a constraint clash throw, so the Completable ends in an error and the
     * transaction is rolled back instead of replacing the stored favourite.
     */
    @Override
    public Completable insertMealFavorite(MealFavorite favorite) {
        return Completable.fromAction(() -> {
            SupportSQLiteStatement stmt = database.compileStatement(
                    "INSERT OR ABORT INTO `MealFavorite` (`name`,`descriptions`,`energy`,`foodList`) VALUES (?,?,?,?)");
            // name is bound with no null branch, unlike descriptions, so a favourite must have a
            // name before it is saved.
            stmt.bindString(1, favorite.name);
            if (favorite.descriptions == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, favorite.descriptions);
            }
            stmt.bindDouble(3, favorite.energy);
            // The food list is stored as Gson JSON, the same form the read queries parse back.
            stmt.bindString(4, new Gson().toJson(favorite.foods));
            database.beginTransaction();
            try {
                stmt.executeInsert();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }

    /**
     * The user's saved foods sorted by name; the servings column is JSON decoded into a list of
     * Serving.
     */
    @Override
    public LiveData<List<Food>> getMyFood() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Food ORDER BY name", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, () -> {
            List<Food> foods = new ArrayList<>();
            try (Cursor c = DBUtil.query(database, query, false, null)) {
                while (c.moveToNext()) {
                    Food food = new Food();
                    food.id = c.getLong(c.getColumnIndexOrThrow("id"));
                    food.isFavorite = c.getInt(c.getColumnIndexOrThrow("isFavorite")) != 0;
                    food.scale = c.getFloat(c.getColumnIndexOrThrow("scale"));
                    food.defaultServingIndex = c.getInt(c.getColumnIndexOrThrow("defaultServingIndex"));
                    String servings = c.getString(c.getColumnIndexOrThrow("servings"));
                    if (servings != null) {
                        food.servings = new Gson().fromJson(servings, new TypeToken<ArrayList<Serving>>() {}.getType());
                    }
                    food.name = c.getString(c.getColumnIndexOrThrow("name"));
                    food.url = c.getString(c.getColumnIndexOrThrow("url"));
                    food.type = c.getString(c.getColumnIndexOrThrow("type"));
                    food.description = c.getString(c.getColumnIndexOrThrow("description"));
                    food.brandName = c.getString(c.getColumnIndexOrThrow("brandName"));
                    foods.add(food);
                }
            }
            return foods;
        });
    }

    /**
     * Runs synchronously on the caller's thread. With INSERT OR REPLACE, a row that clashes on a
     * key or unique column is replaced rather than rejected.
     */
    @Override
    public void insertFood(Food food) {
        SupportSQLiteStatement stmt = database.compileStatement("INSERT OR REPLACE INTO `Food` "
                + "(`isFavorite`,`scale`,`defaultServingIndex`,`servings`,`name`,`url`,`type`,`id`,`description`,`brandName`) "
                + "VALUES (?,?,?,?,?,?,?,?,?,?)");
        stmt.bindLong(1, food.isFavorite ? 1L : 0L);
        stmt.bindDouble(2, food.scale);
        stmt.bindLong(3, food.defaultServingIndex);
        stmt.bindString(4, new Gson().toJson(food.getServings()));
        // name, url and type take placeholders 5 to 7 in that order, so index i maps to 5 + i: i =
        // 0 binds name to 5 and i = 2 binds type to 7; a null value is bound as SQL NULL.
        String[] texts = {food.getName(), food.getUrl(), food.getType()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                stmt.bindNull(5 + i);
            } else {
                stmt.bindString(5 + i, texts[i]);
            }
        }
        // id comes after the three texts because the column list puts it eighth.
        stmt.bindLong(8, food.getId());
        if (food.getDescription() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, food.getDescription());
        }
        if (food.getBrandName() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, food.getBrandName());
        }
        database.beginTransaction();
        try {
            stmt.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reads only the servings JSON of one food; when there is no such food, or its column is null,
     * the empty list made above is emitted.
     */
    @Override
    public LiveData<List<Serving>> getServings(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT servings FROM Food WHERE id = ?", 1);
        query.bindLong(1, id);
        return database.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, () -> {
            List<Serving> servings = new ArrayList<>();
            try (Cursor c = DBUtil.query(database, query, false, null)) {
                if (c.moveToFirst() && c.getString(0) != null) {
                    servings = new Gson().fromJson(c.getString(0), new TypeToken<ArrayList<Serving>>() {}.getType());
                }
            }
            return servings;
        });
    }

    /**
     * Row mapper shared by the two DayMeal queries; it closes the cursor but leaves the query
     * acquired, because the LiveData callers reuse it.
     */
    private List<DayMeal> readDays(RoomSQLiteQuery query) {
        List<DayMeal> days = new ArrayList<>();
        try (Cursor c = DBUtil.query(database, query, false, null)) {
            while (c.moveToNext()) {
                DayMeal day = new DayMeal(c.getLong(c.getColumnIndexOrThrow("date")));
                day.day_carbon = c.getFloat(c.getColumnIndexOrThrow("day_carbon"));
                day.day_protein = c.getFloat(c.getColumnIndexOrThrow("day_protein"));
                day.day_energy = c.getFloat(c.getColumnIndexOrThrow("day_energy"));
                day.day_fat = c.getFloat(c.getColumnIndexOrThrow("day_fat"));
                day.day_fiber = c.getFloat(c.getColumnIndexOrThrow("day_fiber"));
                day.day_potassium = c.getFloat(c.getColumnIndexOrThrow("day_potassium"));
                day.day_vitamin_a = c.getFloat(c.getColumnIndexOrThrow("day_vitamin_a"));
                day.day_vitamin_c = c.getFloat(c.getColumnIndexOrThrow("day_vitamin_c"));
                day.day_calcium = c.getFloat(c.getColumnIndexOrThrow("day_calcium"));
                day.day_iron = c.getFloat(c.getColumnIndexOrThrow("day_iron"));
                day.day_saturated_fat = c.getFloat(c.getColumnIndexOrThrow("day_saturated_fat"));
                day.day_sodium = c.getFloat(c.getColumnIndexOrThrow("day_sodium"));
                days.add(day);
            }
        }
        return days;
    }

    /**
     * These three write methods differ only in the kind number handed to writeInTransaction, which
     * passes it on to MultiEntityWriteAdapter.
     */
    @Override
    public void deleteFood(Food food) {
        writeInTransaction(3, food);
    }

    @Override
    public void updateMealFavorite(MealFavorite favorite) {
        writeInTransaction(7, favorite);
    }

    @Override
    public void deleteMealFavorite(MealFavorite favorite) {
        writeInTransaction(5, favorite);
    }

    /** Writes the entity through the tree's write adapter of that kind, in one transaction. */
    private void writeInTransaction(int kind, Object entity) {
        database.beginTransaction();
        try {
            // A new write adapter is made for every call and applies the entity inside the open
            // transaction.
            new MultiEntityWriteAdapter(database, kind).handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateFavorite(long id, boolean isFavorite) {
        // A fresh MultiQueryStatement is made per call; the release in the finally returns the
        // acquired statement after the transaction has ended, even when the update throws.
        MultiQueryStatement shared = new MultiQueryStatement(database, 2);
        SupportSQLiteStatement stmt = shared.acquire();
        database.beginTransaction();
        try {
            // The flag is stored as 1 or 0; placeholder 2 takes the id.
            stmt.bindLong(1, isFavorite ? 1 : 0);
            stmt.bindLong(2, id);
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(stmt);
        }
    }

    @Override
    public void updateDay(float carbon, float protein, float energy, float fat, float fiber, float potassium,
                          float vitaminA, float vitaminC, float calcium, float iron, float saturatedFat,
                          float sodium, long date) {
        // the statement lists fat third and energy fourth
        MultiQueryStatement shared = new MultiQueryStatement(database, 4);
        SupportSQLiteStatement stmt = shared.acquire();
        database.beginTransaction();
        try {
            // Index i is bound to placeholder i + 1, so fat at index 2 lands on placeholder 3 and
            // energy at index 3 on placeholder 4; date then fills 13, after the twelve values.
            float[] values = {carbon, protein, fat, energy, fiber, potassium, vitaminA, vitaminC, calcium, iron, saturatedFat, sodium};
            for (int i = 0; i < values.length; i++) {
                stmt.bindDouble(i + 1, values[i]);
            }
            stmt.bindLong(13, date);
            // If binding or executing throws, no success is marked, so the transaction rolls back
            // and the stored totals stay as they were.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(stmt);
        }
    }
}
