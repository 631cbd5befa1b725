/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines: BillingFlowParams.SubscriptionUpdateParams. */
package updates;

public final class SubscriptionUpdateParams {
    public SubscriptionUpdateParams(int kind) {
    }
}
