/*
 * Shows an exercise in a dialog: its name, description and tips as text, plus a two-page pager
 * whose pages the inner adapter builds from the exercise's video fields. The exercise is read from
 * the "EXERCISE_OBJECT" argument in onCreateDialog, so it must be set before onViewCreated and
 * onConfigurationChanged read its fields. onCreateView wraps the layout in a FrameLayout, and
 * onConfigurationChanged later clears it, re-inflates the layout, rebinds the fields and rebuilds
 * the pager. The RestViewModel obtained through A() receives Boolean.FALSE on dialogShowing
 * whenever the dialog is dismissed.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.fragment.VideoDemoFragment;

import d.n.c.FragmentManager;
import d.n.c.DialogFragment;
import d.n.c.Fragment;
import d.n.c.h0;
import d.p.ViewModelProvider;

import f.f.a.a.b.l.g.RestViewModel;
import f.f.a.a.e.AnimationDemoFragment;
import com.talnotec.yoga.yogadaily.model.Exercise;

public class DialogDemoWorkout extends DialogFragment implements View.OnClickListener {

    public RestViewModel workoutViewModel;
    public Exercise exercise;

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the close button is handled, by calling b1(false, false); clicks from any other id
        // do nothing.
        if (v.getId() == R.id.btn_close) {
            b1(false, false);
        }
    }

    @BindView
    public TabLayout mTabLayout;
    @BindView
    public ViewPager mViewPager;
    @BindView
    public TextView mExerciseName, mExerciseDescription, mExerciseTips;

    @Override
    public void A0() {
        super.A0();
        // m0 is checked for null before its window is sized to match the parent in both
        // directions.
        if (m0 != null) {
            m0.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A fresh adapter is built from C() each time, and setupWithViewPager runs after
        // setAdapter so the tabs can take their titles from the adapter's e method.
        WorkoutPagerAdapter pagerAdapter = new WorkoutPagerAdapter(C());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);
        mExerciseTips.setText(exercise.tips);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The provider is built on A(), so this is the same model instance that other code using
        // A() gets, which is how the dismiss signal reaches it.
        workoutViewModel = new ViewModelProvider(A()).a(RestViewModel.class);
        if (k != null) {
            // Without arguments exercise stays null, and the text setters in onViewCreated would
            // then throw.
            exercise = k.getParcelable("EXERCISE_OBJECT");
        }
        return dialog;
    }

    @Override
    public void i0(Bundle savedInstanceState) {
        super.i0(savedInstanceState);
        e1(0, R.style.full_screen_dialog);
        V0(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating into this FrameLayout, rather than returning the inflated layout itself, gives
        // a container whose children can later be cleared and replaced.
        ViewGroup view = new FrameLayout(A());
        view.removeAllViewsInLayout();
        ButterKnife.a(this, inflater.inflate(R.layout.dialog_demo_layout, view));
        return view;
    }

    @Override
    public void n0() {
        if (m0 != null && F)
            m0.setDismissMessage(null);
        super.n0();
    }

    @Override
    public void o0() {
        super.o0();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LayoutInflater inflater = LayoutInflater.from(A());
        // K is cast to ViewGroup and emptied before the layout is inflated into it again and
        // rebound, so the bound fields point at the new views and not the old ones.
        ViewGroup view = (ViewGroup) K;
        view.removeAllViewsInLayout();
        ButterKnife.a(this, inflater.inflate(R.layout.dialog_demo_layout, view));

        WorkoutPagerAdapter pagerAdapter = new WorkoutPagerAdapter(C());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);
        mExerciseTips.setText(exercise.tips);
        I = true;
    }

    public class WorkoutPagerAdapter extends h0 {

        public WorkoutPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int c() {
            // The page count is fixed at two, so positions are only 0 and 1.
            return 2;
        }

        @Override
        public CharSequence e(int position) {
            // Position 0 is titled "Animation"; any other position, which here can only be 1, is
            // titled "Video".
            if (position == 0) {
                return "Animation";
            } else {
                return "Video";
            }
        }

        @Override
        public Fragment l(int position) {
            // Position 1 builds an AnimationDemoFragment carrying the exercise's videoUrl under
            // "video_url". Position 0 builds a VideoDemoFragment carrying videoDemo under
            // "video_demo". Each fragment gets its own new Bundle through P0.
            if (position == 1) {
                String videoUrl = exercise.videoUrl;
                Fragment fragment = new AnimationDemoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("video_url", videoUrl);
                fragment.P0(bundle);
                return fragment;
            } else {
                String videoDemo = exercise.videoDemo;
                Fragment fragment = new VideoDemoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("video_demo", videoDemo);
                fragment.P0(bundle);
                return fragment;
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // FALSE is passed to dialogShowing on every dismissal, whichever way the dialog was
        // closed.
        workoutViewModel.dialogShowing.l(Boolean.FALSE);
    }
}
