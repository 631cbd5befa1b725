/*
 * Connects to the device's billing service, loads product details, tracks which purchases the user
 * owns and starts purchase flows, exposing the results as LiveData. Setup runs in the constructor:
 * it binds the billing service or reports a failure result to onSetupFinished, which queries
 * existing purchases and product details. Purchase results arrive in onPurchasesUpdated or
 * onPurchasesRestored, pass through processPurchases and handlePurchase, and end by setting
 * premiumStatus or removeAdsStatus and acknowledging purchases not yet acknowledged. Launch flows
 * turn off app-open ads on resume, and onPurchasesUpdated turns them back on only if remote config
 * allows it.
 */
package premium

import callback.RxConsumer

import request.BillingRequest

import params.ProductDetailsParamsBuilder
import params.QueryPurchasesRequest

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import builders.ProductListBuilder

import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.ads.Gn
import com.google.android.gms.internal.ads.jF
import com.google.android.gms.internal.play_billing.p_2
import com.talnotec.yoga.yogadaily.activity.ui.premium.PremiumActivity
import com.talnotec.yoga.yogadaily.admodule.AppOpenManager

import androidx.appcompat.app.AppCompatActivity
import common.ProductQuery

import updates.PurchasesUpdatedListener
import updates.SubscriptionUpdateParams

import tasks.AcknowledgeRunnable

import query.QueryProductBuilder

import com.android.billingclient.api.BillingResult

import billing.BillingClient
import billing.BillingLogEvents
import billing.BillingResults
import billing.BillingServiceConnection
import billing.ProductDetails
import billing.ProductDetailsParams

import config.RemoteConfigHelper

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class PremiumViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Built with this view model, and every query and purchase flow below goes through it, so it
     * must exist before any other method runs.
     */
    val billingClient: BillingClient
    /**
     * In-app product details keyed by product id; launchInAppFlow does nothing until a map has
     * been set here.
     */
    val inAppDetails = MutableLiveData<Map<String, ProductDetails>>()
    /**
     * Subscription product details keyed by product id; launchSubsFlow returns early while this is
     * still null.
     */
    val subsDetails = MutableLiveData<Map<String, ProductDetails>>()
    /**
     * Set to true once any owned purchase's product list contains "premium", and reset to false at
     * the start of every purchase query.
     */
    val premiumStatus = MutableLiveData<Boolean>()
    /**
     * Set to true once any owned purchase's product list contains "hazard.remove.ads", and reset
     * together with premiumStatus.
     */
    val removeAdsStatus = MutableLiveData<Boolean>()
    private val billingState = MutableLiveData<Int>()

    /**
     * Setup order matters: billingClient must be assigned before the connection checks, and each
     * path that fails to bind calls onSetupFinished straight away, so purchase and product queries
     * start even when billing is unavailable.
     */
    init {
        // Created but never kept
        MutableLiveData<Boolean>()
        billingClient = BillingClient(PurchasesUpdatedListener(), application, this)
        if (!billingClient.isReady) {
            Log.d(TAG, "BillingClient: Start connection...")
            if (billingClient.isReady) {
                p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
                billingClient.logSuccess(BillingLogEvents.success(6))
                onSetupFinished(BillingResults.OK)
            } else if (billingClient.connectionState == 1) {
                p_2.e("BillingClient", "Client is already in the process of connecting to billing service.")
                val connecting = BillingResults.ALREADY_CONNECTING
                billingClient.logError(BillingLogEvents.failure(37, 6, connecting))
                onSetupFinished(connecting)
            } else if (billingClient.connectionState == 3) {
                p_2.e(
                    "BillingClient",
                    "Client was already closed and can't be reused. Please create another instance."
                )
                val disconnected = BillingResults.SERVICE_DISCONNECTED
                billingClient.logError(BillingLogEvents.failure(38, 6, disconnected))
                onSetupFinished(disconnected)
            } else {
                // The state is set to 1 before binding and put back to 0 below if binding does not
                // happen, so a failed attempt leaves the client free to connect again.
                billingClient.connectionState = 1
                p_2.d("BillingClient", "Starting in-app billing setup.")
                billingClient.serviceConnection = BillingServiceConnection(billingClient, this)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                // Only the first service that resolves for the bind action in the store package is
                // used; an empty or null result leaves bound false.
                val services: List<ResolveInfo>? =
                    billingClient.context.packageManager.queryIntentServices(intent, 0)
                // Starts at 1 and changes only on the paths that set it; if the first match has no
                // serviceInfo, binding is skipped and the failure is logged with 1.
                var errorCode = 1
                var bound = false
                if (services != null && services.isNotEmpty()) {
                    val serviceInfo: ServiceInfo? = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        // The resolved service must belong to the store package and have a class
                        // name, so the explicit component below can only point at that package.
                        if ("com.android.vending" == packageName && name != null) {
                            val componentName = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.component = componentName
                            bindIntent.putExtra("playBillingLibraryVersion", billingClient.libraryVersion)
                            // Flag 1 is Context.BIND_AUTO_CREATE; a false return means the system
                            // refused the bind, not that the connection failed later.
                            if (billingClient.context.bindService(bindIntent, billingClient.serviceConnection, 1)) {
                                p_2.d("BillingClient", "Service was bonded successfully.")
                                bound = true
                            } else {
                                p_2.e("BillingClient", "Connection to Billing service is blocked.")
                                errorCode = 39
                            }
                        } else {
                            p_2.e("BillingClient", "The device doesn't have valid Play Store.")
                            errorCode = 40
                        }
                    }
                } else {
                    errorCode = 41
                }
                if (!bound) {
                    billingClient.connectionState = 0
                    p_2.d("BillingClient", "Billing service unavailable on device.")
                    val unavailable = BillingResults.BILLING_UNAVAILABLE
                    billingClient.logError(BillingLogEvents.failure(errorCode, 6, unavailable))
                    onSetupFinished(unavailable)
                }
            }
        }
        // postValue hands delivery to the main thread, so these values reach observers after the
        // constructor has finished.
        billingState.postValue(2)
        premiumStatus.postValue(false)
    }

    /**
     * Must run on the main thread because it sets LiveData with value. Status is granted before
     * acknowledgement, so the UI unlocks even when the acknowledge call fails or is rejected
     * below.
     */
    fun handlePurchase(purchase: Purchase) {
        // Pending purchases grant nothing and are not acknowledged.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            return
        }
        // Substring match on the list's text: products [hazard.premium.member.yearly] give
        // "[hazard.premium.member.yearly]", which contains "premium", so premiumStatus becomes
        // true.
        if (purchase.products.toString().contains("premium")) {
            premiumStatus.value = true
        }
        if (purchase.products.toString().contains("hazard.remove.ads")) {
            removeAdsStatus.value = true
        }
        // Purchases that are already acknowledged need no call to the billing service, only the
        // status update above.
        if (purchase.isAcknowledged) {
            return
        }
        val token = purchase.purchaseToken
        if (token == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val acknowledgeParams = BillingRequest(4)
        acknowledgeParams.value = token
        val listener = RxConsumer(this, 9, purchase)
        val client = billingClient
        // The checks run in order, and the first one that fails sends its error result to the
        // listener and stops; only a ready client, a non-empty token and acknowledge support reach
        // executeAsync.
        if (!client.isReady) {
            val disconnected = BillingResults.SERVICE_DISCONNECTED
            client.logError(BillingLogEvents.failure(2, 3, disconnected))
            listener.accept(disconnected)
        } else if (TextUtils.isEmpty(acknowledgeParams.value)) {
            p_2.e("BillingClient", "Please provide a valid purchase token.")
            val invalidToken = BillingResults.INVALID_TOKEN
            client.logError(BillingLogEvents.failure(26, 3, invalidToken))
            listener.accept(invalidToken)
        } else if (!client.acknowledgeSupported) {
            val notSupported = BillingResults.FEATURE_NOT_SUPPORTED
            client.logError(BillingLogEvents.failure(27, 3, notSupported))
            listener.accept(notSupported)
        } else if (client.executeAsync(
                AcknowledgeRunnable(client, acknowledgeParams, listener, 8),
                30000L,
                jF(client, 9, listener),
                client.callbackHandler()
            ) == null
        ) {
            val connectionResult = client.connectionResult()
            client.logError(BillingLogEvents.failure(25, 3, connectionResult))
            listener.accept(connectionResult)
        }
    }

    /**
     * Launches the billing flow for a subscription, using the first subscription offer.
     *
     * @param activity the activity to use as a billing flow starting point.
     * @param subSku   the subscription product id
     */
    fun launchSubsFlow(activity: AppCompatActivity, subSku: String) {
        // An unready client is only logged; the code carries on and relies on subsDetails having
        // been loaded.
        if (!billingClient.isReady) Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
        val subs = subsDetails.value ?: return
        // App-open ads on resume are turned off only when subscription details exist;
        // onPurchasesUpdated is the only code here that turns them back on.
        AppOpenManager.getInstance().isResumeEnabled = false
        val skuDetails = subs[subSku]
        if (skuDetails != null) {
            // Always uses the first subscription offer, and indexing it fails with an exception if
            // the product has no offers.
            val offerId = skuDetails.subscriptionOfferDetails[0].offerToken
            val productDetailsParamsList = ArrayList<ProductDetailsParams>()
            val paramsBuilder = ProductDetailsParamsBuilder(29, false)
            paramsBuilder.productDetails = skuDetails
            if (skuDetails.oneTimePurchaseOfferDetails() != null) {
                val offerToken = skuDetails.oneTimePurchaseOfferDetails().offerToken
                if (offerToken != null) {
                    paramsBuilder.offerToken = offerToken
                }
            }
            // TextUtils.isEmpty is true for both null and "", so a missing offer token stops here
            // with IllegalArgumentException.
            if (TextUtils.isEmpty(offerId)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            // Replaces any one-time offer token set above, so a subscription always launches with
            // its first subscription offer.
            paramsBuilder.offerToken = offerId
            val details = paramsBuilder.productDetails as ProductDetails?
                ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
            if (details.subscriptionOfferDetails != null && offerId == null) {
                throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
            }
            productDetailsParamsList.add(ProductDetailsParams(paramsBuilder))

            val billingFlowParams = Gn(20, false)
            billingFlowParams.w = SubscriptionUpdateParams(3)
            billingFlowParams.v = ArrayList(productDetailsParamsList)

            // Launch the billing flow
            val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams.o()).responseCode

        }
    }


    /**
     * Unlike launchSubsFlow, this turns off resume ads before it checks that in-app details are
     * loaded, so the flag is cleared even when the method then returns early.
     */
    fun launchInAppFlow(activity: PremiumActivity, inAppSku: String) {
        if (!billingClient.isReady) Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
        AppOpenManager.getInstance().isResumeEnabled = false
        val inApp = inAppDetails.value ?: return
        val skuDetails = inApp[inAppSku]
        if (skuDetails != null) {
            val productDetailsParamsList = ArrayList<ProductDetailsParams>()
            val paramsBuilder = ProductDetailsParamsBuilder(29, false)
            paramsBuilder.productDetails = skuDetails
            // For a one-time product the offer token comes only from its one-time offer details;
            // if there is none, the builder's token is left as it was.
            if (skuDetails.oneTimePurchaseOfferDetails() != null) {
                val offerToken = skuDetails.oneTimePurchaseOfferDetails().offerToken
                if (offerToken != null) {
                    paramsBuilder.offerToken = offerToken
                }
            }
            val details = paramsBuilder.productDetails as ProductDetails?
                ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
            // A product that also carries subscription offers cannot be launched here without an
            // offer token.
            if (details.subscriptionOfferDetails != null && paramsBuilder.offerToken == null) {
                throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
            }
            productDetailsParamsList.add(ProductDetailsParams(paramsBuilder))

            val billingFlowParams = Gn(20, false)
            billingFlowParams.w = SubscriptionUpdateParams(3)
            billingFlowParams.v = ArrayList(productDetailsParamsList)

            // Launch the billing flow
            val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams.o()).responseCode

        }
    }

    /**
     * Called by the Billing Library when purchases are updated. Handles new purchases, shows a
     * toast for failures and re-checks owned items when the item is already owned.
     *
     * @param billingResult  billing result
     * @param purchases list of purchased items
     */
    fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Each outcome ends by running the resume-ads check after the when block, whether the flow
        // succeeded, was cancelled or failed.
        when (billingResult.responseCode) {
            // Response 0 with a null list does nothing; each listed purchase goes to
            // handlePurchase, which skips pending ones.
            0 -> {
                if (purchases != null) {
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                }
            }
            1 -> {
                Log.e("HAHA", "Canceled")
            }
            // Response 7 means the item is already owned: the toast reads
            // "unsuccessful-ITEM_ALREADY_OWNED", and processPurchases then re-reads the purchases
            // so ownership is restored.
            7 -> {
                val responseCode = billingResult.responseCode
                val status53: String
                status53 = when (responseCode) {
                    -2 -> "FEATURE_NOT_SUPPORTED"
                    -1 -> "SERVICE_DISCONNECTED"
                    0 -> "OK"
                    1 -> "USER_CANCELED"
                    2 -> "SERVICE_UNAVAILABLE"
                    3 -> "BILLING_UNAVAILABLE"
                    4 -> "ITEM_UNAVAILABLE"
                    5 -> "DEVELOPER_ERROR"
                    6 -> "ERROR"
                    7 -> "ITEM_ALREADY_OWNED"
                    8 -> "ITEM_NOT_OWNED"
                    else -> "Not Know??"
                }
                Toast.makeText(getApplication<Application>(), "unsuccessful-$status53", Toast.LENGTH_SHORT).show()
                processPurchases(purchases)
            }
            else -> {
                // Maps the code to a readable name for the toast; for example 2 shows
                // "unsuccessful-SERVICE_UNAVAILABLE", and a code outside -2 to 8, such as 12,
                // shows "unsuccessful-Not Know??".
                val responseCode = billingResult.responseCode
                val status53: String = when (responseCode) {
                    -2 -> "FEATURE_NOT_SUPPORTED"
                    -1 -> "SERVICE_DISCONNECTED"
                    0 -> "OK"
                    1 -> "USER_CANCELED"
                    2 -> "SERVICE_UNAVAILABLE"
                    3 -> "BILLING_UNAVAILABLE"
                    4 -> "ITEM_UNAVAILABLE"
                    5 -> "DEVELOPER_ERROR"
                    6 -> "ERROR"
                    7 -> "ITEM_ALREADY_OWNED"
                    8 -> "ITEM_NOT_OWNED"
                    else -> "Not Know??"
                }
                Toast.makeText(getApplication<Application>(), "unsuccessful-$status53", Toast.LENGTH_SHORT).show()
            }
        }
        // re-enable app open ads on resume, which were disabled before the billing flow

        val enabled: Boolean = RemoteConfigHelper.instance().getBoolean("open_resume")
        // A false or missing "open_resume" flag leaves resume ads off after the flow ends.
        if (enabled) AppOpenManager.getInstance().isResumeEnabled = true
    }


    /**
     * Runs for every setup outcome, including BILLING_UNAVAILABLE and SERVICE_DISCONNECTED from
     * the constructor; only a null result skips the queries.
     */
    fun onSetupFinished(billingResult: BillingResult?) {
        if (billingResult == null) {
            Log.d(TAG, "billingResult is null")
            return
        }
        Log.d(TAG, "onBillingSetupFinished: " + billingResult.responseCode + " " + billingResult.debugMessage)

        queryPurchases()
        querySkus()
    }

    /**
     * Both statuses are cleared first, so results that arrive later can only set them back to
     * true, never leave an old true in place. Must run on the main thread because of setValue.
     */
    private fun queryPurchases() {
        if (!billingClient.isReady) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready")
        }
        premiumStatus.value = false
        removeAdsStatus.value = false
        Log.d(TAG, "queryPurchases: SUBS")
        val subsRequest = BillingRequest(5)
        subsRequest.value = "subs"
        // Subscription and in-app purchases are queried separately with this view model as the
        // receiver, so their results can arrive in either order.
        billingClient.queryPurchasesAsync(QueryPurchasesRequest(subsRequest), this)
        val inAppRequest = BillingRequest(5)
        inAppRequest.value = "inapp"
        billingClient.queryPurchasesAsync(QueryPurchasesRequest(inAppRequest), this)
    }

    /**
     * Sends two product-detail queries, one for the two subscription ids and one for the two
     * in-app ids, each with its own empty map.
     */
    private fun querySkus() {
        Log.d(TAG, "BillingClient: querySkuDetails...")
        val PRODUCT_ID_EXAMPLE_1 = "hazard.premium.member.monthly"
        val PRODUCT_ID_EXAMPLE_2 = "hazard.premium.member.yearly"
        val productList = ArrayList<Any>()
        val monthlyProduct = QueryProductBuilder()
        monthlyProduct.productId = PRODUCT_ID_EXAMPLE_1
        monthlyProduct.productType = "subs"
        productList.add(monthlyProduct.build())
        val yearlyProduct = QueryProductBuilder()
        yearlyProduct.productId = PRODUCT_ID_EXAMPLE_2
        yearlyProduct.productType = "subs"
        productList.add(yearlyProduct.build())
        val productListBuilder = ProductListBuilder(8)
        productListBuilder.setProductList(productList)
        val subsQuery = ProductQuery(productListBuilder)
        // The listener's last argument is DEFAULT_STATE (0) for this subscription query and 1 for
        // the in-app query below, and that is the only way the two listeners differ.
        billingClient.queryProductDetailsAsync(
            subsQuery,
            SkuDetailsListener(
                this, HashMap<String, ProductDetails>(), DEFAULT_STATE
            )
        )
        val PRODUCT_IN_1 = "hazard.premium.member.left.time"
        val PRODUCT_IN_2 = "hazard.remove.ads"
        val productListIn = ArrayList<Any>()
        val leftTimeProduct = QueryProductBuilder()
        leftTimeProduct.productId = PRODUCT_IN_1
        leftTimeProduct.productType = "inapp"
        productListIn.add(leftTimeProduct.build())
        val removeAdsProduct = QueryProductBuilder()
        removeAdsProduct.productId = PRODUCT_IN_2
        removeAdsProduct.productType = "inapp"
        productListIn.add(removeAdsProduct.build())
        val productListInBuilder = ProductListBuilder(8)
        productListInBuilder.setProductList(productListIn)
        val inAppQuery = ProductQuery(productListInBuilder)
        billingClient.queryProductDetailsAsync(
            inAppQuery,
            SkuDetailsListener(
                this, HashMap<String, ProductDetails>(), 1
            )
        )
    }


    /**
     * Called with the result of a purchases query.
     */
    fun onPurchasesRestored(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Results other than 0 are dropped, so after a failed query both statuses stay false, as
        // queryPurchases set them.
        if (billingResult.responseCode == 0) {
            processPurchases(purchases)
        }
    }


    /**
     * Ownership is matched by substring, and the premium check comes first, so a purchase whose
     * products match both ids only counts as premium here; purchases that match neither are still
     * counted in the log.
     */
    fun processPurchases(purchases: List<Purchase>?) {
        if (null == purchases) {
            return
        }
        for (purchase in purchases) {
            // "hazard.premium.member.left.time" also contains "premium", so the one-time product
            // unlocks premium just as the subscriptions do.
            if (purchase.unlockItem(PREMIUM_ITEM)) {
                if (purchase.isAcknowledged) {
                    premiumStatus.value = true
                    Log.d(TAG, "premium is purchased")
                } else {
                    // An unacknowledged purchase goes to handlePurchase, which sets the status and
                    // then acknowledges it.
                    handlePurchase(purchase)
                }
            } else if (purchase.unlockItem(REMOVE_AD_ITEM)) {
                if (purchase.isAcknowledged) {
                    Log.d(TAG, "remove ad is purchased")
                    removeAdsStatus.value = true

                } else {
                    handlePurchase(purchase)
                }
            }
        }
        logAcknowledgementStatus(purchases)
    }

    /**
     * Counts every purchase passed in, including pending and unmatched ones, and writes one debug
     * line such as "acknowledged=2 unacknowledged=1".
     */
    private fun logAcknowledgementStatus(purchases: List<Purchase>) {
        var ack_yes = 0
        var ack_no = 0
        for (purchase in purchases) {
            if (purchase.isAcknowledged) ack_yes++
            else ack_no++
        }
        Log.d(
            TAG,
            "logAcknowledgementStatus: acknowledged=" + ack_yes +
                    " unacknowledged=" + ack_no
        )
    }

    /**
     * Matches against the text of the whole product list, for example "[hazard.remove.ads]", so
     * any product id that contains the given string counts.
     */
    private fun Purchase.unlockItem(premiumItem: String): Boolean {
        return products.toString().contains(premiumItem)
    }

    companion object {
        /**
         * Passed as the last listener argument for the subscription details query in querySkus.
         */
        const val DEFAULT_STATE = 0
        private const val TAG = "PremiumViewModel"
        /**
         * Matched as a substring, so it covers every product id in this file that contains
         * "premium".
         */
        private const val PREMIUM_ITEM = "premium"
        private const val REMOVE_AD_ITEM = "hazard.remove.ads"

        init {
            // Lists the same four product ids that querySkus requests.
            val productIds = ProductIdList()
            productIds.add(REMOVE_AD_ITEM)
            productIds.add("hazard.premium.member.left.time")
            productIds.add("hazard.premium.member.monthly")
            productIds.add("hazard.premium.member.yearly")
            Collections.unmodifiableList(productIds)
        }
    }
}
