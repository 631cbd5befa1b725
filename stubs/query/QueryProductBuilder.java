/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines: QueryProductDetailsParams.Product.Builder. */
package query;

public final class QueryProductBuilder {
    public String productId;
    public String productType;

    public Product build() {
        return new Product(productId, productType);
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }
    }
}
