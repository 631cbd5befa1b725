/*
 * Plays an exercise's video in a full-screen dialog with its name, time and a progress label, plus
 * an optional banner ad. The exercise and progress text come from the fragment arguments in
 * onCreateDialog, which runs before onViewCreated uses them. rebuildViews inflates the layout into
 * a bare FrameLayout and binds its views. onConfigurationChanged calls it again on the same
 * container to replace the content, then repeats the setup with a different prepared listener.
 * Every dismissal sets the shared SettingsViewModel's unlocked flag to false.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.customui.CustomVideoView;
import com.talnotec.yoga.yogadaily.model.YogaAction;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import com.google.android.gms.ads.AdRequest;
import exercisebinding.ExerciseVideoBinding;
import app.screens.SpeedPreparedListener;
import app.screens.LoopingPreparedListener;
import app.screens.ViewClickRouter;
import viewbinding.ViewBindings;
import app.workout.SettingsViewModel;

public class ExerciseVideoDialog extends DialogFragment {
    /**
     * Activity-scoped model; here it is used only to clear the unlocked flag on dismiss.
     */
    public SettingsViewModel viewModel;
    /**
     * Taken from the EXERCISE argument; it stays null when there are no arguments, and
     * onViewCreated then fails on it.
     */
    public YogaAction exercise;
    /**
     * Shown in the progress label as given, taken from the progress argument.
     */
    public String progressText;
    public PreferenceHelper prefs;
    /**
     * Replaced on each rebuildViews call, so it points at the views currently on screen.
     */
    public ExerciseVideoBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the style resource before the dialog is created, which setStyle requires to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, 2132018280);
        prefs = PreferenceHelper.getInstance(getContext());
        viewModel = (SettingsViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(SettingsViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // A plain FrameLayout is the fragment's view, so the inflated content can later be swapped
        // inside it without replacing the fragment's view.
        FrameLayout mContainer = new FrameLayout(requireActivity());
        rebuildViews(mContainer);
        return mContainer;
    }

    /**
     * Needs exercise and binding to be set. It plays the video with a LoopingPreparedListener
     * (argument 5), fills the three texts, requests a banner only when both ad flags are on, and
     * routes close taps through ViewClickRouter code 29.
     */
    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {

        ((CustomVideoView) binding.videoView).setVideoURI(Uri.parse(exercise.videoPath));
        ((CustomVideoView) binding.videoView).setOnPreparedListener(new LoopingPreparedListener(5));
        ((CustomVideoView) binding.videoView).start();
        ((TextView) binding.nameText).setText(exercise.name);
        ((TextView) binding.timeText).setText(exercise.actionTime + exercise.unit);
        ((TextView) binding.progressLabel).setText(progressText);
        // Both preference flags must be on; otherwise the ad view is left without a request.
        if (prefs.isAdsEnabled() && prefs.isBannerEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            ((AdView) binding.adView).loadAd(adRequest);
        }
        ((ImageView) binding.closeButton).setOnClickListener(new ViewClickRouter(29, this));
    }

    /**
     * Rebuilds the views inside the existing container instead of recreating the fragment, so the
     * layout is inflated again for the new configuration. Every text, listener and video source
     * then has to be set again. Here the video gets a SpeedPreparedListener with code 1 and this
     * dialog instead of the looping one.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        // getView is the FrameLayout returned by onCreateView, so the old content is removed from
        // it and the new layout is added.
        rebuildViews((ViewGroup) getView());

        ((TextView) binding.nameText).setText(exercise.name);
        ((TextView) binding.timeText).setText("x" + exercise.actionTime + exercise.unit);
        ((TextView) binding.progressLabel).setText(progressText);
        ((CustomVideoView) binding.videoView).setVideoURI(Uri.parse(exercise.videoPath));
        ((CustomVideoView) binding.videoView).setOnPreparedListener(new SpeedPreparedListener(1, this));
        ((CustomVideoView) binding.videoView).start();
        if (prefs.isAdsEnabled() && prefs.isBannerEnabled()) {
            ((AdView) binding.adView).loadAd(new AdRequest.Builder().build());
        }
        ((ImageView) binding.closeButton).setOnClickListener(new ViewClickRouter(29, this));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, however the dialog was closed.
        viewModel.setUnlocked(false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the content is set, which is why it happens
        // here while the dialog is still being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Read here because onCreateDialog runs before onCreateView and onViewCreated, which both
        // use these values.
        Bundle args = getArguments();
        if (args != null) {
            exercise = args.getParcelable("EXERCISE");
            progressText = args.getString("progress");
        }
        return dialog;
    }

    public final void rebuildViews(ViewGroup container) {
        // Clears whatever an earlier call added, without requesting a layout pass.
        container.removeAllViewsInLayout();

        // Inflated with no parent and then added by hand, so the container stays the fragment's
        // root view.
        final View rootView = getLayoutInflater().inflate(2131558532, null, false);
        container.addView(rootView);

        // i tracks the id last looked up so the exception names the missing view; the container
        // and guideline lookups are not checked and never trigger the throw.
        int i = 2131361882;
        AdView adView = (AdView) ViewBindings.findChildViewById(rootView, i);
        if (adView != null) {
            LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361928);
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131362153);
            i = 2131362210;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView != null) {
                i = 2131362234;
                ConstraintLayout middleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (middleLayout != null) {
                    i = 2131362688;
                    TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (timeText != null) {
                        i = 2131362690;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (nameText != null) {
                            i = 2131362791;
                            TextView progressLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (progressLabel != null) {
                                i = 2131362803;
                                CustomVideoView videoView = (CustomVideoView) ViewBindings.findChildViewById(rootView, i);
                                if (videoView != null) {
                                    // Only the checked views go into the binding; the argument 3
                                    // is passed as it stands.
                                    binding = new ExerciseVideoBinding(rootView, adView, imageView, timeText, nameText, progressLabel, videoView, 3);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // By this point the root view has already been added to the container.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Reads the video view from the most recent rebuild, and stopVideo runs only when that
        // view exists.
        CustomVideoView videoView = (CustomVideoView) binding.videoView;
        if (videoView != null) {
            videoView.stopVideo();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both dimensions fill the screen, overriding the default dialog window size.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
