package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import recycler.RecyclerHolder;

/**
 * None of these views are bound in the constructor. Each stays null until whoever creates the
 * holder assigns it.
 */
public final class BaseProgramViewHolder extends RecyclerHolder {
    public ImageView thumbnail;
    public ImageView premiumBadge;
    public TextView titleText;
    public TextView bodyText;
    public TextView levelText;
    public TextView totalText;
    public TextView focusText;
    public ProgressBar progressBar;
    public View onlineBadge;
    public TextView countText;

    public BaseProgramViewHolder(View view) {
        super(view);
    }
}
