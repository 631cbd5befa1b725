/*
 * Runs one exercise of a workout screen: it plays the exercise video and shows a countdown for
 * timed exercises or a repetition count for counted ones. It also handles the done, next,
 * previous, pause, extend, rotate and settings controls. The exercise, its zero-based position and
 * the total come from arguments; the activity must implement WorkoutCallbacks and is cast to
 * WorkoutActivity for navigation, ads and speech. bindViews inflates the layout into a fixed
 * FrameLayout and runs again in onConfigurationChanged, so state that must outlive the views is
 * kept in fields. cancelTimers runs before each new countdown and when the view is destroyed.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;
import com.talnotec.yoga.yogadaily.customui.CustomVideoView;
import com.talnotec.yoga.yogadaily.model.YogaAction;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import com.google.android.gms.ads.InterstitialAd;
import databinding.WorkoutBinding;
import app.dialog.ExerciseDialogFragment;
import app.dialog.ExerciseVideoDialog;
import app.dialog.SheetDialogFragment;
import app.dialog.VideoSpeedDialog;
import views.ViewLookup;
import app.workout.SettingsViewModel;

import java.util.ArrayList;

@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n"})
public class WorkoutFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    // Reset to zero each time the view is created.
    public int elapsedSeconds;
    public WorkoutBinding binding;
    // Set in onAttach and cleared in onDestroyView; each use checks for null, so callbacks
    // arriving after the view is gone skip navigation and speech.
    public WorkoutCallbacks host;
    public PreferenceHelper settings;
    // Exercise count and this exercise's zero-based index, both 0 if no arguments were given.
    public int total, progress;
    // Length of a timed exercise in seconds: actionTime when the view is built, plus 15 per extend
    // tap; startTimer scales the progress bar by it.
    public int totalSeconds;
    // For timed exercises, the seconds still to run (starts at actionTime, grows by 15 on extend);
    // for counted ones, the zero-based repetition, shown as currentSecond + 1.
    public int currentSecond;
    public YogaAction exercise;
    // The running countdown or null; startTimer cancels the old one first, so at most one is held.
    public CountDownTimer timer;
    public ArrayList exercises;
    public SettingsViewModel viewModel;
    // Cleared together with hideRunnable by cancelTimers, which removes its what-0 messages and
    // that task before dropping it.
    public Handler handler;
    public TaskRunnable hideRunnable;
    // Taken from the exercise in onCreate and parsed again every time the video source is reset.
    public String videoUrl = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast when the activity lacks the callback interface, because later code casts host
        // to reach the activity.
        if (activity instanceof WorkoutCallbacks) {
            host = (WorkoutCallbacks) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing arguments leave progress and total at 0, but exercise is read just below, so
            // it must be supplied.
            exercise = getArguments().getParcelable("exercise_object");
            progress = getArguments().getInt("progress");
            total = getArguments().getInt("total");
        }
        setHasOptionsMenu(false);
        // Scoped to the activity, so other parts of the same activity asking for SettingsViewModel
        // get this instance and its unlocked flag.
        viewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
        videoUrl = exercise.videoPath;

        settings = new PreferenceHelper(requireContext());
        // The application object must be FitnessApplication for this cast to succeed.
        exercises = ((FitnessApplication) requireContext().getApplicationContext())
                .dataHelper
                .getItems();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain FrameLayout is the fragment's root so bindViews can swap the inflated content
        // inside it after a configuration change without replacing the fragment's view.
        FrameLayout frame = new FrameLayout(requireActivity());
        bindViews(frame);
        return frame;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        host = null;
        // Stops the countdown and the handler's pending work, then releases the player, so none of
        // them outlives the views.
        cancelTimers();
        if (binding.videoView != null) binding.videoView.releasePlayer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.autoNextSwitch.setChecked(settings.isAutoNext());
        // Restarted from the exercise length each time the view is built, so earlier extensions
        // are dropped.
        totalSeconds = exercise.actionTime;
        binding.speedText.setText(settings.getVideoSpeed() + "x");

        // A unit containing "s" marks a timed exercise; actionTime 75, for example, shows "01:15"
        // and starts with 75 seconds left.
        if (exercise.unit.contains("s")) {
            currentSecond = exercise.actionTime;
            binding.extendText.setVisibility(View.VISIBLE);
            binding.doneButton.setVisibility(View.GONE);
            int minutes = exercise.actionTime / 60;
            int seconds = exercise.actionTime % 60;
            String s = String.format("%02d:%02d", minutes, seconds);
            binding.actionNameText.setText(exercise.name + " x" + s);
            binding.timeText.setText(s);
        } else {
            binding.actionNameText.setText(exercise.name + "  " + "x" + exercise.actionTime);
            currentSecond = 0;
            binding.extendText.setVisibility(View.GONE);
            binding.timeText.setText("x" + exercise.actionTime);
            // Counted exercises get a done button only when auto-next is off.
            if (settings.isAutoNext()) binding.doneButton.setVisibility(View.GONE);
            else binding.doneButton.setVisibility(View.VISIBLE);
        }

        binding.videoView.setVideoURI(Uri.parse(videoUrl));
        binding.videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 1));
        binding.videoView.start();

        elapsedSeconds = 0;
        binding.hintText.setVisibility(View.VISIBLE);
        // This first timer is built without a duration, unlike startTimer, which passes the
        // remaining milliseconds.
        timer = new WorkoutCountDownTimer(this);
        timer.start();

        // The first exercise disables previous and middle ones enable both arrows; the last one
        // keeps whatever state the layout gives.
        if (progress == 0) {
            binding.previousButton.setEnabled(false);
            binding.previousButton.setAlpha(0.2f);
        } else if (progress > 0 && progress < total - 1) {
            binding.previousButton.setEnabled(true);
            binding.previousButton.setAlpha(1f);
            binding.nextButton.setEnabled(true);
            binding.nextButton.setAlpha(1f);
        }

        // Attached after setChecked above, so restoring the saved value does not fire
        // onCheckedChanged.
        binding.autoNextSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {

        // commit writes the preference synchronously before the screen reacts to the change.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
        editor.putBoolean("IS_AUTO_NEXT", isChecked);
        editor.commit();

        // Timed exercises ignore the switch value: the video restarts and the countdown resumes
        // from the seconds left.
        if (exercise.unit.contains("s")) {
            binding.extendText.setVisibility(View.VISIBLE);

            binding.videoView.setVideoURI(Uri.parse(videoUrl));
            binding.videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 5));
            binding.videoView.start();
            startTimer(currentSecond);

        } else {
            if (isChecked) {

                binding.extendText.setVisibility(View.GONE);
                binding.doneButton.setVisibility(View.GONE);

                binding.videoView.setVideoURI(Uri.parse(videoUrl));
                binding.videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 6));
                // The bar counts repetitions here, so 10 repetitions give a max of 10.
                binding.circularProgress.setMax(exercise.actionTime);
                binding.videoView.setOnCompletionListener(new WorkoutCompletionListener(this, 3));

                if (host != null) {
                    // Speaks the one-based repetition, so currentSecond 2 is spoken as "3".
                    String count = "" + (currentSecond + 1);
                    WorkoutActivity activity = (WorkoutActivity) host;
                    // speak the repetition count when voice is on and the speech engine is ready
                    if (activity.tts != null
                            && ((SharedPreferences) activity.settings.sharedPreferences).getBoolean("VOICE_ON", true)
                            && activity.ttsEnabled) {
                        activity.tts.speak(count, 0, null, "ste");
                    }
                }
            } else {

                binding.doneButton.setVisibility(View.VISIBLE);
                binding.circularProgress.setProgress(0);
                binding.videoView.setVideoURI(Uri.parse(videoUrl));
                binding.videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 7));
                // The completion listener is removed, leaving the done button shown above as the
                // way forward.
                binding.videoView.setOnCompletionListener(null);
            }
            // Playback restarts in both counted branches once the new source and listeners are in
            // place.
            binding.videoView.start();
        }

    }

    @Override
    public void onClick(View view) {
        // Cases match the ids of the controls wired in bindViews; other ids fall to default and do
        // nothing.
        switch (view.getId()) {
            case 2131362186:
                // done: go straight to the next exercise
                cancelTimers();
                if (host != null)
                    ((WorkoutActivity) host).nextExercise();
                break;
            case 2131362202:
                // next: may show an interstitial ad first
                cancelTimers();
                if (host != null) {
                    WorkoutActivity activity = (WorkoutActivity) host;
                    if (activity.settings.isShowAds()) {
                        InterstitialAd ad = activity.interstitialAd;
                        // The ad only shows at positions where currentIndex % cycleLength is 2,
                        // e.g. with cycleLength 3 at indices 2, 5 and 8; pendingAction records the
                        // move to make, and the break skips the direct nextExercise call.
                        if (ad != null && ad.isLoaded() && activity.currentIndex % activity.cycleLength == 2) {
                            activity.pendingAction = 2;
                            ad.show();
                            break;
                        }
                    }
                    activity.nextExercise();
                }
                break;
            // onConfigurationChanged restarts the video only while unlocked is false, so setting
            // it here keeps a rotation from resuming playback while the dialog is up.
            case 2131362203: {
                // pause dialog
                viewModel.setUnlocked(Boolean.TRUE);
                YogaAction current = exercise;
                // Position is shown one-based after the label, so progress 0 of 10 gives "1/10".
                String progressText = getString(2131952043) + " " + (progress + 1) + "/" + total;
                ExerciseVideoDialog start = new ExerciseVideoDialog();
                Bundle args = new Bundle();
                args.putParcelable("EXERCISE", current);
                args.putString("progress", progressText);
                start.setArguments(args);
                start.show(getParentFragmentManager(), "Pause");
                break;
            }
            // Previous does nothing on the first exercise; unlike next, any loaded ad is shown
            // regardless of position, with pendingAction 1.
            case 2131362206:
                // previous: may show an interstitial ad first
                if (progress > 0) {
                    cancelTimers();
                    if (host != null) {
                        WorkoutActivity activity = (WorkoutActivity) host;
                        if (activity.settings.isShowAds()) {
                            InterstitialAd ad = activity.interstitialAd;
                            if (ad != null && ad.isLoaded()) {
                                activity.pendingAction = 1;
                                ad.show();
                                break;
                            }
                        }
                        activity.previousExercise();
                    }
                }

                break;
            // 0 and 1 are the platform's landscape and portrait values; any other requested value,
            // such as unspecified, switches to landscape.
            case 2131362211:
                // toggle between landscape and portrait
                if (requireActivity().getRequestedOrientation() == 0) {
                    requireActivity().setRequestedOrientation(1);
                } else {
                    requireActivity().setRequestedOrientation(0);
                }
                break;
            case 2131362212:
                viewModel.setUnlocked(Boolean.TRUE);
                SheetDialogFragment dialog = new SheetDialogFragment();
                dialog.show(getParentFragmentManager(), "sound_settings");
                break;
            case 2131362656:
                // add 15 seconds to the current exercise
                cancelTimers();
                // Both the seconds left and the total grow by 15, so 20 of 30 left becomes 35 of
                // 45, and startTimer shows 10 of 45 seconds done.
                currentSecond += 15;
                totalSeconds += 15;
                startTimer(currentSecond);
                break;
            case 2131362690: {
                viewModel.setUnlocked(Boolean.TRUE);
                YogaAction current = exercise;
                ExerciseDialogFragment demo = new ExerciseDialogFragment();
                Bundle args = new Bundle();
                args.putParcelable("EXERCISE_OBJECT", current);
                demo.setArguments(args);
                demo.show(getParentFragmentManager(), "demo");
                break;
            }
            case 2131362766: {
                viewModel.setUnlocked(Boolean.TRUE);
                YogaAction current = exercise;
                VideoSpeedDialog dialogFragment = new VideoSpeedDialog();
                Bundle args = new Bundle();
                args.putParcelable("EXERCISE_OBJECT", current);
                dialogFragment.setArguments(args);
                dialogFragment.show(getParentFragmentManager(), "speed");
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayoutInflater.from(requireActivity());
        // Rebuilds the views in the same frame; every setting below is reapplied because the new
        // views start from the layout's defaults.
        bindViews((ViewGroup) getView());
        binding.autoNextSwitch.setChecked(settings.isAutoNext());
        binding.autoNextSwitch.setOnCheckedChangeListener(this);
        binding.speedText.setText(settings.getVideoSpeed() + "x");
        binding.videoView.setVideoURI(Uri.parse(videoUrl));
        binding.videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 8));
        binding.circularProgress.setProgress(0);
        binding.hintText.setVisibility(View.GONE);
        if (exercise.unit.contains("s")) {

            // Timed exercises scale the bar in milliseconds, matching startTimer; counted ones
            // below scale it to repetitions.
            binding.circularProgress.setMax(exercise.actionTime * 1000);

            binding.extendText.setVisibility(View.VISIBLE);
            binding.doneButton.setVisibility(View.GONE);
            int minutes = exercise.actionTime / 60;
            int seconds = exercise.actionTime % 60;
            String s = String.format("%02d:%02d", minutes, seconds);
            binding.actionNameText.setText(exercise.name + " x" + s);
            binding.timeText.setText(s);
        } else {

            binding.actionNameText.setText(exercise.name + " x" + exercise.actionTime);
            if (settings.isAutoNext()) {
                binding.extendText.setVisibility(View.GONE);
                binding.doneButton.setVisibility(View.GONE);

                binding.videoView.setVideoURI(Uri.parse(videoUrl));
                binding.videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 9));
                binding.circularProgress.setMax(exercise.actionTime);
                binding.videoView.setOnCompletionListener(new WorkoutCompletionListener(this, 0));

                // Integer addition runs before the string join, so currentSecond 4 of 12 shows
                // "5/12", not "41/12".
                binding.timeText.setText(currentSecond + 1 + "/" + exercise.actionTime);
                binding.circularProgress.setProgress(currentSecond + 1);
                if (host != null) {
                    ((WorkoutActivity) host).onCountChanged("" + (currentSecond + 1));
                }
            }
        }

        // Playback resumes only while no dialog has set unlocked; unlocked must hold a value,
        // since it is unboxed here.
        if (viewModel != null && !(Boolean) viewModel.unlocked.getValue())
            binding.videoView.start();

        // Only disables previous; unlike onViewCreated, middle positions are not re-enabled here.
        if (progress == 0) {
            binding.previousButton.setEnabled(false);
            binding.previousButton.setAlpha(0.2f);
        }

    }

    // Clears the frame, inflates the layout and looks up each required view in turn; i holds the
    // id being looked up, so when one is absent control falls through to the exception naming it.
    // A new binding and new click routers replace the old ones on every call.
    public void bindViews(ViewGroup frame) {
        frame.removeAllViewsInLayout();
        View root = getLayoutInflater().inflate(2131558534, null, false);

        int i = 2131361914;
        Switch autoNextSwitch = (Switch) ViewLookup.findChildViewById(root, 2131361914);
        if (autoNextSwitch != null) {
            i = 2131361931;
            ConstraintLayout actionContainer = (ConstraintLayout) ViewLookup.findChildViewById(root, 2131361931);
            if (actionContainer != null) {
                i = 2131362186;
                ImageView doneButton = (ImageView) ViewLookup.findChildViewById(root, 2131362186);
                if (doneButton != null) {
                    i = 2131362202;
                    ImageView nextButton = (ImageView) ViewLookup.findChildViewById(root, 2131362202);
                    if (nextButton != null) {
                        i = 2131362203;
                        ImageView pauseButton = (ImageView) ViewLookup.findChildViewById(root, 2131362203);
                        if (pauseButton != null) {
                            i = 2131362206;
                            ImageView previousButton = (ImageView) ViewLookup.findChildViewById(root, 2131362206);
                            if (previousButton != null) {
                                i = 2131362211;
                                ImageView rotateButton = (ImageView) ViewLookup.findChildViewById(root, 2131362211);
                                if (rotateButton != null) {
                                    i = 2131362212;
                                    ImageView soundButton = (ImageView) ViewLookup.findChildViewById(root, 2131362212);
                                    if (soundButton != null) {
                                        i = 2131362442;
                                        ProgressBar circularProgress = (ProgressBar) ViewLookup.findChildViewById(root, 2131362442);
                                        if (circularProgress != null) {
                                            i = 2131362481;
                                            LinearLayout optionLayout = (LinearLayout) ViewLookup.findChildViewById(root, 2131362481);
                                            if (optionLayout != null) {
                                                i = 2131362656;
                                                TextView extendText = (TextView) ViewLookup.findChildViewById(root, 2131362656);
                                                if (extendText != null) {
                                                    i = 2131362675;
                                                    TextView hintText = (TextView) ViewLookup.findChildViewById(root, 2131362675);
                                                    if (hintText != null) {
                                                        i = 2131362690;
                                                        TextView actionNameText = (TextView) ViewLookup.findChildViewById(root, 2131362690);
                                                        if (actionNameText != null) {
                                                            i = 2131362766;
                                                            TextView speedText = (TextView) ViewLookup.findChildViewById(root, 2131362766);
                                                            if (speedText != null) {
                                                                i = 2131362770;
                                                                TextView timeText = (TextView) ViewLookup.findChildViewById(root, 2131362770);
                                                                if (timeText != null) {
                                                                    i = 2131362803;
                                                                    CustomVideoView videoView = (CustomVideoView) ViewLookup.findChildViewById(root, 2131362803);
                                                                    if (videoView != null) {
                                                                        binding = new WorkoutBinding((ConstraintLayout) root, autoNextSwitch, doneButton, nextButton, pauseButton, previousButton, rotateButton, soundButton, circularProgress, extendText,
                                                                                hintText, actionNameText, speedText, timeText, videoView);
                                                                        // The controls get their listeners with each new binding, so
                                                                        // the views rebuilt on rotation work too.
                                                                        binding.doneButton.setOnClickListener(new ViewClickRouter(1, this));
                                                                        binding.previousButton.setOnClickListener(new ViewClickRouter(1, this));
                                                                        binding.extendText.setOnClickListener(new ViewClickRouter(1, this));
                                                                        binding.nextButton.setOnClickListener(new ViewClickRouter(1, this));
                                                                        binding.pauseButton.setOnClickListener(new ViewClickRouter(1, this));
                                                                        binding.speedText.setOnClickListener(new ViewClickRouter(1, this));
                                                                        binding.actionNameText.setOnClickListener(new ViewClickRouter(1, this));
                                                                        binding.soundButton.setOnClickListener(new ViewClickRouter(1, this));
                                                                        binding.rotateButton.setOnClickListener(new ViewClickRouter(1, this));
                                                                        // Added only after every view is found and wired; if
                                                                        // a lookup fails, the frame stays empty.
                                                                        frame.addView(root);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the absent id into its resource name for the message.
        final String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Starts a countdown of videoTime seconds and primes the bar in milliseconds with the time
    // already used: totalSeconds 30 and currentSecond 20 give max 30000, progress 10000 and a
    // 20000 ms timer. Cancelling first keeps only one timer running.
    public void startTimer(int videoTime) {
        cancelTimers();
        binding.circularProgress.setMax(totalSeconds * 1000);
        binding.circularProgress.setProgress((totalSeconds - currentSecond) * 1000);
        timer = new WorkoutCountDownTimer(this, videoTime * 1000);
        timer.start();
    }

    // Reapplies the current exercise to the existing views and restarts the video; a timed
    // exercise resumes from its seconds left rather than its full length, and a counted one keeps
    // its repetition.
    public void refreshExercise() {
        binding.speedText.setText(settings.getVideoSpeed() + "x");
        binding.hintText.setVisibility(View.INVISIBLE);

        if (exercise.unit.contains("s")) {
            int minutes = exercise.actionTime / 60;
            int seconds = exercise.actionTime % 60;
            String s = String.format("%02d:%02d", minutes, seconds);
            binding.actionNameText.setText(exercise.name + " x" + s);
            binding.doneButton.setVisibility(View.GONE);
            binding.extendText.setVisibility(View.VISIBLE);

            binding.videoView.setVideoURI(Uri.parse(videoUrl));
            binding.videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 0));
            binding.videoView.start();
            startTimer(currentSecond);
        } else {

            binding.actionNameText.setText(exercise.name + "  " + "x" + exercise.actionTime);
            // Without auto-next the completion listener is cleared and the done button keeps its
            // current visibility.
            if (!settings.isAutoNext()) {
                binding.videoView.setVideoURI(Uri.parse(videoUrl));
                binding.videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 3));
                binding.videoView.setOnCompletionListener(null);
            } else {
                binding.extendText.setVisibility(View.GONE);
                binding.doneButton.setVisibility(View.GONE);
                binding.videoView.setVideoURI(Uri.parse(videoUrl));
                binding.videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 4));

                binding.circularProgress.setMax(exercise.actionTime);
                binding.videoView.setOnCompletionListener(new WorkoutCompletionListener(this, 2));

                binding.timeText.setText(currentSecond + 1 + "/" + exercise.actionTime);
                binding.circularProgress.setProgress(currentSecond + 1);

                if (host != null) {
                    ((WorkoutActivity) host).onCountChanged("" + (currentSecond + 1));
                }
            }
            binding.videoView.start();
        }
    }

    // Stops the countdown and the handler's pending work and nulls both, so repeat calls do
    // nothing more.
    public void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (handler != null) {
            handler.removeMessages(0);
            handler.removeCallbacks(hideRunnable);
            handler = null;
        }
    }
}
