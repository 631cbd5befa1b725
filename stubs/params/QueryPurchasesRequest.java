/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines: QueryPurchasesParams (the product type asked for). */
package params;

import request.BillingRequest;

public final class QueryPurchasesRequest {
    public final String productType;

    public QueryPurchasesRequest(BillingRequest request) {
        this.productType = request.value;
    }
}
