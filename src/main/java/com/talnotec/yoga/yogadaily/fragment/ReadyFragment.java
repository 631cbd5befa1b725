/*
 * Drives the screen for one exercise in a workout. It plays the exercise video, shows a countdown
 * or a repetition counter, and reports progress to a host that implements
 * OnFragmentInteractionListener. An exercise whose unit contains "s" is timed: startCountDown
 * builds a CountDownTimer that updates remainingSeconds, the clock text and the bottom bar, then
 * tells the host through onFinished. Any other unit is counted, and remainingSeconds then acts as
 * a zero-based repetition index shown as remainingSeconds + 1. The auto-next switch,
 * restartExercise and onConfigurationChanged each reload the video with their own prepared and
 * completion listeners, and all of them read the shared exercise, settings and remainingSeconds
 * state.
 */
package com.talnotec.yoga.yogadaily.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.CustomVideoView;
import com.talnotec.yoga.yogadaily.customui.DialogDemoWorkout;
import com.talnotec.yoga.yogadaily.customui.DialogSelectSpeed;
import com.talnotec.yoga.yogadaily.customui.DialogSound;
import com.talnotec.yoga.yogadaily.customui.PauseDialog;

import d.n.c.m;
import d.p.x;

import yoga.app.shared.core.data.rest.viewmodel.RestViewModel;
import com.talnotec.yoga.yogadaily.model.Exercise;
import yoga.app.shared.core.player.AutoNextCompletionListener;
import yoga.app.shared.core.player.AutoNextPreparedListener;
import yoga.app.shared.core.player.ConfigCompletionListener;
import yoga.app.shared.core.player.ConfigPreparedListener;
import yoga.app.shared.core.player.DoneCompletionListener;
import yoga.app.shared.core.player.DonePreparedListener;
import yoga.app.shared.core.player.ExerciseCountDownTimer;
import yoga.app.shared.core.player.PausedPreparedListener;
import yoga.app.shared.core.player.ResumePreparedListener;
import yoga.app.shared.core.player.RestartPreparedListener;
import yoga.app.shared.core.player.StartPreparedListener;
import yoga.app.shared.core.player.TimedPreparedListener;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.List;

@SuppressLint({ "NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n" })
public class ReadyFragment extends m implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    // Callbacks the host receives. f0 rejects a context that does not implement them and o0 clears
    // the reference, so every call site checks mListener for null first.
    public interface OnFragmentInteractionListener {
        void onProgress(float progress);

        void onNext();
        
        void onPrevious();
        
        void onTimeChanged(int second);
        
        void onCountChanged(String msg);
        
        void onFinished();
    }
    
    public Exercise exercise;
    public String videoUrl;
    // Zero-based position of this exercise in the workout. A value of 0 disables the previous
    // button, and the pause dialog shows it plus one over exerciseTotal.
    public int exerciseProgress;
    public int exerciseTotal;
    // Denominator of the timed progress. The bar's max is totalSeconds * 1000 and the reported
    // fraction is (totalSeconds - remainingSeconds) / totalSeconds. The add-time button raises it
    // by 15 together with remainingSeconds.
    public int totalSeconds;
    // Seconds left in a timed exercise, refreshed by onTick only when the whole-second value
    // changes. For a counted exercise it starts at 0 and is displayed as remainingSeconds + 1, so
    // 2 with a duration of 10 shows "3/10".
    public int remainingSeconds;
    public OnFragmentInteractionListener mListener;
    // Holds the timer that cancelTimers stops. startCountDown cancels it before assigning a new
    // one, and cancelTimers sets it to null so a second call does nothing.
    public CountDownTimer mCountDownTimer;
    public PreferenceHelper settings;

    // cancelTimers clears these two fields together: it removes what-0 messages and this
    // runnable's callbacks, then drops the handler.
    public Runnable pendingRunnable;
    public Handler handler;

    public List<String> items;

    public RestViewModel viewModel;
    
    public int elapsedSeconds;

    @BindView(R.id.txt_add_time)
    public TextView mAddTime;
    @BindView(R.id.auto_next)
    public Switch mAutoNext;
    @BindView(R.id.progress_ready_bottom)
    public ProgressBar mBottomProgressBar;
    @BindView(R.id.txt_count_down)
    public TextView mCountDownText;
    @BindView(R.id.img_done_exercise)
    public View mDone;
    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.img_next)
    public ImageView mNext;
    @BindView(R.id.img_previous)
    public ImageView mPrevious;
    @BindView(R.id.ready_count_layout)
    public View mReadyCountLayout;
    @BindView(R.id.txt_speed)
    public TextView mSpeed;
    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;
    @BindView(R.id.txt_time)
    public TextView mWorkoutCountDown;
    
    // Sets up the screen once the view exists. It restores the switch and speed from settings,
    // chooses a timed or counted display, starts the video with a StartPreparedListener, and
    // starts an ExerciseCountDownTimer with the count-down text visible.
    @Override
    @SuppressLint({ "SetTextI18n", "DefaultLocale" })
    public void C0(View view, Bundle savedInstanceState) {
        // The switch is set before its listener is attached on the last line, so restoring the
        // saved value here does not run onCheckedChanged.
        mAutoNext.setChecked(settings.isAutoNext());

        mExerciseName.setText(exercise.name + "  x" + exercise.duration + exercise.unit);

        totalSeconds = exercise.duration;
        mSpeed.setText("" + settings.getSpeed() + "x");

        // Timed branch: a duration of 75 starts the clock at "01:15" (75 / 60 = 1 and 75 % 60 =
        // 15), and the add-time button is shown instead of done.
        if (exercise.unit.contains("s")) {
            remainingSeconds = exercise.duration;
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE);
            int i = exercise.duration / 60;
            int i2 = remainingSeconds % 60;
            mWorkoutCountDown.setText(String.format("%02d:%02d", Integer.valueOf(i), Integer.valueOf(i2)));
        } else {
            remainingSeconds = 0;
            mAddTime.setVisibility(View.GONE);
            mWorkoutCountDown.setText("x" + exercise.duration);
            if (settings.isAutoNext()) {
                mDone.setVisibility(View.GONE);
            } else {
                mDone.setVisibility(View.VISIBLE);
            }
        }
        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setOnPreparedListener(new StartPreparedListener(this));
        mVideoView.start();
        elapsedSeconds = 0;
        mCountDownText.setVisibility(View.VISIBLE);
        mCountDownTimer = new ExerciseCountDownTimer(this, 3800, 10);
        mCountDownTimer.start();

        // The first exercise disables previous and dims it to 0.2 alpha. A middle one (0 <
        // progress < total - 1) enables both buttons. For the last exercise this code leaves both
        // buttons as the layout set them.
        if (exerciseProgress == 0) {
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        } else if (exerciseProgress > 0 && exerciseProgress < exerciseTotal - 1) {
            mPrevious.setEnabled(true);
            mPrevious.setAlpha(1.0f);

            mNext.setEnabled(true);
            mNext.setAlpha(1.0f);
        }

        mAutoNext.setOnCheckedChangeListener(this);
    }

    // Starts a fresh timer for secondLong seconds that ticks every 10 ms. With totalSeconds 30 and
    // remainingSeconds 20, the bar max is 30000, the starting progress is 10000 and the timer runs
    // 20000 ms.
    public void startCountDown(int secondLong) {
        cancelTimers();
        mBottomProgressBar.setMax(totalSeconds * 1000);
        mBottomProgressBar.setProgress((totalSeconds - remainingSeconds) * 1000);
        mCountDownTimer = new CountDownTimer(secondLong * 1000, 10) {
            @Override
            public void onFinish() {
                // Pins the end state (zero left, "00:00", full bar) before telling the host, so
                // the display is final even if the host replaces this screen.
                remainingSeconds = 0;
                mWorkoutCountDown.setText("00:00");
                mBottomProgressBar.setProgress(totalSeconds * 1000);
                if (mListener != null) {
                    mListener.onFinished();
                }
            }

            @Override
            public void onTick(long l) {
                // The cast happens before the division, so l = 19990 gives 19. The text and
                // listener calls run only when that whole-second value changes, about once per
                // second rather than on every 10 ms tick.
                if (remainingSeconds != ((int) l) / 1000) {
                    remainingSeconds = (int) l / 1000;
                    // Taking % 3600 drops whole hours, so the minutes field stays below 60: 3725
                    // seconds shows "02:05".
                    int i = remainingSeconds % 3600;
                    mWorkoutCountDown.setText(String.format("%02d:%02d", Integer.valueOf(i / 60), Integer.valueOf(remainingSeconds % 60)));
                    // Float division: with totalSeconds 30 and 19 left, the fraction is 11 / 30,
                    // about 0.367. A totalSeconds of 0 gives NaN here rather than an exception.
                    float f2 = ((float) (totalSeconds - remainingSeconds)) / ((float) totalSeconds);
                    if (mListener != null) {
                        mListener.onProgress(f2);
                        mListener.onTimeChanged(remainingSeconds);
                    }
                }
                // The bar moves on every tick in milliseconds: 30000 - 19990 = 10010 in the
                // example above.
                mBottomProgressBar.setProgress((int) ((totalSeconds * 1000) - l));
            }
        };
        mCountDownTimer.start();
    }

    // Reloads the current exercise without resetting remainingSeconds. Timed exercises restart the
    // countdown from where they were. Counted ones reload the video, and with auto-next on they
    // redisplay the current repetition.
    @SuppressLint("SetTextI18n")
    public void restartExercise() {
        mSpeed.setText("" + settings.getSpeed() + "x");
        mExerciseName.setText(exercise.name + "  x" + exercise.duration + exercise.unit);

        mCountDownText.setVisibility(View.INVISIBLE);
        if (exercise.unit.contains("s")) {
            mDone.setVisibility(View.GONE);
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoUrl));
            mVideoView.setOnPreparedListener(new RestartPreparedListener(this));
            mVideoView.start();
            startCountDown(remainingSeconds);
        } else {
            // Without auto-next, only the prepared listener is replaced and the completion
            // listener is set to null.
            if (!settings.isAutoNext()) {
                mVideoView.setVideoURI(Uri.parse(videoUrl));
                mVideoView.setOnPreparedListener(new ResumePreparedListener(this));
                mVideoView.setOnCompletionListener(null);
            } else {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);

                mVideoView.setVideoURI(Uri.parse(videoUrl));
                mVideoView.setOnPreparedListener(new DonePreparedListener(this));

                // In counted mode the bar counts repetitions, not milliseconds: its max is
                // exercise.duration and its progress is remainingSeconds + 1, for example 3 of 10.
                mBottomProgressBar.setMax(exercise.duration);
                mVideoView.setOnCompletionListener(new DoneCompletionListener(this));

                mWorkoutCountDown.setText("" + (remainingSeconds + 1) + "/" + exercise.duration);
                mBottomProgressBar.setProgress(remainingSeconds + 1);

                if (mListener != null) {
                    mListener.onTimeChanged(remainingSeconds + 1);
                }
            }
            mVideoView.start();
        }
    }

    // Stops everything that could call back later. Both references are set to null, so repeated
    // calls do nothing and the next startCountDown begins with no older timer attached.
    public final void cancelTimers() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeCallbacks(pendingRunnable);
            handler = null;
        }
    }

    // Keeps the context as the listener. If the context does not implement
    // OnFragmentInteractionListener it throws a RuntimeException naming the context, so other
    // methods can rely on the listener until o0 clears it.
    @Override
    public void f0(Context context) {
        super.f0(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    // Reads the exercise, its zero-based progress and the total from k when k is non-null. The
    // exercise must be present, because videoUrl is read from it unconditionally a few lines
    // below.
    @Override
    public void i0(Bundle savedInstanceState) {
        super.i0(savedInstanceState);
        if (k != null) {
            exercise = k.getParcelable("exercise_object");
            exerciseProgress = k.getInt("progress");
            exerciseTotal = k.getInt("total");
        }
        V0(false);
        viewModel = new x(A()).a(RestViewModel.class);
        videoUrl = exercise.videoUrl;
        settings = new PreferenceHelper(D());

        FitnessApplication instance = FitnessApplication.getInstance(D());
        items = instance.dataHelper.getItems();
    }

    // Inflates fragment_ready with a new FrameLayout as root, which attaches the layout to that
    // frame. It binds the fields from the result and returns the frame itself rather than the
    // inflated child.
    @Override
    public View l0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(A());
        frameLayout.removeAllViewsInLayout();
        ButterKnife.bind(this, inflater.inflate(R.layout.fragment_ready, frameLayout));
        return frameLayout;
    }

    // Sets I, drops the listener so any pending timer callback skips the host, and releases the
    // video view if it was bound.
    @Override
    public void o0() {
        I = true;
        mListener = null;
        cancelTimers();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    // Saves the new auto-next value under IS_AUTO_NEXT and commits it before reacting. Timed
    // exercises ignore isChecked: the video reloads and the countdown restarts from
    // remainingSeconds, so no time is lost.
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        settings.editor.putBoolean("IS_AUTO_NEXT", isChecked);
        settings.editor.commit();
        if (exercise.unit.contains("s")) {
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoUrl));
            mVideoView.setOnPreparedListener(new TimedPreparedListener(this));
            mVideoView.start();

            startCountDown(remainingSeconds);
        } else {
            // Turning auto-next on hides the manual buttons, makes the bar count repetitions and
            // reports the current count, such as "1" when remainingSeconds is 0. Turning it off
            // shows done, empties the bar and sets the completion listener to null.
            if (isChecked) {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);

                mVideoView.setVideoURI(Uri.parse(videoUrl));
                mVideoView.setOnPreparedListener(new AutoNextPreparedListener(this));

                mBottomProgressBar.setMax(exercise.duration);
                mVideoView.setOnCompletionListener(new AutoNextCompletionListener(this));

                if (mListener != null) {
                    mListener.onCountChanged("" + (remainingSeconds + 1));
                }
            } else {
                mDone.setVisibility(View.VISIBLE);

                mBottomProgressBar.setProgress(0);
                mVideoView.setVideoURI(Uri.parse(videoUrl));
                mVideoView.setOnPreparedListener(new PausedPreparedListener(this));
                mVideoView.setOnCompletionListener(null);
            }

            mVideoView.start();
        }
    }
    // One handler for every clickable view, dispatched by view id. Done and next cancel the timers
    // before telling the host, so the old countdown cannot also call onFinished. The return skips
    // the break only when a listener exists.
    @Override
    @OnClick({ R.id.txt_exercise_name, R.id.txt_add_time, R.id.img_pause, R.id.img_previous, R.id.img_next,
            R.id.img_done_exercise, R.id.txt_speed, R.id.img_setting, R.id.img_rotate })
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_done_exercise:
                cancelTimers();
                if (mListener != null) {
                    mListener.onFinished();
                    return;
                }
                break;
            case R.id.img_next:
                cancelTimers();
                if (mListener != null) {
                    mListener.onNext();
                    return;
                }
                break;
            case R.id.img_pause:
                // Each case that opens a dialog first passes true to restState.l on the
                // RestViewModel, then shows its dialog.
                viewModel.restState.l(true);
                Exercise exercise = this.exercise;
                StringBuilder sb = new StringBuilder();
                sb.append(W(R.string.txt_next_of_exercise));
                sb.append(" ");
                // The label is one-based: exerciseProgress 2 of 10 reads "... 3/10".
                sb.append(exerciseProgress + 1);
                sb.append("/");
                sb.append(exerciseTotal);
                PauseDialog pauseDialog = new PauseDialog();
                Bundle pauseBundle = new Bundle();
                pauseBundle.putParcelable("EXERCISE", exercise);
                pauseBundle.putString("progress", sb.toString());
                pauseDialog.P0(pauseBundle);
                pauseDialog.g1(N(), "Pause");
                break;
            case R.id.img_previous:
                // This check keeps previous from going before the first exercise even if the
                // button is enabled.
                if (exerciseProgress > 0) {
                    cancelTimers();
                    if (mListener != null) {
                        mListener.onPrevious();
                        return;
                    }
                }
                break;
            case R.id.img_rotate:
                // Any requested orientation other than landscape, including unspecified, switches
                // to landscape. Landscape switches to portrait.
                if (A().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    A().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return;
                } else {
                    A().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    return;
                }
            case R.id.img_setting:
                viewModel.restState.l(true);
                new DialogSound().g1(N(), "sound_settings");
                break;
            case R.id.txt_add_time:
                // Extends the running exercise by 15 seconds.
                cancelTimers();
                // Both counts grow so the bar keeps its scale: 20 left of 30 becomes 35 of 45,
                // giving a bar max of 45000 while the progress stays at 10000.
                remainingSeconds += 15;
                totalSeconds += 15;
                startCountDown(remainingSeconds);
                break;
            case R.id.txt_exercise_name:
                viewModel.restState.l(true);
                Exercise exercise2 = this.exercise;
                DialogDemoWorkout demo = new DialogDemoWorkout();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXERCISE_OBJECT", exercise2);
                demo.P0(bundle);
                demo.g1(N(), "demo");
                break;
            case R.id.txt_speed:
                viewModel.restState.l(true);
                Exercise exercise3 = this.exercise;
                DialogSelectSpeed dialog = new DialogSelectSpeed();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("EXERCISE_OBJECT", exercise3);
                dialog.P0(bundle2);
                dialog.g1(N(), "speed");
                break;
        }
    }

    // Rebinds the fields to freshly inflated views and restores their text, visibility and bar
    // scale from exercise, settings and remainingSeconds. No new timer is started. A running
    // mCountDownTimer keeps going, and because its callbacks read the fields, it now updates the
    // new views.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-inflate the layout into the existing root so the new configuration's resources are used.
        LayoutInflater from = LayoutInflater.from(A());
        ViewGroup frameLayout = (ViewGroup) K;
        frameLayout.removeAllViewsInLayout();
        ButterKnife.bind(this, from.inflate(R.layout.fragment_ready, frameLayout));

        mAutoNext.setChecked(settings.isAutoNext());
        mAutoNext.setOnCheckedChangeListener(this);

        mExerciseName.setText(exercise.name + "  x" + exercise.duration + exercise.unit);

        mSpeed.setText("" + settings.getSpeed() + "x");

        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setOnPreparedListener(new ConfigPreparedListener(this));

        mCountDownText.setVisibility(View.GONE);
        if (exercise.unit.contains("s")) {
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE);
            int i = exercise.duration / 60;
            int i2 = remainingSeconds % 60;
            mWorkoutCountDown.setText(String.format("%02d:%02d", Integer.valueOf(i), Integer.valueOf(i2)));

            // Timed mode scales the bar in milliseconds to match startCountDown. Counted mode
            // below uses the repetition count instead.
            mBottomProgressBar.setMax(exercise.duration * 1000);
        } else {
            mBottomProgressBar.setMax(exercise.duration);
            mAddTime.setVisibility(View.GONE);
            mWorkoutCountDown.setText("x" + exercise.duration);
            if (settings.isAutoNext()) {
                mDone.setVisibility(View.GONE);
            } else {
                mDone.setVisibility(View.VISIBLE);
            }
            mBottomProgressBar.setMax(exercise.duration);
            // Only counted mode gets a completion listener here, whatever the auto-next setting.
            mVideoView.setOnCompletionListener(new ConfigCompletionListener(this));

            mWorkoutCountDown.setText("" + (remainingSeconds + 1) + "/" + exercise.duration);

            if (mListener != null) {
                mListener.onCountChanged("" + (remainingSeconds + 1));
            }
        }
        mVideoView.start();
        // Only the first-exercise case is reapplied, so the new previous and next buttons
        // otherwise keep their layout defaults.
        if (exerciseProgress == 0) {
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        }
    }
}
