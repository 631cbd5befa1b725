/*
 * Plain holder for a program card: the constructor only passes the view to RecyclerView.ViewHolder
 * and looks up none of these fields, so each stays null until something else assigns it.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BaseProgramViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView premiumBadge;
    public TextView titleText;
    public TextView focusLabel;
    public TextView levelText;
    public TextView totalText;
    public ProgressBar focusText;
    public TextView progressBar;
    public TextView onlineBadge;
    public View remainingText;

    public BaseProgramViewHolder(View view) {
        super(view);
    }
}
