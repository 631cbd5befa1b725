package handlers;

import android.view.View;

import app.dialog.InfoDialogFragment;

/** Routes a view click to the handler chosen by kind: 14 closes the InfoDialogFragment target. */
public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 14:
                ((InfoDialogFragment) target).dismiss();
                break;
        }
    }
}
