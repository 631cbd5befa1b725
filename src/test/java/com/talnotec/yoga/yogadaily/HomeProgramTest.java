/*
 * Exercises the home list, the explore screens, program days, the rest day, day preview and
 * exercise details under Robolectric, starting each screen with the intents and extras the app
 * uses. A local content server, started once for the class, serves the assets directory for the
 * explore categories; one test swaps it for a raw socket so it can answer a request late. Before
 * each test, static singletons that Robolectric keeps across tests are cleared, and a new data
 * repository is installed for the new application. Room writes are awaited by queuing an empty
 * task on the program write executor and then idling the main looper.
 */
package com.talnotec.yoga.yogadaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.activity.ExploreDetailActivity;
import com.talnotec.yoga.yogadaily.activity.RestTimeActivity;
import com.talnotec.yoga.yogadaily.activity.ui.explore.HotFragment;
import com.talnotec.yoga.yogadaily.activity.ui.main.FitnessActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;
import com.talnotec.yoga.yogadaily.data.ExerciseList;
import com.talnotec.yoga.yogadaily.model.Exercise;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import com.talnotec.yoga.yogadaily.utils.ProgramDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.yoga.daily.core.utils.DataRepository;
import contentserver.ContentServer;
import f.yoga.daily.core.adapter.plan.PlanAdapter;

/**
 * Home, explore, programs, rest day, day preview and exercise details, each started the
 * way the app starts it, on the plans, days and exercises shipped in assets.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeProgramTest {

    /**
     * Shared by all tests in the class; a test that stops it starts it again before finishing.
     */
    private static ContentServer server;

    @BeforeClass
    public static void startContentServer() throws Exception {
        // Assets are looked up from the working directory, with a fallback to the parent directory
        // when the first path is not a directory.
        File assets = new File("src/main/assets");
        if (!assets.isDirectory()) assets = new File("../src/main/assets");
        // The explore request reaches this port, and the failure test binds the same port itself.
        server = ContentServer.start(assets, 8089);
    }

    @AfterClass
    public static void stopContentServer() throws Exception {
        server.stop();
    }

    @Before
    public void freshSingletons() throws Exception {
        // Robolectric keeps static fields between tests; each test gets its own application
        Field field = ProgramDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        // Setting the static field to null makes the next access build a new database for this
        // test's application.
        field.set(null, null);
        // ButterKnife's click debounce is one static flag, re-armed by a post that a finished test
        // may never run
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // Re-arming the flag lets this test's first click through.
        debounce.set(null, true);
        Context app = RuntimeEnvironment.getApplication();
        // A new repository bound to this test's application is installed both as the static
        // instance and as the application's data helper, so screens and test helpers read the same
        // data.
        DataRepository.instance = new DataRepository(app, "");
        FitnessApplication.getInstance(app).dataHelper = DataRepository.instance;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Blocks until an empty task has run on the program write executor, then idles the main looper
     * so posted observer updates are delivered.
     */
    private static void waitForWrites() throws Exception {
        ProgramDatabase.databaseWriteExecutor.submit(() -> { }).get();
        idle();
    }

    /** Room hands a write to observers on other threads: waits until the condition holds (3 s at most). */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        // At most 150 rounds with a 20 ms sleep each; it does not fail on timeout, so callers
        // assert the condition afterwards.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            waitForWrites();
            Thread.sleep(20);
        }
    }

    /**
     * Parses the English plan list from assets on every call and returns the plan with the given
     * id; an unknown id fails the test, naming the application in the message.
     */
    private static WorkoutPlan plan(int id) {
        Context app = RuntimeEnvironment.getApplication();
        for (WorkoutPlan plan : new Gson().fromJson(DataRepository.instance.readAsset("all_category_en.json"), WorkoutPlan[].class)) {
            if (plan.id == id) return plan;
        }
        throw new AssertionError("no plan " + id + " in " + app);
    }

    /**
     * Puts the plan and the day into one Bundle under the PLAN and DAY_NUMBER keys the screens
     * read.
     */
    private static Intent planIntent(Class<? extends Activity> screen, WorkoutPlan plan, int day) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAN", plan);
        bundle.putInt("DAY_NUMBER", day);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * A layout pass 1080 px wide and up to 5000 px tall creates the rows that
     * findViewHolderForAdapterPosition returns, since it only finds laid-out rows.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /**
     * Depth-first search that returns the first view of the type, the given view included, or null
     * if none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeListsPlansAndOpensProgramOrPreview() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        RecyclerView plans = layout(main.findViewById(R.id.rc_plan));
        // The adapter's items mix group title strings with plans, so indexOf with a title string
        // finds that header's position.
        assertTrue(plans.getAdapter().getItemCount() >= 10);
        // the built-in programs follow their group title; the first one is plan 1
        List<Object> rows = ((PlanAdapter) plans.getAdapter()).items;
        int programs = rows.indexOf(main.getString(R.string.txt_programs));
        assertTrue(programs >= 0);
        TextView title = (TextView) plans.findViewHolderForAdapterPosition(programs).itemView;
        assertEquals(main.getString(R.string.txt_programs), title.getText().toString());
        // The row after the programs title is plan 1, and it opens ProgramActivity.
        plans.findViewHolderForAdapterPosition(programs + 1).itemView.performClick();
        idle();
        Intent program = shadowOf(main).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), program.getComponent().getClassName());
        assertEquals(1, ((WorkoutPlan) program.getParcelableExtra("PLAN")).id);
        // the player titles the day's history by the plan's day count
        assertEquals(7, ((WorkoutPlan) program.getParcelableExtra("PLAN")).dayCount);

        int workouts = rows.indexOf(main.getString(R.string.txt_workouts));
        // The row after the workouts title opens the single-day preview at day 0.
        plans.findViewHolderForAdapterPosition(workouts + 1).itemView.performClick();
        idle();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));

        // the week row opens the history screen, the explore shortcut the explore screen
        idle();
        main.findViewById(R.id.ln_week).performClick();
        assertEquals("com.talnotec.yoga.yogadaily.activity.ui.history.HistoryActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Idling runs the post that re-arms the click debounce, so this click is not dropped after
        // the previous one.
        idle();
        main.findViewById(R.id.btn_explore).performClick();
        idle();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        // The explore button changes the navigation destination inside the main activity instead
        // of starting a new one.
        assertEquals(R.id.nav_hot, nav.getCurrentDestination().getId());
    }

    @Test
    public void exploreShowsServerCategoriesAndTheMoreList() throws Exception {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        main.findViewById(R.id.btn_explore).performClick();
        idle();
        RecyclerView list = main.findViewById(R.id.rc_explore);
        // Polls up to 100 times 50 ms apart, about 5 s, for the categories fetched from the
        // content server.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        // the content server's six categories, filled with the plans of the resource arrays
        assertEquals(6, list.getAdapter().getItemCount());
        layout(list);
        View beginner = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(ContentServer.CATEGORIES[0], ((TextView) beginner.findViewById(R.id.txt_category_name)).getText().toString());
        // The more link of the first category starts the detail list with that category's two
        // plans.
        beginner.findViewById(R.id.txt_more).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(ExploreDetailActivity.class.getName(), more.getComponent().getClassName());
        List<WorkoutPlan> plans = more.getParcelableArrayListExtra("PLAN_MORE");
        assertEquals(2, plans.size());

        ExploreDetailActivity detail = Robolectric.buildActivity(ExploreDetailActivity.class, more).setup().get();
        RecyclerView rows = layout(detail.findViewById(R.id.rc_detail_explore));
        // Position 1, the second plan, opens the preview for plan id 2.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, ((WorkoutPlan) preview.getParcelableExtra("PLAN")).id);
    }

    @Test
    public void exploreLeftBeforeItsRequestFailsDoesNotCrash() throws Exception {
        // Stops the content server so a raw socket can take its port and control when the reply
        // comes.
        server.stop();
        Thread.sleep(200); // the server's accept thread lets go of the port
        // Binds to loopback with a backlog of 50; the 10 s timeout makes accept throw instead of
        // hanging if no request arrives.
        try (ServerSocket pending = new ServerSocket(8089, 50, InetAddress.getLoopbackAddress())) {
            pending.setSoTimeout(10000);
            ActivityController<FitnessActivity> main = Robolectric.buildActivity(FitnessActivity.class).setup();
            idle();
            main.get().findViewById(R.id.btn_explore).performClick();
            idle();
            try (Socket request = pending.accept()) {
                // the user leaves before the categories request ends in a server error
                main.pause().stop().destroy();
                // A 500 with an empty body is written only after the activity is destroyed, so the
                // failure path runs against a finished screen.
                request.getOutputStream().write("HTTP/1.1 500 Error\r\nContent-Length: 0\r\n\r\n".getBytes());
            }
            // Half a second and an idle give the failure callback time to reach the main thread;
            // the test passes if nothing throws.
            Thread.sleep(500);
            idle();
        } finally {
            // Try-with-resources has closed the socket before this runs, freeing port 8089 for the
            // restarted server that later tests use.
            startContentServer();
        }
    }

    @Test
    public void programLocksLaterDaysOpensRestDayAndJoins() throws Exception {
        // Plan 1 starts at day 0 and has seven days.
        ProgramActivity program = Robolectric.buildActivity(ProgramActivity.class, planIntent(ProgramActivity.class, plan(1), 0)).setup().get();
        idle();
        RecyclerView days = layout(program.findViewById(R.id.rc_program));
        assertEquals(7, days.getAdapter().getItemCount());
        // No day is done yet, so all 7 are left.
        assertEquals("7 " + program.getString(R.string.txt_day_left), ((TextView) program.findViewById(R.id.txt_plan_progress)).getText().toString());

        // before joining, the days stay locked
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(program).getNextStartedActivity());
        program.findViewById(R.id.btn_goto).performClick();
        waitForWrites();
        // planAdded changes once the join write has been observed; waitFor gives the write and its
        // observer up to 3 s.
        waitFor(() -> program.planAdded);
        assertTrue(program.planAdded);

        // three days done: day 4 is the rest day, day 5 is locked
        PreferenceHelper.getInstance(program).setProgress(1, 3);
        // loadPlan reads the new progress and rebinds the days; layout is rerun before each lookup
        // because the rows were rebound.
        program.loadPlan();
        idle();
        layout(days).findViewHolderForAdapterPosition(4).itemView.performClick();
        assertNull(shadowOf(program).getNextStartedActivity());
        // The locked day shows a dialog instead of starting a screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        layout(days).findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent rest = shadowOf(program).getNextStartedActivity();
        assertEquals(RestTimeActivity.class.getName(), rest.getComponent().getClassName());
        // The rest day gets its zero-based day number, 3.
        assertEquals(3, rest.getIntExtra("DAY_NUMBER", -1));
        // 7 days minus the 3 done leaves 4.
        assertEquals("4 " + program.getString(R.string.txt_day_left), ((TextView) program.findViewById(R.id.txt_plan_progress)).getText().toString());

        // reset progress, then remove the plan from my plans
        shadowOf(program).clickMenuItem(R.id.action_reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Reset puts plan 1's progress back to 0, which restores 7 days left.
        assertEquals(0, PreferenceHelper.getInstance(program).getProgress(1));
        assertEquals("7 " + program.getString(R.string.txt_day_left), ((TextView) program.findViewById(R.id.txt_plan_progress)).getText().toString());
        shadowOf(program).clickMenuItem(R.id.action_add_plan);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForWrites();
        // Confirming the removal clears planAdded once the delete write has been observed.
        waitFor(() -> !program.planAdded);
        assertFalse(program.planAdded);
    }

    @Test
    public void finishingTheRestDayAdvancesTheProgram() {
        // Finishing zero-based rest day 3 records 4 days done for plan 1 and closes the screen.
        RestTimeActivity rest = Robolectric.buildActivity(RestTimeActivity.class, planIntent(RestTimeActivity.class, plan(1), 3)).setup().get();
        rest.findViewById(R.id.btn_finish).performClick();
        assertEquals(4, PreferenceHelper.getInstance(rest).getProgress(1));
        assertTrue(rest.isFinishing());
    }

    @Test
    public void previewShowsTheDayAndEditsIt() {
        // Plan 2's first day holds six exercises.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, planIntent(PreviewActivity.class, plan(2), 0)).setup().visible().get();
        idle();
        assertEquals("6", ((TextView) preview.findViewById(R.id.txt_exercise_count)).getText().toString());
        RecyclerView list = layout(preview.findViewById(R.id.rc_demo));
        assertEquals(6, list.getAdapter().getItemCount());

        // edit mode: change the first exercise's reps, then remove the second one
        shadowOf(preview).clickMenuItem(R.id.action_save);
        // The first action_save click switches to edit mode, where tapping a row's container opens
        // the reps dialog.
        layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's NumberPicker is found by type in its window.
        NumberPicker picker = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        picker.setValue(45);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The chosen value lands in the first exercise's reps in the view model.
        assertEquals(45, preview.viewModel.exercises.getValue().get(0).reps);
        layout(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_delete).performClick();
        idle();
        assertEquals("5", ((TextView) preview.findViewById(R.id.txt_exercise_count)).getText().toString());

        // add an exercise picked in SelectExerciseActivity
        shadowOf(preview).clickMenuItem(R.id.action_add);
        Intent pick = shadowOf(preview).getNextStartedActivity();
        assertEquals("com.talnotec.yoga.yogadaily.activity.SelectExerciseActivity", pick.getComponent().getClassName());
        assertEquals(0, pick.getIntExtra("PARENT", -1));
        // Exercise 44 from the repository map, set to 20 reps, is returned as a JSON list under
        // EXERCISE_LIST, the shape the preview reads from the picker's result.
        Exercise picked = DataRepository.instance.getExerciseMap().get(44);
        picked.reps = 20;
        shadowOf(preview).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("EXERCISE_LIST", new Gson().toJson(java.util.Collections.singletonList(picked))));
        idle();
        assertEquals("6", ((TextView) preview.findViewById(R.id.txt_exercise_count)).getText().toString());
        // The added exercise goes to the end, index 5 of six.
        assertEquals(44, preview.viewModel.exercises.getValue().get(5).id);

        // saving keeps the edited day: a new preview of the day shows it
        shadowOf(preview).clickMenuItem(R.id.action_save);
        PreviewActivity again = Robolectric.buildActivity(PreviewActivity.class, planIntent(PreviewActivity.class, plan(2), 0)).setup().get();
        idle();
        // The reopened day keeps the edits: six exercises, with the 45 set in the dialog and the
        // picked 20 read back as time.
        assertEquals(6, again.viewModel.exercises.getValue().size());
        assertEquals(20, again.viewModel.exercises.getValue().get(5).time);
        assertEquals(45, again.viewModel.exercises.getValue().get(0).time);

        // start: the workout gets the day's exercises
        again.findViewById(R.id.btn_goto).performClick();
        Intent workout = shadowOf(again).getNextStartedActivity();
        ExerciseList day = new Gson().fromJson(workout.getStringExtra("LIST_EXERCISE"), ExerciseList.class);
        assertEquals(6, day.getExercises().size());
        // The workout intent carries the day as JSON, and the edited first exercise has 45 as its
        // duration.
        assertEquals(45, day.getExercises().get(0).duration);
    }

    @Test
    public void aDayKeepsItsLastExerciseAndStartsWithIt() {
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, planIntent(PreviewActivity.class, plan(2), 0)).setup().visible().get();
        idle();
        RecyclerView list = layout(preview.findViewById(R.id.rc_demo));
        shadowOf(preview).clickMenuItem(R.id.action_save);
        // Six deletes at position 0 on a six-exercise day leave a count of 1, so the last delete
        // is refused.
        for (int i = 0; i < 6; i++) {
            layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
            idle();
        }
        assertEquals("1", ((TextView) preview.findViewById(R.id.txt_exercise_count)).getText().toString());
        shadowOf(preview).clickMenuItem(R.id.action_save);
        preview.findViewById(R.id.btn_goto).performClick();
        Intent workout = shadowOf(preview).getNextStartedActivity();
        // Starting passes the single remaining exercise to the workout.
        assertEquals(1, new Gson().fromJson(workout.getStringExtra("LIST_EXERCISE"), ExerciseList.class).getExercises().size());
    }

    @Test
    public void proPlanStaysLockedWhileUnpaidAndUnwatched() {
        // Plan 7 opens behind the unlock fragment.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, planIntent(PreviewActivity.class, plan(7), 0)).setup().get();
        idle();
        Fragment unlock = preview.getSupportFragmentManager().findFragmentByTag("UnlockTraining");
        assertNotNull(unlock);
        // the rewarded video stand-in never loads
        unlock.getView().findViewById(R.id.ln_watch_video).performClick();
        idle();
        // A failed video load shows a toast and leaves the lock in place, with no exercises
        // listed.
        assertEquals("Can not load video", ShadowToast.getTextOfLatestToast());
        assertNotNull(preview.getSupportFragmentManager().findFragmentByTag("UnlockTraining"));
        assertEquals(0, preview.exerciseAdapter.getItemCount());
        unlock.getView().findViewById(R.id.img_close).performClick();
        // Closing the unlock panel finishes the preview.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void exerciseDetailsShowTheExerciseAndItsSteps() {
        // Exercise 1 from the repository is passed under the ExerciseObject extra, the key the
        // detail screen reads.
        Exercise exercise = DataRepository.instance.getExerciseMap().get(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDetailActivity.class);
        intent.putExtra("ExerciseObject", exercise);
        ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, intent).setup().get();
        assertEquals("Tree Pose", ((TextView) detail.findViewById(R.id.txt_my_workout_name)).getText().toString());
        assertEquals("Vrksasana", ((TextView) detail.findViewById(R.id.txt_sanskrit_name)).getText().toString());
        assertEquals("Level 2", ((TextView) detail.findViewById(R.id.txt_level)).getText().toString());
        assertEquals(exercise.benefits, ((TextView) detail.findViewById(R.id.txt_benefits)).getText().toString());
        // The pager holds three pages for this exercise.
        assertEquals(3, detail.mViewPager.getAdapter().getCount());
        assertFalse(detail.isFinishing());
    }
}
