/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines: QueryProductDetailsParams.Builder. */
package builders;

import java.util.ArrayList;
import java.util.List;

public final class ProductListBuilder {
    public final List<Object> productList = new ArrayList<>();

    public ProductListBuilder(int kind) {
    }

    public void setProductList(List<Object> products) {
        productList.clear();
        productList.addAll(products);
    }
}
