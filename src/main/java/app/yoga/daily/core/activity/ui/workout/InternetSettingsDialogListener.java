/*
 * "Go to internet" of the no-internet dialog: opens the system's network settings.
 */
package app.yoga.daily.core.activity.ui.workout;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class InternetSettingsDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public InternetSettingsDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // It calls neither dismiss nor finish itself; the program screen stays underneath while
        // the system's wireless settings screen is started over it.
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
