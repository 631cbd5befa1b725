/*
 * Written in the form of Room's generated UserDao_Impl: inserts through the shared insertion
 * adapter (variant 7 = UserObject) and reads through UserQueryCallable (variant 0 = all rows).
 */
package com.talnotec.yoga.yogadaily.utils;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.talnotec.yoga.yogadaily.model.UserObject;

import java.util.List;

public final class UserDaoImpl implements UserDao {
    public final UserDatabase_Impl database;
    public final MultiEntityInsertionAdapter insertAdapter;

    public UserDaoImpl(UserDatabase_Impl database) {
        this.database = database;
        // One insertion adapter is built with the DAO and reused for every insert.
        this.insertAdapter = new MultiEntityInsertionAdapter(database, 7);
    }

    @Override
    public void insert(UserObject userObject) {
        // Room throws here if the call is made inside a suspending transaction. The explicit
        // transaction makes the insert commit as a unit, and endTransaction in finally rolls it
        // back if the adapter throws.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(userObject);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<UserObject>> getAllUsers() {
        // The query has no bind arguments and returns rows oldest date first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserObject ORDER BY date ASC", 0);
        // The LiveData runs the query again whenever the UserObject table is invalidated. false
        // means the query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"UserObject"}, false, new UserQueryCallable(this, query, 0));
    }
}
