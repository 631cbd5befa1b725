/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines: one-value params (kind 4 = AcknowledgePurchaseParams with the purchase token, kind 5 = the product type of QueryPurchasesParams). */
package request;

public final class BillingRequest {
    public final int kind;
    public String value;

    public BillingRequest(int kind) {
        this.kind = kind;
    }
}
