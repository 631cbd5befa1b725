/*
 * Drives the history screen, its calendar fragment, the report screen and the body-stats panel
 * under Robolectric against real Room data. Helpers write workouts through DataWriter and weights
 * through the user DAO, then poll row counts until the queued writes land, because the screens
 * only see data once those background writes finish. Each test builds its screen after seeding,
 * then alternates idling the main looper with short sleeps until LiveData has delivered and the
 * adapters, charts or texts show the expected values. Setup and teardown reset shared static state
 * so each test works on its own application and databases.
 */
package com.talnotec.yoga.yogadaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.talnotec.yoga.yogadaily.activity.ui.history.HistoryActivity;
import com.talnotec.yoga.yogadaily.activity.ui.history.HistoryFragment;
import com.talnotec.yoga.yogadaily.activity.ui.report.ReportActivity;
import com.talnotec.yoga.yogadaily.activity.ui.report.ReportFragment;
import com.talnotec.yoga.yogadaily.customui.DialogWeight;
import com.talnotec.yoga.yogadaily.fragment.BMIFragment;
import com.talnotec.yoga.yogadaily.model.HistoryDate;
import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.model.ProgramObject;
import com.talnotec.yoga.yogadaily.model.UserObject;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.utils.DataWriter;
import com.talnotec.yoga.yogadaily.utils.HistoryDatabase;
import com.talnotec.yoga.yogadaily.utils.UserDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** History, report and body stats, on workouts and weights stored through the app's DAOs. */
@RunWith(RobolectricTestRunner.class)
public class HistoryReportTest {

    /**
     * Application of the current test; set in setUp and used by the helpers and by closeDatabases,
     * so all of them open the same database instances.
     */
    private Application app;
    /**
     * Current day as whole days since the epoch in UTC, the unit the history rows and the chart x
     * values use.
     */
    private long today;
    /**
     * A second day kept inside today's UTC month, so month-based queries see both days.
     */
    private long otherDay;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // LiveData.postValue goes through ArchTaskExecutor, whose default executor keeps the
        // main-thread Handler of the first test; each test gets a fresh one
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor());
        // AndroidViewModelFactory keeps the Application of the first test in a static field,
        // so the view models of later tests would open that application's databases
        try {
            // The field lookup throws ReflectiveOperationException if the field is absent; that
            // becomes an AssertionError, so setup fails instead of running on the previous test's
            // factory.
            java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A fixed locale keeps number formatting steady, such as the decimal point in "70.0 kg"
        // and "BMI: 24.2".
        Locale.setDefault(Locale.US);
        // day numbers count UTC days; the second day stays in the same month as today
        today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Example: on the 1st, the day before would fall in last month, so the 2nd is taken; on
        // any later day the day before is used, which is still in the same month.
        otherDay = utc.get(Calendar.DAY_OF_MONTH) > 1 ? today - 1 : today + 1;
    }

    @After
    public void closeDatabases() {
        // the next test gets a new application and new databases; closing these stops the
        // background refreshes of this test's screens
        HistoryDatabase.getDatabase(app).close();
        UserDatabase.getDatabase(app).close();
    }

    /**
     * Shorthand for waitFor with no state supplier, so a failure message carries no extra value.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, null);
    }

    /**
     * Polls up to 300 times, idling the main looper to run posted LiveData deliveries and sleeping
     * 20 ms each time, so about 6 seconds of sleep at most. A last idle and check follow the loop,
     * so a condition met on the final round still passes; the supplier's value is appended to the
     * failure message.
     */
    private static void waitFor(BooleanSupplier condition, java.util.function.Supplier<Object> state) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached" + (state == null ? "" : ": " + state.get()), condition.getAsBoolean());
    }

    /**
     * Counts a table's rows by running the query as a task on the history write executor and
     * blocking on its future. The table name is joined into the SQL, and callers pass fixed table
     * names.
     */
    private int rows(String table) throws Exception {
        return HistoryDatabase.databaseWriteExecutor.submit(() -> {
            Cursor cursor = HistoryDatabase.getDatabase(app).query("SELECT COUNT(*) FROM " + table, null);
            // Closing in finally releases the cursor even when moveToFirst or getInt throws.
            try {
                cursor.moveToFirst();
                return cursor.getInt(0);
            } finally {
                cursor.close();
            }
        }).get();
    }

    /** The writes are queued on a pool of threads: waits until the table holds the count. */
    private void awaitRows(String table, int count) throws Exception {
        // Up to 200 polls 10 ms apart, about 2 s of sleep; the final assertEquals reports the
        // actual count if it never matched.
        for (int i = 0; i < 200 && rows(table) != count; i++) {
            Thread.sleep(10);
        }
        assertEquals(count, rows(table));
    }

    /** Logs one workout the way a finished workout is logged: the day row, then the item. */
    private void logWorkout(long day, String name, int seconds, int kcal, int dayIndex) throws Exception {
        DataWriter writer = new DataWriter(app);
        writer.deleteHistoryDate(new HistoryDate(day));
        HistoryItem item = new HistoryItem();
        item.setName(name);
        // Starts at 08:00 UTC on the given day: day d gives d × 86,400,000 + 28,800,000 ms.
        item.setStartTime(TimeUnit.DAYS.toMillis(day) + TimeUnit.HOURS.toMillis(8));
        // The long literal keeps seconds × 1000 from overflowing int; 600 s ends 600,000 ms after
        // the start.
        item.setEndTime(item.getStartTime() + seconds * 1000L);
        item.setDuration(seconds);
        item.setCalories(kcal);
        item.setDate(day);
        item.setPassed(true);
        item.setDayIndex(dayIndex);
        ProgramObject program = new ProgramObject();
        // Plan id 7 and the workout name are read back by the history test from the PLAN extra of
        // the preview intent.
        program.id = 7;
        program.name = name;
        program.plan = "plan_7.json";
        item.setProgramObject(program);
        item.setProgramId(7);
        // The count before the insert is the baseline, since the write is queued and the helper
        // must wait for exactly one more row.
        int before = rows("HistoryItem");
        writer.insertHistoryItem(item);
        awaitRows("HistoryItem", before + 1);
    }

    /**
     * Stores one weight entry for a day with a fixed 170 cm height; blocking on the future means
     * the row exists when the method returns.
     */
    private void logWeight(long day, float kg) throws Exception {
        UserObject user = new UserObject();
        user.setDate(day);
        user.setWeight(kg);
        user.setHeight(170f);
        UserDatabase.databaseWriteExecutor.submit(() -> UserDatabase.getDatabase(app).userDao().insert(user)).get();
    }

    /**
     * Collects every TextView with the given id under root, the root included, in depth-first
     * order; list rows share ids, so one id can match several views.
     */
    private static List<TextView> texts(View root, int id) {
        List<TextView> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<TextView> out) {
        if (view.getId() == id && view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }

    @Test
    public void historyListsWorkoutsByDayReopensThePlanDayAndResets() throws Exception {
        logWorkout(today, "Morning flow", 600, 45, 3);
        logWorkout(today, "Evening stretch", 900, 60, 4);
        logWorkout(otherDay, "Sun salutation", 1200, 80, 2);

        // The activity is built after the three rows exist, so its first load sees them.
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_history);
        // two day headers and three workouts
        waitFor(() -> list.getAdapter().getItemCount() == 5, () -> list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_no_workout).getVisibility());
        // A layout pass 1080 px wide and up to 4000 px tall makes the RecyclerView create and bind
        // its rows, which the id searches below need.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);

        List<TextView> names = texts(list, R.id.txt_program_name);
        assertEquals(3, names.size());
        TextView flow = null;
        for (TextView name : names) {
            if (name.getText().toString().equals("Morning flow")) {
                flow = name;
            }
        }
        assertNotNull(flow);
        // The clickable row is two levels above the name TextView in the item layout.
        View row = (View) flow.getParent().getParent();
        // 600 seconds shown as hours, minutes and seconds gives 00:10:00.
        assertEquals("00:10:00", ((TextView) row.findViewById(R.id.txt_duration)).getText().toString());
        assertEquals("45 Cal", ((TextView) row.findViewById(R.id.txt_calories)).getText().toString());
        assertEquals(2, texts(list, R.id.txt_title).size());

        // tapping an entry reopens its plan at its day
        row.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity", preview.getComponent().getClassName());
        // DAY_NUMBER carries the dayIndex 3 given when this workout was logged.
        assertEquals(3, preview.getIntExtra("DAY_NUMBER", -1));
        WorkoutPlan plan = preview.getParcelableExtra("PLAN");
        assertEquals("Morning flow", plan.name);
        assertEquals(7, plan.id);

        // another month holds no workout
        CalendarDay now = CalendarDay.today();
        Calendar previous = now.getCalendar();
        // Two months back holds neither today nor otherDay, since setUp keeps both in the current
        // month.
        previous.add(Calendar.MONTH, -2);
        activity.loadMonth(CalendarDay.from(previous));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_workout).getVisibility());
        // Reloading the current month must bring all five rows back.
        activity.loadMonth(now);
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        // reset all history after confirming
        shadowOf(activity).clickMenuItem(R.id.action_reset);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the confirm click before the tables are polled.
        shadowOf(Looper.getMainLooper()).idle();
        // Both tables must end up empty: the day rows as well as the items.
        awaitRows("HistoryItem", 0);
        awaitRows("HistoryDate", 0);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_workout).getVisibility());
    }

    @Test
    public void historyFragmentMarksWorkoutDaysOnTheCalendar() throws Exception {
        logWorkout(today, "Morning flow", 600, 45, 0);
        logWorkout(otherDay, "Sun salutation", 1200, 80, 1);

        HistoryActivity host = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        HistoryFragment fragment = new HistoryFragment();
        // commitNow attaches the fragment at once, so its adapter and calendar view exist before
        // polling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Two days with one workout each give two headers plus two items.
        waitFor(() -> fragment.adapter.getItemCount() == 4, () -> fragment.adapter.getItemCount());

        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // otherDay is turned back into a calendar date in UTC, the same zone the day numbers were
        // counted in.
        utc.setTimeInMillis(TimeUnit.DAYS.toMillis(otherDay));
        CalendarDay marked = CalendarDay.from(utc);
        boolean found = false;
        // The calendar's decorator list is private, so it is read by reflection; the test passes
        // if any HighlightDecorator claims the day.
        java.lang.reflect.Field field = fragment.calendarView.getClass().getDeclaredField("dayViewDecorators");
        field.setAccessible(true);
        for (Object decorator : (List<?>) field.get(fragment.calendarView)) {
            if (decorator instanceof HistoryFragment.HighlightDecorator
                    && ((HistoryFragment.HighlightDecorator) decorator).shouldDecorate(marked)) {
                found = true;
            }
        }
        assertTrue(found);
    }

    @Test
    public void reportShowsTotalsWeightTrendDailyCaloriesAndGoodWeight() throws Exception {
        // The height and weight preferences feed the good-weight line; commit writes them before
        // the activity reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putFloat("CURRENT_HEIGHT", 170f).putFloat("CURRENT_WEIGHT", 68f).commit();
        logWorkout(today, "Morning flow", 600, 45, 0);
        logWorkout(today, "Evening stretch", 900, 60, 1);
        logWorkout(otherDay, "Sun salutation", 1200, 80, 2);
        // The earlier day gets 70 kg and the later day 68 kg, so the chart runs 70 then 68 and the
        // most recent weight is 68.
        logWeight(Math.min(today, otherDay), 70f);
        logWeight(Math.max(today, otherDay), 68f);

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        waitFor(() -> "3".contentEquals(report.mWorkouts.getText()), () -> report.mWorkouts.getText());
        // Minutes sum the durations: 600 + 900 + 1200 = 2700 s, which is 45 minutes; calories are
        // 45 + 60 + 80 = 185.
        assertEquals("45", report.mMinutes.getText().toString());
        assertEquals("185", report.mCalories.getText().toString());

        waitFor(() -> report.mChart.getData() != null && report.mChart.getData().getEntryCount() == 2);
        LineData weights = report.mChart.getData();
        assertEquals(70f, weights.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(68f, weights.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.01f);
        assertEquals("70.0 kg", report.mHighestWeight.getText().toString());
        assertEquals("68.0 kg", report.mLowestWeight.getText().toString());
        assertEquals("68.0 kg", report.mRecentWeight.getText().toString());
        // 1.7 m * 1.7 m * 22.9
        assertEquals(report.getString(R.string.txt_good_weight) + "66.2 kg", report.mGoodWeight.getText().toString());

        waitFor(() -> report.mCaloriesChart.getData() != null && report.mCaloriesChart.getData().getEntryCount() == 2);
        BarData calories = report.mCaloriesChart.getData();
        float todayKcal = 0;
        for (int i = 0; i < 2; i++) {
            // Bars are keyed by day number on x; today's bar holds the two workouts logged today,
            // 45 + 60 = 105 kcal.
            if (calories.getDataSetByIndex(0).getEntryForIndex(i).getX() == today) {
                todayKcal = calories.getDataSetByIndex(0).getEntryForIndex(i).getY();
            }
        }
        assertEquals(105f, todayKcal, 0.01f);
    }

    @Test
    public void bodyStatsSwitchUnitsCheckInputLogTheWeightAndUpdateTheReport() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putFloat("CURRENT_HEIGHT", 170f).putFloat("CURRENT_WEIGHT", 70f).commit();
        // No weights are logged here, so the report's weight chart fills only from the entry saved
        // through the dialog.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        BMIFragment bmi = (BMIFragment) report.getSupportFragmentManager().findFragmentByTag("BMI_FRAGMENT");
        assertNotNull(bmi);
        // 70 / 1.7^2
        assertEquals("BMI: 24.2 (Kg/m2)", bmi.mBmiCal.getText().toString());
        assertEquals("Healthy weight", bmi.mBmiStatus.getText().toString());

        // switch to pounds and feet
        bmi.mLbs.performClick();
        // Idling lets the unit change reach the report host, whose chart axis label switches to
        // lbs as well.
        shadowOf(Looper.getMainLooper()).idle();
        // 70 kg in pounds: 70 ÷ 0.45359236 ≈ 154.32, shown as 154.3.
        assertEquals("154.3 lbs", bmi.edtWeight.getText().toString());
        assertEquals("lbs", report.mChartYUnit.getText().toString());
        bmi.mFt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 170 cm ÷ 30.48 ≈ 5.58 ft, shown as 5.6; switching back to cm next leaves the weight unit
        // in pounds.
        assertEquals("5.6 ft", bmi.edtHeight.getText().toString());
        bmi.mCm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // edit: out-of-range values are refused
        bmi.edtWeight.performClick();
        // Clicking the weight field opens the entry dialog, found by its fragment tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogWeight dialog = (DialogWeight) report.getSupportFragmentManager().findFragmentByTag("enter_weight");
        assertNotNull(dialog);
        // 20 is read in the current pound unit and refused with a toast, so nothing is saved.
        dialog.edtWeight.setText("20");
        dialog.edtHeight.setText("180");
        dialog.getView().findViewById(R.id.btn_enter_weight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invalid weight", ShadowToast.getTextOfLatestToast());
        // A valid 165 lbs with a 300 cm height is refused for the height instead, and the stored
        // weight stays 70.
        dialog.edtWeight.setText("165");
        dialog.edtHeight.setText("300");
        dialog.getView().findViewById(R.id.btn_enter_weight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invalid height", ShadowToast.getTextOfLatestToast());
        assertEquals(70f, PreferenceManager.getDefaultSharedPreferences(app).getFloat("CURRENT_WEIGHT", 0f), 0.001f);

        // a valid entry is stored, logged and shown
        dialog.edtHeight.setText("180");
        // 165 lbs with 180 cm is accepted and stored as 165 × 0.45359236 ≈ 74.84 kg, giving a BMI
        // of 74.84 ÷ 1.8² ≈ 23.1.
        dialog.getView().findViewById(R.id.btn_enter_weight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(165f * 0.45359236f, PreferenceManager.getDefaultSharedPreferences(app).getFloat("CURRENT_WEIGHT", 0f), 0.01f);
        assertEquals(180f, PreferenceManager.getDefaultSharedPreferences(app).getFloat("CURRENT_HEIGHT", 0f), 0.01f);
        assertEquals("BMI: 23.1 (Kg/m2)", bmi.mBmiCal.getText().toString());
        // Each empty task waits its turn on the user write executor, giving the weight insert
        // queued by the dialog time to run before the report is polled.
        UserDatabase.databaseWriteExecutor.submit(() -> { }).get();
        UserDatabase.databaseWriteExecutor.submit(() -> { }).get();
        // The report shows the latest weight in the chosen pound unit.
        waitFor(() -> "165.0 lbs".contentEquals(report.mRecentWeight.getText()));
        waitFor(() -> report.mChart.getData() != null && report.mChart.getData().getEntryCount() > 0);
        // Only the weight saved through the dialog exists, so the chart has one point, on today's
        // day number.
        assertEquals(1, report.mChart.getData().getEntryCount());
        assertEquals(today, (long) report.mChart.getData().getDataSetByIndex(0).getEntryForIndex(0).getX());
    }

    @Test
    public void reportFragmentEditsBodyStatsInAHostWithoutUnitListener() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putFloat("CURRENT_HEIGHT", 170f).putFloat("CURRENT_WEIGHT", 70f).commit();
        // One 600 s workout gives a total of one workout and 10 minutes.
        logWorkout(today, "Morning flow", 600, 45, 0);
        // like FitnessActivity, this host does not implement BMIFragment.UnitChangeListener
        HistoryActivity host = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ReportFragment report = new ReportFragment();
        // The fragment is committed at once so its views exist before the totals are polled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, report).commitNow();
        waitFor(() -> "1".contentEquals(report.mWorkouts.getText()), () -> report.mWorkouts.getText());
        assertEquals("10", report.mMinutes.getText().toString());
        assertEquals("BMI: 24.2 (Kg/m2)", report.mBmiCal.getText().toString());

        // Clicking the height field opens the same weight dialog as the weight field.
        report.edtHeight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogWeight dialog = (DialogWeight) host.getSupportFragmentManager().findFragmentByTag("enter_weight");
        assertNotNull(dialog);
        // Units are still kilograms and centimetres here, so 60 and 160 are stored as given.
        dialog.edtWeight.setText("60");
        dialog.edtHeight.setText("160");
        dialog.getView().findViewById(R.id.btn_enter_weight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for an empty task on the user write executor so the weight insert has a chance to
        // finish first.
        UserDatabase.databaseWriteExecutor.submit(() -> { }).get();
        // the logged weight reaches the report, which redraws its BMI panel: 60 / 1.6^2
        waitFor(() -> "60.0 kg".contentEquals(report.mRecentWeight.getText()), () -> report.mRecentWeight.getText());
        assertEquals("BMI: 23.4 (Kg/m2)", report.mBmiCal.getText().toString());
        // 1.6 m * 1.6 m * 22.9, then the weights follow a switch to pounds
        assertEquals(report.getString(R.string.txt_good_weight) + "58.6 kg", report.mGoodWeight.getText().toString());
        // After the switch, 60 kg ≈ 132.28 lbs and the good weight 58.62 kg ≈ 129.24 lbs, each
        // shown with one decimal.
        report.mLbs.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("132.3 lbs", report.mRecentWeight.getText().toString());
        assertEquals(report.getString(R.string.txt_good_weight) + "129.2 lbs", report.mGoodWeight.getText().toString());
    }
}
