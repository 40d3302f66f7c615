package com.server.auditor.ssh.client.billing

import android.app.Activity
import com.server.auditor.ssh.client.utils.analytics.Avo

/**
 * The app store's billing. This build has no store to buy from: it answers that no subscription
 * is active and that store billing is unavailable, so purchases go to the web billing page.
 */
class BillingPurchaseManager {

    sealed interface PurchaseResult {
        data class Purchased(val subscriptionInfo: AcknowledgeSubscriptionInfo) : PurchaseResult
        data object AlreadyPurchased : PurchaseResult
        data object Canceled : PurchaseResult
        data object Unavailable : PurchaseResult
        data object Failed : PurchaseResult
    }

    fun hasActiveSubscription(): Boolean = false

    suspend fun launchBillingFlow(
        activity: Activity,
        billingSubscriptionType: BillingSubscriptionType,
        location: Avo.BuyNowButtonLocation,
    ): PurchaseResult = PurchaseResult.Unavailable
}
