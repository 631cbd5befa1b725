/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines: QueryProductDetailsParams (the products asked for). */
package common;

import builders.ProductListBuilder;
import query.QueryProductBuilder;

import java.util.ArrayList;
import java.util.List;

public final class ProductQuery {
    public final List<QueryProductBuilder.Product> products = new ArrayList<>();

    public ProductQuery(ProductListBuilder builder) {
        for (Object product : builder.productList) {
            products.add((QueryProductBuilder.Product) product);
        }
    }
}
