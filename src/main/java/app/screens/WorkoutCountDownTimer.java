/*
 * Runs three countdowns for the workout screens. Each ticks every 10 ms, and its type decides what
 * it drives: 0 counts down an exercise on a WorkoutFragment, 1 is a fixed 3800 ms pre-start
 * countdown on a WorkoutFragment, and 2 counts down rest on an ExerciseFragment. Ticks only do
 * work when the whole second changes, and the last second seen is stored on the fragment. When the
 * pre-start countdown ends, it announces the exercise and posts TaskRunnable kind 0. The exercise
 * and rest timers report their end to the WorkoutActivity.
 */
package app.screens;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;
import com.talnotec.yoga.yogadaily.model.Exercise;

public final class WorkoutCountDownTimer extends CountDownTimer {
    /**
     * 0, 1 or 2, fixed by the constructor used; onFinish sends any value other than 1 and 2 to the
     * type 0 steps.
     */
    public final int type;

    public WorkoutCountDownTimer(WorkoutFragment fragment, long duration) {
        super(duration, 10);
        this.type = 0;
        this.owner = fragment;
    }

    public WorkoutCountDownTimer(ExerciseFragment fragment, long duration) {
        super(duration, 10L);
        this.type = 2;
        this.owner = fragment;
    }
    public WorkoutCountDownTimer(final WorkoutFragment fragment) {
        // With 3800 ms the first tick reads 3 s left, so the numbers shown run 3, 2, 1, and the
        // last 999 ms show none.
        super(3800L, 10L);
        this.type = 1;
        this.owner = fragment;
    }

    /**
     * Cast to WorkoutFragment for types 0 and 1 and to ExerciseFragment for type 2.
     */
    public final androidx.fragment.app.Fragment owner;

    @Override
    public void onFinish() {
        switch (this.type) {
            case 2: {
                final ExerciseFragment fragment2 = (ExerciseFragment) owner;
                ((ArcProgress) fragment2.binding.arcProgress).setProgress(0);
                final ArcTimerHost callback = fragment2.callback;
                if (callback != null) {
                    ((WorkoutActivity) callback).onRestFinished();
                }
                return;
            }
            default:
                final WorkoutFragment fragment = (WorkoutFragment) owner;
                // Leaves the exercise timer in its finished state: 00:00, a full progress bar of
                // totalSeconds * 1000, and the host's finish handler called.
                fragment.currentSecond = 0;
                fragment.binding.txtTimer.setText("00:00");
                fragment.binding.progressBar.setProgress(fragment.totalSeconds * 1000);
                final WorkoutCallbacks host = fragment.host;
                if (host != null) {
                    ((WorkoutActivity) host).onWorkoutFinished();
                }
                return;

            case 1:
                final WorkoutFragment workoutFragment = (WorkoutFragment) owner;
                workoutFragment.binding.txtCountdown.setVisibility(4);
                String s;
                // Picks the spoken template by unit: entry 4 of exercises for a unit containing
                // "s", entry 3 otherwise, formatted with the exercise name and actionTime.
                if (workoutFragment.exercise.unit.contains("s") ) {
                    s = (String) workoutFragment.exercises.get(4);
                }
                else {
                    s = (String) workoutFragment.exercises.get(3);
                }
                final WorkoutCallbacks mcallback = workoutFragment.host;
                if (mcallback != null) {
                    final String speech = String.format(s, new Object[] { workoutFragment.exercise.name, workoutFragment.exercise.actionTime });
                    final WorkoutActivity activity = (WorkoutActivity)mcallback;
                    // Speaks only when a TTS engine exists, VOICE_ON is true (the default when
                    // unset) and TTS is enabled; queue mode 0 flushes anything already queued.
                    if (activity.tts != null && ((SharedPreferences) activity.settings.preferences).getBoolean("VOICE_ON", true)) {
                        if (activity.ttsEnabled) {
                            activity.tts.speak(speech, 0, null, "ste");
                        }
                    }
                }
                Handler handler = new Handler();
                TaskRunnable runnable = new TaskRunnable(0, this);
                // The handler and runnable are stored on the fragment before posting; the runnable
                // starts the exercise 2500 ms later.
                workoutFragment.handler = handler;
                workoutFragment.hideRunnable = runnable;
                workoutFragment.handler.postDelayed((Runnable) runnable, 2500L);
        }
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        switch (this.type) {
            case 1:
                final WorkoutFragment fragment0 = (WorkoutFragment) owner;
                // Acts once per whole second: 3790 ms gives 3, so the ticks from there down to
                // 3000 ms change nothing.
                if (fragment0.elapsedSeconds != (int) (millisUntilFinished / 1000L)) {
                    fragment0.elapsedSeconds = (int) millisUntilFinished / 1000;
                    // 0 is stored but not shown, so only 3, 2 and 1 appear.
                    if (fragment0.elapsedSeconds > 0) {
                        try {
                            fragment0.binding.txtCountdown.setText(fragment0.elapsedSeconds + "");
                            // Each number slides down from -200 to 100 px in 450 ms, then
                            // FadeOutAnimationListener fades it out over 250 ms.
                            final TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -200.0f, 100.0f);
                            translateAnimation.setDuration(450L);
                            final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                            alphaAnimation.setDuration(250L);
                            translateAnimation.setAnimationListener((Animation.AnimationListener)new FadeOutAnimationListener(this, alphaAnimation));
                            fragment0.binding.txtCountdown.clearAnimation();
                            fragment0.binding.txtCountdown.startAnimation((Animation)translateAnimation);
                            if (fragment0.host != null) {
                                ((WorkoutActivity) fragment0.host).updateCount(fragment0.elapsedSeconds);
                            }
                            return;
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
                break;

            case 0:
                final WorkoutFragment fragment = (WorkoutFragment) this.owner;
                if (fragment.currentSecond != (int)millisUntilFinished / 1000) {
                    fragment.currentSecond = (int)millisUntilFinished / 1000;
                    // Minutes wrap at each hour: 754 s shows 12:34, and 3661 s shows 01:01.
                    final int minutes = fragment.currentSecond % 3600 / 60;
                    final int seconds = fragment.currentSecond % 60;
                    fragment.binding.txtTimer.setText((CharSequence) String.format("%02d:%02d", new Object[]{minutes, seconds}));
                    // Fraction of the exercise already elapsed: totalSeconds 60 with currentSecond
                    // 45 gives 0.25.
                    final float remaining = (fragment.totalSeconds - fragment.currentSecond) / (float)fragment.totalSeconds;
                    final WorkoutCallbacks host = fragment.host;
                    if (host != null) {
                        ((WorkoutActivity)host).updateProgress(remaining);
                        ((WorkoutActivity)fragment.host).updateCount(fragment.currentSecond);
                    }
                }
                // Runs on every tick, outside the whole-second check, so the bar moves by
                // milliseconds elapsed: 60 s total with 45,500 ms left sets 14,500.
                fragment.binding.progressBar.setProgress(fragment.totalSeconds * 1000 - (int)millisUntilFinished);
                break;

            case 2: {
                final ExerciseFragment fragment2 = (ExerciseFragment) this.owner;
                final int secondsLeft = (int) (millisUntilFinished / 1000L);
                if (fragment2.exerciseTime != secondsLeft) {
                    fragment2.exerciseTime = secondsLeft;
                    ((ArcProgress) fragment2.binding.arcProgress).setProgress(secondsLeft);
                    if (fragment2.callback != null) {
                        final int exerciseTime = fragment2.exerciseTime;
                        final WorkoutActivity workoutActivity = (WorkoutActivity) fragment2.callback;
                        try {
                            workoutActivity.restSkipped = false;
                            // With voice on and either an English TTS language ("en_US" when
                            // unset) or TTS disabled, recorded clips are used; otherwise TTS
                            // speaks the countdown.
                            if (((SharedPreferences) workoutActivity.settings.preferences).getBoolean("VOICE_ON", true)
                                    && (((SharedPreferences) workoutActivity.settings.preferences).getString("ST_TTS_LANGUAGE", "en_US").contains("en") || !workoutActivity.ttsEnabled)) {
                                // Pre-recorded announcements every ten seconds
                                if (exerciseTime > 0 && exerciseTime < 70 && exerciseTime % 10 == 0) {
                                    // Releases the previous clip before creating the next, so only
                                    // one voice player is held. The clip name comes from the
                                    // seconds left, so 30 s plays raw resource next_30; only 10 to
                                    // 60 qualify.
                                    if (workoutActivity.voicePlayer != null) {
                                        workoutActivity.voicePlayer.release();
                                    }
                                    workoutActivity.voicePlayer = MediaPlayer.create(workoutActivity, workoutActivity.getResources().getIdentifier("next_" + exerciseTime, "raw", workoutActivity.getPackageName()));
                                    workoutActivity.voicePlayer.setVolume(workoutActivity.settings.getVolume(), workoutActivity.settings.getVolume());
                                    workoutActivity.voicePlayer.setLooping(false);
                                    workoutActivity.voicePlayer.start();
                                }
                            }
                            else if (workoutActivity.ttsEnabled && ((SharedPreferences) workoutActivity.settings.preferences).getBoolean("VOICE_ON", true) && exerciseTime > 0 && exerciseTime % 10 == 0) {
                                // Every multiple of 10 above 0, with no upper limit, is spoken
                                // from template 0; queue mode 1 adds it after any current speech.
                                workoutActivity.tts.speak(String.format((String) workoutActivity.speechTexts.get(0), exerciseTime), 1, null);
                            }
                            // At exactly 15 s left, the current exercise's name is announced from
                            // template 1, flushing queued speech; this runs in addition to the
                            // branches above.
                            if (workoutActivity.tts != null && ((SharedPreferences) workoutActivity.settings.preferences).getBoolean("VOICE_ON", true) && workoutActivity.ttsEnabled && exerciseTime == 15) {
                                final Exercise action = workoutActivity.exercises.get(workoutActivity.currentIndex);
                                workoutActivity.tts.speak(String.format((String) workoutActivity.speechTexts.get(1), action.name), 0, null);
                            }
                        }
                        catch (Exception ex) {
                            // Voice errors are printed and swallowed so the rest countdown keeps
                            // running.
                            ex.printStackTrace();
                        }
                    }
                }
                break;
            }
        }
    }
}
