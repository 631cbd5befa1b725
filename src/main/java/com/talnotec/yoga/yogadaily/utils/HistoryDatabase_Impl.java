/*
 * Written in the form of Room's generated HistoryDatabase_Impl (the build runs no annotation processor):
 * creates the schema, sets up change tracking for HistoryItem and HistoryDate and hands out the DAO.
 */
package com.talnotec.yoga.yogadaily.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.history.HistoryDaoImpl;

import java.util.HashMap;

public final class HistoryDatabase_Impl extends HistoryDatabase {
    /**
     * volatile so the double-checked creation in historyDao publishes a fully built HistoryDaoImpl
     * to other threads.
     */
    private volatile HistoryDao _dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; createAllTables runs when the database file is first created.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS leaves existing tables untouched. id is assigned by AUTOINCREMENT;
                // dateId holds the epoch day and program holds the plan as JSON text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `name` TEXT, `calories` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `dateId` INTEGER NOT NULL, `start` TEXT, `passed` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `day_index` INTEGER NOT NULL, `program` TEXT)");
                // date is the primary key, so a day can have at most one row however many workouts
                // it holds.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryDate` (`date` INTEGER NOT NULL, PRIMARY KEY(`date`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `HistoryItem`");
                db.execSQL("DROP TABLE IF EXISTS `HistoryDate`");
            }

            // Nothing is seeded, so a new database starts with both tables empty.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the tracker is initialised, because the tracker
                // works on the opened database that LiveData queries are observed through.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Always reports the schema as valid, so an existing file's tables are not
                // compared with the definitions above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "history-1"))
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The table names must match the SQL exactly, since observers are notified by table name.
        // The empty maps declare no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "HistoryItem", "HistoryDate");
    }

    @Override
    public void clearAllTables() {
        // Opening happens before the try, so if it fails no transaction has begun and
        // endTransaction is not reached.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: either both tables are emptied or, on failure,
            // neither is.
            beginTransaction();
            db.execSQL("DELETE FROM `HistoryItem`");
            db.execSQL("DELETE FROM `HistoryDate`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public HistoryDao historyDao() {
        // Fast path without the lock once the DAO exists; the check inside the lock stops two
        // threads from each creating one.
        if (_dao != null) {
            return _dao;
        }
        synchronized (this) {
            if (_dao == null) {
                _dao = new HistoryDaoImpl(this);
            }
            return _dao;
        }
    }
}
