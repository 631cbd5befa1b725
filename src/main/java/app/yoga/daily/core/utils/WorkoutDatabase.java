/*
 * The app's SQLite workout database ("workout.db"): one helper per process, opened by
 * FitnessApplication through create() and reached by the screens through getInstance() or
 * FitnessApplication.database. It holds the user's own workouts in table my_workout, which the
 * callers read and write directly through the open `db`.
 */
package app.yoga.daily.core.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talnotec.yoga.yogadaily.model.WorkoutPlan;

import java.util.ArrayList;

public class WorkoutDatabase extends SQLiteOpenHelper {

    private static final int VERSION = 1;
    private static WorkoutDatabase instance;

    public SQLiteDatabase db;

    private WorkoutDatabase(Context context, String name) {
        super(context.getApplicationContext(), name, null, VERSION);
        db = getWritableDatabase();
    }

    // FitnessApplication opens it once per process; the screens then share that helper.
    public static synchronized WorkoutDatabase create(Context context, String name) {
        instance = new WorkoutDatabase(context, name);
        return instance;
    }

    public static synchronized WorkoutDatabase getInstance(Context context, String name) {
        if (instance == null) {
            instance = new WorkoutDatabase(context, name);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS my_workout (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT, plan TEXT, total INTEGER, image TEXT, type INTEGER, level INTEGER)");
    }

    /** The user's own workouts (table my_workout), oldest first; custom plans have type 3. */
    public ArrayList<WorkoutPlan> getWorkouts() {
        ArrayList<WorkoutPlan> workouts = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from my_workout order by id", null);
        while (cursor.moveToNext()) {
            WorkoutPlan plan = new WorkoutPlan();
            plan.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            plan.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            plan.plan = cursor.getString(cursor.getColumnIndexOrThrow("plan"));
            plan.total = cursor.getInt(cursor.getColumnIndexOrThrow("total"));
            plan.dayCount = plan.total;
            plan.image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
            plan.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
            plan.level = cursor.getInt(cursor.getColumnIndexOrThrow("level"));
            workouts.add(plan);
        }
        cursor.close();
        return workouts;
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
