/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines:
 * BillingClientImpl. No Play Store can be bound here, so the view model's own setup finds billing
 * unavailable. Its answers are those for a user who has paid nothing: the product queries return
 * the products asked for, the purchase queries find none, and a purchase flow ends with
 * BILLING_UNAVAILABLE. Answers arrive on the main thread, as the real ones do. */
package billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import common.ProductQuery
import params.QueryPurchasesRequest
import premium.PremiumViewModel
import premium.SkuDetailsListener
import updates.PurchasesUpdatedListener
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

class BillingClient(
    val pendingPurchases: PurchasesUpdatedListener,
    val context: Context,
    private val listener: PremiumViewModel
) {
    /** 0 = disconnected, 1 = connecting, 2 = connected, 3 = closed. */
    var connectionState = 0
    lateinit var serviceConnection: BillingServiceConnection
    val libraryVersion = "5.0.0"
    val acknowledgeSupported = true
    val isReady: Boolean
        get() = connectionState == 2

    private val handler = Handler(Looper.getMainLooper())
    private val executor = Executors.newSingleThreadExecutor()

    fun logSuccess(event: String) {
        Log.v("BillingClient", event)
    }

    fun logError(event: String) {
        Log.w("BillingClient", event)
    }

    fun callbackHandler(): Handler = handler

    fun connectionResult(): BillingResult =
        if (connectionState == 0 || connectionState == 3) BillingResults.SERVICE_DISCONNECTED else BillingResults.BILLING_UNAVAILABLE

    fun executeAsync(task: Callable<*>, timeoutMillis: Long, onTimeout: Runnable, callbackHandler: Handler): Future<*>? {
        val future = executor.submit(task)
        callbackHandler.postDelayed({
            if (!future.isDone) {
                future.cancel(true)
                onTimeout.run()
            }
        }, timeoutMillis)
        return future
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = BillingResults.BILLING_UNAVAILABLE
        handler.post { listener.onPurchasesUpdated(result, null) }
        return result
    }

    fun queryPurchasesAsync(params: QueryPurchasesRequest, purchasesListener: PremiumViewModel) {
        handler.post { purchasesListener.onPurchasesRestored(BillingResults.OK, ArrayList<Purchase>()) }
    }

    fun queryProductDetailsAsync(query: ProductQuery, detailsListener: SkuDetailsListener) {
        val details = query.products.map { ProductDetails(it.productId, it.productType) }
        handler.post { detailsListener.onProductDetailsResponse(BillingResults.OK, details) }
    }
}
