/*
 * Binds PauseDialog's video view, three text views and ad banner by id. A click on the resume
 * image makes the b1(false, false) call and passes Boolean.FALSE to the view model's pausedState.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;

import e.b.b_2;
import e.b.c_2;

import app.yoga.daily.core.ui.screens.workout.RestViewModel;

public class PauseDialog_ViewBinding implements Unbinder {
    /**
     * Only the resume image gets a click listener, so it is the only view kept here.
     */
    public View viewImgResume;

    public PauseDialog_ViewBinding(final PauseDialog target, View source) {
        View view;
        target.mVideoView = c_2.a(c_2.b(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
        target.mExerciseName = c_2.a(c_2.b(source, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
        target.mExerciseCount = c_2.a(c_2.b(source, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
        target.mProgress = c_2.a(c_2.b(source, R.id.txt_workout_count, "field 'mProgress'"), R.id.txt_workout_count, "field 'mProgress'", TextView.class);
        target.mAdBanner = c_2.a(c_2.b(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        view = c_2.b(source, R.id.img_resume, "method 'onClick'");
        viewImgResume = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                PauseDialog dialog = target;
                // viewModel is read from the dialog when the click happens, so it must already
                // have been set in i0; onDismiss may pass the same FALSE value again.
                dialog.b1(false, false);
                RestViewModel viewModel = dialog.viewModel;
                viewModel.pausedState.l(Boolean.FALSE);
            }
        });
    }

    @Override
    public void unbind() {
        viewImgResume.setOnClickListener(null);
        viewImgResume = null;
    }
}
