/*
 * Stores reminders in SQLite behind a single helper kept in a static field. getInstance builds the
 * helper on the application context, and the constructor opens the writable database at once, so
 * the table is created during that first call. insert, updateReminder, setReminderState and
 * getReminders all share that one handle. The on/off switch has its own write path: updateReminder
 * strips "enabled" from the values it builds, so saving an edited time or day set cannot undo a
 * switch change.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talnotec.yoga.yogadaily.model.PlanSummary;

import java.util.ArrayList;

/**
 * The reminders' SQLite store: one row per reminder in table "reminder" (time "HH:mm", the day
 * bitmask repeat_days and enabled 1 or 0). One instance per application.
 */
public final class ReminderDatabase extends SQLiteOpenHelper {
    /**
     * The one shared helper; it is created or replaced only inside the synchronized getInstance.
     */
    private static ReminderDatabase instance;

    public final SQLiteDatabase database;
    private final Context appContext;

    private ReminderDatabase(Context context) {
        super(context, "reminder.db", null, 1);
        appContext = context;
        // Opening the writable database here runs onCreate on first use and keeps one open handle
        // for every method below.
        database = getWritableDatabase();
    }

    public static synchronized ReminderDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The application context is compared by identity, so a different context object gets a
        // new helper that replaces the stored one.
        if (instance == null || instance.appContext != appContext) {
            instance = new ReminderDatabase(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE reminder (id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT, "
                + "repeat_days INTEGER, enabled INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Inserts the reminder and returns its new row id. */
    public int insert(PlanSummary reminder) {
        // SQLiteDatabase.insert returns a long row id, or -1 on failure, and the value is narrowed
        // to int here.
        return (int) database.insert("reminder", null, values(reminder));
    }

    /** Changes time and days; the on/off state stays as the row switch stored it. */
    public void updateReminder(PlanSummary reminder) {
        ContentValues values = values(reminder);
        // values() always puts "enabled", so it must be removed here or the edited reminder's flag
        // would overwrite the state stored by setReminderState.
        values.remove("enabled");
        // Rows are matched by id only; an id with no row changes nothing and raises no error.
        database.update("reminder", values, "id = ?", new String[]{String.valueOf(reminder.id)});
    }

    public void setReminderState(int id, int enabled) {
        ContentValues values = new ContentValues();
        values.put("enabled", enabled);
        database.update("reminder", values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** All reminders, earliest time first. */
    public ArrayList<PlanSummary> getReminders() {
        ArrayList<PlanSummary> reminders = new ArrayList<>();
        // "time" is text, so the order is by string: "07:30" sorts before "18:00", but an unpadded
        // "9:05" would sort after "18:00". Equal times fall back to id, which is insertion order.
        try (Cursor cursor = database.query("reminder", null, null, null, null, null, "time, id")) {
            while (cursor.moveToNext()) {
                PlanSummary reminder = new PlanSummary();
                reminder.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                reminder.time = cursor.getString(cursor.getColumnIndexOrThrow("time"));
                reminder.repeatDays = cursor.getInt(cursor.getColumnIndexOrThrow("repeat_days"));
                reminder.enabled = cursor.getInt(cursor.getColumnIndexOrThrow("enabled"));
                reminders.add(reminder);
            }
        }
        return reminders;
    }

    /**
     * Builds the column values shared by insert and updateReminder; the keys must match the column
     * names created in onCreate.
     */
    private static ContentValues values(PlanSummary reminder) {
        ContentValues values = new ContentValues();
        values.put("time", reminder.time);
        values.put("repeat_days", reminder.repeatDays);
        values.put("enabled", reminder.enabled);
        return values;
    }
}
