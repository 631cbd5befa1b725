/* Stand-in (Play Billing is not served) for a Play Billing Library internal that premium/PremiumViewModel.kt inlines:
 * the timeout of an async call, answered with SERVICE_TIMEOUT. */
package com.google.android.gms.internal.ads

import billing.BillingClient
import callback.RxConsumer
import com.android.billingclient.api.BillingResult

class jF(private val client: BillingClient, private val kind: Int, private val listener: RxConsumer) : Runnable {
    override fun run() {
        listener.accept(BillingResult(-3, "Timeout communicating with service."))
    }
}
