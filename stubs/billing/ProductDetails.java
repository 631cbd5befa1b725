/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines: one product's details (id, type and its offers; a subscription has one offer, an in-app product a one-time offer). */
package billing;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    public final String productId;
    public final String productType;
    public final List<OfferDetails> subscriptionOfferDetails;
    private final OfferDetails oneTimeOffer;

    public ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        OfferDetails offer = new OfferDetails(productId + ":offer");
        this.subscriptionOfferDetails = "subs".equals(productType) ? Collections.singletonList(offer) : null;
        this.oneTimeOffer = "subs".equals(productType) ? null : offer;
    }

    public OfferDetails oneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    public static final class OfferDetails {
        public final String offerToken;

        public OfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
