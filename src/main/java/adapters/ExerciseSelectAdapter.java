package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.bumptech.glide.b_2;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.SelectExerciseActivity;
import com.talnotec.yoga.yogadaily.model.YogaAction;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import imageoptions.ImageOptions;

import java.util.ArrayList;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import transforms.ImageTransformation;

/**
 * A grid of exercises to pick from. The selected array holds each exercise's checked state.
 */
public final class ExerciseSelectAdapter extends RecyclerAdapter {
    public SelectExerciseActivity activity;
    public SelectExerciseActivity context;
    public ArrayList exercises;
    public PreferenceHelper progressTracker;
    /**
     * Indexed by each action's durationSec, so its length must exceed the largest durationSec in
     * exercises.
     */
    public boolean[] selected;

    @Override
    public final int getItemCount() {
        return this.exercises.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder viewHolder, int i) {
        ExerciseViewHolder yogaViewHolder = (ExerciseViewHolder) viewHolder;
        YogaAction yogaAction = (YogaAction) this.exercises.get(i);
        ((ImageOptions) new ImageOptions().configure()).transform(new ImageTransformation(30), true);
        yogaViewHolder.nameText.setText(yogaAction.name);
        // The thumbnail is the asset image named after videoLink, e.g. a videoLink of pose1 loads
        // exercises/pose1.jpg.
        b_2.f(this.context).n("file:///android_asset/exercises/" + yogaAction.videoLink + ".jpg").D(yogaViewHolder.thumbnail);
        CheckBox checkBox = yogaViewHolder.checkBox;
        checkBox.setVisibility(View.VISIBLE);
        yogaViewHolder.detailText.setText(yogaAction.type);
        // The checked state is reset on every bind, so a recycled cell never shows another
        // exercise's tick.
        checkBox.setChecked(this.selected[yogaAction.durationSec]);
        // premium exercises are covered unless the user has premium
        if (yogaAction.premium == 1 && !this.progressTracker.isPremium()) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            yogaViewHolder.overlay.setVisibility(0);
        } else {
            yogaViewHolder.overlay.setVisibility(8);
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so the item layout's own layout params
        // apply.
        return new ExerciseViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_select_grid, viewGroup, false));
    }
}
