/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines: the client's pending-purchases setting, passed first to its constructor. */
package updates;

public final class PurchasesUpdatedListener {
}
