/*
 * Holder for one preview_item row, and it also serves as an ItemTouchHolder for drag handling. The
 * constructor finds the thumbnail, drag handle, remove button, name and time views. It sends taps
 * on the clickable area, the edit button and the remove button to a ViewClickRouter built from
 * code 21 and this holder. PreviewAdapter later fills these views and toggles the handle and
 * remove button for edit mode.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.ItemTouchHolder;
import app.screens.ViewClickRouter;

import com.talnotec.yoga.yogadaily.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgramItemHolder2 extends RecyclerView.ViewHolder implements ItemTouchHolder {
    public final PreviewAdapter adapter;
    public final ImageView dragHandle;
    public final TextView nameText;
    public final ImageView removeButton;
    public final TextView timeText;
    public final ImageView videoSmall;

    public ProgramItemHolder2(PreviewAdapter previewAdapter, View view) {
        super(view);
        this.adapter = previewAdapter;
        // The row's thumb view is what PreviewAdapter loads videoPath into.
        this.videoSmall = (ImageView) view.findViewById(R.id.thumb);
        this.dragHandle = (ImageView) view.findViewById(R.id.drag_handle);
        this.removeButton = (ImageView) view.findViewById(R.id.removeButton);
        ImageView editButton = (ImageView) view.findViewById(R.id.editButton);
        this.nameText = (TextView) view.findViewById(R.id.tv_title);
        this.timeText = (TextView) view.findViewById(R.id.time);
        // All three tap targets share code 21 and this holder.
        view.findViewById(R.id.clickableView).setOnClickListener(new ViewClickRouter(21, this));
        view.findViewById(R.id.editButton).setOnClickListener(new ViewClickRouter(21, this));
        view.findViewById(R.id.removeButton).setOnClickListener(new ViewClickRouter(21, this));
    }
}
