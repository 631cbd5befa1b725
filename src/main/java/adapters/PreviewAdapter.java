/*
 * Lists the YogaAction steps of a workout preview in preview_item rows. Each bind writes the name,
 * formats the time as either mm:ss or a repeat count, and loads the video thumbnail when a path
 * exists. In edit mode the drag handle and remove button show, and a touch on the handle starts an
 * ItemTouchHelper drag through the activity. The items list is final and starts empty, so callers
 * fill that same list and then notify the adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.model.YogaAction;

import java.util.ArrayList;

public final class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PreviewActivity activity;
    public Context context;
    /**
     * Read on every bind, so a change only reaches rows once they are rebound.
     */
    public boolean editMode;
    public final ArrayList items;
    public final PreviewActivity previewActivity;

    public PreviewAdapter(PreviewActivity activity, PreviewActivity previewActivity) {
        this.activity = activity;
        this.editMode = false;
        this.previewActivity = previewActivity;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProgramItemHolder2 programItemHolder2 = (ProgramItemHolder2) viewHolder;
        YogaAction yogaAction = (YogaAction) this.items.get(i);
        new RequestOptions().centerCrop().transform(new RoundedCorners(30));
        programItemHolder2.nameText.setText(yogaAction.name);
        String str = yogaAction.unit;
        String str2;
        // Units containing "s" are shown as minutes and seconds, so an actionTime of 95 becomes
        // "01:35"; other units show a repeat count, so 12 becomes "x12".
        if (str.contains("s")) {
            int i2 = yogaAction.actionTime;
            str2 = String.format("%02d:%02d", new Object[]{Integer.valueOf(i2 / 60), Integer.valueOf(i2 % 60)});
        } else {
            str2 = "x" + yogaAction.actionTime;
        }
        programItemHolder2.timeText.setText(str2);
        // When videoPath is null no load runs, so a recycled row keeps whatever image it showed
        // before.
        if (yogaAction.videoPath != null) {
            Glide.with(programItemHolder2.itemView).load(yogaAction.videoPath).centerCrop().into(programItemHolder2.videoSmall);
        }
        // A fresh listener is attached on each bind so the drag always targets the holder being
        // bound.
        programItemHolder2.dragHandle.setOnTouchListener(new TouchDragListener(this, programItemHolder2));
        if (this.editMode) {
            programItemHolder2.dragHandle.setVisibility(0);
            programItemHolder2.removeButton.setVisibility(0);
            return;
        }
        programItemHolder2.dragHandle.setVisibility(8);
        programItemHolder2.removeButton.setVisibility(8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Captured at creation time so that context is available once rows exist.
        this.context = viewGroup.getContext();
        // Inflating with a null parent means the row root's layout_ parameters are not applied
        // against the RecyclerView.
        return new ProgramItemHolder2(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.preview_item, (ViewGroup) null));
    }
}
