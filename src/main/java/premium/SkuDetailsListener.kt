package premium

import billing.ProductDetails
import com.android.billingclient.api.BillingResult

/**
 * Answer to a product details query: keys the details by product id and publishes them as the
 * view model's subscriptions (state DEFAULT_STATE) or in-app products (any other state).
 */
class SkuDetailsListener(
    private val viewModel: PremiumViewModel,
    private val details: HashMap<String, ProductDetails>,
    private val state: Int
) {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        if (billingResult.responseCode != 0) {
            return
        }
        for (productDetails in productDetailsList) {
            details[productDetails.productId] = productDetails
        }
        if (state == PremiumViewModel.DEFAULT_STATE) {
            viewModel.subsDetails.postValue(details)
        } else {
            viewModel.inAppDetails.postValue(details)
        }
    }
}
