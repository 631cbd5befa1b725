/*
 * Lists exercises that can be ticked for a custom workout; each row shows a thumbnail, name, type
 * and check box, plus a premium marker for premium exercises when the user is not premium. Check
 * box states live in checkedStates, keyed by exercise id, so recycled rows show the right tick
 * when bound again. Clicking a row adds the exercise to, or removes it from, the listener's
 * selectedExercises list and updates the action bar title with the count. The listener must be a
 * SelectExerciseActivity, and locked premium exercises send the user to PremiumActivity instead.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.premium.PremiumActivity;
import com.talnotec.yoga.yogadaily.activity.SelectExerciseActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ExerciseDetailActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.yoga.yogadaily.model.Exercise;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.SelectViewHolder> {

    public Context context;
    public List<Exercise> exercises;
    public SelectActionListener listener;
    /**
     * Indexed by exercise.id, so every id in the list must lie between 0 and 129.
     */
    public boolean[] checkedStates = new boolean[130];
    /**
     * Created in the constructor from the passed context and asked for premium status on every
     * bind and every click.
     */
    public PreferenceHelper premiumHelper;

    @NonNull
    @Override
    public SelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_select_exericse_item_layout, parent, false);
        return new SelectViewHolder(view);
    }

    public SelectAdapter(Context context, SelectActionListener listener){
        this.context = context;
        this.exercises = new ArrayList<>();
        this.listener = listener;
        for (int i=0; i<130; i++){
            checkedStates[i] = false;
        }
        premiumHelper = new PreferenceHelper(context);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectViewHolder holder, int i) {
        Exercise exercise = exercises.get(i);

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();
        requestOptions = requestOptions.transform(new CenterCrop(), new RoundedCorners(30));
        holder.mExerciseName.setText(exercise.name);
        // Set Thumbnail
        Glide.with(context)
                .load(exercise.image)
                .apply(requestOptions)
                .into(holder.mDemoExercise);


        holder.mCbExercise.setVisibility(View.VISIBLE);
        holder.mType.setText(exercise.type);
        // The tick comes from checkedStates rather than from the check box, because the holder may
        // last have shown a different exercise.
        holder.mCbExercise.setChecked(checkedStates[exercise.id]);
        // Only exercises whose premium equals 1 can be locked, and only while isPremium returns
        // false.
        if (exercise.premium == 1 && !premiumHelper.isPremium()){
            holder.lnPremium.setVisibility(View.VISIBLE);
        }else{
            holder.lnPremium.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_exercise) public ImageView mDemoExercise;
        @BindView(R.id.txt_my_workout_name) public TextView mExerciseName;
        @BindView(R.id.txt_exercise_type) public TextView mType;
        @BindView(R.id.cb_exercise) public CheckBox mCbExercise;
        @BindView(R.id.ln_premium) public View lnPremium;

        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // mType is made visible once per holder, whereas the check box visibility is set again
            // on every bind.
            mType.setVisibility(View.VISIBLE);
        }

        @OnClick({R.id.container, R.id.img_detail})
        public void onClick(View view){
            int adapterPosition = getAdapterPosition();
            // A position of -1 drops the click before exercises.get is reached.
            if (adapterPosition == -1) return;
            Exercise exercise = exercises.get(adapterPosition);
            // A locked exercise stops here for both the row and the detail icon: it shows a toast
            // and starts PremiumActivity with request code 1111, so neither the tick nor the
            // detail screen is reached.
            if (exercise.premium == 1 && !premiumHelper.isPremium()){
                Toast.makeText(context, "Please join premium member!", Toast.LENGTH_SHORT).show();
                if (listener != null){
                    SelectExerciseActivity activity = (SelectExerciseActivity) listener;
                    activity.startActivityForResult(new Intent(activity, PremiumActivity.class), 1111);
                }
                return;
            }
            int id = view.getId();
            // Any view other than the container returns here; the detail icon opens
            // ExerciseDetailActivity with the exercise parcelled under "ExerciseObject".
            if (id != R.id.container){
                if (id == R.id.img_detail){
                    if (listener != null){
                        SelectExerciseActivity activity = (SelectExerciseActivity) listener;
                        Intent intent = new Intent(activity, ExerciseDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ExerciseObject", exercise);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
                return;
            }
            // The box's state before the flip decides the direction: unticked means add, ticked
            // means remove.
            if (!mCbExercise.isChecked()){
                if (listener != null){
                    SelectExerciseActivity activity = (SelectExerciseActivity) listener;
                    // Default amount: 30 for timed exercises, 15 for counted ones
                    exercise.reps = exercise.unit.contains("s") ? 30 : 15;
                    // The same Exercise object is added, so the reps just set are also seen
                    // through the exercises list.
                    activity.selectedExercises.add(exercise);
                    ActionBar actionBar = activity.actionBar;
                    if (actionBar != null) {
                        // The title shows the new count; for example, three selected gives "3 "
                        // followed by the txt_exercise string.
                        actionBar.setTitle(activity.selectedExercises.size() + " " + activity.getString(R.string.txt_exercise));
                    }
                }
            }else{
                if (listener != null){
                    SelectExerciseActivity activity = (SelectExerciseActivity) listener;
                    // Removal goes through indexOf, so an exercise that is not in the list is
                    // skipped rather than causing an exception.
                    int index = activity.selectedExercises.indexOf(exercise);
                    if (index >= 0) {
                        activity.selectedExercises.remove(index);
                    }
                    ActionBar actionBar = activity.actionBar;
                    if (actionBar != null) {
                        actionBar.setTitle(activity.selectedExercises.size() + " " + activity.getString(R.string.txt_exercise));
                    }
                }
            }
            // The box is flipped after the list changes and its new state is stored, so a later
            // bind of this exercise shows the same tick.
            mCbExercise.setChecked(!mCbExercise.isChecked());
            checkedStates[exercise.id] = mCbExercise.isChecked();
        }
    }

    public interface SelectActionListener{
    }
}
