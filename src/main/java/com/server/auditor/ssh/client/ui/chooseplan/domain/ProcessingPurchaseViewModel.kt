package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.plan.SubscriptionRoute
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Hands the Pro subscription just bought in the store to the cloud while the processing step
 * shows; the screen goes on to the purchased step, or to the common error step, whose retry hands
 * it on again.
 */
class ProcessingPurchaseViewModel(
    private val purchasedSubscriptionInfo: AcknowledgeSubscriptionInfo,
) : ViewModel() {

    private val subscriptionAcknowledger = SubscriptionAcknowledger()

    private val _screenActionFlow = Channel<SubscriptionRoute>(Channel.BUFFERED)
    val screenActionFlow: Flow<SubscriptionRoute> = _screenActionFlow.receiveAsFlow()

    init {
        acknowledgePurchase()
    }

    private fun acknowledgePurchase() {
        viewModelScope.launch {
            val route = if (subscriptionAcknowledger.acknowledge(purchasedSubscriptionInfo)) {
                SubscriptionRoute.NavigateToSuccessScreen.INSTANCE
            } else {
                SubscriptionRoute.NavigateToErrorScreen.INSTANCE
            }
            _screenActionFlow.send(route)
        }
    }

    fun onRetryLastRequest() {
        acknowledgePurchase()
    }

    fun onBackClick() {
        // The purchase is handed on regardless: back does not leave the processing step.
    }
}
