/*
 * Written in the form of Room's generated RecipeDatabase_Impl (the build runs no annotation processor):
 * creates the schema, sets up change tracking for its tables and hands out the DAO.
 */
package com.talnotec.yoga.yogadaily.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import recipe.RecipeDaoImpl;

import java.util.HashMap;

/**
 * Room.databaseBuilder looks this class up by name, as the base class name plus "_Impl" in the
 * same package. Renaming or moving it makes build() fail.
 */
public final class RecipeDatabase_Impl extends RecipeDatabase {
    /**
     * The field is volatile so the double-checked creation in recipeDao hands other threads a
     * fully constructed DAO.
     */
    private volatile RecipeDao _dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room records the identity string together with schema version 1 in the database and
        // checks it on each open. Both should change only together with a schema change and its
        // migration.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The key is date alone, so there is one totals row per day. Meal is keyed by
                // (date, rep), giving one meal per slot per day, MealFavorite by name and Food by
                // id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DayMeal` (`date` INTEGER NOT NULL, `day_carbon` REAL NOT NULL, `day_protein` REAL NOT NULL, `day_energy` REAL NOT NULL, `day_fat` REAL NOT NULL, `day_fiber` REAL NOT NULL, `day_potassium` REAL NOT NULL, `day_vitamin_a` REAL NOT NULL, `day_vitamin_c` REAL NOT NULL, `day_calcium` REAL NOT NULL, `day_iron` REAL NOT NULL, `day_saturated_fat` REAL NOT NULL, `day_sodium` REAL NOT NULL, PRIMARY KEY(`date`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Meal` (`date` INTEGER NOT NULL, `rep` INTEGER NOT NULL, `foodList` TEXT, `time` TEXT, `energy` REAL NOT NULL, `descriptions` TEXT, `isReminder` INTEGER NOT NULL, PRIMARY KEY(`date`, `rep`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `MealFavorite` (`name` TEXT NOT NULL, `descriptions` TEXT, `energy` REAL NOT NULL, `foodList` TEXT, PRIMARY KEY(`name`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Food` (`isFavorite` INTEGER NOT NULL, `scale` REAL NOT NULL, `defaultServingIndex` INTEGER NOT NULL, `servings` TEXT, `name` TEXT, `url` TEXT, `type` TEXT, `id` INTEGER NOT NULL, `description` TEXT, `brandName` TEXT, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `DayMeal`");
                db.execSQL("DROP TABLE IF EXISTS `Meal`");
                db.execSQL("DROP TABLE IF EXISTS `MealFavorite`");
                db.execSQL("DROP TABLE IF EXISTS `Food`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open connection is stored before the tracker is set up, because the tracker
                // runs its setup on that connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The check always passes, so the existing tables are never compared with the
                // entity classes. A column mismatch would surface only when a query runs.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "recipe-1"))
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names have to match the tables used in DAO queries, or LiveData built on them is
        // not refreshed after writes.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "DayMeal", "Meal", "MealFavorite", "Food");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All four deletes run in one transaction, so either every table is emptied or, if one
            // statement throws, none is.
            beginTransaction();
            db.execSQL("DELETE FROM `DayMeal`");
            db.execSQL("DELETE FROM `Meal`");
            db.execSQL("DELETE FROM `MealFavorite`");
            db.execSQL("DELETE FROM `Food`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public RecipeDao recipeDao() {
        if (_dao != null) {
            return _dao;
        }
        synchronized (this) {
            if (_dao == null) {
                // The DAO is created once per database instance and then returned to every caller.
                _dao = new RecipeDaoImpl(this);
            }
            return _dao;
        }
    }
}
