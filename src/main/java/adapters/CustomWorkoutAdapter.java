package adapters;

import groups.GroupAdapterWrapper;
import groups.GroupManager;
import host.ActionHost;
import provider.WorkoutDataProvider;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.r0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.r3_2;
import com.talnotec.yoga.yogadaily.activity.SelectExerciseActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.yoga.yogadaily.model.ExerciseStep;
import com.talnotec.yoga.yogadaily.model.Workout;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import app.dialog.DurationDialogFragment;
import views.ViewBindings;

import java.util.ArrayList;

public final class CustomWorkoutAdapter extends RecyclerAdapter implements View.OnClickListener {
    public final GroupManager selectionState;
    public boolean editable;
    public final WorkoutDataProvider workoutData;
    public final CustomMyWorkoutActivity workoutActivity;
    public final ArrayList items;
    public ActionHost actionHost;

    public CustomWorkoutAdapter(CustomMyWorkoutActivity customMyWorkoutActivity, WorkoutDataProvider workoutData, GroupManager selectionState, ArrayList items, boolean editable) {
        // Stable ids must be switched on before any observer registers, or RecyclerView throws, so
        // this stays first.
        setHasStableIds(true);
        this.workoutData = workoutData;
        this.selectionState = selectionState;
        this.workoutActivity = customMyWorkoutActivity;
        this.items = items;
        this.editable = editable;
        PreferenceHelper.getInstance(customMyWorkoutActivity);
    }

    /**
     * Moves one step. Within one group the step is removed first, so toChild counts positions
     * after the removal: moving child 0 to 2 in [A,B,C] gives [B,C,A].
     */
    public final void moveExercise(int fromGroup, int fromChild, int toGroup, int toChild) {
        WorkoutDataProvider data = this.workoutData;
        data.getClass();
        // The same group and child is a no-op.
        if (fromGroup != toGroup || fromChild != toChild) {
            Workout workout = (Workout) data.workouts.get(fromGroup);
            Workout workout2 = (Workout) data.workouts.get(toGroup);
            ExerciseStep exerciseStep = (ExerciseStep) workout.actions.remove(fromChild);
            // A step entering another workout takes that workout's next index, and the counter
            // then advances, so each arrival gets a fresh value.
            if (toGroup != fromGroup) {
                exerciseStep.index = workout2.nextIndex++;
            }
            workout2.actions.add(toChild, exerciseStep);
        }
    }

    @Override // recycler.RecyclerAdapter
    public final int getItemCount() {
        return 0;
    }

    @Override // recycler.RecyclerAdapter
    public final long getItemId(int position) {
        return -1L;
    }

    @Override // recycler.RecyclerAdapter
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView recyclerView = ViewBindings.findRecyclerView(view);
        View childView = recyclerView.C(view);
        RecyclerHolder holder = childView == null ? null : recyclerView.K(childView);
        int adapterPosition = holder.getAdapterPosition();
        // -1 means the row has no adapter position, as during a pending layout, so the click is
        // dropped.
        if (adapterPosition == -1) {
            return;
        }
        int flatPosition = r0_2.k(adapterPosition, recyclerView.getAdapter(), this, null);
        WorkoutDataProvider data = this.workoutData;
        GroupManager manager = this.selectionState;
        GroupAdapterWrapper wrapper = manager.adapter;
        // Without a wrapper the packed value is -1, which unpacks to group -1 and child -1.
        long packedPosition = wrapper == null ? -1L : wrapper.positionTranslator.c(flatPosition);
        // The low 32 bits hold the group and the high 32 bits the child: group 2, child 3 packs to
        // 12884901890.
        int groupPosition = (int) (packedPosition & 4294967295L);
        int childPosition = (int) (packedPosition >>> 32);
        int id = view.getId();
        // Records the target group on the host, then opens the exercise picker with the host's
        // extras. Nothing happens without a host.
        if (id == 2131362178) {
            ActionHost host = this.actionHost;
            if (host != null) {
                CustomMyWorkoutActivity hostActivity = (CustomMyWorkoutActivity) host.owner;
                hostActivity.targetGroup = groupPosition;
                Intent intent = new Intent(hostActivity, SelectExerciseActivity.class);
                intent.putExtras(hostActivity.selectExtras);
                hostActivity.selectExerciseLauncher.o(intent);
                return;
            }
            return;
        }
        if (id != 2131362014) {
            // Deletes a step. The data list shrinks first, then the flat position is computed and
            // the translator updated, and only a found position (not -1) is announced as removed.
            if (id == 2131362183) {
                Workout workout = (Workout) data.workouts.get(groupPosition);
                workout.actions.remove(childPosition);
                GroupAdapterWrapper currentWrapper = manager.adapter;
                r3_2 translator = currentWrapper.positionTranslator;
                // Re-packs the child into the high half and the group into the low half, the
                // inverse of the unpacking above. Keep this before the h call.
                int removedPosition = translator.d((((long) childPosition) << 32) | (((long) groupPosition) & 4294967295L));
                translator.h(groupPosition, childPosition);
                if (removedPosition != -1) {
                    currentWrapper.observer.notifyItemRangeRemoved(removedPosition, 1);
                    return;
                }
                return;
            }
            if (id != 2131362184) {
                return;
            }
            // Opens the detail screen for the step's exercise. exerciseId is used as an index into
            // the host's exercises list.
            ActionHost detailHost = this.actionHost;
            if (detailHost != null) {
                int exerciseId = data.getStep(groupPosition, childPosition).exerciseId;
                CustomMyWorkoutActivity detailActivity = (CustomMyWorkoutActivity) detailHost.owner;
                Intent intent2 = new Intent(detailActivity, ExerciseDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("ExerciseObject", (Parcelable) detailActivity.exercises.get(exerciseId));
                intent2.putExtras(bundle);
                detailActivity.startActivity(intent2);
                return;
            }
            return;
        }
        // A row click edits the step only while editable is false.
        if (this.editable) {
            return;
        }
        ActionHost editorHost = this.actionHost;
        if (editorHost != null) {
            CustomMyWorkoutActivity editorActivity = (CustomMyWorkoutActivity) editorHost.owner;
            ExerciseStep exerciseStep = editorActivity.dataProvider.getStep(groupPosition, childPosition);
            // The chosen group and child are stored on the host before the dialog opens, and the
            // step itself goes in under "ACTION".
            editorActivity.editingGroup = groupPosition;
            editorActivity.editingChild = childPosition;
            DurationDialogFragment durationDialogFragment = new DurationDialogFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("ACTION", exerciseStep);
            durationDialogFragment.m0(bundle2);
            durationDialogFragment.z0(editorActivity.B(), "ACTION_EDITOR");
        }
    }

    @Override // recycler.RecyclerAdapter
    public final void onBindViewHolder(RecyclerHolder recyclerHolder, int position) {
    }

    @Override // recycler.RecyclerAdapter
    public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Holders never come from this adapter; any call fails at once.
        throw new IllegalStateException("This method should not be called");
    }
}
