/*
 * Lists the exercise entries of a WorkoutPlan in a RecyclerView, one row per entry showing the
 * exercise's image, name, sub-name and repetition text. onBindViewHolder builds each row from
 * workout.getEntry and workout.getExercise, and clicks reach DemoViewHolder.onClick through the
 * generated ButterKnife binding. Binding and clicks share the editMode flag: it shows the drag
 * handle and delete icon and lets container clicks report to ExerciseClickListener. Touching the
 * drag handle hands the holder to OnStartDragListener to begin a reorder.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ExerciseDetailActivity;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.helper.ItemTouchHelperAdapter;
import com.talnotec.yoga.yogadaily.helper.ItemTouchHelperViewHolder;
import com.talnotec.yoga.yogadaily.helper.OnStartDragListener;
import com.talnotec.yoga.yogadaily.model.Exercise;
import com.talnotec.yoga.yogadaily.model.workout.ExerciseEntry;

public class DemoAdapter extends RecyclerView.Adapter
        implements ItemTouchHelperAdapter {
    public Context context;
    public WorkoutPlan workout;
    public final OnStartDragListener dragHelper;
    public ExerciseClickListener listener;
    /**
     * When set, the count of type-1 exercises is scaled by repMultiplier in tenths; other types
     * always show the raw count.
     */
    public boolean useTimeScale;
    /**
     * Tenths factor, applied only when useTimeScale is set and the exercise type is 1.
     */
    public int repMultiplier;
    /**
     * Read at bind time and on every click; a change shows in rows only once they are bound again.
     */
    public boolean editMode;



    @Override
    public int getItemCount() {
        return this.workout.getEntryCount();
    }

    public void onItemDismiss(int position) {

    }


    public DemoAdapter(final Context context,boolean scale, OnStartDragListener dragHelper, ExerciseClickListener listener, WorkoutPlan workout, int mul) {

        this.workout = workout;
        this.dragHelper = dragHelper;
        this.useTimeScale = scale;
        this.context = context;
        this.repMultiplier = mul;
        this.editMode = false;
        this.listener = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_item_layout, null);
        final DemoViewHolder recyclerViewHolder = new DemoViewHolder(view);
        return recyclerViewHolder;
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        final DemoViewHolder holder = (DemoViewHolder) viewHolder;
        ExerciseEntry item = this.workout.getEntry(position);
        Exercise ex = this.workout.getExercise(item.exerciseId);
        String extra = item.count + "";
        // Multiplies before dividing in int arithmetic, so the result truncates: count 30 with
        // multiplier 12 gives 360 / 10 = 36, and count 7 with 15 gives 105 / 10 = 10.
        if(ex.type == 1 && useTimeScale)
            extra = item.count * repMultiplier / 10+"";
        // The unit string follows the number with no separator.
        holder.mReps.setText("x "+extra+ex.unit);
        String image = ex.image + "";
        Context contextDemo = context;
        // Resolves the exercise's image name to a raw resource id at run time; getIdentifier
        // returns 0 when no resource of that name exists.
        int resource = contextDemo.getResources().getIdentifier(image, "raw", contextDemo.getPackageName());
        Glide.with(holder.itemView)
                .load(Integer.valueOf(resource))
                .into(holder.mDemoExercise);
        holder.mExerciseName.setText(ex.name);
        holder.mSubName.setText(ex.subName);
        // Starts the drag as soon as the finger goes down on the handle, without waiting for a
        // long press; returning false leaves the touch event unconsumed.
        holder.mDragHandle.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                dragHelper.onStartDrag(holder);
            }
            return false;
        });
        // Both views are set on every bind so recycled rows never keep the other mode's
        // visibility.
        holder.mDragHandle.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.mDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);


    }

    public class DemoViewHolder extends ViewHolder implements ItemTouchHelperViewHolder  {
        public ImageView mDemoExercise;
        public ImageView mDragHandle;
        public ImageView mDelete;
        public TextView mExerciseName;
        public TextView mReps;
        public ImageView mDetail;
        public TextView mSubName;


        public DemoViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onClick(View v) {
            // NO_POSITION means the holder is no longer tied to an adapter item, so the click is
            // dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;

            switch (v.getId()) {
                case R.id.img_delete:
                    // The plan must keep at least one entry; deleting the last one only shows a
                    // toast.
                    if (workout.getEntryCount()>1) {
                        // Removes the entry at this row's position from the current day's list,
                        // then notifies the RecyclerView of the removal at that position.
                        workout.days.get(workout.currentDay).entries.remove(position);
                        notifyItemRemoved(getAdapterPosition());
                    } else {
                        Toast.makeText(context,"Need at least 1 exercise",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.img_detail:
                    ExerciseEntry item = workout.getEntry(position);
                    Exercise exercise = workout.getExercise(item.exerciseId);

                    // Opens ExerciseDetailActivity with the exercise under the "ExerciseObject"
                    // extra, and only when a listener has been set.
                    if (listener != null) {
                        final Bundle bundle = new Bundle();
                        bundle.putParcelable("ExerciseObject", exercise);
                        final Intent intent = new Intent(context, ExerciseDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.container:
                    // Container clicks count only in edit mode and pass the row's position with
                    // the entry's current count.
                    if (editMode) {
                        if (listener != null) {
                            listener.onItemClick(getAdapterPosition(),workout.getEntry(getAdapterPosition()).count);
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Receives edit-mode row clicks as the adapter position and the entry's count.
     */
    public interface ExerciseClickListener {
        void onItemClick(int pos, int count);
    }

}
