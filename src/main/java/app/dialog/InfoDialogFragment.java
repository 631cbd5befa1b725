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
    public final void R(Bundle bundle) {
        super.R(bundle);
        o0(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558508, viewGroup, false);
        // The single button's click is routed through ClickRouter mode 14 with this fragment.
        inflate.findViewById(2131361944).setOnClickListener(new ClickRouter(14, this));
        return inflate;
    }

    @Override
    public final void U() {
        Dialog dialog = this.D0;
        if (dialog != null && G()) {
            dialog.setDismissMessage(null);
        }
        super.U();
    }

    @Override
    public final void c0() {
        super.c0();
        Dialog dialog = this.D0;
        if (dialog != null) {
            // Set after super.c0() so the window fills the screen in both dimensions.
            dialog.getWindow().setLayout(-1, -1);
        }
    }
}
