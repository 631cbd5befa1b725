/*
 * Progress-row holder for WorkoutListAdapter mode 1, whose binding fills the name, count and bar.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.screens.ViewClickRouter;

public final class ProgressHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ProgressBar progressBar;
    public final TextView countView;
    public final WorkoutListAdapter adapter;


    public ProgressHolder(WorkoutListAdapter progressAdapter, View view) {
        super(view);
        this.adapter = progressAdapter;
        this.nameView = (TextView) view.findViewById(2131362727);
        this.countView = (TextView) view.findViewById(2131362735);
        this.progressBar = (ProgressBar) view.findViewById(2131362426);
        // Three views each get their own ViewClickRouter built from the value 20 and this holder,
        // whose adapter field leads back to WorkoutListAdapter.
        view.findViewById(2131362187).setOnClickListener(new ViewClickRouter(20, this));
        view.findViewById(2131362183).setOnClickListener(new ViewClickRouter(20, this));
        view.findViewById(2131362014).setOnClickListener(new ViewClickRouter(20, this));
    }

}
