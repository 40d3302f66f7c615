/*
 * Creates the keep-Pro-benefits view model from the selectedSubscriptionTerm stored in a
 * KeepProBenefitsScreenRoute, with a new instance on each call and no activity needed.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialKeepProBenefitsViewModel

class KeepProBenefitsViewModelInitializer(
    private val route: EndOfTrialRoute,
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        // The cast throws ClassCastException for other route subtypes, so only pass the route kind
        // this initializer expects.
        val firstRoute = route as EndOfTrialRoute.KeepProBenefitsScreenRoute
        return EndOfTrialKeepProBenefitsViewModel(
            firstRoute.selectedSubscriptionTerm
        )
    }
}
