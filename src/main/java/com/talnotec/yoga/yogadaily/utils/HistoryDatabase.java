/*
 * The Room database of the workout history ("history_database"): one instance per process, and
 * one background executor on which every write is queued.
 */
package com.talnotec.yoga.yogadaily.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class HistoryDatabase extends RoomDatabase {
    private static volatile HistoryDatabase INSTANCE;
    private static Context owner;
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);

    public abstract HistoryDao historyDao();

    public static HistoryDatabase getDatabase(Context context) {
        Context appContext = context.getApplicationContext();
        // One database per application object (a new process, or a new test application).
        if (INSTANCE == null || owner != appContext) {
            synchronized (HistoryDatabase.class) {
                if (INSTANCE == null || owner != appContext) {
                    owner = appContext;
                    INSTANCE = Room.databaseBuilder(appContext,
                            HistoryDatabase.class, "history_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
