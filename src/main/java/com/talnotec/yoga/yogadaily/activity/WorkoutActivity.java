/*
 * Runs one day of a yoga plan as a series of screens: each exercise gets a rest countdown
 * (RestFragment, tag "Rest") and then the exercise timer (ReadyFragment, tag "Ready"), with a
 * pause screen ("Pause") and a demo dialog when needed. The fragments call back into this activity
 * for ticks, progress and transitions. The activity holds the shared state: currentIndex,
 * exerciseRunning, the remaining countdownSeconds, and the pause timing in lastTickTime and
 * elapsedTime. Each finished exercise is added to a HistoryWorkoutObject and its calories are
 * recomputed. After the last exercise, or on quit, the session is inserted into WorkoutDatabase.
 * Voice cues come from bundled raw clips or TextToSpeech, and interstitial ads delay navigation
 * through pendingAction, which onResume carries out.
 */
package com.talnotec.yoga.yogadaily.activity;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.app.yoga.workout.data.WorkoutDatabase;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import com.app.yoga.workout.drawable.ProgressDrawable;
import com.app.yoga.workout.fragment.PauseFragment;
import com.app.yoga.workout.fragment.ReadyFragment;
import com.app.yoga.workout.fragment.RestFragment;
import com.app.yoga.workout.listener.QuitDismissListener;
import com.app.yoga.workout.listener.TtsInitListener;
import com.app.yoga.workout.model.DayExercise;
import com.app.yoga.workout.model.DayPlan;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.app.yoga.workout.model.WorkoutSession;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.DialogDemoWorkout;
import com.talnotec.yoga.yogadaily.model.Exercise;
import com.talnotec.yoga.yogadaily.model.HistoryWorkoutObject;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutActivity extends AppCompatActivity implements RestFragment.Callbacks, ReadyFragment.Callbacks,
        PauseFragment.Callbacks, View.OnClickListener, DialogDemoWorkout.Callbacks {

    public View progressView;
    public ImageView workoutImage;
    /**
     * Index into dayPlan.exercises of the exercise shown now; only goToNextExercise and
     * goToPreviousExercise move it.
     */
    public int currentIndex = 0;
    public Bundle extras;
    public DayPlan dayPlan;
    /**
     * One fill value per exercise: 1.0 once finished, 0 when (re)started, and whatever
     * updateProgress reports in between; the list is turned into a new ProgressDrawable after each
     * change.
     */
    public List<Float> progressList;
    public int exerciseCount;
    public WorkoutPlan workoutPlan;
    public int dayIndex;
    public Dialog quitDialog;
    public HistoryWorkoutObject workoutHistory;
    public PreferenceHelper settings;
    public InterstitialAd interstitialAd;
    /**
     * Wall-clock bounds in ms of the exercise being recorded; recordExerciseTime stores them with
     * elapsedTime in an Exercise.
     */
    public long exerciseStartTime, exerciseEndTime;
    /**
     * Seconds left on the active countdown, updated on each announce tick so a rebuilt screen can
     * continue from it.
     */
    public int countdownSeconds;
    /**
     * Pause bookkeeping: lastTickTime marks when a pause began, and each resume adds now minus
     * that mark to elapsedTime.
     */
    public long tickTime, lastTickTime, elapsedTime;
    /**
     * Navigation held back while an interstitial is up: one of the ACTION_ constants, or 0 for
     * none. onResume runs it and resets it.
     */
    public int pendingAction;
    private static final int ACTION_PREV = 1;
    private static final int ACTION_SKIP = 2;
    private static final int ACTION_QUIT = 3;
    /**
     * Ad spacing for advanceAfterAd, which may show an ad when currentIndex % skipThreshold == 1.
     */
    public int skipThreshold = 10;
    public TextToSpeech textToSpeech;
    public List<String> voicePhrases;
    public String languageCode;
    /**
     * Gates every TextToSpeech call below; while it is false and voice is on, countdown cues use
     * the bundled clips instead.
     */
    public boolean ttsReady = false;
    public WorkoutDatabase database;

    public MediaPlayer backgroundMusicPlayer;
    public MediaPlayer voicePlayer;
    /**
     * True while the exercise timer runs and false during rest; onPause, onResume and
     * resumeWorkoutScreen use it to pick which fragment to act on.
     */
    public boolean exerciseRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);

        // Ensure screen stays on during workout
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        database = WorkoutDatabase.getInstance(this, "workout.db");

        settings = new PreferenceHelper(this);
        // With more than 10 exercises configured, ads may come every 5 exercises instead of every
        // 10.
        if (settings.getExerciseCount() > 10) {
            skipThreshold = 5;
        }

        extras = getIntent().getExtras();
        if (extras != null) {
            dayPlan = extras.getParcelable("DAY_PLAN");
            workoutPlan = extras.getParcelable("PLAN");
            dayIndex = extras.getInt("DAY");
        }

        // Plan 11 scales mode-1 exercises by the difficulty factor in tenths: a factor of 12 turns
        // a duration of 30 into 36, and a factor of 8 turns it into 24.
        if (workoutPlan.planId == 11) {
            for (int i = 0; i < dayPlan.exercises.size(); i++) {
                if (dayPlan.exercises.get(i).exercise.mode == 1) {
                    dayPlan.exercises.get(i).duration = dayPlan.exercises.get(i).duration
                            * settings.getDifficultyFactor() / 10;
                }
            }
        }

        exerciseCount = dayPlan.exercises.size();
        countdownSeconds = 0;

        progressView = findViewById(R.id.workout_progress);
        workoutImage = (ImageView) findViewById(R.id.img_workout);
        Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.img_rest))
                .into(workoutImage);

        findViewById(R.id.img_back_activity).setOnClickListener(this);

        progressList = new ArrayList<>();
        for (int i = 0; i < exerciseCount; i++)
            progressList.add(0f);
        progressList.set(0, 0f);

        ProgressDrawable drawable = new ProgressDrawable(exerciseCount, currentIndex, progressList);
        progressView.setBackgroundDrawable(drawable);
        languageCode = settings.getLanguage();

        try {
            TtsInitListener ttsInitListener = new TtsInitListener(this);
            textToSpeech = new TextToSpeech(this, ttsInitListener);
        } catch (Exception e) {
            e.printStackTrace();

        }

        final Integer[] MEAL_NAME = new Integer[] {
                R.string.txt_breakfast,
                R.string.txt_snack,
                R.string.txt_lunch,
                R.string.txt_dinner
        };

        final Integer[] LEVEL_NAME = new Integer[] {
                R.string.txt_beginner,
                R.string.txt_intermediate,
                R.string.txt_advanced,
        };

        Locale current = Locale.getDefault();
        SimpleDateFormat format = new SimpleDateFormat("dd/MMMM/yyyy", current);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();

        List<String> voicePhrasesLocal = new ArrayList<>();
        // TTS_LANGUAGE picks which phrase array to use: "fr_FR" selects key "fr", and a value of
        // two characters or fewer keeps "en".
        String lang = prefs.getString("TTS_LANGUAGE", "en_US");
        try {
            String lang2 = "en";
            if (lang.length() > 2) {
                lang2 = lang.substring(0, 2);
            }
            String json = null;
            try {
                // The asset name is fixed; the language only chooses the array key inside the
                // file, and "en" is used when that key is missing.
                InputStream is = getAssets().open("plan/v_" + "en" + ".json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            JSONObject obj = new JSONObject(json);

            JSONArray transcriptArray = null;
            if (obj.has(lang2)) {
                transcriptArray = obj.getJSONArray(lang2);
            } else {
                transcriptArray = obj.getJSONArray("en");
            }

            for (int i = 0; i < transcriptArray.length(); i++) {
                String str = transcriptArray.getString(i);
                voicePhrasesLocal.add(str);
            }

        } catch (JSONException e) {
            e.printStackTrace();

            // Fallback phrases in the positions the voice methods read: 0 for the rest countdown,
            // 1 for the exercise name, 3 for counted and 4 for timed start cues. Any JSON array
            // must keep this order.
            voicePhrasesLocal = new ArrayList<>();
            voicePhrasesLocal.add("Next exercise in %d seconds");
            voicePhrasesLocal.add("Exercise %s");
            voicePhrasesLocal.add("Workout in %d seconds");
            voicePhrasesLocal.add("Begin! %s %d times");
            voicePhrasesLocal.add("Begin! %s in %d seconds ");
        }
        voicePhrases = voicePhrasesLocal;

        exerciseRunning = false;
        String progressText = String.format(
                getString(R.string.txt_next_of_exercise),
                currentIndex + 1, exerciseCount);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The day opens on a rest screen for the first exercise with the configured rest time,
        // under the tag "Rest" that the later lookups depend on.
        transaction.a(R.id.content_workout,
                RestFragment.newInstance(dayPlan.exercises.get(currentIndex), settings.getRestTime(),
                        progressText),
                "Rest");
        transaction.b();

        // Start background music if enabled
        playBackgroundMusic();

        workoutHistory = new HistoryWorkoutObject();
        // Days are stored counting from 1: a DAY extra of 0 is recorded as day 1.
        workoutHistory.day = dayIndex + 1;
        workoutHistory.type = workoutPlan.type;
        workoutHistory.start = Calendar.getInstance().getTimeInMillis();
        workoutHistory.plan = settings.prefs.getInt("CURRENT_ID", 0);
        workoutHistory.namePlan = workoutPlan.name;
        // Stores the start time under a key per plan, e.g. LAST_WORKOUT_11 for plan 11.
        settings.editor.putString("LAST_WORKOUT_" + workoutPlan.planId,
                "" + Calendar.getInstance().getTimeInMillis());
        settings.editor.commit();

        // Built once and shown by onBackPressed; both of its buttons lead to onClick.
        quitDialog = new Dialog(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View quitView = inflater.inflate(R.layout.dialog_quit_workout, null);
        quitView.findViewById(R.id.btn_quit).setOnClickListener(this);
        quitView.findViewById(R.id.btn_no_quit).setOnClickListener(this);
        quitDialog.setContentView(quitView);
        quitDialog.setOnDismissListener(new QuitDismissListener(this));

        DialogDemoWorkout demoWorkout = new DialogDemoWorkout();
        setupAds();
    }

    @Override
    public void onPause() {
        super.onPause();

        // elapsedTime collects the time spent paused during the current exercise. Pausing at
        // 10:00:05 and resuming at 10:00:35 adds 30000 ms.
        // While the pause screen is shown, its own stamp already marks the start of the pause.
        if (getSupportFragmentManager().findFragmentByTag("Pause") == null) {
            lastTickTime = Calendar.getInstance().getTimeInMillis();
        }
        // Release background music when paused
        if (backgroundMusicPlayer != null) {
            backgroundMusicPlayer.release();
        }
        // Stops whichever countdown is active so it does not keep ticking while the activity is
        // hidden; onResume starts it again.
        if (currentIndex < exerciseCount) {
            try {
                if (exerciseRunning) {
                    ReadyFragment rf = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                    if (rf != null) {
                        rf.pauseTimer();
                    }

                } else {
                    RestFragment rf = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
                    if (rf != null) {
                        if (rf.countDownTimer != null) {
                            rf.countDownTimer.cancel();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void showPauseScreen() {
        // Pausing marks lastTickTime as the start of the pause; resumeWorkoutScreen later adds the
        // paused time to elapsedTime while an exercise runs.
        if (currentIndex < exerciseCount) {
            lastTickTime = Calendar.getInstance().getTimeInMillis();
            DayExercise dayExercise = dayPlan.exercises.get(currentIndex);
            String progressText = String.format(
                    getString(R.string.txt_next_of_exercise),
                    currentIndex + 1, exerciseCount);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            PauseFragment pauseFragment = new PauseFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("workout", dayExercise);
            bundle.putString("progress", progressText);
            pauseFragment.k(bundle);
            transaction.a(R.id.content_workout, pauseFragment, "Pause");
            transaction.a();
        }
    }

    @Override
    public void resumeWorkoutScreen() {
        playBackgroundMusic();
        DayExercise dayExercise = dayPlan.exercises.get(currentIndex);
        // Both branches build a fresh screen from countdownSeconds, so an exercise paused with 17
        // seconds left resumes at 17, and a rest screen resumes with the rest time it had left.
        if (exerciseRunning) {
            tickTime = Calendar.getInstance().getTimeInMillis();
            // Adds the paused time, then zeroes both marks.
            elapsedTime += tickTime - lastTickTime;
            tickTime = 0;
            lastTickTime = 0;
            Log.d("HAHA", "pause left :" + countdownSeconds);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.a(
                    R.id.content_workout,
                    ReadyFragment.newInstance(dayExercise, countdownSeconds, currentIndex, exerciseCount),
                    "Ready");
            transaction.b();

        } else {
            String progressText = String.format(
                    getString(R.string.txt_next_of_exercise),
                    currentIndex + 1, exerciseCount);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.a(R.id.content_workout,
                    RestFragment.newInstance(dayExercise, countdownSeconds,
                            progressText),
                    "Rest");
            transaction.b();
        }

    }

    @Override
    public void goToNextExercise() {

        if (voicePlayer != null) {
            voicePlayer.release();
        }

        // The exercise is marked full and recorded before the index moves, because
        // recordExerciseTime saves only while exerciseRunning is still true.
        progressList.set(currentIndex, 1.0f);
        ProgressDrawable drawable = new ProgressDrawable(exerciseCount, currentIndex, progressList);
        progressView.setBackgroundDrawable(drawable);

        recordExerciseTime();
        exerciseRunning = false;

        // Any exercise but the last leads to the rest screen for the next one; the last one ends
        // the session.
        if (currentIndex < exerciseCount - 1) {

            currentIndex++;
            progressList.set(currentIndex, 0f);
            drawable = new ProgressDrawable(exerciseCount, currentIndex, progressList);
            progressView.setBackgroundDrawable(drawable);

            DayExercise dayExercise = dayPlan.exercises.get(currentIndex);

            String progressText = String.format(
                    getString(R.string.txt_next_of_exercise),
                    currentIndex + 1, exerciseCount);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.a(R.id.content_workout,
                    RestFragment.newInstance(dayExercise, settings.getRestTime(),
                            progressText),
                    "Rest");
            transaction.b();

        } else {
            workoutHistory.end = Calendar.getInstance().getTimeInMillis();
            // Calories are the getWorkoutTime value divided by 3600, times 400, scaled by weight /
            // 65: a value of 1800 gives 0.5 × 400 = 200, and a weight of 78 makes it 240.
            float hours = (float) workoutHistory.getWorkoutTime() / (60 * 60);
            float calories = hours * 400;
            float burn = calories * ((float) settings.getWeight() / 65);
            workoutHistory.calories = (int) burn;
            database.insert(new WorkoutSession(workoutHistory));

            // The completed-day count only grows: finishing day index 2 stores 3 unless 3 or more
            // is already stored.
            if (dayIndex + 1 > settings.getCompletedDays(workoutPlan.planId)) {
                settings.setCompletedDays(workoutPlan.planId, dayIndex + 1);

            }

            Intent intent = new Intent(this, DoneActivity.class);
            // The incoming extras, with the history added, go on to DoneActivity.
            extras.putParcelable("HISTORY", workoutHistory);
            intent.putExtras(extras);
            startActivity(intent);
            finish();
        }

    }

    public void setupAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        // Ads load only when both settings allow it; the interstitial object exists either way, so
        // the isLoaded checks elsewhere just return false.
        if (settings.isAdEnabled())
            if (settings.isAdDue()) {
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // The overridden callback asks for a new ad, so another one can be ready for the
                // next break.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void a() {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }

    }

    @Override
    public void advanceAfterAd() {
        if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)) {
            if (settings.isAdEnabled())
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    // With skipThreshold 10 this happens at currentIndex 1, 11, 21; with 5 at 1,
                    // 6, 11. The ad holds the skip until onResume.
                    if (currentIndex % skipThreshold == 1) {
                        pendingAction = ACTION_SKIP;
                        interstitialAd.show();
                        return;
                    }
                }
        }
        goToNextExercise();

    }

    @Override
    public void goBackAfterAd() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && settings.isAdEnabled()) {
            // Unlike advanceAfterAd, any loaded ad shows here, whatever the index.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                pendingAction = ACTION_PREV;
                interstitialAd.show();
                return;
            }
        }
        goToPreviousExercise();
    }

    @Override
    public void onBackPressed() {

        // Freezes whichever timer is active while the quit dialog is up.
        try {
            RestFragment rf = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
            if (rf != null) {
                if (rf.countDownTimer != null) {
                    rf.countDownTimer.cancel();
                }
            }

            ReadyFragment rf2 = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (rf2 != null) {
                rf2.pauseTimer();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        quitDialog.show();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back_activity:
                onBackPressed();
                break;
            case R.id.btn_no_quit:
                quitDialog.dismiss();
                break;
            case R.id.btn_quit:
                quitDialog.dismiss();
                // Quitting mid-workout saves a partial session: it takes the end time, records the
                // running exercise, and computes calories with the same formula as a finished
                // workout.
                workoutHistory.end = Calendar.getInstance().getTimeInMillis();
                // Record partial exercise time before saving
                recordExerciseTime();
                float hours = (float) workoutHistory.getWorkoutTime() / (60 * 60);
                float calories = hours * 400;
                float burn = calories * ((float) settings.getWeight() / 65);
                workoutHistory.calories = (int) burn;
                database.insert(new WorkoutSession(workoutHistory));

                // No SDK level or ad setting is checked here; with an ad showing, finish waits for
                // onResume through ACTION_QUIT.
                if ((interstitialAd != null && interstitialAd.isLoaded())) {
                    pendingAction = ACTION_QUIT;
                    interstitialAd.show();

                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Needs currentIndex of at least 1, since the index is lowered and then used. It clears the
     * progress of both exercises and reopens the earlier exercise's rest screen with the full rest
     * time.
     */
    public final void goToPreviousExercise() {
        progressList.set(currentIndex, 0f);

        currentIndex--;

        progressList.set(currentIndex, 0f);
        ProgressDrawable drawable = new ProgressDrawable(exerciseCount, currentIndex, progressList);
        progressView.setBackgroundDrawable(drawable);

        DayExercise dayExercise = dayPlan.exercises.get(currentIndex);

        String progressText = String.format(
                getString(R.string.txt_next_of_exercise),
                currentIndex + 1, exerciseCount);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.a(R.id.content_workout,
                RestFragment.newInstance(dayExercise, settings.getRestTime(),
                        progressText),
                "Rest");
        transaction.b();
    }

    @Override
    public void updateProgress(float progress) {
        // Receives the fill value for the current exercise; the drawable is replaced each time,
        // not changed in place.
        progressList.set(currentIndex, progress);
        ProgressDrawable drawable = new ProgressDrawable(exerciseCount, currentIndex, progressList);
        progressView.setBackgroundDrawable(drawable);
    }

    @Override
    public void updateElapsedTime() {
        try {
            // Works with showDemo: adds the time since its lastTickTime mark, then restarts the
            // exercise timer.
            tickTime = Calendar.getInstance().getTimeInMillis();
            elapsedTime += tickTime - lastTickTime;

            ReadyFragment rf = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (rf != null) {
                rf.resumeTimer();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Releases speech and the voice clip player; the background player is released in onPause.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (voicePlayer != null) {
            voicePlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Ensure music continues when returning from other activities/dialogs
        playBackgroundMusic();

        // Runs navigation that was held back behind an interstitial, clearing it first so a later
        // resume does not repeat it.
        if (pendingAction == ACTION_PREV) {
            pendingAction = 0;
            goToPreviousExercise();
        } else if (pendingAction == ACTION_SKIP) {
            pendingAction = 0;
            goToNextExercise();
        } else if (pendingAction == ACTION_QUIT) {
            pendingAction = 0;
            finish();
        }

        // Restarts the timer that onPause stopped, picked by exerciseRunning.
        if (currentIndex < exerciseCount) {
            if (exerciseRunning) {
                // With the pause screen shown, resumeWorkoutScreen adds the whole paused span.
                if (getSupportFragmentManager().findFragmentByTag("Pause") == null) {
                    tickTime = Calendar.getInstance().getTimeInMillis();
                    elapsedTime += tickTime - lastTickTime;
                }

                try {
                    ReadyFragment rf = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                    if (rf != null) {
                        rf.resumeTimer();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                try {
                    RestFragment rf = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
                    if (rf != null) {
                        rf.resumeTimer();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    @Override
    public void startExercise() {
        // Starts the timed part: elapsedTime is cleared and the start time taken so
        // recordExerciseTime can store this exercise later; countdownSeconds starts at the full
        // duration.
        exerciseRunning = true;
        elapsedTime = 0;
        exerciseStartTime = Calendar.getInstance().getTimeInMillis();
        DayExercise dayExercise = dayPlan.exercises.get(currentIndex);
        countdownSeconds = dayExercise.duration;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.a(
                R.id.content_workout,
                ReadyFragment.newInstance(dayExercise, dayExercise.duration, currentIndex, exerciseCount),
                "Ready");
        transaction.b();

    }

    public final void recordExerciseTime() {
        // Only a running exercise is recorded, so a call during rest does nothing.
        if (exerciseRunning) {
            exerciseEndTime = Calendar.getInstance().getTimeInMillis();
            // A pause total above 10,000,000 ms (about 2.8 hours) is stored as 0.
            if (elapsedTime > 10000000L) {
                elapsedTime = 0;
            }
            Exercise newExercise = new Exercise(exerciseStartTime, exerciseEndTime, elapsedTime);
            workoutHistory.exercises.add(newExercise);

            float hours = (float) workoutHistory.getWorkoutTime() / (60 * 60);
            float calories = hours * 400;
            float burn = calories * ((float) settings.getWeight() / 65);
            workoutHistory.calories = (int) burn;
            // Clears the pause marks so the next exercise starts its own count.
            tickTime = lastTickTime = elapsedTime = 0;
        }

    }

    @Override
    public void playBackgroundMusic() {
        try {
            if (settings.isMusicEnabled()) {
                // Any earlier player is released before a new looping one is made, so the repeated
                // calls from onCreate, onResume and resumeWorkoutScreen restart the track.
                if (backgroundMusicPlayer != null) {
                    backgroundMusicPlayer.release();
                }
                backgroundMusicPlayer = MediaPlayer.create(this, R.raw.l2);
                backgroundMusicPlayer.setLooping(true);
                backgroundMusicPlayer.start();
            } else {
                if (backgroundMusicPlayer != null) {
                    backgroundMusicPlayer.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopVoicePlayback() {
        // Releases the clip player only when voice is turned off; with voice on, a playing clip
        // goes on.
        if (!settings.isVoiceEnabled()) {
            if (voicePlayer != null) {
                voicePlayer.release();
            }
        }
    }

    @Override
    public void speakExerciseName(String name) {
        DayExercise dayExercise = dayPlan.exercises.get(currentIndex);

        if (textToSpeech != null && settings.isVoiceEnabled() && ttsReady) {
            // Units containing "s" use the timed phrase (index 4) and others the counted phrase
            // (index 3), both filled with the exercise name and duration; with duration 12 the
            // fallback phrase 3 reads "Begin! <name> 12 times".
            if (dayExercise.exercise.unit.contains("s")) {
                textToSpeech.speak(String.format(voicePhrases.get(4), dayExercise.exercise.name,
                        dayExercise.duration),
                        TextToSpeech.QUEUE_FLUSH, null);

            } else {
                textToSpeech.speak(String.format(voicePhrases.get(3), dayExercise.exercise.name,
                        dayExercise.duration),
                        TextToSpeech.QUEUE_FLUSH, null);

            }
        }

    }

    @Override
    public void announceCountdown(int seconds) {
        try {
            // A tick of the rest countdown: exerciseRunning is cleared here, and countdownSeconds
            // keeps the value for resumeWorkoutScreen.
            exerciseRunning = false;

            // Clips are used when voice is on and either the language code contains "en" or TTS is
            // not ready; TTS speaks only for other languages, and only once ready.
            if (settings.isVoiceEnabled() &&
                    (languageCode.contains("en") || !ttsReady)) {
                // Clip names: multiples of 10 from 10 to 60 play next_10 to next_60, and 3, 2 and
                // 1 play n_3, n_2 and n_1; other seconds stay silent.
                if (seconds > 0 && seconds < 70) {
                    if (seconds % 10 == 0) {
                        if (voicePlayer != null) {
                            voicePlayer.release();
                        }
                        voicePlayer = MediaPlayer.create(this,
                                getResources().getIdentifier("next_" + seconds, "raw", getPackageName()));
                        voicePlayer.setLooping(false);
                        voicePlayer.start();
                    } else if (seconds == 3 || seconds == 2 || seconds == 1) {
                        if (voicePlayer != null) {
                            voicePlayer.release();
                        }
                        voicePlayer = MediaPlayer.create(this,
                                getResources().getIdentifier("n_" +
                                        seconds,
                                        "raw",
                                        getPackageName()));
                        voicePlayer.setLooping(false);
                        voicePlayer.start();

                    }
                }
            } else if (ttsReady && settings.isVoiceEnabled()) {
                if (seconds > 0) {
                    if (seconds % 10 == 0) {
                        // QUEUE_ADD lets the tens announcement follow whatever is being spoken,
                        // while the final digits clear the queue.
                        textToSpeech.speak(String.format(voicePhrases.get(0), seconds),
                                TextToSpeech.QUEUE_ADD, null);

                    } else if (seconds <= 3) {
                        textToSpeech.speak("" + seconds,
                                TextToSpeech.QUEUE_FLUSH, null);

                    }
                }
            }

            // With 15 seconds left the upcoming exercise's name is spoken and clears the queue,
            // whichever branch ran above, as long as TTS is ready.
            if (textToSpeech != null && settings.isVoiceEnabled() && ttsReady && seconds == 15) {
                DayExercise dayExercise = dayPlan.exercises.get(currentIndex);
                textToSpeech.speak(String.format(voicePhrases.get(1),
                        dayExercise.exercise.name),
                        TextToSpeech.QUEUE_FLUSH, null);
            }

            countdownSeconds = seconds;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void announceExerciseCountdown(int seconds) {
        // A tick of the exercise timer: it marks the exercise running and keeps the remaining
        // seconds for a later resume.
        exerciseRunning = true;

        if (settings.isVoiceEnabled() &&
                (languageCode.contains("en") || !ttsReady)) {
            if (seconds < 100 && seconds > 0) {
                // Plays n_1 to n_3, and n_10 to n_90 for multiples of 10 below 100; the TTS branch
                // speaks the same ticks as plain numbers.
                if (seconds == 3 || seconds == 2 || seconds == 1 || seconds % 10 == 0) {
                    if (voicePlayer != null) {
                        voicePlayer.release();
                    }
                    voicePlayer = MediaPlayer.create(this, getResources().getIdentifier("n_" + seconds, "raw",
                            getPackageName()));
                    voicePlayer.setLooping(false);
                    voicePlayer.start();
                }
            }
        } else if (settings.isVoiceEnabled() && ttsReady && seconds > 0) {
            if (seconds % 10 == 0) {
                textToSpeech.speak("" + seconds,
                        TextToSpeech.QUEUE_FLUSH, null);
            } else if (seconds <= 3) {
                textToSpeech.speak("" + seconds,
                        TextToSpeech.QUEUE_FLUSH, null);
            }

        }

        Log.d("HAHA", "ready left :" + countdownSeconds);
        countdownSeconds = seconds;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {

        if (overrideConfiguration != null) {
            // Keeps only the requested uiMode and copies every other field from the base context's
            // configuration, so the override can change uiMode alone.
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context ctx) {
        // use the selected language if set, else the device language
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String lang = prefs.getString("ST_LANGUAGE", "");
        // ST_LANGUAGE values longer than two characters are cut to their first two, e.g. "de_DE"
        // to "de"; empty or two-character values fall back to the device language.
        if (lang.isEmpty() || lang.length() <= 2) {
            lang = Locale.getDefault().getLanguage();
        } else {
            lang = lang.substring(0, 2);
        }
        ctx = LocaleHelper.setLocale(ctx, lang);
        super.attachBaseContext(ctx);
    }

    @Override
    public void showDemo() {
        // Marks the start of the pause and freezes the exercise timer before the demo dialog for
        // the current exercise opens; updateElapsedTime later closes the pause.
        lastTickTime = Calendar.getInstance().getTimeInMillis();
        try {
            ReadyFragment rf = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (rf != null) {
                rf.pauseTimer();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        DayExercise dayExercise = dayPlan.exercises.get(currentIndex);
        DialogDemoWorkout demoWorkout = new DialogDemoWorkout();
        Bundle extras = new Bundle();
        extras.putParcelable("EXERCISE_OBJECT", dayExercise.exercise);
        demoWorkout.k(extras);
        demoWorkout.a(getSupportFragmentManager(), "DEMO");
    }

}
