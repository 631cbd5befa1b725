/*
 * Runs one exercise or rest step of a workout. It loops the exercise video, shows the name,
 * repetitions and count text, counts down seconds on an arc and can show a banner ad. The
 * arguments supply the action, a starting time and a count text. restTime and exerciseTime both
 * start from that time and together drive the arc: restTime is its maximum and exerciseTime its
 * progress. startCountdown replaces any running WorkoutCountDownTimer, and every place that
 * restarts the timer goes through it. The host must implement ArcTimerHost, and skipping also
 * expects it to be a WorkoutActivity.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import bindings.StatsBinding;
import app.dialog.ExerciseDialogFragment;
import app.workout.SettingsViewModel;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;
import com.talnotec.yoga.yogadaily.customui.CustomVideoView;
import com.talnotec.yoga.yogadaily.model.YogaAction;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

@SuppressLint("NonConstantResourceId")
public class ExerciseFragment extends Fragment implements View.OnClickListener {
    public StatsBinding binding;
    /**
     * The attached host, cleared in onDestroyView so a skip after the view is gone does not call
     * into it.
     */
    public ArcTimerHost callback;
    public String countText;
    /**
     * The running timer, or null after a skip or once the view is destroyed.
     */
    public WorkoutCountDownTimer countDownTimer;
    public YogaAction exercise;
    /**
     * Number of seconds a restarted countdown uses; restTime is the arc's maximum.
     */
    public int exerciseTime;
    /**
     * Supplies the network and ad checks and the playback speed preference.
     */
    public PreferenceHelper networkHelper;
    public int restTime;
    public SettingsViewModel viewModel;
    /**
     * Derived in onCreate from the action's videoPath or videoLink.
     */
    public String videoUrl;

    /**
     * Packs the action, the rest seconds and the count label into the arguments, which onCreate
     * reads back under the same keys.
     */
    public static ExerciseFragment newInstance(YogaAction yogaAction, int i10, String str) {
        ExerciseFragment exerciseFragment = new ExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("exercise_object", yogaAction);
        bundle.putInt("rest", i10);
        bundle.putString("count", str);
        exerciseFragment.setArguments(bundle);
        return exerciseFragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Fails at attach time when the host does not implement ArcTimerHost, because skipping
        // needs that callback.
        if (activity instanceof ArcTimerHost) {
            this.callback = (ArcTimerHost) activity;
            return;
        }
        throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onClick(View view) {
        // backView adds 15 seconds, titleView (the exercise's name) opens the demo dialog, and
        // skipView skips the rest.
        // Other ids do nothing.
        int id = view.getId();
        if (id != R.id.backView) {
            if (id != R.id.titleView) {
                if (id == R.id.skipView) {
                    // Cancelling before the host call stops the timer from finishing after the
                    // rest has already been skipped.
                    CountDownTimer countDownTimer = this.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        this.countDownTimer = null;
                    }
                    ArcTimerHost arcTimerHost = this.callback;
                    if (arcTimerHost != null) {
                        ((WorkoutActivity) arcTimerHost).skipRest();
                    }
                }
                return;
            }
            // Marks the shared settings view model unlocked before the demo dialog opens with this
            // action under EXERCISE_OBJECT.
            this.viewModel.setUnlocked(Boolean.TRUE);
            YogaAction yogaAction = this.exercise;
            ExerciseDialogFragment exerciseDialogFragment = new ExerciseDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXERCISE_OBJECT", yogaAction);
            exerciseDialogFragment.setArguments(bundle);
            exerciseDialogFragment.show(getParentFragmentManager(), "demo");
            return;
        }
        // Both values grow together, so the arc's maximum and progress stay equal. For example, 30
        // and 30 become 45 and 45, and the countdown restarts at 45 seconds.
        this.restTime += 15;
        this.exerciseTime += 15;
        startCountdown(this.exerciseTime);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        LayoutInflater.from(requireActivity());
        // getView is the root returned by onCreateView. Its old children are dropped and a fresh
        // binding is inflated into it, so from here on the binding fields point at the new views.
        ViewGroup viewGroup = (ViewGroup) getView();
        viewGroup.removeAllViewsInLayout();
        this.binding = StatsBinding.inflate(getLayoutInflater());
        // The rebuilt views go into the old root and get the click listeners again.
        viewGroup.addView(this.binding.root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) this.binding.skipView).setOnClickListener(new ViewClickRouter(3, this));
        ((TextView) this.binding.backView).setOnClickListener(new ViewClickRouter(3, this));
        ((TextView) this.binding.titleView).setOnClickListener(new ViewClickRouter(3, this));
        // The new views start blank, so the name, repetitions, arc and video are set again here.
        // The countdown is not restarted, and the video is reloaded with the saved playback speed
        // applied by SpeedPreparedListener.
        String str = this.exercise.name;
        ((TextView) this.binding.titleView).setText(str);
        ((TextView) this.binding.durationView).setText("x" + this.exercise.actionTime + this.exercise.unit);
        ((ArcProgress) this.binding.progressView).setMax(this.restTime);
        ((ArcProgress) this.binding.progressView).setProgress(this.exerciseTime);
        ((ArcProgress) this.binding.progressView).setSuffixText("\"");
        ((CustomVideoView) this.binding.videoView).setVideoURI(Uri.parse(this.videoUrl));
        ((CustomVideoView) this.binding.videoView).setOnPreparedListener(new SpeedPreparedListener(0, this));
        ((CustomVideoView) this.binding.videoView).start();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is scoped to the activity, so fragments of the same activity share it.
        this.viewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
        if (getArguments() != null) {
            this.exercise = (YogaAction) getArguments().getParcelable("exercise_object");
            // The same rest value seeds both counters, so the arc's progress starts equal to its
            // maximum.
            int i10 = getArguments().getInt("rest");
            this.restTime = i10;
            this.exerciseTime = i10;
            this.countText = getArguments().getString("count");
            String str = this.exercise.videoPath;
            // A stored videoPath takes precedence. Otherwise the URL is built as a content URI
            // from videoLink with an .mp4 suffix.
            if (str != null) {
                this.videoUrl = str;
            } else {
                this.videoUrl = "content://com.talnotec.yoga.yogadaily/videos/" + this.exercise.videoLink + ".mp4";
            }
        }
        this.networkHelper = new PreferenceHelper(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = StatsBinding.inflate(getLayoutInflater());
        return (ConstraintLayout) this.binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.callback = null;
        // The timer is cancelled and the player released so neither keeps running once the views
        // are gone; the binding itself is kept.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        CustomVideoView customVideoView = (CustomVideoView) this.binding.videoView;
        if (customVideoView != null) {
            customVideoView.releasePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onViewCreated, so the countdown started there is replaced at once by
        // one of exerciseTime seconds. After the 123 case that is 15 seconds against a maximum of
        // 16.
        WorkoutCountDownTimer workoutCountDownTimer = this.countDownTimer;
        if (workoutCountDownTimer != null) {
            workoutCountDownTimer.cancel();
        }
        ((CustomVideoView) this.binding.videoView).pause();
        startCountdown(this.exerciseTime);
        // The URI is set again only when a videoPath exists; otherwise the player keeps the
        // content URI set in onViewCreated.
        String str = this.exercise.videoPath;
        if (str != null) {
            ((CustomVideoView) this.binding.videoView).setVideoURI(Uri.parse(this.videoUrl));
        }
        ((CustomVideoView) this.binding.videoView).setOnPreparedListener(new LoopingPreparedListener(0));
        ((CustomVideoView) this.binding.videoView).start();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((CustomVideoView) this.binding.videoView).setVideoURI(Uri.parse(this.videoUrl));
        ((CustomVideoView) this.binding.videoView).setOnPreparedListener(new LoopingPreparedListener(2));
        ((CustomVideoView) this.binding.videoView).start();
        ((TextView) this.binding.titleView).setText(this.exercise.name);
        ((TextView) this.binding.durationView).setText("x" + this.exercise.actionTime + this.exercise.unit);
        ((TextView) this.binding.countView).setText(this.countText);
        // a rest value of 123 switches to a fixed 15 second countdown
        if (this.restTime == 123) {
            ((TextView) this.binding.restLabel).setText(getString(R.string.background_flow_time));
            // With a maximum of 16 and a start of 15, the arc begins just short of full.
            this.restTime = 16;
            this.exerciseTime = 15;
            startCountdown(15);
        } else {
            // Otherwise the countdown starts from the rest value passed to newInstance.
            startCountdown(this.restTime);
        }
        try {
            // The ad loads only when the network is ready and ads are allowed. Any exception is
            // printed and swallowed, so the click listeners below still get attached.
            if (this.networkHelper.isNetworkReady() && this.networkHelper.isAdAllowed()) {
                AdRequest bannerRequest = new AdRequest.Builder().build();
                ((AdView) this.binding.adView).loadAd(bannerRequest);
            }
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        ((TextView) this.binding.skipView).setOnClickListener(new ViewClickRouter(3, this));
        ((TextView) this.binding.backView).setOnClickListener(new ViewClickRouter(3, this));
        ((TextView) this.binding.titleView).setOnClickListener(new ViewClickRouter(3, this));
    }

    /**
     * The arc is set from the fields, not from i10. The timer runs for i10 seconds converted to
     * milliseconds, so 15 becomes 15000. Any earlier timer is cancelled first, so only one counts
     * at a time.
     */
    public void startCountdown(int i10) {
        ((ArcProgress) this.binding.progressView).setMax(this.restTime);
        ((ArcProgress) this.binding.progressView).setProgress(this.exerciseTime);
        ((ArcProgress) this.binding.progressView).setSuffixText("\"");
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        WorkoutCountDownTimer workoutCountDownTimer = new WorkoutCountDownTimer(this, i10 * 1000);
        this.countDownTimer = workoutCountDownTimer;
        workoutCountDownTimer.start();
    }

    /**
     * Restarts the countdown from exerciseTime and replays the video from its URL, then refreshes
     * the name, repetitions and count text.
     */
    public void restartExercise() {
        startCountdown(this.exerciseTime);
        ((CustomVideoView) this.binding.videoView).setVideoURI(Uri.parse(this.videoUrl));
        ((CustomVideoView) this.binding.videoView).setOnPreparedListener(new LoopingPreparedListener(1));
        ((CustomVideoView) this.binding.videoView).start();
        ((TextView) this.binding.titleView).setText(this.exercise.name);
        ((TextView) this.binding.durationView).setText("x" + this.exercise.actionTime + this.exercise.unit);
        ((TextView) this.binding.countView).setText(this.countText);
    }
}
