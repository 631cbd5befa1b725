/*
 * Shows a shopping checklist that switches between two product lists, standard and vegetarian,
 * both read from the fragment arguments. The diet choice is kept in the STANDARD_DIET preference,
 * which defaults to true. onViewCreated reads it to set the radio buttons and to pick the list
 * handed to a MultiListAdapter, and onCheckedChanged writes it back and swaps the adapter's list.
 * The preference helper is created in onCreate and must exist before the view is set up.
 */
package app.screens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.model.CountedNames;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

public class DietFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    public MultiListAdapter adapter;
    public PreferenceHelper preferences;
    public RecyclerView recyclerView;
    public RadioButton standardButton;
    public CountedNames standardProducts;
    public RadioButton vegetarianButton;
    public CountedNames vegetarianProducts;

    /**
     * Only events from the standard button act. Checked stores true and shows the standard list;
     * unchecked stores false and shows the vegetarian list, so a switch to vegetarian is handled
     * through the standard button losing its check. commit writes synchronously, so the flag is
     * stored before the list changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z10) {
        if (compoundButton.getId() == R.id.standardButton) {
            if (z10) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.preferences.editor;
                editor.putBoolean("STANDARD_DIET", true);
                editor.commit();
                this.adapter.updateItems(this.standardProducts);
            } else {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.preferences.editor;
                editor.putBoolean("STANDARD_DIET", false);
                editor.commit();
                this.adapter.updateItems(this.vegetarianProducts);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments both product lists stay null.
        if (getArguments() != null) {
            this.standardProducts = (CountedNames) getArguments().getParcelable("STANDARD_PRODUCT");
            this.vegetarianProducts = (CountedNames) getArguments().getParcelable("VEGETARIAN_PRODUCT");
        }
        this.preferences = new PreferenceHelper(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_diet, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        this.standardButton = (RadioButton) inflate.findViewById(R.id.standardButton);
        this.vegetarianButton = (RadioButton) inflate.findViewById(R.id.vegetarianButton);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The buttons are set before the listeners are attached at the end of this method, so this
        // initial state neither rewrites the preference nor reloads the adapter.
        if (((SharedPreferences) this.preferences.sharedPreferences).getBoolean("STANDARD_DIET", true)) {
            this.standardButton.setChecked(true);
            this.vegetarianButton.setChecked(false);
        } else {
            this.standardButton.setChecked(false);
            this.vegetarianButton.setChecked(true);
        }
        this.adapter = new MultiListAdapter(this, ((SharedPreferences) this.preferences.sharedPreferences).getBoolean("STANDARD_DIET", true) ? this.standardProducts : this.vegetarianProducts);
        // A grid with a span count of 1 lays the items out as a single column.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        this.recyclerView.setAdapter(this.adapter);
        this.standardButton.setOnCheckedChangeListener(this);
        this.vegetarianButton.setOnCheckedChangeListener(this);
    }
}
