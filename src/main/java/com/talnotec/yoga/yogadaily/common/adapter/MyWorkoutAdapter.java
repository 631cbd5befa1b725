/*
 * Lists the user's workout plans as rows showing a name, a progress bar and the number of days
 * left, and turns taps on a row's body, edit icon or delete icon into screen launches or a delete
 * confirmation. onCreateViewHolder stores the context and a PreferenceHelper that onBindViewHolder
 * reads the progress from, so binding relies on creation having run first. Every click goes
 * through the listener, which must be a MyWorkoutActivity: the holder casts it to reach that
 * activity's repository and needsReload flag.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.RestTimeActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;

import androidx.appcompat.app.AlertDialog;

import app.workout.DeleteWorkoutListener;
import com.talnotec.yoga.yogadaily.model.Workout;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class MyWorkoutAdapter extends RecyclerView.Adapter<MyWorkoutAdapter.MyWorkoutViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder, not in the constructor, so it stays null until
     * the first holder is created.
     */
    public Context context;
    /**
     * Starts empty and is final; this class never adds plans to it, and both binding and clicks
     * index into it by position.
     */
    public final List<WorkoutPlan> workouts;
    public PreferenceHelper progressHelper;
    /**
     * Never assigned in this class; while it stays null, every click branch does nothing.
     */
    public WorkoutActionListener listener;

    @NonNull
    @Override
    public MyWorkoutViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        // A new helper is made for each holder created, and onBindViewHolder uses whichever one
        // was made last.
        progressHelper = new PreferenceHelper(context);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_workout_item_layout, null);
        return new MyWorkoutViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyWorkoutViewHolder holder, int i) {
        WorkoutPlan workout = workouts.get(i);
        // step is the number of days done for this plan, looked up by the plan id.
        int step = progressHelper.getProgress(workout.id);

        holder.mWorkoutName.setText(workout.name);
        holder.mProgress.setMax(workout.total);
        holder.mProgress.setProgress(step);
        // Days left is total minus step: a 30-day plan with step 12 fills the bar to 12 of 30
        // and shows ": 18" after the label.
        holder.mProgressCount.setText(context.getString(R.string.txt_day_left) + ": " + (workout.total - step));

    }

    @Override
    public int getItemCount() {
        return workouts.size();
    }

    /**
     * Takes no arguments, so context, helper and listener are all filled in later.
     */
    public MyWorkoutAdapter() {
        this.workouts = new ArrayList<>();
    }

    @SuppressLint("NonConstantResourceId")
    public class MyWorkoutViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_my_workout_name) public TextView mWorkoutName;
        @BindView(R.id.txt_plan_progress) public TextView mProgressCount;
        @BindView(R.id.plan_progressBar) public ProgressBar mProgress;

        public MyWorkoutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.img_edit, R.id.img_delete, R.id.container})
        public void onClick(View view) {
            // When getAdapterPosition() returns -1 the click is dropped, so workouts.get is never called with that
            // index.
            if (getAdapterPosition() == -1) return;
            WorkoutPlan workout = workouts.get(getAdapterPosition());
            switch (view.getId()) {
                case R.id.container:
                    if (listener != null) {
                        // The cast requires the listener to be a MyWorkoutActivity; any other
                        // listener type throws ClassCastException here.
                        MyWorkoutActivity activity = (MyWorkoutActivity) listener;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PLAN", workout);
                        int totalDays = workout.total;
                        Intent intent;
                        // Plans of two or more days open ProgramActivity with the whole plan under
                        // "PLAN"; a plan of zero or fewer days opens nothing.
                        if (totalDays > 1) {
                            intent = new Intent(activity, ProgramActivity.class);
                        } else {
                            if (totalDays != 1) {
                                return;
                            }
                            // A single-day plan opens its day directly; an empty day is a rest day
                            int size = ((Workout) ((ArrayList) activity.appRepository.getWorkoutDays(workout.plan)).get(0)).actions.size();
                            // needsReload is raised only on the single-day path, before the
                            // screen starts; the multi-day branch leaves it unchanged.
                            activity.needsReload = true;
                            if (size == 0) {
                                // The rest screen gets DAY_NUMBER 1 while the preview gets 0, and
                                // both also receive the plan under "PLAN".
                                bundle.putInt("DAY_NUMBER", 1);
                                intent = new Intent(activity, RestTimeActivity.class);
                            } else {
                                intent = new Intent(activity, PreviewActivity.class);
                                bundle.putInt("DAY_NUMBER", 0);
                            }
                        }
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                    break;
                case R.id.img_delete:
                    if (listener != null) {
                        MyWorkoutActivity activity = (MyWorkoutActivity) listener;
                        // Only the plan id is passed to DeleteWorkoutListener, so the deletion is
                        // keyed by id rather than by row position.
                        int workoutId = workout.id;
                        // Ask for confirmation before deleting the workout
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(activity.getString(R.string.txt_delete_confirm));
                        builder.setNegativeButton(activity.getString(android.R.string.cancel), null);
                        builder.setPositiveButton(activity.getString(android.R.string.ok), new DeleteWorkoutListener(activity, workoutId));
                        builder.show();
                    }
                    break;
                case R.id.img_edit:
                    if (listener != null) {
                        MyWorkoutActivity activity = (MyWorkoutActivity) listener;
                        // The flag is set before the editor launches, the same as on the
                        // single-day open path.
                        activity.needsReload = true;
                        Intent intent = new Intent(activity, CustomMyWorkoutActivity.class);
                        Bundle bundle = new Bundle();
                        // The editor receives only the plan id under "CUSTOM_ID", not the
                        // parcelled plan.
                        bundle.putInt("CUSTOM_ID", workout.id);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
            }
        }
    }

    /**
     * Declares no methods; it only marks the object that the holder casts to MyWorkoutActivity.
     */
    public interface WorkoutActionListener {
    }
}
