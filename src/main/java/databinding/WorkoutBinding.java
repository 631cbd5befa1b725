/*
 * View binding of layout fragment_ready (the exercise screen), in the form of a generated binding
 * built by WorkoutFragment.bindViews. The countdown timer and its listeners reach some views under
 * second names: txtCountdown (hint 3-2-1), txtSpeed, txtTimer (clock or rep count), progressBar,
 * timerView (the +15 s control, shown for timed exercises) and previewView (the done button,
 * hidden while reps are counted automatically).
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

public final class WorkoutBinding {
    public final ConstraintLayout rootView;
    public final Switch autoNextSwitch;
    public final ImageView doneButton, nextButton, pauseButton, previousButton, rotateButton, soundButton;
    public final ProgressBar circularProgress, progressBar;
    public final TextView extendText, hintText, actionNameText, speedText, timeText;
    public final TextView txtCountdown, txtSpeed, txtTimer;
    public final View timerView, previewView;
    public final CustomVideoView videoView;

    public WorkoutBinding(ConstraintLayout rootView, Switch autoNextSwitch, ImageView doneButton, ImageView nextButton,
                          ImageView pauseButton, ImageView previousButton, ImageView rotateButton, ImageView soundButton,
                          ProgressBar circularProgress, TextView extendText, TextView hintText, TextView actionNameText,
                          TextView speedText, TextView timeText, CustomVideoView videoView) {
        this.rootView = rootView;
        this.autoNextSwitch = autoNextSwitch;
        this.doneButton = doneButton;
        this.nextButton = nextButton;
        this.pauseButton = pauseButton;
        this.previousButton = previousButton;
        this.rotateButton = rotateButton;
        this.soundButton = soundButton;
        this.circularProgress = circularProgress;
        this.extendText = extendText;
        this.hintText = hintText;
        this.actionNameText = actionNameText;
        this.speedText = speedText;
        this.timeText = timeText;
        this.videoView = videoView;
        this.txtCountdown = hintText;
        this.txtSpeed = speedText;
        this.txtTimer = timeText;
        this.progressBar = circularProgress;
        this.timerView = extendText;
        this.previewView = doneButton;
    }
}
