/*
 * Assigns each view field of ExerciseDetailActivity from the source view. For each one it passes
 * c_2.b the layout id, a label naming the field and the expected class. ButterKnife.bind
 * constructs this class with the activity and its window's root view, so it runs once per bind
 * call.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

public class ExerciseDetailActivity_ViewBinding implements Unbinder {
    public ExerciseDetailActivity_ViewBinding(ExerciseDetailActivity target, View source) {
        target.mVideoView = c_2.b(source, R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
        // mExerciseName is bound to txt_my_workout_name, an id that does not match the field name,
        // so renaming either side needs this line changed too.
        target.mExerciseName = c_2.b(source, R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
        target.mExerciseDescription = c_2.b(source, R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
        target.mBenefits = c_2.b(source, R.id.txt_benefits, "field 'mBenefits'", TextView.class);
        target.mFocus = c_2.b(source, R.id.txt_focus, "field 'mFocus'", TextView.class);
        target.mSanskritName = c_2.b(source, R.id.txt_sanskrit_name, "field 'mSanskritName'", TextView.class);
        target.mGroup = c_2.b(source, R.id.txt_group, "field 'mGroup'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
