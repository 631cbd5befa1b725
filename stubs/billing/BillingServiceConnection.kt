/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines:
 * the client's connection to the Play Store's billing service (never bound here). */
package billing

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import premium.PremiumViewModel

class BillingServiceConnection(private val client: BillingClient, private val viewModel: PremiumViewModel) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        client.connectionState = 2
        viewModel.onSetupFinished(BillingResults.OK)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        client.connectionState = 0
    }
}
