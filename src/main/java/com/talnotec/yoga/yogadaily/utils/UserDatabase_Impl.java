/*
 * Written in the form of Room's generated UserDatabase_Impl (the build runs no annotation processor):
 * creates the schema, sets up change tracking for UserObject and hands out the DAO.
 */
package com.talnotec.yoga.yogadaily.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import java.util.HashMap;

/**
 * Room finds this class by its name next to UserDatabase when the database is built, so its name
 * and package must stay as they are.
 */
public final class UserDatabase_Impl extends UserDatabase {
    private volatile UserDao _dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 and the "user-1" identity string are stored by Room and checked on every open.
        // Changing them on an installed database needs a matching migration.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The key is date, so the table holds at most one weight and height row per date.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserObject` (`date` INTEGER NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, PRIMARY KEY(`date`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `UserObject`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is kept before the invalidation tracker starts, because the
                // tracker sets up its change tracking on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Validation always succeeds, so a table that differs from UserObject is accepted
                // on open and fails only when a query runs.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "user-1"))
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The single table named here is the one getAllUsers observes, and writes to it refresh
        // that LiveData.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "UserObject");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction that endTransaction closes in finally, so a
            // failed delete is rolled back.
            beginTransaction();
            db.execSQL("DELETE FROM `UserObject`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public UserDao userDao() {
        if (_dao != null) {
            return _dao;
        }
        synchronized (this) {
            if (_dao == null) {
                // This lazy creation runs at most once per database, and later calls return the
                // cached DAO without locking.
                _dao = new UserDaoImpl(this);
            }
            return _dao;
        }
    }
}
