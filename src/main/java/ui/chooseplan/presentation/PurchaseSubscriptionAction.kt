/*
 * Starts a Pro subscription purchase and reports the outcome through one of five callbacks. A null
 * activity or an already active subscription ends it early; otherwise the billing manager's
 * launchBillingFlow result is mapped to a callback.
 */
package ui.chooseplan.presentation

import android.app.Activity
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import com.server.auditor.ssh.client.billing.BillingPurchaseManager
import com.server.auditor.ssh.client.billing.BillingSubscriptionType
import com.server.auditor.ssh.client.utils.analytics.Avo
import app.di.ServiceLocator

internal suspend fun PurchaseSubscriptionAction(
    activity: Activity?,
    isUserInitiated: Boolean,
    billingSubscriptionType: BillingSubscriptionType,
    onSubscriptionReady: (AcknowledgeSubscriptionInfo) -> Unit,
    onThereIsAlreadyProSubscription: () -> Unit,
    onUserCanceledPurchase: () -> Unit,
    onPurchaseFailed: () -> Unit,
    onGooglePlayError: () -> Unit,
) {
    // launchBillingFlow needs the activity, so a null one is reported through onGooglePlayError.
    if (activity == null) {
        onGooglePlayError()
        return
    }
    if (ServiceLocator.provideBillingPurchaseManager().hasActiveSubscription()) {
        onThereIsAlreadyProSubscription()
        return
    }
    // isUserInitiated only chooses which location value is passed along with the flow launch.
    val location = if (isUserInitiated) {
        Avo.BuyNowButtonLocation.CHOOSE_PLAN_SCREEN
    } else {
        Avo.BuyNowButtonLocation.EXPIRED_SUBSCRIPTION_SCREEN
    }
    when (
        val result = ServiceLocator.provideBillingPurchaseManager()
            .launchBillingFlow(activity, billingSubscriptionType, location)
    ) {
        is BillingPurchaseManager.PurchaseResult.Purchased -> onSubscriptionReady(result.subscriptionInfo)
        BillingPurchaseManager.PurchaseResult.AlreadyPurchased -> onThereIsAlreadyProSubscription()
        BillingPurchaseManager.PurchaseResult.Canceled -> onUserCanceledPurchase()
        BillingPurchaseManager.PurchaseResult.Unavailable -> onGooglePlayError()
        BillingPurchaseManager.PurchaseResult.Failed -> onPurchaseFailed()
    }
}
