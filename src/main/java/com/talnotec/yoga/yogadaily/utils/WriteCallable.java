/*
 * Runs one insert into the recipe database inside its own transaction, choosing by variant.
 * Variant 0 inserts a List of entities through listInsertAdapter, 1 inserts one Meal, and any
 * other value inserts one MealFavorite and returns its row id. Each branch calls
 * setTransactionSuccessful only after its inserts return, so a throw leaves it unset and
 * endTransaction rolls the work back.
 */
package com.talnotec.yoga.yogadaily.utils;

import androidx.room.RoomDatabase;

import com.talnotec.yoga.yogadaily.model.Meal;
import com.talnotec.yoga.yogadaily.model.MealFavorite;

import java.util.List;
import java.util.concurrent.Callable;

import recipe.RecipeDaoImpl;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WriteCallable implements Callable {
    public final int variant;
    public final RecipeDaoImpl owner2;
    /**
     * A List for variant 0, a Meal for 1 and a MealFavorite otherwise; the casts in call throw
     * ClassCastException on any other type.
     */
    public final Object payload;

    public WriteCallable(RecipeDaoImpl i, Object list, int n) {
        this.variant = n;
        this.owner2 = i;
        this.payload = list;
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0: {
                RecipeDaoImpl iterator = owner2;
                final RoomDatabase x = (RecipeDatabase_Impl) (iterator.database);
                x.beginTransaction();
                try {
                    MultiEntityInsertionAdapter adapter = (MultiEntityInsertionAdapter) (iterator.listInsertAdapter);
                    Iterable entities = (List) payload;
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        // insert every entity with the same compiled statement
                        for (Object entity : entities) {
                            adapter.bind(statement, entity);
                            statement.executeInsert();
                        }
                    } finally {
                        // Released in finally so the statement goes back to the adapter even when
                        // one insert throws; the whole list is then rolled back, not just the
                        // failing entity.
                        adapter.release(statement);
                    }
                    x.setTransactionSuccessful();
                    return null;
                } finally {
                    x.endTransaction();
                }
            }
            // default is written before case 1, but Java matches cases by value, so variant 1
            // still reaches case 1 and only other values land here.
            default: {
                final RoomDatabase s2 = (RecipeDatabase_Impl) (owner2.database);
                s2.beginTransaction();
                try {
                    MultiEntityInsertionAdapter adapter = (MultiEntityInsertionAdapter) (owner2.mealFavoriteInsertAdapter);
                    MealFavorite favorite = (MealFavorite) this.payload;
                    SupportSQLiteStatement statement = adapter.acquire();
                    final long rowId;
                    try {
                        adapter.bind(statement, favorite);
                        // executeInsert returns the new row id, which is boxed to Long and
                        // returned after the transaction is marked successful.
                        rowId = statement.executeInsert();
                    } finally {
                        adapter.release(statement);
                    }
                    s2.setTransactionSuccessful();
                    final long n = rowId;
                    return n;
                } finally {
                    s2.endTransaction();
                }
            }
            case 1: {
                RecipeDaoImpl iterator = owner2;
                final RoomDatabase x2 = (RecipeDatabase_Impl) (iterator.database);
                x2.beginTransaction();
                try {
                    ((MultiEntityInsertionAdapter) (iterator.mealInsertAdapter)).insert((Meal) this.payload);
                    x2.setTransactionSuccessful();
                    return null;
                } finally {
                    x2.endTransaction();
                }
            }
        }
    }
}
