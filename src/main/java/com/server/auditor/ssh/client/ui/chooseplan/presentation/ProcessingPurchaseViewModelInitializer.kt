/*
 * Builds the ProcessingPurchaseViewModel from the purchased subscription info carried in a
 * ProcessingPurchaseScreenRoute, with a new instance on every call.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProcessingPurchaseViewModel

class ProcessingPurchaseViewModelInitializer(
    private val route: EndOfTrialRoute
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        // Other route subtypes make this cast throw ClassCastException.
        val firstRoute = route as EndOfTrialRoute.ProcessingPurchaseScreenRoute
        return ProcessingPurchaseViewModel(
            firstRoute.purchasedSubscriptionInfo
        )
    }
}
