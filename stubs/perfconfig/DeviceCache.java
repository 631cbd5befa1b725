/* Stand-in for the performance settings cache (DispatchRunnable opcode 18), as far as DispatchRunnable uses it. */
package perfconfig;

import android.content.SharedPreferences;

public class DeviceCache {
    public SharedPreferences sharedPreferences;
}
