/*
 * Runs one workout session by swapping a rest screen and an exercise screen in the same container,
 * stepping through the exercise list from the launch intent one index at a time. The fragments and
 * a shared RestViewModel call back through the listener methods and LiveData observers. Those
 * callbacks drive the progress bar, voice cues, interstitial ads and the running clock.
 * currentIndex is the position every callback reads: onFinished moves it forward, previousExercise
 * moves it back, and both replace the container with a new rest fragment. Quitting or finishing
 * the last exercise computes calories, queues the WorkoutHistory on the database executor and
 * opens the follow-up screens.
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.main.FitnessActivity;
import com.talnotec.yoga.yogadaily.activity.ui.report.ReportActivity;
import com.talnotec.yoga.yogadaily.customui.ProgressLineView;
import com.talnotec.yoga.yogadaily.data.ExerciseList;
import app.screens.ArcTimerHost;
import app.screens.ExerciseFragment;
import app.screens.WorkoutCallbacks;
import app.screens.WorkoutFragment;
import com.talnotec.yoga.yogadaily.model.YogaAction;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.model.Exercise;
import com.talnotec.yoga.yogadaily.model.WorkoutHistory;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.repository.DeleteDayTask;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import com.talnotec.yoga.yogadaily.repository.SaveHistoryTask;
import com.talnotec.yoga.yogadaily.model.HistoryDate;
import com.talnotec.yoga.yogadaily.utils.DataWriter;
import com.talnotec.yoga.yogadaily.utils.HistoryDatabase;
import com.talnotec.yoga.yogadaily.workout.DialogDismissListener;
import com.talnotec.yoga.yogadaily.workout.ExerciseListTypeToken;
import com.talnotec.yoga.yogadaily.workout.FinishObserver;
import com.talnotec.yoga.yogadaily.workout.InterstitialListener;
import com.talnotec.yoga.yogadaily.workout.PauseObserver;
import com.talnotec.yoga.yogadaily.workout.ProgressObserver;
import app.workout.SettingsViewModel;
import com.talnotec.yoga.yogadaily.workout.TtsInitListener;
import com.talnotec.yoga.yogadaily.workout.SpeechObserver;
import com.talnotec.yoga.yogadaily.workout.TimerObserver;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class WorkoutActivity extends AppCompatActivity implements ArcTimerHost, WorkoutCallbacks, View.OnClickListener {

    /**
     * Formats history.dateText from the start time using the device's default locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
    public SettingsViewModel viewModel;
    public WorkoutHistory history;
    public PreferenceHelper settings;
    /**
     * Millisecond timestamps; pausedTime is subtracted from each exercise's active time and is
     * reset to 0 both when an exercise starts and when it ends.
     */
    public long exerciseStartTime, exerciseEndTime, pausedStartTime, lastPauseTime, pausedTime, workoutStartTime;

    @BindView(R.id.img_workout)
    public ImageView mWorkoutImg;
    @BindView(R.id.txt_progress)
    public TextView mProgress;
    @BindView(R.id.workout_progress)
    public ProgressLineView mProgressLineView;
    @BindView(R.id.txt_workout_time)
    public TextView mWorkoutTime;
    public List<Exercise> exercises;
    /**
     * currentIndex is zero-based into exercises; exerciseCount is fixed from the list size in
     * onCreate and does not change afterwards.
     */
    public int currentIndex, exerciseCount, dayNumber;
    public WorkoutPlan plan;
    public Bundle extras;

    public TextToSpeech tts;
    public MediaPlayer backgroundPlayer, voicePlayer, ringPlayer;
    public List<String> speechTexts;
    /**
     * Deferred step to run in onResume after an interstitial closes: 0 none, 1 go back, 2 advance,
     * 3 close the activity.
     */
    public int pendingAction;
    public Dialog quitDialog;
    public InterstitialAd interstitialAd;
    /**
     * Interstitial cadence used by onNext; onCreate lowers it to 5 once the stored session count
     * exceeds 10.
     */
    public int cycleLength = 10;

    /**
     * Gates every tts.speak call; isCounting is true while an exercise runs and false during rest.
     */
    public boolean ttsEnabled = false;
    public boolean isCounting = false;
    public boolean restSkipped;

    @Override
    public void updateProgress(float p) {
        // p is the fraction done within the current exercise, so index 3 at p = 0.5 draws 3.5 on a
        // bar whose max is the exercise count.
        mProgressLineView.setProgress(currentIndex + p);
    }

    @Override
    public void nextExercise() {
        // Shows an ad only on every cycleLength-th index: with cycleLength 10 that is after
        // indices 2, 12, 22; with 5 it is 2, 7, 12. The advance itself is deferred to onResume
        // through pendingAction 2.
        if (settings.isAdsEnabled() && interstitialAd != null && interstitialAd.isLoaded() && currentIndex % cycleLength == 2) {
            pendingAction = 2;
            interstitialAd.show();
        } else {
            onWorkoutFinished();
        }
    }

    public void onPrevious() {
        // Going back shows any loaded ad with no cadence check, then steps back in onResume
        // through pendingAction 1.
        if (settings.isAdsEnabled() && interstitialAd != null && interstitialAd.isLoaded()) {
            pendingAction = 1;
            interstitialAd.show();
        } else {
            previousExercise();
        }
    }

    @Override
    public void updateCount(int time) {
        isCounting = true;
        if (!settings.isSoundEnabled())
            return;
        if (time > 0) {
            // For a type containing "s", only the halfway point is announced, e.g. a duration of
            // 30 speaks once at time 15.
            if (exercises.get(currentIndex).unit.contains("s")) {
                if (time != exercises.get(currentIndex).duration / 2)
                    return;
                // Recorded clips exist only for the languages in isLanguageSupported; other
                // languages fall back to speechTexts entry 5 through TTS.
                if (!isLanguageSupported()) {
                    if (ttsEnabled)
                        tts.speak(speechTexts.get(5), TextToSpeech.QUEUE_ADD, null);
                    return;
                }
                if (voicePlayer != null)
                    voicePlayer.release();
                voicePlayer = MediaPlayer.create(this, R.raw.n_haft);
            } else {
                // getIdentifier returns 0 when no clip named n_<time> exists, which sends the
                // number to TTS instead.
                int id = getResources().getIdentifier("n_" + time, "raw", getPackageName());
                if (exercises.get(currentIndex).unit.equals("s") && time != 1 && time != 2 && time != 3 && time % 10 != 0)
                    return;
                if (id <= 0 || !isLanguageSupported()) {
                    if (ttsEnabled)
                        tts.speak(time + "", TextToSpeech.QUEUE_ADD, null);
                    return;
                }
                if (voicePlayer != null)
                    voicePlayer.release();
                voicePlayer = MediaPlayer.create(this, id);
                // Only this branch applies the user's voice volume; the halfway clip plays at the
                // player's default volume.
                voicePlayer.setVolume(settings.getVoiceVolume(), settings.getVoiceVolume());
            }
            voicePlayer.setLooping(false);
            voicePlayer.start();
        }
    }

    // Keeps the base configuration (including the chosen locale) but preserves the requested UI mode.
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // The uiMode is saved before setTo overwrites the whole configuration with the base
            // context's, then written back.
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        // Passes a two-letter language code: a stored value longer than two characters is cut to
        // its first two (e.g. "pt_BR" gives "pt"); an empty or shorter value uses the device
        // locale's language.
        super.attachBaseContext(LocaleHelper.setLocale(context,
                !language.isEmpty() && language.length() > 2 ? language.substring(0, 2) : Locale.getDefault().getLanguage()));
    }

    public void onRestTick(int seconds) {
        try {
            isCounting = false;
            // Recorded next_N clips are used when the language contains "en" or TTS is off;
            // otherwise TTS speaks the formatted speechTexts entry 0.
            if (settings.isSoundEnabled() && (settings.getLanguage().contains("en") || !ttsEnabled)) {
                // Matches 10, 20, 30, 40, 50 and 60 seconds, each played from the raw clip
                // next_<seconds>.
                if (seconds > 0 && seconds < 70 && seconds % 10 == 0) {
                    if (voicePlayer != null)
                        voicePlayer.release();
                    int id = getResources().getIdentifier("next_" + seconds, "raw", getPackageName());
                    voicePlayer = MediaPlayer.create(this, id);
                    voicePlayer.setVolume(settings.getVoiceVolume(), settings.getVoiceVolume());
                    voicePlayer.setLooping(false);
                    voicePlayer.start();
                }
            } else if (ttsEnabled && settings.isSoundEnabled()) {
                if (seconds > 0 && seconds % 10 == 0)
                    tts.speak(String.format(speechTexts.get(0), seconds), TextToSpeech.QUEUE_ADD, null);
            }
            // At 15 seconds left, the next exercise's name is spoken with QUEUE_FLUSH so it cuts
            // off any queued countdown speech.
            if (tts != null && settings.isSoundEnabled() && ttsEnabled && seconds == 15) {
                Exercise ex = exercises.get(currentIndex);
                tts.speak(String.format(speechTexts.get(1), ex.name), TextToSpeech.QUEUE_FLUSH, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isLanguageSupported() {
        // Uses a substring match on the lower-cased setting, so values such as "en_US" or "pt-br"
        // count as supported.
        String[] langs = {"en", "de", "es", "fr", "it", "ja", "pt", "ru"};
        String language = settings.getLanguage().toLowerCase();
        for (String s : langs) {
            if (language.contains(s))
                return true;
        }
        return false;
    }

    @Override
    public void onCountChanged(String count) {
        // QUEUE_FLUSH makes each new count replace the previous one instead of queuing behind it.
        if (tts != null && settings.isSoundEnabled() && ttsEnabled)
            tts.speak(count, TextToSpeech.QUEUE_FLUSH, null, "ste");
    }

    @Override
    public void onBackPressed() {
        // Signals pause through pauseState before the dialog appears; the dialog's buttons are
        // handled in onClick.
        viewModel.pauseState.setValue(Boolean.TRUE);
        quitDialog.show();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_activity:
                onBackPressed();
                break;
            case R.id.btn_no_quit:
                quitDialog.dismiss();
                viewModel.pauseState.setValue(Boolean.FALSE);
                try {
                    // Both fragments are placed with replace in the same container, so usually
                    // only one tag is found; the null checks skip the absent one.
                    ExerciseFragment rf = (ExerciseFragment) getSupportFragmentManager().findFragmentByTag("Rest");
                    if (rf != null) {
                        rf.restartExercise();
                    }
                    WorkoutFragment rdf = (WorkoutFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                    if (rdf != null) {
                        rdf.refreshExercise();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_quit:
                quitDialog.dismiss();
                // Stores the current index as this day's progress before the partial history is
                // written.
                settings.saveProgress(plan.id, dayNumber, currentIndex);
                viewModel.pauseState.setValue(Boolean.FALSE);

                history.endTime = Calendar.getInstance().getTimeInMillis();
                history.completed = false;
                // Calories are 500 per hour of getDuration()/3600 scaled by weight/65; e.g. 1800
                // at weight 65 gives 500 × 0.5 × 1 = 250.
                float burn = 500 * ((float) history.getDuration() / 3600);
                burn = (settings.getWeight() / 65.0f) * burn;
                history.calories = (int) burn;
                DataWriter repository = viewModel.repository;
                ExecutorService executor = HistoryDatabase.databaseWriteExecutor;
                // Both tasks run on the same executor: the history is saved, then the entry for
                // history.dayKey is deleted.
                executor.execute(new SaveHistoryTask(repository, history));
                executor.execute(new DeleteDayTask(viewModel.repository, new HistoryDate(history.dayKey)));
                // No settings check here: onCreate loads the ad only when ads and interstitials
                // are both enabled, so isLoaded already covers that. Closing is deferred through
                // pendingAction 3.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    pendingAction = 3;
                    interstitialAd.show();
                } else {
                    finish();
                }
                break;
        }
    }

    public WorkoutActivity() {
        new Handler();
    }

    /**
     * Shows elapsed time since workoutStartTime as mm:ss, e.g. 125 seconds becomes 02:05; minutes
     * keep growing past 59 because hours are not split out.
     */
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            int totalSeconds = (int) ((currentTime - workoutStartTime) / 1000);
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;

            runOnUiThread(() -> mWorkoutTime.setText(String.format("%02d:%02d", minutes, seconds)));

            Log.d("HAHA", String.format("%02d:%02d", minutes, seconds));
        }

    };

    /**
     * Single-thread scheduler started at the end of onCreate and shut down in onDestroy.
     */
    public ScheduledExecutorService timerExecutor = Executors.newSingleThreadScheduledExecutor();

    @SuppressLint("SetTextI18n")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Redraws the counter and bar from the current index after a configuration change.
        mProgress.setText(currentIndex + 1 + "/" + exerciseCount);
        mProgressLineView.setProgress(currentIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        settings = new PreferenceHelper(this);
        speechTexts = FitnessApplication.getInstance(this).dataHelper.getItems();
        tts = new TextToSpeech(this, new TtsInitListener(this));
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        workoutStartTime = System.currentTimeMillis();
        // Switches to the shorter ad cycle once more than 10 sessions are recorded.
        if (settings.getSessionCount() > 10)
            cycleLength = 5;

        extras = getIntent().getExtras();
        if (extras != null) {
            // The intent must carry these extras; exercises, plan and the list size are read
            // unconditionally below.
            plan = extras.getParcelable("PLAN");
            dayNumber = extras.getInt("DAY_NUMBER", 0);
            currentIndex = extras.getInt("PROGRESS", 0);
            Gson gS = new Gson();
            Type type = new ExerciseListTypeToken(this).type;
            // Gson parses the LIST_EXERCISE JSON string as an ExerciseList using the token's Type,
            // then takes its exercise list.
            exercises = gS.<ExerciseList>fromJson(extras.getString("LIST_EXERCISE"), type).getExercises();
        }
        exerciseCount = exercises.size();
        Glide.with(this).load(R.drawable.img_rest).into(mWorkoutImg);

        findViewById(R.id.img_back_activity).setOnClickListener(this);
        mProgressLineView.setProgress(currentIndex);
        mProgressLineView.setMax(exercises.size());
        isCounting = false;
        mProgress.setText((currentIndex + 1) + "/" + exerciseCount);
        // The first rest screen receives a fixed value rather than settings.getRestTime(); the
        // "Rest" tag lets onClick find it again.
        Fragment r = ExerciseFragment.newInstance(toAction(exercises.get(currentIndex)), 123, getString(R.string.txt_next_of_exercise) + " " + (currentIndex + 1) + "/" + exerciseCount);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_workout, r, "Rest").commit();

        // Observers are tied to this activity's lifecycle, so they receive updates only while it
        // is started.
        viewModel.pauseState.observe(this, new PauseObserver(this));
        viewModel.timerState.observe(this, new TimerObserver(this));
        viewModel.speechState.observe(this, new SpeechObserver(this));
        viewModel.progressState.observe(this, new ProgressObserver(this));
        viewModel.finishState.observe(this, new FinishObserver(this));

        history = new WorkoutHistory();
        // A multi-day plan is titled with the one-based day number; a single-day plan is titled
        // with its level.
        history.name = plan.dayCount > 1 ? plan.name + " - " + getString(R.string.txt_day) + " " + (dayNumber + 1) : plan.name + " - Level " + plan.level;
        history.startTime = Calendar.getInstance().getTimeInMillis();
        // dayKey counts whole days since the epoch, and DeleteDayTask later uses it to identify
        // the day.
        history.dayKey = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        history.dateText = dateFormat.format(Calendar.getInstance().getTimeInMillis());
        history.planId = plan.id;
        history.dayNumber = dayNumber;
        history.plan = plan;

        quitDialog = new Dialog(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_quit_workout, null);
        v.findViewById(R.id.btn_quit).setOnClickListener(this);
        v.findViewById(R.id.btn_no_quit).setOnClickListener(this);
        quitDialog.setContentView(v);
        // The dialog is built once here and reused by onBackPressed.
        quitDialog.setOnDismissListener(new DialogDismissListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        // The listener is attached only when an ad is requested, and pendingAction depends on that
        // listener.
        if (settings.isAdsEnabled() && settings.isInterstitialEnabled()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new InterstitialListener(this));
        }

        // First tick runs immediately, then repeats every second until onDestroy.
        timerExecutor.scheduleAtFixedRate(timerTask, 0, 1, TimeUnit.SECONDS);

    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (backgroundPlayer != null)
            backgroundPlayer.release();
        // Releases TTS, the music player and the clock thread; voicePlayer and ringPlayer are not
        // released here.
        if (!timerExecutor.isShutdown()) {
            timerExecutor.shutdown();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (backgroundPlayer != null)
            backgroundPlayer.release();
        if (voicePlayer != null)
            voicePlayer.release();

        // Pauses only while exercises remain.
        if (currentIndex < exerciseCount) {
            viewModel.pauseState.setValue(Boolean.TRUE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the step deferred before an ad was shown, clearing pendingAction first so it runs
        // once.
        if (pendingAction == 1) {
            pendingAction = 0;
            previousExercise();
        } else if (pendingAction == 2) {
            pendingAction = 0;
            onWorkoutFinished();
        } else if (pendingAction == 3) {
            pendingAction = 0;
            finish();
        }


        if (settings.isMusicEnabled()) {
            if (backgroundPlayer != null)
                backgroundPlayer.release();
            // The music clip is looked up by the name stored in settings, and the player is
            // rebuilt because onPause released it.
            int id = getResources().getIdentifier(settings.getMusicName(), "raw", getPackageName());
            backgroundPlayer = MediaPlayer.create(this, id);
            backgroundPlayer.setLooping(true);
            backgroundPlayer.setVolume(settings.getMusicVolume(), settings.getMusicVolume());
            backgroundPlayer.start();
        }

        // Resumes only while exercises remain, mirroring onPause.
        if (currentIndex < exerciseCount) {
            viewModel.pauseState.setValue(Boolean.FALSE);
        }
    }

    @Override
    public void skipRest() {
        restSkipped = true;
        onRestFinished();
    }

    /**
     * The rest and exercise screens take the exercise as a YogaAction: actionTime is the
     * duration (seconds or reps), unit "s" marks a timed one, the clip's URI (videoUrl) is played
     * by the rest and exercise screens and the demo's Animation page, and videoDemo is the demo's
     * YouTube video id.
     */
    public static YogaAction toAction(Exercise exercise) {
        YogaAction action = new YogaAction();
        action.id = String.valueOf(exercise.id);
        action.name = exercise.name;
        action.actionTime = exercise.duration;
        action.unit = exercise.unit;
        action.type = exercise.type;
        action.descriptions = exercise.description;
        action.benefits = exercise.benefits;
        action.focus = exercise.focus;
        action.level = exercise.level;
        action.premium = exercise.premium;
        action.videoLink = exercise.videoUrl;
        action.videoPath = exercise.videoUrl;
        action.demoVideo = exercise.videoUrl;
        action.youtubeVideo = exercise.videoDemo;
        return action;
    }

    @Override
    public final void previousExercise() {
        // Nothing happens at the first exercise; otherwise the previous exercise gets a fresh rest
        // screen using the user's rest time.
        if (currentIndex > 0) {
            currentIndex--;
            mProgressLineView.setProgress(currentIndex);
            mProgress.setText((currentIndex + 1) + "/" + exerciseCount);
            String bonus = getString(R.string.txt_next_of_exercise) + " " + (currentIndex + 1) + "/" + exerciseCount;
            int restTime = settings.getRestTime();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_workout, ExerciseFragment.newInstance(toAction(exercises.get(currentIndex)), restTime, bonus), "Rest")
                    .commit();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Re-applied whenever focus returns, because dialogs and ads can bring the system bars
            // back.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onRestFinished() {
        isCounting = true;
        // The start ring is on unless RING_ON was set to false.
        if (settings.preferences.getBoolean("RING_ON", true)) {
            if (ringPlayer != null)
                ringPlayer.release();
            ringPlayer = MediaPlayer.create(this, R.raw.start);
            ringPlayer.setVolume(0.6f, 0.6f);
            ringPlayer.setLooping(false);
            ringPlayer.start();
        }
        // Starts this exercise's clock with no paused time carried over.
        pausedTime = 0;
        exerciseStartTime = Calendar.getInstance().getTimeInMillis();
        Exercise exercise = exercises.get(currentIndex);
        Fragment fragment = new WorkoutFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("exercise_object", toAction(exercise));
        // The exercise screen reads its exercise, index and total from these argument keys.
        bundle.putInt("progress", currentIndex);
        bundle.putInt("total", exerciseCount);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_workout, fragment, "Ready")
                .commit();

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onWorkoutFinished() {
        if (voicePlayer != null)
            voicePlayer.release();
        if (settings.preferences.getBoolean("RING_ON", true)) {
            if (ringPlayer != null) ringPlayer.release();
            ringPlayer = MediaPlayer.create(this, R.raw.start);
            ringPlayer.setLooping(false);
            ringPlayer.start();
        }

        exerciseEndTime = Calendar.getInstance().getTimeInMillis();
        // Active time is (end − start − paused)/1000; e.g. 65000 ms elapsed with 5000 ms paused
        // gives 60 seconds.
        int activeTime = (int) Math.abs((exerciseEndTime - exerciseStartTime - pausedTime) / 1000);
        // Each exercise adds at most 3000 seconds to the active time
        if (activeTime >= 0) {
            history.activeSeconds += activeTime > 3000 ? 3000 : activeTime;
        }
        pausedTime = 0;
        isCounting = false;
        // Not yet at the last index: move forward and show the next rest screen. Otherwise the
        // workout is complete.
        if (currentIndex < exerciseCount - 1) {
            currentIndex++;
            mProgressLineView.setProgress(currentIndex);
            mProgress.setText((currentIndex + 1) + "/" + exerciseCount);
            String bonus = getString(R.string.txt_next_of_exercise) + " " + (currentIndex + 1) + "/" + exerciseCount;
            int restTime = settings.getRestTime();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_workout, ExerciseFragment.newInstance(toAction(exercises.get(currentIndex)), restTime, bonus), "Rest")
                    .commit();
        } else {
            // Progress is reset to 0 so the day starts from the first exercise next time.
            settings.saveProgress(plan.id, dayNumber, 0);
            history.endTime = Calendar.getInstance().getTimeInMillis();
            float burn = 500 * ((float) history.getDuration() / 3600);
            burn = (settings.getWeight() / 65.0f) * burn;
            history.calories = (int) burn;
            history.completed = true;

            DataWriter repository = viewModel.repository;
            ExecutorService executor = HistoryDatabase.databaseWriteExecutor;
            executor.execute(new SaveHistoryTask(repository, history));
            executor.execute(new DeleteDayTask(viewModel.repository, new HistoryDate(history.dayKey)));

            // Raises the unlocked day only upward, so repeating an earlier day never lowers it.
            if (dayNumber + 1 > settings.getUnlockedDay(plan.id))
                settings.setUnlockedDay(plan.id, dayNumber + 1);

            // The three activities are started in this order, leaving DoneActivity on top. It gets
            // the original extras plus the finished history under "HISTORY".
            startActivity(new Intent(this, FitnessActivity.class));

            startActivity(new Intent(this, ReportActivity.class));
            Intent intent = new Intent(this, DoneActivity.class);
            extras.putParcelable("HISTORY", history);
            intent.putExtras(extras);
            startActivity(intent);
            finish();
        }
    }

}
