/*
 * Queries of the program table (ProgramDatabase). Each LiveData is filled when it is made, when
 * it becomes active and, while it is active, again after every insert or delete.
 */
package app.yoga.daily.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.utils.ProgramDatabase;

import java.util.ArrayList;
import java.util.List;

public class PlanDao {

    private final ProgramDatabase database;
    /**
     * Refresh actions of the LiveData that are active now; every write reruns each of them, and
     * inactive ones are skipped until they become active again.
     */
    private final List<Runnable> refreshers = new ArrayList<>();

    public PlanDao(ProgramDatabase database) {
        this.database = database;
    }

    public LiveData<WorkoutPlan> getPlanById(final int id) {
        final RefreshingLiveData<WorkoutPlan> data = new RefreshingLiveData<>();
        Runnable refresh = new Runnable() {
            @Override
            public void run() {
                // No row gives null; if several rows match, the first one returned is published.
                List<WorkoutPlan> plans = query("SELECT data FROM program WHERE id = ?", new String[]{String.valueOf(id)});
                publish(data, plans.isEmpty() ? null : plans.get(0));
            }
        };
        // Set before the data can become active, since onActive registers this very runnable.
        data.refresh = refresh;
        refresh.run();
        return data;
    }

    public LiveData<List<WorkoutPlan>> getAll() {
        final RefreshingLiveData<List<WorkoutPlan>> data = new RefreshingLiveData<>();
        data.refresh = new Runnable() {
            @Override
            public void run() {
                // Sorted by rowid, SQLite's own row number, so the order does not follow the plan
                // ids.
                publish(data, query("SELECT data FROM program ORDER BY rowid", null));
            }
        };
        data.refresh.run();
        return data;
    }

    public void insert(WorkoutPlan plan) {
        ContentValues values = new ContentValues();
        values.put("id", plan.id);
        // The whole plan is kept as Gson JSON in data; id is stored apart so lookups and deletes
        // can match on it.
        values.put("data", new Gson().toJson(plan));
        // 5 is SQLiteDatabase.CONFLICT_REPLACE: a row clashing on a unique constraint is replaced
        // instead of failing the insert.
        database.getWritableDatabase().insertWithOnConflict("program", null, values, 5);
        refreshAll();
    }

    public void delete(int id) {
        database.getWritableDatabase().delete("program", "id = ?", new String[]{String.valueOf(id)});
        refreshAll();
    }

    private List<WorkoutPlan> query(String sql, String[] args) {
        List<WorkoutPlan> plans = new ArrayList<>();
        Gson gson = new Gson();
        try (Cursor cursor = database.getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) plans.add(gson.fromJson(cursor.getString(0), WorkoutPlan.class));
        }
        return plans;
    }

    private synchronized void register(Runnable refresh) {
        refreshers.add(refresh);
        // Refreshes at once so a LiveData that becomes active again catches writes made while it
        // was inactive.
        refresh.run();
    }

    private synchronized void unregister(Runnable refresh) {
        refreshers.remove(refresh);
    }

    private synchronized void refreshAll() {
        // Iterates a snapshot, so a delivery that registers or unregisters data (the lock is
        // reentrant) cannot disturb the loop.
        for (Runnable refresh : new ArrayList<>(refreshers)) refresh.run();
    }

    private final class RefreshingLiveData<T> extends MutableLiveData<T> {
        Runnable refresh;

        @Override
        protected void onActive() {
            register(refresh);
        }

        @Override
        protected void onInactive() {
            unregister(refresh);
        }
    }

    private static <T> void publish(MutableLiveData<T> data, T value) {
        // setValue delivers at once but may only be called on the main thread; a write from the
        // executor posts instead, and of several posts before the main thread runs only the last
        // is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
        else data.postValue(value);
    }
}
