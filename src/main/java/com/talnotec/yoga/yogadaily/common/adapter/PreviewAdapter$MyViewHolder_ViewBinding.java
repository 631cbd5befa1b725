/*
 * Implements ButterKnife's Unbinder for PreviewAdapter$MyViewHolder; the constructor requires a
 * name text view in the source view, and unbind releases nothing.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.yoga.yogadaily.R;

public class PreviewAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public PreviewAdapter$MyViewHolder_ViewBinding(final PreviewAdapter$MyViewHolder target,
                                                   View source) {
        // findRequiredViewAsType throws when the id is absent from the layout or the view is not a
        // TextView.
        TextView exerciseName = Utils.findRequiredViewAsType(source, R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
        // the holder has no field to receive the bound view
        throw null;
    }

    /**
     * No fields were assigned, so there is nothing to clear.
     */
    @Override
    public void unbind() {
    }
}
