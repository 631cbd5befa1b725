/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines: its log events (operation, reason and result, as text). */
package billing;

import com.android.billingclient.api.BillingResult;

public final class BillingLogEvents {
    public static String success(int operation) {
        return "operation " + operation + ": OK";
    }

    public static String failure(int reason, int operation, BillingResult result) {
        return "operation " + operation + " failed (" + reason + "): " + result.getResponseCode() + " " + result.getDebugMessage();
    }
}
