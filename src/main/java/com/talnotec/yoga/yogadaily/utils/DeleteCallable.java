/*
 * Runs one shared delete statement on the recipe database inside its own transaction, binding an
 * id and a flag as its two parameters; call returns null, so it is used only for its side effect.
 */
package com.talnotec.yoga.yogadaily.utils;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import recipe.RecipeDaoImpl;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteCallable implements Callable {
    public final RecipeDaoImpl owner;
    public final Long id;
    public final int flag;

    public DeleteCallable(RecipeDaoImpl owner, Long id, int flag) {
        this.owner = owner;
        this.id = id;
        this.flag = flag;
    }

    @Override
    public final Object call() {
        final SharedSQLiteStatement deleteStatement = (MultiQueryStatement) (owner).deleteMealStatement;
        final RoomDatabase db = (RecipeDatabase_Impl) (owner.database);
        final SupportSQLiteStatement statement = deleteStatement.acquire();
        Long id = this.id;
        // A null id is bound as SQL NULL rather than unboxed, which would throw
        // NullPointerException.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        statement.bindLong(2, flag);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back, while the outer finally still hands the statement back to
        // deleteStatement.
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
        return null;
    }
}
