/*
 * Lets the user preview an exercise video and pick a playback speed from a NumberPicker of eleven
 * steps, 0.6x to 1.6x. The exercise comes from the EXERCISE_OBJECT argument in onCreateDialog, and
 * the layout's required views are bound in onCreateView. onViewCreated then starts the video and
 * sets the picker from the saved speed. Picker changes go to a SpeedPickerListener and the two
 * buttons to ViewClickRouter code 26; dismissal clears the shared unlocked flag and releases the
 * MediaPlayer made in onCreate.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.talnotec.yoga.yogadaily.customui.CustomVideoView;
import com.talnotec.yoga.yogadaily.model.YogaAction;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import app.screens.ViewClickRouter;
import videobinding.VideoSpeedBinding;
import viewbinding.ViewBindings;
import app.workout.SettingsViewModel;

public class VideoSpeedDialog extends DialogFragment {
    /**
     * Parallel arrays: picker index i shows speedLabels[i] and stands for speedValues[i], so both
     * must keep the same length and order.
     */
    public final String[] speedLabels = new String[]{"0.6x", "0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x", "1.4x", "1.5x", "1.6x"};
    public final float[] speedValues = new float[]{0.6f, 0.7f, 0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f};
    public SettingsViewModel viewModel;
    public YogaAction exercise;
    /**
     * Starts at 1 and is reloaded from the saved video speed in onViewCreated.
     */
    public float speed = 1;
    public PreferenceHelper prefs;
    public String videoUrl;
    /**
     * Created in onCreate and released on dismiss.
     */
    public MediaPlayer player;
    public VideoSpeedBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, 2132018280);
        viewModel = (SettingsViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(SettingsViewModel.class);
        prefs = PreferenceHelper.getInstance(getContext());
        player = new MediaPlayer();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = getLayoutInflater().inflate(2131558505, null, false);
        // i holds the id being checked so the exception names the first missing view; the
        // guideline lookup is not checked.
        int i = 2131361946;
        Button button = (Button) ViewBindings.findChildViewById(rootView, 2131361946);
        if (button != null) {
            i = 2131361958;
            Button button1 = (Button) ViewBindings.findChildViewById(rootView, 2131361958);
            if (button1 != null) {
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131362153);
                i = 2131362234;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362234);
                if (constraintLayout != null) {
                    i = 2131362249;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362249);
                    if (linearLayout != null) {
                        i = 2131362394;
                        NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, 2131362394);
                        if (numberPicker != null) {
                            i = 2131362760;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362760);
                            if (textView != null) {
                                i = 2131362803;
                                CustomVideoView customVideoView = (CustomVideoView) ViewBindings.findChildViewById(rootView, 2131362803);
                                if (customVideoView != null) {
                                    // Only the two buttons, the picker and the video view go into
                                    // the binding; the argument 1 is passed as it stands.
                                    binding = new VideoSpeedBinding(rootView, button, button1, numberPicker, customVideoView, 1);
                                    return rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Fills the whole screen in both directions.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((Button) binding.button).setOnClickListener(new ViewClickRouter(26, this));
        ((Button) binding.button1).setOnClickListener(new ViewClickRouter(26, this));
        // Needs exercise from the arguments; without them it is null and this line fails.
        videoUrl = exercise.videoPath;
        // Assigned before the prepared listener is attached and the video is started.
        speed = prefs.getVideoSpeed();
        ((CustomVideoView) binding.videoView).setVideoURI(Uri.parse(videoUrl));
        ((CustomVideoView) binding.videoView).setOnPreparedListener(new SpeedPreparedListener(this, 0));
        ((CustomVideoView) binding.videoView).setZOrderOnTop(false);
        ((CustomVideoView) binding.videoView).start();

        ((NumberPicker) binding.picker).setMaxValue(speedLabels.length - 1);
        ((NumberPicker) binding.picker).setMinValue(0);
        // The range is set to 0 through 10 before the value, and setDisplayedValues needs at least
        // max minus min plus one labels, which the eleven labels meet. The saved speed is matched
        // by exact float equality. A value not in speedValues, such as 1.05, keeps value at 0, so
        // the picker shows 0.6x.
        float speed = prefs.getVideoSpeed();
        int value = 0;
        for (int i = 0; i < speedValues.length; i++) {
            if (speed == speedValues[i]) {
                value = i;
                break;
            }
        }
        ((NumberPicker) binding.picker).setValue(value);
        ((NumberPicker) binding.picker).setDisplayedValues(speedLabels);
        ((NumberPicker) binding.picker).setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ((NumberPicker) binding.picker).setOnValueChangedListener(new SpeedPickerListener(this));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, as in the other dialogs that share this model.
        viewModel.setUnlocked(false);
        // After release the MediaPlayer cannot be used again.
        if (player != null)
            player.release();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Read here so exercise is set before onViewCreated uses it.
        Bundle args = getArguments();
        if (args != null) {
            exercise = args.getParcelable("EXERCISE_OBJECT");
        }
        return dialog;
    }
}
