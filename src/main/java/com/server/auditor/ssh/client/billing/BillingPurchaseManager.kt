package com.server.auditor.ssh.client.billing

import android.app.Activity
import com.server.auditor.ssh.client.utils.analytics.Avo

/**
 * The app store's billing. This build has no store to buy from: it answers that no subscription
 * is active and that store billing is unavailable, so purchases go to the web billing page, unless
 * a test sets the store's answers (a store purchase is still paid only once the cloud takes it).
 */
class BillingPurchaseManager {

    sealed interface PurchaseResult {
        data class Purchased(val subscriptionInfo: AcknowledgeSubscriptionInfo) : PurchaseResult
        data object AlreadyPurchased : PurchaseResult
        data object Canceled : PurchaseResult
        data object Unavailable : PurchaseResult
        data object Failed : PurchaseResult
    }

    /**
     * The store's answers, which a test may set: the subscription the store holds for this device
     * and what its purchase flow buys. Without a store there is neither.
     */
    var storeSubscription: AcknowledgeSubscriptionInfo? = null
    var storePurchase: AcknowledgeSubscriptionInfo? = null

    fun hasActiveSubscription(): Boolean = storeSubscription != null

    /** The subscription the store holds for this device, to restore. */
    fun activeSubscription(): AcknowledgeSubscriptionInfo? = storeSubscription

    /** A store product's offer and its price phases. */
    class ProductDetails(val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val priceCurrencyCode: String?, val priceAmountMicros: Long)

    /** The store's offer for a subscription: none, as there is no store. */
    fun queryProductDetails(billingSubscriptionType: BillingSubscriptionType): ProductDetails? = null

    suspend fun launchBillingFlow(
        activity: Activity,
        billingSubscriptionType: BillingSubscriptionType,
        location: Avo.BuyNowButtonLocation,
    ): PurchaseResult = storePurchase?.let { PurchaseResult.Purchased(it) } ?: PurchaseResult.Unavailable
}
