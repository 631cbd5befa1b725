/*
 * Holds one shopping checklist row and toggles that item's purchased state when its checkbox is
 * clicked. The item's index is the adapter position plus the list's count times 100, the same
 * formula MultiListAdapter uses when binding. The new state is written under SHOPPING_OK_ followed
 * by that index.
 */
package app.screens;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.model.CountedNames;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

public final class PurchaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiListAdapter adapter;
    public final CheckBox checkBox;

    public PurchaseViewHolder(MultiListAdapter multiListAdapter, View view) {
        super(view);
        this.adapter = multiListAdapter;
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        this.checkBox = checkBox;
        checkBox.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // -1 is NO_POSITION, meaning the holder is not bound to a row, so there is no index to
        // toggle.
        if (getAdapterPosition() == -1) {
            return;
        }
        if (view.getId() == R.id.checkBox) {
            MultiListAdapter multiListAdapter = this.adapter;
            int count = getAdapterPosition() + (((CountedNames) multiListAdapter.items).count * 100);
            PreferenceHelper preferences = ((DietFragment) multiListAdapter.host).preferences;
            // Stores the inverse of the current flag with a synchronous commit, then re-reads it
            // so the checkbox shows what was saved.
            boolean purchased = !preferences.isPurchased(count);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.editor;
            editor.putBoolean("SHOPPING_OK_" + count, purchased);
            editor.commit();
            this.checkBox.setChecked(((DietFragment) multiListAdapter.host).preferences.isPurchased(count));
        }
    }
}
