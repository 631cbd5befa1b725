/*
 * Shows a full-window dialog with the current exercise's video, name, count and workout progress
 * text, plus a banner ad when the preferences allow it. i0 sets up userPrefs and the
 * RestViewModel, c1 reads the exercise and progress text from bundle k, l0 inflates and binds the
 * layout, and C0 fills the views and starts the video. onConfigurationChanged rebuilds the layout
 * and fills it again, and any dismissal passes Boolean.FALSE to the view model's pausedState.
 */
package com.talnotec.yoga.yogadaily.customui;

import com.google.android.gms.ads.AdRequest;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;

import d.n.c.l_2;
import d.p.x;


import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import app.yoga.daily.core.listeners.PauseDialogPreparedListener;
import app.yoga.daily.core.listeners.VideoPreparedListener;
import com.talnotec.yoga.yogadaily.model.Exercise;
import app.yoga.daily.core.ui.screens.workout.RestViewModel;

public class PauseDialog extends l_2 {

    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;
    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_exercise_count)
    public TextView mExerciseCount;
    @BindView(R.id.txt_workout_count)
    public TextView mProgress;
    @BindView(R.id.adView)
    public AdView mAdBanner;

    /**
     * Passed to e1 in i0, together with the full_screen_dialog style.
     */
    public static final int defaultStyle = 0;

    public Exercise exercise;
    public String progressText;
    public RestViewModel viewModel;

    @Override
    public void A0() {
        super.A0();

        Dialog dialog = m0;
        if (dialog != null)
        {
            // Both dimensions fill the parent, unlike DialogWeight, whose height wraps its
            // content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void C0(View view, Bundle savedInstanceState)
    {
        // exercise is set only in c1, from bundle k under the EXERCISE key, so k must carry it
        // before this runs.
        mVideoView.setVideoURI(Uri.parse(exercise.videoPath));
        mVideoView.setOnPreparedListener(VideoPreparedListener.INSTANCE);
        mVideoView.start();
        mExerciseName.setText(exercise.name);
        // The count text has nothing in front of it; for example, count 10 with suffix " reps"
        // gives "10 reps".
        mExerciseCount.setText(new StringBuilder().append("").append(exercise.count).append(exercise.countSuffix).toString());
        mProgress.setText(progressText);

        // Both preference checks must pass; otherwise mAdBanner stays bound but never gets a
        // request.
        if(userPrefs.canShowAds() && userPrefs.isBannerAdEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
        }
    }

    @Override
    public Dialog c1(Bundle savedInstanceState)
    {
        final Dialog dialog = super.c1(savedInstanceState);
        // The title feature is requested right after the dialog is created, because requestFeature
        // must come before the window has content.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Bundle bundle = k;
        if (bundle != null) {
            exercise = bundle.getParcelable("EXERCISE");
            progressText = k.getString("progress");
        }
        return dialog;
    }

    public PreferenceHelper userPrefs;
    @Override
    public void i0(Bundle savedInstanceState) {
        super.i0(savedInstanceState);
        e1(defaultStyle, R.style.full_screen_dialog);
        userPrefs = PreferenceHelper.getInstance(D());
        viewModel = new x(A()).a(RestViewModel.class);
    }

    @Override
    public View l0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout is hosted in its own container so it can be re-inflated on configuration changes
        ViewGroup root = new FrameLayout(A());
        root.removeAllViewsInLayout();
        // inflate with a non-null root attaches the layout to it and returns that root, so
        // ButterKnife binds the views inside the FrameLayout that is returned.
        ButterKnife.bind(this, inflater.inflate(R.layout.fragment_pause, root));
        return root;
    }

    @Override
    public void o0()
    {
        super.o0();
        // Playback is stopped only if the video view was bound.
        if (mVideoView != null) {
            mVideoView.stopVideo();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {

        I = true;
        // Re-inflate the layout for the new configuration and rebind the views
        LayoutInflater inflater = LayoutInflater.from(A());
        // The children of K are cleared and the pause layout is inflated into it again, then
        // ButterKnife rebinds every field to the new views.
        ViewGroup root = (ViewGroup) K;
        root.removeAllViewsInLayout();
        ButterKnife.bind(this, inflater.inflate(R.layout.fragment_pause, root));

        mExerciseName.setText(exercise.name);
        // Unlike in C0, the count here starts with x, e.g. x10 reps, and no ad request follows the
        // rebuild.
        mExerciseCount.setText(new StringBuilder().append("x").append(exercise.count).append(exercise.countSuffix).toString());
        mProgress.setText(progressText);

        mVideoView.setVideoURI(Uri.parse(exercise.videoPath));
        // The new video view gets a PauseDialogPreparedListener built on this dialog, not the
        // shared VideoPreparedListener.INSTANCE.
        mVideoView.setOnPreparedListener(new PauseDialogPreparedListener(this));
        mVideoView.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal passes Boolean.FALSE to pausedState.l, whatever closed the dialog.
        viewModel.pausedState.l(Boolean.FALSE);
    }
}
