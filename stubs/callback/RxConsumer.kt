/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines:
 * the acknowledge answer listener; it logs the answer for the purchase. */
package callback

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import premium.PremiumViewModel

class RxConsumer(private val viewModel: PremiumViewModel, private val kind: Int, private val purchase: Purchase) {
    fun accept(result: BillingResult) {
        Log.d("PremiumViewModel", "acknowledge " + purchase.products + ": " + result.responseCode + " " + result.debugMessage)
    }
}
