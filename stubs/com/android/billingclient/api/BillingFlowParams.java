/* Stand-in for Google Play Billing's BillingFlowParams (Play Billing is not served): the product ids a purchase is for. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {

    private final List<String> productIds;

    BillingFlowParams(List<String> productIds) {
        this.productIds = productIds;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<String> productIds = new ArrayList<>();

        public Builder setProductId(String productId) {
            productIds.add(productId);
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(productIds);
        }
    }
}
