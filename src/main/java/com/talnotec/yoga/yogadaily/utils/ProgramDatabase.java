/*
 * "My plans": the plans the user added (program.db, table program: the plan's id and its Gson
 * form). Writes go through databaseWriteExecutor, off the main thread; every LiveData handed out
 * by the dao is refreshed after each write.
 */
package com.talnotec.yoga.yogadaily.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.yoga.daily.core.data.PlanDao;

public class ProgramDatabase extends SQLiteOpenHelper {

    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();
    private static ProgramDatabase instance;

    public final PlanDao planDao;

    private ProgramDatabase(Context context) {
        super(context.getApplicationContext(), "program.db", null, 1);
        planDao = new PlanDao(this);
    }

    public static synchronized ProgramDatabase getInstance(Context context) {
        if (instance == null) instance = new ProgramDatabase(context);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS program (id INTEGER PRIMARY KEY, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
