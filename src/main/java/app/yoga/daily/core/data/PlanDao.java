/*
 * Queries of the program table (ProgramDatabase). Each LiveData is filled when it is made and
 * again after every insert or delete.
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
    private final List<Runnable> refreshers = new ArrayList<>();

    public PlanDao(ProgramDatabase database) {
        this.database = database;
    }

    public LiveData<WorkoutPlan> getPlanById(final int id) {
        final MutableLiveData<WorkoutPlan> data = new MutableLiveData<>();
        Runnable refresh = new Runnable() {
            @Override
            public void run() {
                List<WorkoutPlan> plans = query("SELECT data FROM program WHERE id = ?", new String[]{String.valueOf(id)});
                publish(data, plans.isEmpty() ? null : plans.get(0));
            }
        };
        register(refresh);
        return data;
    }

    public LiveData<List<WorkoutPlan>> getAll() {
        final MutableLiveData<List<WorkoutPlan>> data = new MutableLiveData<>();
        register(new Runnable() {
            @Override
            public void run() {
                publish(data, query("SELECT data FROM program ORDER BY rowid", null));
            }
        });
        return data;
    }

    public void insert(WorkoutPlan plan) {
        ContentValues values = new ContentValues();
        values.put("id", plan.id);
        values.put("data", new Gson().toJson(plan));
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
        refresh.run();
    }

    private synchronized void refreshAll() {
        for (Runnable refresh : refreshers) refresh.run();
    }

    private static <T> void publish(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
        else data.postValue(value);
    }
}
