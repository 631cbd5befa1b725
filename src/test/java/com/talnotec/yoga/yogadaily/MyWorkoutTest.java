/*
 * Robolectric tests cover custom workouts end to end: the list screen, the create dialog, the day
 * editor with collapse, drag and duration editing, the exercise picker, and delete with
 * confirmation. Results are checked through the application's database and data helper and through
 * public fields of the activities' adapters. The helpers idle the main looper after each
 * interaction so posted work runs, scroll rows into view before touching them, and build raw touch
 * events for taps and drags that go through the list's touch listeners. Screens started by another
 * screen are built from the captured intent, and their results are handed back with receiveResult.
 */
package com.talnotec.yoga.yogadaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.yoga.yogadaily.activity.SelectExerciseActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;
import com.talnotec.yoga.yogadaily.customui.DialogEditWorkout;
import com.talnotec.yoga.yogadaily.model.Exercise;
import com.talnotec.yoga.yogadaily.model.ExerciseStep;
import com.talnotec.yoga.yogadaily.model.Workout;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My workouts: list, create, edit, pick exercises, delete and open custom workouts. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkoutTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call builds a new activity through create, start and resume, which is how the tests
     * reopen the screen and make it reload stored workouts.
     */
    private static MyWorkoutActivity openMyWorkouts() {
        return Robolectric.buildActivity(MyWorkoutActivity.class).setup().get();
    }

    /** Fills the create dialog (opened by the add button) and presses its OK button. */
    private static AlertDialog fillCreateDialog(MyWorkoutActivity activity, String name, int days) {
        activity.findViewById(R.id.fb_add).performClick();
       // The looper is idled twice because callbacks run in the first pass can post more work.
       idle();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_my_workout_name)).setText(name);
        ((NumberPicker) dialog.findViewById(R.id.npk_reps_number)).setValue(days);
        // Whether the dialog closes depends on the screen's validation, so the dialog is returned
        // for callers to inspect its error and visibility.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
       idle();
        idle();
        return dialog;
    }

    private static int createWorkout(MyWorkoutActivity activity, String name, int days) {
        // The name must be non-empty: the editor intent is read without a check, and it only
        // exists once creation succeeds. Returns -1 if the intent has no CUSTOM_ID.
        fillCreateDialog(activity, name, days);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        return editor.getIntExtra("CUSTOM_ID", -1);
    }

    private static List<WorkoutPlan> storedWorkouts(Activity activity) {
        // Reads straight from the application's database object, not from any screen's adapter.
        return ((FitnessApplication) activity.getApplication()).database.getWorkouts();
    }

    /** The row at an adapter position, scrolled into view as a user would. */
    private static View rowOf(RecyclerView list, int position) {
        // Only laid-out rows have view holders, so the list is scrolled and idled before the
        // lookup.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap (down, up) on a view of a laid-out list, as the list's touch listeners see it. */
    private static void tap(RecyclerView list, View row) {
        // The events go to the list rather than the row so the RecyclerView's item touch listeners
        // see them. They land 5 px inside the row's top-left corner, with the up 50 ms after the
        // down so it reads as a tap.
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    // The list shows each custom workout with its days-left progress.
    @Test
    public void listShowsCustomWorkoutsWithDaysLeft() {
        MyWorkoutActivity activity = openMyWorkouts();
        int id = createWorkout(activity, "Morning flow", 5);
        // With 5 days and progress 2, the row should show 5 − 2 = 3 days left.
        new com.talnotec.yoga.yogadaily.utils.PreferenceHelper(activity).setProgress(id, 2);

        // A new instance re-reads the stored workouts and progress, so the row reflects what was
        // saved rather than in-memory state.
        MyWorkoutActivity reopened = openMyWorkouts();
        RecyclerView list = reopened.findViewById(R.id.rc_my_workout);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = rowOf(list, 0);
        assertEquals("Morning flow", ((TextView) row.findViewById(R.id.txt_my_workout_name)).getText().toString());
        assertEquals(reopened.getString(R.string.txt_day_left) + ": 3",
                ((TextView) row.findViewById(R.id.txt_plan_progress)).getText().toString());
    }

    // A workout is created from a name and a number of days; an empty name is refused.
    @Test
    public void createRefusesEmptyNameThenStoresWorkoutAndOpensEditor() {
        MyWorkoutActivity activity = openMyWorkouts();
        // With an empty name, the screen sets an error on the field, keeps the dialog open and
        // stores nothing.
        AlertDialog dialog = fillCreateDialog(activity, "", 4);
        EditText name = dialog.findViewById(R.id.edt_my_workout_name);
        assertEquals(activity.getString(R.string.txt_enter_name), name.getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals(0, storedWorkouts(activity).size());

        // The same dialog stays open, so its OK button is pressed again once the name is set.
        name.setText("Evening stretch");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
       idle();
        idle();
        assertFalse(dialog.isShowing());
        List<WorkoutPlan> stored = storedWorkouts(activity);
        assertEquals(1, stored.size());
        assertEquals("Evening stretch", stored.get(0).name);
        assertEquals(4, stored.get(0).total);
        // The plan file name is built from the stored id.
        assertEquals("custom_plan_" + stored.get(0).id + ".json", stored.get(0).plan);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomMyWorkoutActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(stored.get(0).id, editor.getIntExtra("CUSTOM_ID", -1));
        // A new 4-day plan is expected to start with 13 actions on day 1, 12 on day 2 and none on
        // day 3; day 4 is not checked.
        List<Workout> days = ((FitnessApplication) activity.getApplication()).dataHelper.getWorkoutDays(stored.get(0).plan);
        assertEquals(4, days.size());
        assertEquals(13, days.get(0).actions.size());
        assertEquals(12, days.get(1).actions.size());
        assertEquals(0, days.get(2).actions.size());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rc_my_workout)).getAdapter().getItemCount());
    }

    // Edit days (collapse/expand, duration, add exercises, copy day 1 to all), save, reopen.
    @Test
    public void editWorkoutAndFindChangesAfterReopening() {
        MyWorkoutActivity myWorkouts = openMyWorkouts();
        fillCreateDialog(myWorkouts, "Strength", 3);
        Intent editorIntent = shadowOf(myWorkouts).getNextStartedActivity();
        ActivityController<CustomMyWorkoutActivity> controller =
                Robolectric.buildActivity(CustomMyWorkoutActivity.class, editorIntent).setup();
        CustomMyWorkoutActivity editor = controller.get();
        RecyclerView list = editor.findViewById(R.id.rc_custom_workout);
        // Days start expanded: 3 day rows + 13 + 12 exercises.
        assertEquals(28, list.getAdapter().getItemCount());

        // Tapping the day 1 row collapses it, tapping again expands it.
        tap(list, rowOf(list, 0));
        // Collapsing day 1 hides its 13 exercise rows: 28 − 13 = 15.
        assertEquals(15, list.getAdapter().getItemCount());
        tap(list, rowOf(list, 0));
        assertEquals(28, list.getAdapter().getItemCount());

        // Drag day 1's first exercise down below its third one.
        List<ExerciseStep> before = new java.util.ArrayList<>(editor.adapter.days.get(0).actions);
        drag(list, 1, 3);
        List<ExerciseStep> after = editor.adapter.days.get(0).actions;
        int moved = after.indexOf(before.get(0));
        assertTrue(moved >= 2);
        before.add(moved, before.remove(0));
        assertEquals(before, after);

        // Change the first exercise's duration to 50 in the dialog.
        rowOf(list, 1).findViewById(R.id.container).performClick();
       idle();
        idle();
        DialogEditWorkout dialog = (DialogEditWorkout) editor.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        NumberPicker picker = dialog.getDialog().findViewById(R.id.npk_reps_number);
        EditText input = findEditText(picker);
        input.setText("50");
        // NumberPicker only takes typed text into its value when the input loses focus, so the
        // focus-change listener is called by hand.
        input.getOnFocusChangeListener().onFocusChange(input, false);
        dialog.getDialog().findViewById(R.id.btn_ok).performClick();
       idle();
        idle();
        // Row 1 is day 1's first action after the drag, so actions.get(0) is the one edited.
        assertEquals(50, editor.adapter.days.get(0).actions.get(0).duration);
        // The row text starts with the duration followed by a unit, so only the first word is
        // compared.
        assertEquals("50", ((TextView) rowOf(list, 1).findViewById(R.id.txt_exercise_time)).getText().toString().split(" ")[0]);

        // Add an exercise to day 3 through the exercise picker.
        int day3Row = 1 + 13 + 1 + 12;
        rowOf(list, day3Row).findViewById(R.id.img_add).performClick();
        idle();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(SelectExerciseActivity.class.getName(), pick.getComponent().getClassName());
        SelectExerciseActivity picker2 = Robolectric.buildActivity(SelectExerciseActivity.class, pick).setup().get();
        RecyclerView exercises = picker2.findViewById(R.id.rc_select_exercise);
        // A free exercise is chosen because tapping a premium one does not select it.
        Exercise first = picker2.adapter.exercises.get(firstFreeExercise(picker2));
        rowOf(exercises, firstFreeExercise(picker2)).findViewById(R.id.container).performClick();
        idle();
        // Back press returns the selection as the result intent, which is delivered to the editor
        // with RESULT_OK.
        picker2.onBackPressed();
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker2).getResultIntent());
        idle();
        assertEquals(1, editor.adapter.days.get(2).actions.size());
        assertEquals(first.id, editor.adapter.days.get(2).actions.get(0).exerciseId);

        // Copy day 1 to all days, then save.
        shadowOf(editor).clickMenuItem(R.id.action_copy_to_all);
        // The controller is destroyed so that the reopened editor loads the saved plan; after
        // copying, every day should hold day 1's 13 actions starting with the 50-second one.
        shadowOf(editor).clickMenuItem(R.id.action_save);
        controller.pause().stop().destroy();

        CustomMyWorkoutActivity reopened = Robolectric.buildActivity(CustomMyWorkoutActivity.class, editorIntent).setup().get();
        for (Workout day : reopened.adapter.days) {
            assertEquals(13, day.actions.size());
            assertEquals(50, day.actions.get(0).duration);
        }
    }

    // Pick exercises: pose filter, search, count in the title, premium stays locked.
    @Test
    public void pickExercisesFilterSearchCountAndPremiumLock() {
        // The picker is built on its own here, with a "PARENT" extra of 0.
        Intent pick = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelectExerciseActivity.class);
        pick.putExtra("PARENT", 0);
        SelectExerciseActivity activity = Robolectric.buildActivity(SelectExerciseActivity.class, pick).setup().get();
        int all = activity.exercises.size();
        assertTrue(all > 0);
        assertEquals(all, activity.adapter.getItemCount());

        // The standing filter must give a non-empty, strictly smaller list in which every type
        // contains "standing".
        shadowOf(activity).clickMenuItem(R.id.mn_standing);
        assertTrue(activity.adapter.getItemCount() > 0);
        assertTrue(activity.adapter.getItemCount() < all);
        for (Exercise exercise : activity.adapter.exercises) {
            assertTrue(exercise.type.toLowerCase().contains("standing"));
        }
        shadowOf(activity).clickMenuItem(R.id.mn_all_pose);
        assertEquals(all, activity.adapter.getItemCount());

        // The search view is the menu's action view. Searching for the first exercise's name
        // leaves only rows whose name or description contains it, ignoring case.
        SearchView search = (SearchView) activity.optionsMenu.findItem(R.id.action_search).getActionView();
        String name = activity.exercises.get(0).name;
        search.setQuery(name, false);
        assertTrue(activity.adapter.getItemCount() >= 1);
        for (Exercise exercise : activity.adapter.exercises) {
            assertTrue(exercise.name.toLowerCase().contains(name.toLowerCase())
                    || exercise.description.toLowerCase().contains(name.toLowerCase()));
        }
        // The query is cleared before positions in the full catalogue are used below.
        search.setQuery("", false);

        RecyclerView list = activity.findViewById(R.id.rc_select_exercise);
        int free = firstFreeExercise(activity);
        rowOf(list, free).findViewById(R.id.container).performClick();
        idle();
        // The action bar title counts the selected exercises: "1 " plus the exercise label.
        assertEquals("1 " + activity.getString(R.string.txt_exercise), activity.getSupportActionBar().getTitle().toString());

        // The index of the first premium exercise, or -1 if the catalogue has none, which fails
        // the assertion.
        int locked = -1;
        for (int i = 0; i < activity.adapter.exercises.size(); i++) {
            if (activity.adapter.exercises.get(i).premium == 1) {
                locked = i;
                break;
            }
        }
        assertTrue("the catalogue has a premium exercise", locked >= 0);
        View lockedRow = rowOf(list, locked);
        assertEquals(View.VISIBLE, lockedRow.findViewById(R.id.ln_premium).getVisibility());
        lockedRow.findViewById(R.id.container).performClick();
        idle();
        // Tapping a locked row keeps the selection at one, shows a toast and starts an activity
        // whose class name ends in PremiumActivity.
        assertEquals(1, activity.selectedExercises.size());
        assertEquals("Please join premium member!", ShadowToast.getTextOfLatestToast());
        Intent premium = shadowOf(activity).getNextStartedActivity();
        assertTrue(premium.getComponent().getClassName().endsWith("PremiumActivity"));

        activity.onBackPressed();
        // The result carries the selection as JSON under "EXERCISE_LIST", containing the chosen
        // exercise's id.
        String json = shadowOf(activity).getResultIntent().getStringExtra("EXERCISE_LIST");
        assertTrue(json.contains("\"id\":" + activity.selectedExercises.get(0).id));
    }

    // Delete after confirming; open a workout (program for several days, day preview for one).
    @Test
    public void deleteAfterConfirmingAndOpenWorkouts() {
        // Rows 0 and 1 are expected in creation order: the 7-day plan, then the 1-day plan.
        MyWorkoutActivity activity = openMyWorkouts();
        createWorkout(activity, "Week plan", 7);
        createWorkout(activity, "One day", 1);
        RecyclerView list = activity.findViewById(R.id.rc_my_workout);
        assertEquals(2, list.getAdapter().getItemCount());

        // The multi-day workout opens ProgramActivity with the plan as a Parcelable; the 1-day one
        // opens PreviewActivity for day 0.
        rowOf(list, 0).findViewById(R.id.container).performClick();
        idle();
        Intent program = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), program.getComponent().getClassName());
        assertEquals("Week plan", ((WorkoutPlan) program.getParcelableExtra("PLAN")).name);

        rowOf(list, 1).findViewById(R.id.container).performClick();
        idle();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));

        rowOf(list, 0).findViewById(R.id.img_delete).performClick();
       idle();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.txt_delete_confirm),
                ((TextView) confirm.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button must leave both workouts stored; the second delete uses the positive
        // button.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
       idle();
        idle();
        assertEquals(2, storedWorkouts(activity).size());

        rowOf(list, 0).findViewById(R.id.img_delete).performClick();
       idle();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
       idle();
        idle();
        // Deleting row 0 removes "Week plan", shrinks the list and shows a toast.
        assertEquals(1, storedWorkouts(activity).size());
        assertEquals("One day", storedWorkouts(activity).get(0).name);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Deleted this workout!", ShadowToast.getTextOfLatestToast());
    }

    /** A finger drag on the list (down, moves, up) from one row's centre to another's, rows as laid out on screen. */
    private static void drag(RecyclerView list, int fromPosition, int toPosition) {
        // Both positions must already be laid out, since no scrolling is done. The end point is 2
        // px below the target's centre, and 20 moves 20 ms apart carry the finger there gradually
        // before the up at 500 ms.
        idle();
        View from = list.findViewHolderForAdapterPosition(fromPosition).itemView;
        View to = list.findViewHolderForAdapterPosition(toPosition).itemView;
        long now = SystemClock.uptimeMillis();
        float x = from.getLeft() + from.getWidth() / 2f;
        float y0 = from.getTop() + from.getHeight() / 2f;
        float y1 = to.getTop() + to.getHeight() / 2f + 2;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 20, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, x, y1, 0));
        idle();
    }

    /**
     * Scans the adapter's current list, so the index depends on any active filter or search.
     * Throws an AssertionError if every exercise is premium.
     */
    private static int firstFreeExercise(SelectExerciseActivity activity) {
        for (int i = 0; i < activity.adapter.exercises.size(); i++) {
            if (activity.adapter.exercises.get(i).premium != 1) {
                return i;
            }
        }
        throw new AssertionError("no free exercise");
    }

    /**
     * Searches direct children only and returns the first EditText, or null if there is none.
     */
    private static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EditText) {
                return (EditText) group.getChildAt(i);
            }
        }
        return null;
    }
}
