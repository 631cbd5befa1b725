/*
 * Fills WorkoutActivity's four @BindView fields from the given root view; Utils.findRequiredView
 * fails when an id is missing, and Utils.castView checks each view's type.
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.ProgressLineView;

public class WorkoutActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    /**
     * Runs once per bind. unbind is empty, so the fields keep their views afterwards.
     */
    public WorkoutActivity_ViewBinding(WorkoutActivity target, View source) {
        target.mWorkoutImg = Utils.castView(Utils.findRequiredView(source, R.id.img_workout, "field 'mWorkoutImg'"), R.id.img_workout,
                "field 'mWorkoutImg'", ImageView.class);
        target.mProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_progress, "field 'mProgress'"), R.id.txt_progress,
                "field 'mProgress'", TextView.class);
        target.mProgressLineView = Utils.castView(Utils.findRequiredView(source, R.id.workout_progress, "field 'mProgressLineView'"),
                R.id.workout_progress, "field 'mProgressLineView'", ProgressLineView.class);
        target.mWorkoutTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_time, "field 'mWorkoutTime'"), R.id.txt_workout_time,
                "field 'mWorkoutTime'", TextView.class);
    }
}
