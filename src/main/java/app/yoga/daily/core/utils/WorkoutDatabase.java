/*
 * The app's SQLite workout database ("workout.db"): one helper per process, opened by
 * FitnessApplication through create() and reached by the screens through getInstance() or
 * FitnessApplication.database. It holds the user's own workouts in table my_workout, which the
 * callers read and write directly through the open `db`.
 */
package app.yoga.daily.core.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WorkoutDatabase extends SQLiteOpenHelper {

    private static final int VERSION = 1;
    private static WorkoutDatabase instance;

    public SQLiteDatabase db;

    private WorkoutDatabase(Context context, String name) {
        super(context.getApplicationContext(), name, null, VERSION);
        db = getWritableDatabase();
    }

    public static synchronized WorkoutDatabase create(Context context, String name) {
        if (instance == null) {
            instance = new WorkoutDatabase(context, name);
        }
        return instance;
    }

    public static WorkoutDatabase getInstance(Context context, String name) {
        return create(context, name);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS my_workout (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT, plan TEXT, total INTEGER, image TEXT, type INTEGER, level INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
