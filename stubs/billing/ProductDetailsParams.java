/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines: BillingFlowParams.ProductDetailsParams. */
package billing;

import params.ProductDetailsParamsBuilder;

public final class ProductDetailsParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductDetailsParams(ProductDetailsParamsBuilder builder) {
        this.productDetails = (ProductDetails) builder.productDetails;
        this.offerToken = builder.offerToken;
    }
}
