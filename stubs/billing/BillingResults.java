/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines: the client's constant results. */
package billing;

import com.android.billingclient.api.BillingResult;

public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult ALREADY_CONNECTING = new BillingResult(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult INVALID_TOKEN = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Client does not support acknowledging purchases.");
}
