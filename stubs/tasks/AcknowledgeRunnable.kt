/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines:
 * the acknowledge call run off the main thread. There is never a purchase to acknowledge here. */
package tasks

import billing.BillingClient
import callback.RxConsumer
import com.android.billingclient.api.BillingResult
import request.BillingRequest
import java.util.concurrent.Callable

class AcknowledgeRunnable(
    private val client: BillingClient,
    private val params: BillingRequest,
    private val listener: RxConsumer,
    private val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        val notOwned = BillingResult(8, "Item not owned: " + params.value)
        client.callbackHandler().post { listener.accept(notOwned) }
        return null
    }
}
