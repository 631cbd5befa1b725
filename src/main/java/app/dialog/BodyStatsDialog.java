/*
 * Shows a dialog for body measurements. It inflates a layout, checks that its two buttons, two
 * text fields and five option views all exist, and stores them in a StatsBinding along with the
 * activity-scoped WeightViewModel. Once the view exists, refreshUi reads saved values from
 * PreferenceHelper to highlight the chosen unit options and fill both fields. Each of the seven
 * views then gets a ViewClickRouter built with code 28 and this dialog. The attaching context is
 * kept as the OnStateChangedListener only when it implements that interface, and is dropped on
 * detach.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import app.screens.OnStateChangedListener;
import app.screens.ViewClickRouter;
import app.yoga.daily.core.ui.screens.bmi.WeightViewModel;
import statsbinding.StatsBinding;
import viewbinding.ViewBindings;

public class BodyStatsDialog extends DialogFragment {

    /**
     * Fetched from the activity's ViewModelStore, so the same instance is shared with the
     * activity. It is assigned only after every required view has been found.
     */
    public WeightViewModel viewModel;
    /**
     * Null until onCreateView has bound every required view; onViewCreated and refreshUi
     * dereference it, so they must run after that.
     */
    public StatsBinding binding;
    /**
     * Replaced by a new PreferenceHelper on every refreshUi call.
     */
    public PreferenceHelper prefs;
    /**
     * Stays null when the attaching context does not implement OnStateChangedListener, and is
     * cleared in onDetach, so any reader must check it for null.
     */
    public OnStateChangedListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A context without the interface is not an error here; the dialog simply runs without a
        // listener.
        if (context instanceof OnStateChangedListener) {
            listener = (OnStateChangedListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the back key and touches outside the dialog dismiss it.
        setCancelable(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so no container layout params are applied; the root is cast to
        // LinearLayout further down, so the layout's root must be one.
        View rootView = getLayoutInflater().inflate(2131558516, null, false);
        // id always holds the resource looked up last, so when a lookup fails the exception below
        // names exactly the view that was missing.
        int id = 2131361947;

        // Each required view is looked up in turn, and the next lookup runs only if this one was
        // found; the first null falls out of the nest to the throw at the end.
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = 2131361951;
            Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button1 != null) {
                id = 2131362092;
                EditText text = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    id = 2131362103;
                    EditText text1 = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (text1 != null) {
                        id = 2131362671;
                        TextView option1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (option1 != null) {
                            id = 2131362702;
                            TextView option2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (option2 != null) {
                                id = 2131362707;
                                TextView option3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (option3 != null) {
                                    id = 2131362713;
                                    TextView option4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (option4 != null) {
                                        id = 2131362714;
                                        TextView option5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (option5 != null) {
                                            LinearLayout rootLayout = (LinearLayout) rootView;
                                            // The binding is filled field by field; the
                                            // constructor argument 0 is passed as it stands.
                                            StatsBinding statsBinding = new StatsBinding(0);
                                            statsBinding.root = rootLayout;
                                            statsBinding.button = button;
                                            statsBinding.button1 = button1;
                                            statsBinding.text = text;
                                            statsBinding.text1 = text1;
                                            statsBinding.option1 = option1;
                                            statsBinding.option2 = option2;
                                            statsBinding.option3 = option3;
                                            statsBinding.option4 = option4;
                                            statsBinding.option5 = option5;
                                            binding = statsBinding;
                                            // Scoped to the activity rather than this fragment, so
                                            // the model outlives the dialog.
                                            viewModel = (WeightViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(WeightViewModel.class);
                                            return (LinearLayout) binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        // For a retained instance the dialog's dismiss message is cleared before the base class
        // tears the view down.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropping the reference means no handler reaches the detached activity through this
        // dialog.
        listener = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full screen width but only as tall as its content; the transparent background
            // removes the default window background so only the inflated layout draws.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before any listener is set, so the option backgrounds and both fields already show
        // the saved preferences by the time the user can tap them. All seven views use router code
        // 28 and get this dialog to act on.
        refreshUi();
        ((TextView) binding.option4).setOnClickListener(new ViewClickRouter(28, this));
        ((TextView) binding.option1).setOnClickListener(new ViewClickRouter(28, this));
        ((TextView) binding.option2).setOnClickListener(new ViewClickRouter(28, this));
        ((TextView) binding.option3).setOnClickListener(new ViewClickRouter(28, this));
        ((TextView) binding.option5).setOnClickListener(new ViewClickRouter(28, this));
        ((Button) binding.button1).setOnClickListener(new ViewClickRouter(28, this));
        ((Button) binding.button).setOnClickListener(new ViewClickRouter(28, this));
    }

    /**
     * Rereads preferences and repaints. option4 and option5 form a two-way choice driven by
     * isMetric, and option1 to option3 form a three-way choice driven by getHeightUnit; the
     * selected view gets one background resource and the others get the other. For example,
     * getHeightUnit returning 1 marks option2 and clears option1 and option3. Weight and height
     * are then shown with one decimal. Since String.format uses the default locale, a comma
     * separator is turned into a dot, so 72,5 becomes 72.5.
     */
    public final void refreshUi() {
        prefs = new PreferenceHelper(requireActivity());
        if (prefs.isMetric()) {
            ((TextView) binding.option4).setBackgroundResource(2131099874);
            ((TextView) binding.option5).setBackgroundResource(2131099698);
        } else {
            ((TextView) binding.option4).setBackgroundResource(2131099698);
            ((TextView) binding.option5).setBackgroundResource(2131099874);
        }
        // Values other than 0, 1 or 2 match no case and leave the three backgrounds as they were.
        switch (prefs.getHeightUnit()) {
            case 0:
                ((TextView) binding.option1).setBackgroundResource(2131099874);
                ((TextView) binding.option3).setBackgroundResource(2131099698);
                ((TextView) binding.option2).setBackgroundResource(2131099698);
                break;
            case 1:
                ((TextView) binding.option1).setBackgroundResource(2131099698);
                ((TextView) binding.option3).setBackgroundResource(2131099698);
                ((TextView) binding.option2).setBackgroundResource(2131099874);
                break;
            case 2:
                ((TextView) binding.option1).setBackgroundResource(2131099698);
                ((TextView) binding.option3).setBackgroundResource(2131099874);
                ((TextView) binding.option2).setBackgroundResource(2131099698);
                break;
        }
        ((EditText) binding.text1).setText(String.format("%.1f", prefs.getWeight()).replace(",", "."));
        ((EditText) binding.text).setText(String.format("%.1f", prefs.getHeight()).replace(",", "."));
    }
}
