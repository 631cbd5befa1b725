/*
 * Plays a two-exercise day through the workout activity on Robolectric's controlled clock,
 * covering the rest and exercise screens, timers, spoken cues, in-workout dialogs, quitting,
 * finishing and the summary screen. Each test builds the day's intent the way the preview screen
 * does, starts the activity, and moves the timers by idling the main looper for whole seconds;
 * screens are found by their "Rest" and "Ready" fragment tags. setUp resets a static view-model
 * factory and fixes preferences before every test. History rows are written on a background
 * executor, so tests poll the database until they appear.
 */
package com.talnotec.yoga.yogadaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.activity.ui.workout.DoneActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;
import com.talnotec.yoga.yogadaily.model.Exercise;
import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.model.WorkoutHistory;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.utils.HistoryDatabase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import app.dialog.ExerciseDialogFragment;
import app.dialog.ExerciseVideoDialog;
import app.dialog.SheetDialogFragment;
import app.dialog.VideoSpeedDialog;
import app.screens.ExerciseFragment;
import app.screens.WorkoutFragment;

/** The workout player: play, in-workout dialogs, quit, finish. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlayerTest {

    /**
     * The application's default preferences: setUp writes the starting values into them, and the
     * tests read back the values the workout stores.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // AndroidViewModelFactory keeps the Application of an earlier test in a static field;
        // the workout's view model would then write the history to that test's (closed) database
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // Clearing the static instance makes the next factory get built for this test's
        // Application and database.
        factory.setAccessible(true);
        factory.set(null, null);
        // Robolectric's MediaPlayer plays any clip (the placeholder sounds) for one second.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the activity sees ads and music off and a weight of 65
        // as soon as it starts.
        prefs.edit().putBoolean("ADS_ENABLED", false).putBoolean("MUSIC_ON", false).putFloat("CURRENT_WEIGHT", 65f).commit();
    }

    private static void idle(long seconds) {
        // idleFor moves the clock forward and runs every task due in that span; idle(0) runs only
        // the tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The unit picks the display: "s" counts down seconds (20 shows "00:20"), while "x" shows a
     * rep count (3 shows "x3").
     */
    private static Exercise exercise(String name, String unit, int duration) {
        Exercise e = new Exercise();
        e.name = name;
        e.unit = unit;
        e.duration = duration;
        e.videoUrl = "android.resource://com.talnotec.yoga.yogadaily/raw/exercise_video";
        e.videoDemo = "";
        e.description = name + " description";
        e.benefits = name + " benefits";
        return e;
    }

    /** The intent the day preview's start button sends (PreviewActivity_ViewBinding). */
    private static Intent dayIntent(int progress) {
        WorkoutPlan plan = new WorkoutPlan();
        // Plan id 7 and day 0 make up the preference keys "CURRENT_PROGRESS_7DAY_0" and
        // "PROGRESS_7" that the quit and finish tests check.
        plan.id = 7;
        plan.name = "Morning flow";
        plan.dayCount = 3;
        plan.level = 1;
        Map<String, Object> day = new HashMap<>();
        day.put("name", "Day 1");
        day.put("exercises", Arrays.asList(exercise("Mountain Pose", "s", 20), exercise("Cat Pose", "x", 3)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkoutActivity.class);
        intent.putExtra("PLAN", plan);
        intent.putExtra("DAY_NUMBER", 0);
        // PROGRESS is the index of the exercise to start at: 1 opens the day at Cat Pose with
        // currentIndex 1.
        intent.putExtra("PROGRESS", progress);
        // The day is sent as a JSON string holding a "name" and an "exercises" list.
        intent.putExtra("LIST_EXERCISE", new Gson().toJson(day));
        return intent;
    }

    private static ActivityController<WorkoutActivity> start(int progress) {
        ActivityController<WorkoutActivity> controller = Robolectric.buildActivity(WorkoutActivity.class, dayIntent(progress)).setup();
        // idle(0) commits the posted fragment transactions so the "Rest" screen can be found by
        // its tag.
        idle(0);
        return controller;
    }

    private static Fragment tagged(WorkoutActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The stored history rows (name, passed, calories), once the database executor wrote them. */
    private static List<HistoryItem> waitForHistory(int count) throws Exception {
        HistoryDatabase db = HistoryDatabase.getDatabase(RuntimeEnvironment.getApplication());
        List<HistoryItem> items = new ArrayList<>();
        // Polls up to 400 times at 50 ms intervals, which is about 20 s, and stops early once
        // count rows exist; if fewer appear, it returns what it found so the caller's size check
        // fails.
        for (int i = 0; i < 400 && items.size() < count; i++) {
            Thread.sleep(50);
            // Each pass reads the whole table again, so rows from the previous pass are cleared
            // first.
            items.clear();
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT name, passed, calories FROM HistoryItem")) {
                while (c.moveToNext()) {
                    HistoryItem item = new HistoryItem();
                    item.name = c.getString(0);
                    // The passed column is stored as an integer, where 1 means passed.
                    item.passed = c.getInt(1) == 1;
                    item.calories = c.getInt(2);
                    items.add(item);
                }
            }
        }
        return items;
    }

    @Test
    public void playsRestThenEachExerciseWithCountdownVoiceAndProgress() {
        ActivityController<WorkoutActivity> controller = start(0);
        WorkoutActivity activity = controller.get();
        // TTS is created by the workout screen and readied by its init listener.
        assertNotNull(activity.tts);
        ShadowTextToSpeech tts = Shadow.extract(activity.tts);
        // The shadow does not call the init listener by itself, so success is reported by hand to
        // turn speech on.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(activity.ttsEnabled);
        // The progress text is currentIndex + 1 over the number of exercises, so index 0 of 2
        // shows "1/2".
        assertEquals("1/2", activity.mProgress.getText().toString());

        // First rest: fixed 15 s get-ready on the rest screen, showing the coming exercise.
        ExerciseFragment rest = (ExerciseFragment) tagged(activity, "Rest");
        assertNotNull(rest);
        assertEquals("Mountain Pose", rest.binding.titleView.getText().toString());
        assertEquals(activity.getString(R.string.background_flow_time), rest.binding.restLabel.getText().toString());
        rest.binding.backView.performClick(); // +15 s
        assertEquals(31, rest.restTime);
        assertTrue(rest.exerciseTime >= 29);
        // Thirty-one seconds run the extended rest out, so the player moves on to the exercise
        // screen.
        idle(31);

        // Timed exercise: 3-2-1, the spoken start, then the mm:ss countdown.
        WorkoutFragment ready = (WorkoutFragment) tagged(activity, "Ready");
        assertNotNull(ready);
        assertEquals("00:20", ready.binding.timeText.getText().toString());
        // Seven seconds cover the 3-2-1 countdown and the spoken start.
        idle(7);
        assertEquals("Begin! Mountain Pose for 20 seconds", tts.getLastSpokenText());
        idle(5);
        // The bounds are loose because the exact second the countdown starts is not fixed.
        assertTrue(ready.currentSecond < 20 && ready.currentSecond > 10);
        ready.binding.extendText.performClick(); // +15 s
        // The extend tap adds 15 to the 20 s total, giving 35.
        assertEquals(35, ready.totalSeconds);
        // Forty seconds outlast the remaining count, so the next rest begins without any tap.
        idle(40);

        // The next rest announces the second exercise; skip it.
        rest = (ExerciseFragment) tagged(activity, "Rest");
        assertNotNull(rest);
        assertEquals(1, activity.currentIndex);
        assertEquals("2/2", activity.mProgress.getText().toString());
        assertEquals("Cat Pose", rest.binding.titleView.getText().toString());
        rest.binding.skipView.performClick();
        // After a skip the rest screen is left on the next tick, and restSkipped records the skip.
        idle(1);
        assertTrue(activity.restSkipped);

        // Rep exercise: the rep count is shown; auto-next off shows done; previous goes back.
        ready = (WorkoutFragment) tagged(activity, "Ready");
        assertEquals("x3", ready.binding.timeText.getText().toString());
        ready.binding.autoNextSwitch.setChecked(false);
        // The auto-next switch is stored under IS_AUTO_NEXT; the done button is visible only while
        // auto-next is off.
        assertFalse(prefs.getBoolean("IS_AUTO_NEXT", true));
        assertEquals(android.view.View.VISIBLE, ready.binding.doneButton.getVisibility());
        ready.binding.autoNextSwitch.setChecked(true);
        assertEquals(android.view.View.GONE, ready.binding.doneButton.getVisibility());
        ready.binding.previousButton.performClick();
        idle(0);
        // Previous moves from index 1 back to 0 and shows that exercise's rest screen again.
        assertEquals(0, activity.currentIndex);
        assertNotNull(tagged(activity, "Rest"));
        // The elapsed clock runs; background music (the settings' clip) starts when the screen
        // comes back with music on.
        assertTrue(activity.mWorkoutTime.getText().toString().matches("\\d\\d:\\d\\d"));
        prefs.edit().putBoolean("MUSIC_ON", true).commit();
        // Pausing and resuming runs onResume again, which reads MUSIC_ON and starts the background
        // player.
        controller.pause().resume();
        assertNotNull(activity.backgroundPlayer);
        assertTrue(activity.backgroundPlayer.isPlaying());
    }

    @Test
    public void pauseSoundSpeedDemoAndRotate() {
        ActivityController<WorkoutActivity> controller = start(0);
        WorkoutActivity activity = controller.get();
        // Sixteen seconds pass the 15 s get-ready, so the exercise screen is up.
        idle(16);
        WorkoutFragment ready = (WorkoutFragment) tagged(activity, "Ready");
        assertNotNull(ready);

        ready.binding.pauseButton.performClick();
        idle(0);
        // The pause button sets the view model's pause state and shows the exercise dialog tagged
        // "Pause"; its close button clears that state again.
        assertTrue(activity.viewModel.pauseState.getValue());
        ExerciseVideoDialog pause = (ExerciseVideoDialog) activity.getSupportFragmentManager().findFragmentByTag("Pause");
        assertEquals("Mountain Pose", pause.binding.nameText.getText().toString());
        // The screen handles the rotation itself (configChanges): the dialog's views are rebuilt
        // and its close button still resumes.
        android.content.res.Configuration land = new android.content.res.Configuration(activity.getResources().getConfiguration());
        land.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        // onConfigurationChanged is called directly because the screen handles rotation itself, so
        // no activity recreation takes place.
        pause.onConfigurationChanged(land);
        idle(0);
        pause.binding.closeButton.performClick();
        idle(0);
        assertFalse(activity.viewModel.pauseState.getValue());

        ready.binding.soundButton.performClick();
        idle(0);
        SheetDialogFragment sound = (SheetDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("sound_settings");
        assertNotNull(sound);
        sound.binding.button.performClick();
        idle(0);

        ready.binding.speedText.performClick();
        idle(0);
        VideoSpeedDialog speed = (VideoSpeedDialog) activity.getSupportFragmentManager().findFragmentByTag("speed");
        ((NumberPicker) speed.binding.picker).setValue(6);
        speed.binding.button1.performClick();
        idle(0);
        assertEquals(1.2f, prefs.getFloat("EXERCISE_SPEED", 1f), 0.001f);

        ready.binding.actionNameText.performClick();
        idle(0);
        ExerciseDialogFragment demo = (ExerciseDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("demo");
        // The demo dialog's pager has two pages, titled "Animation" and "Video", and shows the
        // exercise's benefits text.
        assertEquals(2, ((ViewPager) demo.binding.viewPager).getAdapter().getCount());
        assertEquals("Animation", ((ViewPager) demo.binding.viewPager).getAdapter().getPageTitle(0));
        assertEquals("Video", ((ViewPager) demo.binding.viewPager).getAdapter().getPageTitle(1));
        assertEquals("Mountain Pose benefits", demo.binding.benefitText.getText().toString());
        demo.binding.closeButton.performClick();
        idle(0);

        ready.binding.rotateButton.performClick();
        // The rotate button only requests landscape; the configuration change that follows is
        // delivered by hand below.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The exercise's views are rebuilt too and keep working.
        android.widget.TextView oldExtend = ready.binding.extendText;
        ready.onConfigurationChanged(land);
        idle(0);
        assertTrue(oldExtend != ready.binding.extendText);
        int total = ready.totalSeconds;
        ready.binding.extendText.performClick();
        // The rebuilt extend view still adds 15 s to the total.
        assertEquals(total + 15, ready.totalSeconds);
    }

    @Test
    public void quitSavesPartialHistoryAndResumePoint() throws Exception {
        // The workout starts at index 1, so a quit here leaves 1 as the resume point.
        ActivityController<WorkoutActivity> controller = start(1);
        WorkoutActivity activity = controller.get();
        assertEquals(1, activity.currentIndex);
        // Back does not leave the workout directly; it shows the quit dialog first.
        activity.onBackPressed();
        idle(0);
        assertTrue(activity.quitDialog.isShowing());
        ((Button) activity.quitDialog.findViewById(R.id.btn_quit)).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
        // The resume index is stored under the key built from plan 7 and day 0.
        assertEquals(1, prefs.getInt("CURRENT_PROGRESS_7DAY_0", -1));
        // The history row is written asynchronously, so the test waits for it before checking it.
        List<HistoryItem> items = waitForHistory(1);
        assertEquals(1, items.size());
        assertEquals("Morning flow - Day 1", items.get(0).name);
        // A quit workout is stored with passed false under the plan and day name.
        assertFalse(items.get(0).passed);
    }

    @Test
    public void finishSavesHistoryAdvancesDayAndOpensSummary() throws Exception {
        WorkoutActivity activity = start(1).get();
        // Sixteen seconds pass the rest; done on the last, rep-counted exercise then ends the day.
        idle(16);
        WorkoutFragment ready = (WorkoutFragment) tagged(activity, "Ready");
        ready.binding.doneButton.performClick();
        idle(0);
        assertTrue(activity.isFinishing());
        // Finishing resets the day's resume point to 0 and raises the plan's completed-day count
        // from 0 to 1.
        assertEquals(0, prefs.getInt("CURRENT_PROGRESS_7DAY_0", -1));
        assertEquals(1, prefs.getInt("PROGRESS_7", 0));
        Intent done = shadowOf(activity).getNextStartedActivity();
        // Other started intents are skipped until the one that opens the summary screen is found.
        while (done != null && !DoneActivity.class.getName().equals(done.getComponent().getClassName()))
            done = shadowOf(activity).getNextStartedActivity();
        assertNotNull(done);
        WorkoutHistory history = done.getParcelableExtra("HISTORY");
        assertTrue(history.completed);
        assertEquals("Morning flow - Day 1", history.name);
        // 500 kcal an hour at 65 kg.
        assertEquals((int) (500f * history.getDuration() / 3600), history.calories);
    }

    @Test
    public void summaryShowsTotalsCheersOffersRatingReminderShareAndFit() {
        // OPEN_COUNT 1 counts as the first completion, which offers the rate dialog; Fit sync
        // starts on.
        prefs.edit().putBoolean("SYNC_GOOGLE_FIT", true).putInt("OPEN_COUNT", 1).commit();
        WorkoutHistory history = new WorkoutHistory();
        history.name = "Morning flow - Day 1";
        history.startTime = 1_000_000L;
        // The end is 754 000 ms after the start, which is 754 s or 12 min 34 s, shown as "12:34".
        history.endTime = 1_000_000L + 754_000L;
        history.calories = 12;
        Intent intent = dayIntent(0);
        intent.setClass(RuntimeEnvironment.getApplication(), DoneActivity.class);
        intent.putExtra("HISTORY", history);
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class, intent).setup().get();
        idle(0);

        // The calories are shown as a float, so 12 appears as "12.0", and the count of 2 matches
        // the two exercises in the day.
        assertEquals("12.0", done.txtCalCount.getText().toString());
        assertEquals("2", done.txtExerciseCount.getText().toString());
        assertEquals("12:34", done.txtTimeCount.getText().toString());
        assertEquals("Day 1 " + done.getString(R.string.txt_completed), done.txtCompleted.getText().toString());
        // The cheer sound plays.
        assertNotNull(done.cheerPlayer);
        // First completion: the rate dialog; the reminder choice dialog with 20:00 checked.
        assertNotNull(done.getSupportFragmentManager().findFragmentByTag("rate"));
        androidx.appcompat.app.AlertDialog reminder = null;
        // The last AlertDialog among those shown is taken to be the reminder dialog.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d instanceof androidx.appcompat.app.AlertDialog)
                reminder = (androidx.appcompat.app.AlertDialog) d;
        assertTrue(reminder.isShowing());
        assertTrue(done.reminderChecked[15]);
        // Picking position 20 clears index 15, so only one reminder time stays checked.
        reminder.getListView().performItemClick(reminder.getListView(), 20, 20);
        assertFalse(done.reminderChecked[15]);
        // Google Fit: the stand-in holds no permission, so the setting is cleared and asked for.
        assertFalse(prefs.getBoolean("SYNC_GOOGLE_FIT", true));
        // getNextStartedActivityForResult reads the queue of startActivityForResult calls, which
        // is separate from the queue of plain starts.
        Intent signIn = shadowOf(done).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.getComponent().getClassName());
        // Share sends the app's store link.
        done.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(done).getNextStartedActivity();
        // The share intent arrives wrapped in a chooser, and its text is the app's store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.talnotec.yoga.yogadaily", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
