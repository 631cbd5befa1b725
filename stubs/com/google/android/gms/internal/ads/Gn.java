/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines: BillingFlowParams.Builder (v = the product details params, w = subscription update params, o() = build). */
package com.google.android.gms.internal.ads;

import com.android.billingclient.api.BillingFlowParams;

import java.util.ArrayList;

import billing.ProductDetailsParams;
import updates.SubscriptionUpdateParams;

public final class Gn {
    public ArrayList<ProductDetailsParams> v;
    public SubscriptionUpdateParams w;

    public Gn(int kind, boolean flag) {
    }

    public BillingFlowParams o() {
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        for (ProductDetailsParams params : v) {
            builder.setProductId(params.productDetails.productId);
        }
        return builder.build();
    }
}
