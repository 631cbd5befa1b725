/*
 * Holds one card row's views for a RecyclerView; the constructor only passes the view up, so
 * whoever creates the holder must assign the five public fields.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ActionCardHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public ImageView iconView;
    public Button actionButton;

    public ActionCardHolder(View view) {
        super(view);
    }
}
