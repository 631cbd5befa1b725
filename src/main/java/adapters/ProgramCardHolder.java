/*
 * Program card holder that looks up all eleven of its views once in the constructor, so binding in
 * WorkoutListAdapter only reads fields. clickArea is found by the same id as BaseHolder.container
 * and is the view WorkoutListAdapter gives its click listener.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgramCardHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final TextView countView;
    public final TextView totalView;
    public final TextView focusView;
    public final TextView levelView;
    public final ImageView thumbnail;
    public final View clickArea;
    public final TextView bodyView;
    public final TextView onlineBadge;
    public final ImageView premiumBadge;

    public ProgramCardHolder(View view) {
        super(view);
        thumbnail = (ImageView) view.findViewById(2131362204);
        premiumBadge = (ImageView) view.findViewById(2131362201);
        titleView = (TextView) view.findViewById(2131362734);
        levelView = (TextView) view.findViewById(2131362717);
        totalView = (TextView) view.findViewById(2131362776);
        bodyView = (TextView) view.findViewById(2131362660);
        focusView = (TextView) view.findViewById(2131362697);
        clickArea = view.findViewById(2131362014);
        progressBar = (ProgressBar) view.findViewById(2131362425);
        countView = (TextView) view.findViewById(2131362735);
        onlineBadge = (TextView) view.findViewById(2131362710);
    }
}
