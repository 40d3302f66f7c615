package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.plan.SubscriptionFlowRoute
import app.di.ServiceLocator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Restores the Pro subscription the store already holds for this device (else the purchase kept
 * on the device) by handing it to the cloud while the restoring step shows; the screen goes on to
 * the purchased step, or to the common error step when there is none or the cloud refuses it.
 */
class RestoringPurchaseViewModel : ViewModel() {

    private val subscriptionAcknowledger = SubscriptionAcknowledger()

    private val _screenActionFlow = Channel<SubscriptionFlowRoute>(Channel.BUFFERED)
    val screenActionFlow: Flow<SubscriptionFlowRoute> = _screenActionFlow.receiveAsFlow()

    init {
        restorePurchase()
    }

    private fun restorePurchase() {
        viewModelScope.launch {
            val purchase = ServiceLocator.provideBillingPurchaseManager().activeSubscription()
                ?: subscriptionAcknowledger.pendingPurchase()
            val route = if (purchase != null && subscriptionAcknowledger.acknowledge(purchase)) {
                SubscriptionFlowRoute.NavigateToSuccessScreen.INSTANCE
            } else {
                SubscriptionFlowRoute.NavigateToErrorScreen.INSTANCE
            }
            _screenActionFlow.send(route)
        }
    }

    fun onRetryLastRequest() {
        restorePurchase()
    }

    fun onBackClick() {
        // The restore goes on: back does not leave the restoring step.
    }
}
