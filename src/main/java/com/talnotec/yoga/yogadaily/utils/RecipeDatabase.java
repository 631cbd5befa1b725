/*
 * The Room database of the food log ("recipe_database"): one instance per process, and one
 * background executor on which writes are queued.
 */
package com.talnotec.yoga.yogadaily.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class RecipeDatabase extends RoomDatabase {
    private static volatile RecipeDatabase INSTANCE;
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);

    public abstract RecipeDao recipeDao();

    public static RecipeDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (RecipeDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            RecipeDatabase.class, "recipe_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
