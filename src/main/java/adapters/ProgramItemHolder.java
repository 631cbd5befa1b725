/*
 * Holds one program-day row and handles its tap by asking the owning ProgramAdapter's activity to
 * open the day or to report it locked. A day opens when its position is at most completedDays. For
 * plans of type 1 this also requires planAdded, and a type-1 plan that has not been added shows a
 * toast instead.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;
import com.talnotec.yoga.yogadaily.model.Workout;

public final class ProgramItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ProgramAdapter owner;
    public final TextView nameView;
    public final TextView levelView;
    public final TextView calorieView;
    public final TextView durationView;
    public final ImageView lockIcon;

    public ProgramItemHolder(ProgramAdapter programAdapter, View view) {
        super(view);
        this.owner = programAdapter;
        this.nameView = (TextView) view.findViewById(2131362679);
        this.levelView = (TextView) view.findViewById(2131362678);
        this.calorieView = (TextView) view.findViewById(2131362677);
        this.durationView = (TextView) view.findViewById(2131362680);
        ImageView imageView = (ImageView) view.findViewById(2131362184);
        this.lockIcon = (ImageView) view.findViewById(2131362182);
        // The whole row is the click target.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int position = getAdapterPosition();
        // NO_POSITION (-1) means the row no longer maps to an item, so the tap is dropped.
        if (position == -1) {
            return;
        }
        ProgramAdapter programAdapter = this.owner;
        Workout workout = (Workout) programAdapter.programs.get(position);
        ProgramActivity programActivity = programAdapter.activity;
        if (programActivity != null) {
            int type = programActivity.plan.type;
            if (type == 1) {
                if (programActivity.planAdded) {
                    int currentDay = programActivity.completedDays;
                    // position < completedDays + 1 includes completedDays itself: with
                    // completedDays 2, rows 0 to 2 open and row 3 calls showDayLocked(2).
                    if (position < currentDay + 1) {
                        programActivity.openDay(position);
                        return;
                    } else {
                        programActivity.showDayLocked(currentDay);
                        return;
                    }
                }
                if (type == 1) {
                    // A toast length of 0 is LENGTH_SHORT.
                    Toast.makeText(programActivity, "Click: " + programActivity.getString(2131952015), 0).show();
                    return;
                }
                return;
            }
            // Other plan types use the same unlock rule without checking planAdded.
            int currentDay = programActivity.completedDays;
            if (position < currentDay + 1) {
                programActivity.openDay(position);
            } else {
                programActivity.showDayLocked(currentDay);
            }
        }
    }
}
