/*
 * Back from the premium screen: a new premium member gets the pro day unlocked.
 */
package fitness.app.core.base.activity.ui.workout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;

import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;

/**
 * Handles the result of the premium screen; only a returned intent carrying PREMIUM_MEMBER as true
 * changes anything.
 */
public class PremiumResultCallback implements ActivityResultCallback<ActivityResult> {
    private final PreviewActivity activity;

    public PremiumResultCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getData() == null || !result.getData().getBooleanExtra("PREMIUM_MEMBER", false)) return;
        // The unlock dialog may already be gone, so it is looked up by tag and dismissed only if
        // found, before progress is reloaded.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UnlockTraining");
        if (dialog != null) dialog.dismiss();
        activity.loadProgress();
    }
}
