/*
 * Lists the days of a program, one Workout per row, with the day number, focus, duration, an
 * estimated calorie count and a status icon. The status icon and the name's trailing drawable
 * depend on whether the row lies before currentLevel and whether the day has any actions.
 * onCreateViewHolder stores the context and PreferenceHelper that binding needs. Clicks are
 * handled by ProgramItemHolder, which reads programs and activity back from this adapter.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;
import com.talnotec.yoga.yogadaily.model.Workout;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.List;

public final class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Three icon resources: index 1 for rows before currentLevel, index 0 for later rows with
     * actions and index 2 for rows without actions.
     */
    public final int[] iconResIds = {2131231057, 2131231056, 2131231058};
    public PreferenceHelper unitHelper;
    /**
     * Rows whose position is below this value get icon 1 and the trailing drawable on their name.
     */
    public final int currentLevel;
    public final ProgramActivity activity;
    public final List programs;


    public ProgramAdapter(List list, int currentLevel, ProgramActivity programActivity) {
        this.programs = list;
        this.activity = programActivity;
        this.currentLevel = currentLevel;
    }

    @Override
    public final int getItemCount() {
        return this.programs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        ProgramItemHolder item = (ProgramItemHolder) recyclerHolder;
        if (position != -1) {
            Workout workout = (Workout) this.programs.get(position);
            // Day numbers are 1-based, so position 0 shows the string followed by " 1".
            item.nameView.setText(this.context.getString(2131951955) + " " + (position + 1));
            item.levelView.setText(workout.focus);
            int actionCount = workout.actionCount;
            int level = this.currentLevel;
            ImageView imageView = item.lockIcon;
            TextView textView = item.calorieView;
            TextView textView2 = item.durationView;
            int[] iconIds = this.iconResIds;
            // Rows with no actions hide duration and calories (visibility 8 is GONE, 0 is VISIBLE)
            // and use icon 2.
            if (actionCount > 0) {
                textView2.setVisibility(0);
                textView.setVisibility(0);
                int time = workout.time;
                int minutes = time / 60;
                int seconds = time % 60;
                // Calories are 500 per hour of workout, scaled by the stored weight over 65:
                // weight 65 and time 1800 seconds give 1 × 0.5 × 500 = 250, which is truncated to
                // an int and shown as "250 Cal".
                float calories = (this.unitHelper.getWeight() / 65.0f) * ((time / 3600.0f) * 500.0f);
                // A time of 754 shows as 12:34; minutes are not capped at 59, so 3600 seconds
                // shows as 60:00.
                textView2.setText(String.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds)));
                textView.setText(((int) calories) + " Cal");
                if (position < level) {
                    imageView.setImageResource(iconIds[1]);
                } else {
                    imageView.setImageResource(iconIds[0]);
                }
            } else {
                imageView.setImageResource(iconIds[2]);
                textView2.setVisibility(8);
                textView.setVisibility(8);
            }
            Drawable drawable = this.context.getResources().getDrawable(2131230864);
            // setCompoundDrawables draws with the bounds set here, and a freshly loaded drawable
            // has empty bounds and would show nothing.
            drawable.setBounds(0, 0, 60, 60);
            if (position < level) {
                TextView textView3 = item.nameView;
                textView3.setCompoundDrawables(null, null, drawable, null);
                textView3.setCompoundDrawablePadding(5);
            } else {
                // Cleared explicitly because holders are recycled and may still carry the drawable
                // from an earlier row.
                item.nameView.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // context and unitHelper are set here and onBindViewHolder relies on both; RecyclerView
        // creates a holder before binding one.
        this.context = context;
        this.unitHelper = PreferenceHelper.getInstance(context);
        return new ProgramItemHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131558488, viewGroup, false));
    }
}
