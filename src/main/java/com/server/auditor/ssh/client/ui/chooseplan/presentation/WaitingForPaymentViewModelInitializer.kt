/*
 * Creates the waiting-for-payment view model from the billing URL carried in a
 * WaitingForPaymentScreenRoute, with a new instance on each call.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialWaitingForPaymentViewModel

class WaitingForPaymentViewModelInitializer(
    private val route: EndOfTrialRoute
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        // A route of another subtype throws ClassCastException before any view model is built.
        val firstRoute = route as EndOfTrialRoute.WaitingForPaymentScreenRoute
        return EndOfTrialWaitingForPaymentViewModel(
            firstRoute.billingUrl,
        )
    }
}
