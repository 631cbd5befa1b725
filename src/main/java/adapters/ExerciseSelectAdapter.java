/*
 * Fills a grid of YogaAction cells for exercise selection. Each cell shows the exercise name and
 * type and a thumbnail loaded by Glide from the app's assets. It also sets a checkbox from the
 * shared selected array and an overlay that covers premium exercises for users without premium.
 * The caller assigns the public fields, since no constructor sets them.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.SelectExerciseActivity;
import com.talnotec.yoga.yogadaily.model.YogaAction;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.ArrayList;

public final class ExerciseSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SelectExerciseActivity activity;
    public SelectExerciseActivity context;
    /**
     * Must be assigned before the adapter is attached, because getItemCount reads its size
     * directly.
     */
    public ArrayList exercises;
    public PreferenceHelper progressTracker;
    /**
     * Indexed by each exercise's durationSec rather than by list position, so its length must
     * exceed every durationSec value in the list.
     */
    public boolean[] selected;

    @Override
    public final int getItemCount() {
        return this.exercises.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ExerciseViewHolder yogaViewHolder = (ExerciseViewHolder) viewHolder;
        YogaAction yogaAction = (YogaAction) this.exercises.get(i);
        new RequestOptions().centerCrop().transform(new RoundedCorners(30));
        yogaViewHolder.nameText.setText(yogaAction.name);
        Glide.with(this.context).load("file:///android_asset/exercises/" + yogaAction.videoLink + ".jpg").into(yogaViewHolder.thumbnail);
        CheckBox checkBox = yogaViewHolder.checkBox;
        checkBox.setVisibility(View.VISIBLE);
        yogaViewHolder.detailText.setText(yogaAction.type);
        // The box is set on every bind, so a recycled cell never keeps the previous exercise's
        // tick.
        checkBox.setChecked(this.selected[yogaAction.durationSec]);
        // premium exercises are covered unless the user has premium
        if (yogaAction.premium == 1 && !this.progressTracker.isPremium()) {
            // 0 is View.VISIBLE and 8 is View.GONE, and because both branches set the overlay,
            // recycled cells never keep a stale overlay.
            yogaViewHolder.overlay.setVisibility(0);
        } else {
            yogaViewHolder.overlay.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ExerciseViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_select_grid, viewGroup, false));
    }
}
