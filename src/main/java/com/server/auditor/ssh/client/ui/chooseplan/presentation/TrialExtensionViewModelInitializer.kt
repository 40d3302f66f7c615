/*
 * Creates the TrialExtensionViewModel from a TrialExtensionScreenRoute, passing its user-initiated
 * flag and then its subscription term, with no activity needed.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialExtensionViewModel

class TrialExtensionViewModelInitializer(
    private val route: EndOfTrialRoute
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        // Other route subtypes throw ClassCastException here.
        val firstRoute = route as EndOfTrialRoute.TrialExtensionScreenRoute
        return TrialExtensionViewModel(
            firstRoute.isUserInitiated,
            firstRoute.subscriptionTerm,
        )
    }
}
