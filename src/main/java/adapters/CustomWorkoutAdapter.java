/*
 * Shows a multi-day workout plan as an expandable list: each group row is one day (a Workout in
 * workoutData.days) and each child row is one ExerciseStep, whose exercise name and unit come from
 * items indexed by the step's exerciseId. Taps on every wired row view reach the single onClick,
 * which maps the tapped view back to a group/child pair and dispatches on the view id to add,
 * delete, inspect or edit a step through the activity held by actionHost. Drag callbacks let steps
 * move within or between days through moveExercise, while days themselves stay fixed. When
 * editable is true, the add and delete icons are hidden and dragging and the edit dialog are
 * blocked.
 */
package adapters;

import host.ActionHost;
import provider.WorkoutDataProvider;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.SelectExerciseActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.yoga.yogadaily.customui.DialogEditWorkout;
import com.talnotec.yoga.yogadaily.model.ExerciseStep;
import com.talnotec.yoga.yogadaily.model.Workout;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import com.talnotec.yoga.yogadaily.model.Exercise;

import java.util.List;

public final class CustomWorkoutAdapter extends AbstractExpandableItemAdapter<CompactHolder, ExerciseHolder>
        implements ExpandableDraggableItemAdapter<CompactHolder, ExerciseHolder>, View.OnClickListener {
    /**
     * Expandable-list manager used to turn a flat adapter position into a packed group/child
     * position in onClick and to post child removals.
     */
    public final RecyclerViewExpandableItemManager selectionState;
    /**
     * When true, the add and delete icons are hidden, child drags are refused and container taps
     * do nothing.
     */
    public boolean editable;
    public final WorkoutDataProvider workoutData;
    public final CustomMyWorkoutActivity workoutActivity;
    /**
     * Exercise catalogue indexed by ExerciseStep.exerciseId when a child row is bound, so every
     * step's exerciseId must be a valid index here.
     */
    public final List<Exercise> items;
    /**
     * Receives click actions; its owner is cast to CustomMyWorkoutActivity, and while it is null,
     * add, detail and edit taps are ignored, but delete still works.
     */
    public ActionHost actionHost;

    public CustomWorkoutAdapter(CustomMyWorkoutActivity customMyWorkoutActivity, WorkoutDataProvider workoutData, RecyclerViewExpandableItemManager selectionState, List<Exercise> items, boolean editable) {
        // Stable ids let RecyclerView keep row identity through drags and removals; they come from
        // getGroupId (the day's position) and getChildId (the step's index).
        setHasStableIds(true);
        this.workoutData = workoutData;
        this.selectionState = selectionState;
        this.workoutActivity = customMyWorkoutActivity;
        this.items = items;
        this.editable = editable;
        PreferenceHelper.getInstance(customMyWorkoutActivity);
    }

    /**
     * Moves one step. It is removed from the source day first, so toChild is a position in the
     * list after removal: moving child 0 to 2 in [A, B, C] gives [B, C], then [B, C, A]. Nothing
     * changes when source and target are the same.
     */
    public final void moveExercise(int fromGroup, int fromChild, int toGroup, int toChild) {
        WorkoutDataProvider data = this.workoutData;
        // Throws NullPointerException before any list is touched if the provider is null.
        data.getClass();
        if (fromGroup != toGroup || fromChild != toChild) {
            Workout workout = (Workout) data.days.get(fromGroup);
            Workout workout2 = (Workout) data.days.get(toGroup);
            ExerciseStep exerciseStep = (ExerciseStep) workout.actions.remove(fromChild);
            // A step moved into another day takes that day's nextIndex, which is then incremented;
            // for example, with nextIndex 7 the step gets index 7 and the day's counter becomes 8.
            // Within one day the index is kept.
            if (toGroup != fromGroup) {
                exerciseStep.index = workout2.nextIndex++;
            }
            workout2.actions.add(toChild, exerciseStep);
        }
    }

    @Override
    public final void onClick(View view) {
        // One listener instance serves every row and icon, so the tapped view's holder is found
        // through its parent RecyclerView.
        RecyclerView recyclerView = RecyclerViewAdapterUtils.getParentRecyclerView(view);
        View childView = recyclerView.findContainingItemView(view);
        RecyclerView.ViewHolder holder = childView == null ? null : recyclerView.getChildViewHolder(childView);
        int adapterPosition = holder.getAdapterPosition();
        // Returns on NO_POSITION (-1), which the adapter position reports when the row no longer
        // maps to an item, for example while it is being removed.
        if (adapterPosition == -1) {
            return;
        }
        // The RecyclerView's adapter can be a wrapper for dragging and expansion, so the position
        // is unwrapped to this adapter's flat position before it is converted.
        int flatPosition = WrapperAdapterUtils.unwrapPosition(recyclerView.getAdapter(), this, null, adapterPosition);
        WorkoutDataProvider data = this.workoutData;
        RecyclerViewExpandableItemManager manager = this.selectionState;
        // The packed long holds the group position in its low 32 bits and the child position in
        // its high 32 bits; on group rows only the add icon is wired, and that branch reads only
        // the group.
        long packedPosition = manager.getExpandablePosition(flatPosition);
        int groupPosition = (int) (packedPosition & 4294967295L);
        int childPosition = (int) (packedPosition >>> 32);
        int id = view.getId();
        // Group icon (set up in onCreateGroupViewHolder): stores the tapped day on the activity
        // and launches SelectExerciseActivity with the activity's extras through its activity
        // launcher.
        if (id == 2131362178) {
            ActionHost host = this.actionHost;
            if (host != null) {
                CustomMyWorkoutActivity hostActivity = (CustomMyWorkoutActivity) host.owner;
                hostActivity.position = groupPosition;
                Intent intent = new Intent(hostActivity, SelectExerciseActivity.class);
                intent.putExtras(hostActivity.extras);
                hostActivity.activityLauncher.launch(intent);
                return;
            }
            return;
        }
        // Ids other than the container fall through to the delete and detail checks, and unknown
        // ids return without action.
        if (id != 2131362014) {
            // Delete icon: removes the step from its day, then notifies the child removal and a
            // change to the group row, whose title shows the day's step count and would otherwise
            // stay stale.
            if (id == 2131362183) {
                Workout workout = (Workout) data.days.get(groupPosition);
                workout.actions.remove(childPosition);
                manager.notifyChildItemRemoved(groupPosition, childPosition);
                manager.notifyGroupItemChanged(groupPosition);
                return;
            }
            if (id != 2131362184) {
                return;
            }
            // Detail icon: looks up the exercise by the step's exerciseId in the activity's
            // dayList and passes it as a Parcelable under "ExerciseObject" to
            // ExerciseDetailActivity.
            ActionHost detailHost = this.actionHost;
            if (detailHost != null) {
                int exerciseId = data.getStep(groupPosition, childPosition).exerciseId;
                CustomMyWorkoutActivity detailActivity = (CustomMyWorkoutActivity) detailHost.owner;
                Intent intent2 = new Intent(detailActivity, ExerciseDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("ExerciseObject", (Parcelable) detailActivity.dayList.get(exerciseId));
                intent2.putExtras(bundle);
                detailActivity.startActivity(intent2);
                return;
            }
            return;
        }
        // Container taps open the edit dialog only when editable is false.
        if (this.editable) {
            return;
        }
        ActionHost editorHost = this.actionHost;
        if (editorHost != null) {
            // The tapped group and child are stored on the activity as groupIndex and itemIndex,
            // and the dialog receives the step itself under "ACTION" and is shown with the tag
            // "ACTION_EDITOR".
            CustomMyWorkoutActivity editorActivity = (CustomMyWorkoutActivity) editorHost.owner;
            ExerciseStep exerciseStep = editorActivity.adapter.getStep(groupPosition, childPosition);
            editorActivity.groupIndex = groupPosition;
            editorActivity.itemIndex = childPosition;
            DialogEditWorkout durationDialogFragment = new DialogEditWorkout();
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("ACTION", exerciseStep);
            durationDialogFragment.setArguments(bundle2);
            durationDialogFragment.show(editorActivity.getSupportFragmentManager(), "ACTION_EDITOR");
        }
    }

    @Override
    public final int getGroupCount() {
        // One group per day in workoutData.days.
        return this.workoutData.days.size();
    }

    @Override
    public final int getChildCount(int groupPosition) {
        return this.workoutData.days.get(groupPosition).actions.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // Positions can serve as stable group ids because groups can neither be dragged nor
        // dropped (see onCheckGroupCanStartDrag and onCheckGroupCanDrop).
        return groupPosition;
    }

    /** A step's index is unique within its day (Workout.addAction and moveExercise hand them out). */
    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return this.workoutData.getStep(groupPosition, childPosition).index;
    }

    @Override
    public final CompactHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_workout_day_item, viewGroup, false);
        CompactHolder holder = new CompactHolder(view);
        holder.titleView = view.findViewById(R.id.txt_day);
        holder.iconView = view.findViewById(2131362178);
        // Only the add icon gets this adapter as its click listener, so other taps on the day row
        // never reach onClick.
        holder.iconView.setOnClickListener(this);
        return holder;
    }

    @Override
    public final ExerciseHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_workout_exercise_item, viewGroup, false);
        ExerciseHolder holder = new ExerciseHolder(view);
        holder.leftIcon = view.findViewById(2131362184);
        holder.titleView = view.findViewById(R.id.txt_exercise_name);
        holder.subtitleView = view.findViewById(R.id.txt_exercise_time);
        holder.rightIcon = view.findViewById(2131362183);
        holder.divider = view.findViewById(R.id.divider);
        // The container, detail icon and delete icon share this adapter as their listener, and
        // onClick tells them apart by view id.
        holder.container.setOnClickListener(this);
        holder.leftIcon.setOnClickListener(this);
        holder.rightIcon.setOnClickListener(this);
        return holder;
    }

    @Override
    public final void onBindGroupViewHolder(CompactHolder holder, int groupPosition, int viewType) {
        Workout workout = this.workoutData.days.get(groupPosition);
        // The title is formatted from the 1-based day number and the step count; for example,
        // group 0 with 4 steps passes 1 and 4.
        holder.titleView.setText(this.workoutActivity.getString(R.string.txt_my_workout_day, groupPosition + 1, workout.actions.size()));
        // Exercises are added only while the plan is open for editing (editable false).
        holder.iconView.setVisibility(this.editable ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onBindChildViewHolder(ExerciseHolder holder, int groupPosition, int childPosition, int viewType) {
        ExerciseStep step = this.workoutData.getStep(groupPosition, childPosition);
        // exerciseId is used directly as an index into items.
        Exercise exercise = this.items.get(step.exerciseId);
        holder.titleView.setText(exercise.name);
        // The subtitle joins the step's duration and the exercise unit with a space; for example,
        // duration 30 gives "30 " followed by the unit.
        holder.subtitleView.setText(step.duration + " " + exercise.unit);
        // The delete icon follows the same editable rule as the day's add icon.
        holder.rightIcon.setVisibility(this.editable ? View.GONE : View.VISIBLE);
    }

    @Override
    public final boolean onCheckCanExpandOrCollapseGroup(CompactHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Any group may be expanded or collapsed by a tap.
        return true;
    }

    @Override
    public final boolean onCheckGroupCanStartDrag(CompactHolder holder, int groupPosition, int x, int y) {
        // Days keep their order; with onCheckGroupCanDrop also false, onMoveGroupItem can stay
        // empty.
        return false;
    }

    /** Steps are reordered (within a day or into another day) only while the plan is open for editing. */
    @Override
    public final boolean onCheckChildCanStartDrag(ExerciseHolder holder, int groupPosition, int childPosition, int x, int y) {
        return !this.editable;
    }

    @Override
    public final ItemDraggableRange onGetGroupItemDraggableRange(CompactHolder holder, int groupPosition) {
        return null;
    }

    @Override
    public final ItemDraggableRange onGetChildItemDraggableRange(ExerciseHolder holder, int groupPosition, int childPosition) {
        // Returning null sets no drag range, and with onCheckChildCanDrop always true a step may
        // be dropped into any day at any position.
        return null;
    }

    @Override
    public final void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {
    }

    @Override
    public final void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        // Applies the drop to the provider's day lists through moveExercise.
        moveExercise(fromGroupPosition, fromChildPosition, toGroupPosition, toChildPosition);
    }

    @Override
    public final boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) {
        return false;
    }

    @Override
    public final boolean onCheckChildCanDrop(int draggingGroupPosition, int draggingChildPosition, int dropGroupPosition, int dropChildPosition) {
        return true;
    }

    @Override
    public final void onGroupDragStarted(int groupPosition) {
    }

    @Override
    public final void onChildDragStarted(int groupPosition, int childPosition) {
    }

    @Override
    public final void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
    }

    @Override
    public final void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition, boolean result) {
        // Rebinds every row after a drag, which refreshes the step counts in both days' titles
        // when a step changed day.
        notifyDataSetChanged();
    }
}
