/*
 * Shows one YogaAction in a full-window dialog: its name, descriptions and benefits in three text
 * views, plus a ViewPager of tabs fed by TabPagerAdapter and linked to a TabLayout. onCreateDialog
 * reads the exercise from the "EXERCISE_OBJECT" parcel and fetches the SettingsViewModel, and
 * onViewCreated fills the views from those fields. Every dismissal sets the view model's unlocked
 * value to false. The close button routes through ViewClickRouter with code 24.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.screens.ViewClickRouter;
import viewbinding.ViewBindings;
import app.ui.support.TabPagerAdapter;
import app.workout.SettingsViewModel;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.yoga.yogadaily.model.YogaAction;

public class ExerciseDialogFragment extends DialogFragment {
    public databinding.ExerciseBinding binding;
    public YogaAction exercise;
    public SettingsViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate so that it is in place before the dialog is created;
        // setHasOptionsMenu lets this fragment take part in the options menu.
        setStyle(DialogFragment.STYLE_NORMAL, 2132018280);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = getLayoutInflater().inflate(2131558507, (ViewGroup) null, false);
        // i tracks the required view being checked, so the exception can name the missing one. The
        // guideline and both scroll views are optional, and a null result for them does not stop
        // inflation.
        int i = 2131361948;
        Button button = (Button) ViewBindings.findChildViewById(inflate, 2131361948);
        if (button != null) {
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, 2131362153);
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, 2131362233);
            ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(inflate, 2131362509);
            i = 2131362581;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, 2131362581);
            if (tabLayout != null) {
                i = 2131362689;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362689);
                if (textView != null) {
                    i = 2131362690;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362690);
                    if (textView2 != null) {
                        i = 2131362773;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362773);
                        if (textView3 != null) {
                            i = 2131362806;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, 2131362806);
                            if (viewPager != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new databinding.ExerciseBinding(constraintLayout, button, tabLayout, textView, textView2, textView3, viewPager);
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six required views is missing: the button, tabs, three text
        // views or the pager.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = getDialog();
        // The dismiss message is cleared only for a retained instance and only while a dialog
        // exists, before the view is torn down.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizing is applied after super.onStart(), which shows the dialog, so the full-size
            // layout is set on the window that is actually displayed.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Passing the child fragment manager keeps the tab pages inside this dialog fragment
        // rather than the activity.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, getChildFragmentManager(), 1);
        ((ViewPager) this.binding.viewPager).setAdapter(tabPagerAdapter);
        databinding.ExerciseBinding exerciseBinding = this.binding;
        ((TabLayout) exerciseBinding.tabLayout).setupWithViewPager((ViewPager) exerciseBinding.viewPager);
        ((TextView) this.binding.nameText).setText(this.exercise.name);
        ((TextView) this.binding.descriptionText).setText(this.exercise.descriptions);
        ((TextView) this.binding.benefitText).setText(this.exercise.benefits);
        ((Button) this.binding.closeButton).setOnClickListener(new ViewClickRouter(24, this));
        TabPagerAdapter tabPagerAdapter2 = new TabPagerAdapter(this, getChildFragmentManager(), 1);
        ((ViewPager) this.binding.viewPager).setAdapter(tabPagerAdapter2);
        databinding.ExerciseBinding exerciseBinding2 = this.binding;
        ((TabLayout) exerciseBinding2.tabLayout).setupWithViewPager((ViewPager) exerciseBinding2.viewPager);
        ((TextView) this.binding.nameText).setText(this.exercise.name);
        ((TextView) this.binding.descriptionText).setText(this.exercise.descriptions);
        ((TextView) this.binding.benefitText).setText(this.exercise.benefits);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs on every dismissal, not only the close button. viewModel is set in onCreateDialog,
        // so that method must have run first.
        this.viewModel.setUnlocked(Boolean.FALSE);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // The view model is looked up through requireActivity(), so it is shared with whatever else uses that
        // owner.
        this.viewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, exercise stays null and onViewCreated throws when it reads
            // exercise.name.
            this.exercise = (YogaAction) arguments.getParcelable("EXERCISE_OBJECT");
        }
        return onCreateDialog;
    }
}
