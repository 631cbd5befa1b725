/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines: BillingFlowParams.ProductDetailsParams.Builder. */
package params;

public final class ProductDetailsParamsBuilder {
    public Object productDetails;
    public String offerToken;

    public ProductDetailsParamsBuilder(int kind, boolean flag) {
    }
}
