package app.workout;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.model.YogaAction;

import adapters.PreviewAdapter;

import java.util.ArrayList;

public final class RepsChangeListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;
    public final NumberPicker repsPicker;
    public final int position;

    public RepsChangeListener(PreviewActivity activity, int position, NumberPicker repsPicker) {
        this.activity = activity;
        this.position = position;
        this.repsPicker = repsPicker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PreviewAdapter adapter = activity.previewAdapter;
        int newValue = repsPicker.getValue();
        ArrayList items = adapter.items;

        // Positions at or past the end of the list are ignored instead of throwing.
        if (items.size() > position) {
            YogaAction item = (YogaAction) items.get(position);
            // The picker value replaces actionTime, and only that row is refreshed.
            item.actionTime = newValue;
            adapter.updateItem(position);
        }
    }
}
