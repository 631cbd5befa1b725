/*
 * Offers three actions for unlocking a training. One dismisses the dialog and finishes the host,
 * one launches PremiumActivity through the host's premiumLauncher, and one calls the host's
 * showRewardVideo. The host must implement UnlockTrainingListener or attaching throws, and every
 * action casts the listener to PreviewActivity, so the host must in fact be that activity.
 * Cancelling goes through PreviewCancelListener, which also finishes the host.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import android.content.Context;

import com.talnotec.yoga.yogadaily.activity.ui.premium.PremiumActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;


public class UnlockTrainingDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set on attach and cleared on detach; each click branch checks it for null, so taps after
     * detach do nothing.
     */
    public UnlockTrainingListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UnlockTrainingListener) {
            listener = (UnlockTrainingListener) context;
        } else {
            // Failing at attach means no later code has to handle a host without the interface.
            throw new RuntimeException(context.toString() + " must implement OnUnlockTrainingListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container with attachToRoot false, so the container's layout params
        // apply but the view is not added to it.
        View rootView = inflater.inflate(2131558664, container, false);
        // All three views share this fragment as their click handler, and onClick tells them apart
        // by id.
        rootView.findViewById(2131362179).setOnClickListener(this);
        rootView.findViewById(2131362252).setOnClickListener(this);
        rootView.findViewById(2131362261).setOnClickListener(this);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Installed each time the dialog starts, once the dialog exists.
            dialog.setOnCancelListener(new PreviewCancelListener(this));
        }
    }

    @Override
    public final void onClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case 2131362179:
                if (listener != null) {
                    // The dialog is dismissed before the host activity is finished.
                    dismiss();
                    ((PreviewActivity) listener).finish();
                }
                break;
            case 2131362252:
                if (listener != null) {
                    PreviewActivity activity = (PreviewActivity) listener;
                    Intent intent = new Intent(activity, PremiumActivity.class);
                    // This dialog is not dismissed here, so it stays open while the premium screen
                    // runs.
                    activity.premiumLauncher.launch(intent);
                }
                break;
            case 2131362261:
                if (listener != null) {
                    PreviewActivity activity = (PreviewActivity) listener;
                    activity.showRewardVideo();
                }
                break;
        }
    }
}
