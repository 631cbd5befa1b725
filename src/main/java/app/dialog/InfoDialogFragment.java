/*
 * A retained dialog fragment that inflates a fixed layout, routes one view's clicks through
 * ClickRouter with code 14, and stretches its window in onStart.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import handlers.ClickRouter;

public class InfoDialogFragment extends DialogFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retaining the instance makes the check in onDestroyView pass, so the dismiss message is
        // cleared whenever the view is destroyed while a dialog exists.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558508, viewGroup, false);
        inflate.findViewById(2131361944).setOnClickListener(new ClickRouter(14, this));
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set after super.onStart() so the window fills the screen in both dimensions.
            dialog.getWindow().setLayout(-1, -1);
        }
    }
}
