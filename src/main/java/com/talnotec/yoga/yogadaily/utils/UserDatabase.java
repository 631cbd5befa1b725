/*
 * The Room database of the body-stats log ("user_database"): one instance per process, and one
 * background executor on which every write is queued.
 */
package com.talnotec.yoga.yogadaily.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class UserDatabase extends RoomDatabase {
    private static volatile UserDatabase INSTANCE;
    private static Context owner;
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(2);

    public abstract UserDao userDao();

    public static UserDatabase getDatabase(Context context) {
        Context appContext = context.getApplicationContext();
        // One database per application object (a new process, or a new test application).
        if (INSTANCE == null || owner != appContext) {
            synchronized (UserDatabase.class) {
                if (INSTANCE == null || owner != appContext) {
                    owner = appContext;
                    INSTANCE = Room.databaseBuilder(appContext,
                            UserDatabase.class, "user_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
