/*
 * Connects the main screens to Google Play Billing: after the connection is set up it restores the
 * owned in-app purchases and tells the listener whether "hazard.remove.ads" and a premium product
 * are owned, acknowledging any purchase not yet acknowledged; purchase(productId) starts the store's
 * purchase flow, whose answer arrives in onPurchasesUpdated. adsRemoved is the remove-ads state the
 * caller already knows, so the listener hears about remove-ads only when that state changes.
 */
package com.yogaapp.daily.core.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

/**
 * Registers itself as the client's PurchasesUpdatedListener in the constructor, so every purchase
 * flow started by purchase() reports back to onPurchasesUpdated on this same object.
 */
public class BillingManager implements PurchasesUpdatedListener {

    public static final String REMOVE_ADS = "hazard.remove.ads";
    private static final String TAG = "BillingManager";

    public interface BillingListener {
        default void onBillingReady() {
        }

        default void onBillingStateChanged() {
        }

        void onRemoveAdsAcknowledged(boolean isPurchased);

        void onPremiumAcknowledged(boolean isPurchased);
    }

    /**
     * Built once per manager; startConnection must succeed before purchases are queried or a flow
     * is launched, and destroy ends the connection.
     */
    public final BillingClient billingClient;
    private final Activity activity;
    private final BillingListener listener;
    /**
     * Last known remove-ads state. It starts as the caller's value and is changed only in
     * handlePurchases, which is also the only place onRemoveAdsAcknowledged is called.
     */
    private boolean adsRemoved;

    public BillingManager(Activity activity, BillingListener listener, boolean adsRemoved) {
        this.activity = activity;
        this.listener = listener;
        this.adsRemoved = adsRemoved;
        this.billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build();
    }

    public void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On success the listener hears onBillingReady first, and the owned purchases
                // follow later through the asynchronous query. On failure the setup is only logged
                // and not retried here.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    listener.onBillingReady();
                    restorePurchases();
                } else {
                    Log.d(TAG, "Billing setup failed: " + billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect is only passed on to the listener; reconnecting means calling
                // startConnection again.
                listener.onBillingStateChanged();
            }
        });
    }

    public boolean isReady() {
        return billingClient.isReady();
    }

    public void destroy() {
        billingClient.endConnection();
    }

    public void purchase(String productId) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductId(productId).build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        // This result only tells whether the store's flow opened; the purchase outcome arrives
        // separately in onPurchasesUpdated.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK)
            Log.d(TAG, "Purchase flow not started: " + result.getDebugMessage());
    }

    /**
     * Queries INAPP products only, so subscriptions are never seen here. A non-OK answer is
     * dropped, while an OK answer with an empty list still reaches handlePurchases and reports
     * both products as not owned.
     */
    private void restorePurchases() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    handlePurchases(purchases);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed purchase, or a null list, is only logged; onBillingStateChanged is
        // called in both branches.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
        } else {
            Log.d(TAG, "Purchase not completed: " + billingResult.getResponseCode());
        }
        listener.onBillingStateChanged();
    }

    /**
     * Each call judges ownership from the whole list it gets: both flags start false and are set
     * only by PURCHASED entries, so pending purchases count as not owned. Acknowledgements are
     * started without waiting, so the listener may hear of a purchase before its acknowledgement
     * completes.
     */
    private void handlePurchases(List<Purchase> purchases) {
        boolean removeAds = false;
        boolean premium = false;
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
                continue;
            if (!purchase.isAcknowledged())
                acknowledge(purchase);
            for (String product : purchase.getProducts()) {
                // Both tests are substring matches, so a product id such as "premium_lifetime"
                // sets premium, and any id containing REMOVE_ADS sets removeAds.
                if (product.contains(REMOVE_ADS))
                    removeAds = true;
                if (product.contains("premium"))
                    premium = true;
            }
        }
        // Example: adsRemoved is true and the list holds only a premium purchase, so removeAds is
        // false. It differs, so the field becomes false and the listener hears false. Premium, by
        // contrast, is reported on every call.
        if (removeAds != adsRemoved) {
            adsRemoved = removeAds;
            listener.onRemoveAdsAcknowledged(removeAds);
        }
        listener.onPremiumAcknowledged(premium);
    }

    /**
     * The acknowledgement answer is only logged; a failed acknowledgement is not retried here.
     */
    private void acknowledge(Purchase purchase) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                Log.d(TAG, "Acknowledged: " + billingResult.getResponseCode());
            }
        });
    }
}
