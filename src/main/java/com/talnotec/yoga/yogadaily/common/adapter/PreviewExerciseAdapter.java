/*
 * Shows the exercises of a workout day as rows with a thumbnail, a name and an amount, and in edit
 * mode adds a drag handle and a delete icon. Touching the handle hands the holder to the
 * DragHelper, and the holder's selected and clear callbacks tint the row during a drag. Clicks go
 * through the listener, which must be a PreviewActivity. A row click in edit mode opens a reps
 * picker, the detail icon opens the exercise's detail screen, and the delete icon removes the
 * exercise from the activity's view model.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import fitness.app.core.base.activity.ui.workout.PreviewViewModel;
import yoga.daily.app.core.activity.ui.workout.RepChangeListener;
import yoga.daily.app.core.touch.DragHelper;
import yoga.daily.app.core.touch.ItemTouchAdapter;
import yoga.daily.app.core.touch.ItemTouchViewHolder;
import com.talnotec.yoga.yogadaily.model.Exercise;

import java.util.ArrayList;
import java.util.List;

public class PreviewExerciseAdapter extends RecyclerView.Adapter<PreviewExerciseAdapter.PreviewViewHolder> implements ItemTouchAdapter {

    /**
     * Taken from the parent in onCreateViewHolder, then used for the detail intent and for toasts.
     */
    public Context context;
    public final List<Exercise> exercises;
    public final DragHelper dragHelper;
    public final PreviewActionListener listener;
    /**
     * Read only during binding, so a change shows or hides the handle and delete icon only on rows
     * bound afterwards.
     */
    public boolean editable;

    public PreviewExerciseAdapter(DragHelper dragHelper, PreviewActionListener listener) {
        this.exercises = new ArrayList<>();
        this.dragHelper = dragHelper;
        this.editable = false;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.demo_item_layout, null);
        return new PreviewViewHolder(view);
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n", "CheckResult", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull PreviewViewHolder holder, @SuppressLint("RecyclerView") int i) {
        Exercise exercise = exercises.get(i);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();
        requestOptions.transform(new RoundedCorners(30));

        holder.mExerciseName.setText(exercise.name);
        // A unit containing "s" marks reps as seconds shown as mm:ss, so 75 becomes 01:15; any
        // other unit shows a count such as x12.
        if (exercise.unit.contains("s")){
            int minutes = exercise.reps / 60;
            int seconds = exercise.reps % 60;
            holder.mReps.setText(String.format("%02d:%02d", minutes, seconds));
        }else {
            holder.mReps.setText("x" + exercise.reps);
        }

        // Rows without an image skip the load entirely.
        if (exercise.image != null){
            Glide.with(holder.itemView)
                    .load(exercise.image)
                    .apply(requestOptions)
                    .placeholder(R.drawable.ic_loading)
                    .into(holder.mDemoExercise);
        } else {
            Glide.with(holder.itemView).clear(holder.mDemoExercise);
        }

        // A fresh touch listener replaces the previous one on every bind, so it always refers to
        // the current holder.
        holder.mDragHandle.setOnTouchListener((v, event) -> {
            if (dragHelper != null) {
                // Only ACTION_DOWN starts a drag, and returning false leaves the event unconsumed;
                // when dragHelper is null the handle does nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dragHelper.startDragging(holder);
                }
            }
            return false;
        });
        if (editable) {
            holder.mDragHandle.setVisibility(View.VISIBLE);
            holder.mDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mDragHandle.setVisibility(View.GONE);
            holder.mDelete.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        @BindView(R.id.img_exercise) public ImageView mDemoExercise;
        @BindView(R.id.drag_handle) public ImageView mDragHandle;
        @BindView(R.id.img_delete) public ImageView mDelete;
        @BindView(R.id.txt_my_workout_name) public TextView mExerciseName;
        @BindView(R.id.txt_exercise_time) public TextView mReps;

        public PreviewViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.img_delete, R.id.img_detail, R.id.container})
        public void onClick(View view) {
            // When getAdapterPosition() returns -1 the click is dropped before exercises.get is reached.
            if (getAdapterPosition() == -1) return;
            Exercise exercise = exercises.get(getAdapterPosition());
            switch (view.getId()) {
                case R.id.container:
                    // Row clicks do nothing unless editable is true.
                    if (editable) {
                        if (listener != null) {
                            // The position and the starting reps are taken when the dialog opens;
                            // RepChangeListener is handed that position together with the picker.
                            int position = getAdapterPosition();
                            int oldReps = exercise.reps;
                            PreviewActivity activity = (PreviewActivity) listener;
                            // Number picker dialog for changing the reps of this exercise
                            NumberPicker picker = new NumberPicker(activity);
                            picker.setSaveFromParentEnabled(false);
                            picker.setSaveEnabled(true);
                            // The picker offers values from 1 to 300 and starts on the exercise's
                            // current reps.
                            picker.setMinValue(1);
                            picker.setMaxValue(300);
                            picker.setValue(oldReps);
                            // Blocking descendant focus keeps the picker's inner text field from
                            // taking focus.
                            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                            picker.setWrapSelectorWheel(true);
                            picker.setValue(oldReps);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            String title = activity.getString(R.string.txt_change_rep);
                            builder.setTitle(title);
                            builder.setView(picker);
                            builder.setPositiveButton(activity.getString(R.string.txt_ok), new RepChangeListener(activity, position, picker));
                            builder.setNegativeButton(activity.getString(R.string.txt_cancel), null);
                            builder.show();
                        }
                    }
                    break;
                case R.id.img_detail:
                    // The detail screen is started from the adapter's context with the exercise
                    // parcelled under "ExerciseObject", but only when listener is non-null.
                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ExerciseObject", exercise);
                        Intent intent = new Intent(context, ExerciseDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.img_delete:
                    if (listener != null) {
                        int position = getAdapterPosition();
                        // The listener must be a PreviewActivity; the exercise is removed from the
                        // list in its viewModel.exercises by position, not by object.
                        PreviewViewModel viewModel = ((PreviewActivity) listener).viewModel;
                        if (viewModel.exercises.getValue().size() <= 1) {
                            Toast.makeText(context, "Need at least 1 exercise", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        viewModel.exercises.getValue().remove(position);
                        MutableLiveData<List<Exercise>> exercisesData = viewModel.exercises;
                        // After the removal, the same list is passed back to exercisesData.l.
                        exercisesData.setValue(exercisesData.getValue());
                    }
                    break;
            }
        }

        @Override
        public void onItemSelected() {
            // Gray marks the row while it is picked up.
            itemView.setBackgroundColor(Color.GRAY);
        }

        @Override
        public void onItemClear() {
            // Colour 0 is fully transparent, which clears the tint.
            itemView.setBackgroundColor(0);
        }
    }

    /**
     * Has no methods; the holder casts this object to PreviewActivity to reach its view model.
     */
    public interface PreviewActionListener{
    }
}
