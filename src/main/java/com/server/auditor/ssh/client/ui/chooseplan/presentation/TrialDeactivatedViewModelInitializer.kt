/*
 * Builds the TrialDeactivatedViewModel from the route's deactivatedToPlanType, with a new instance
 * per call.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialDeactivatedViewModel

class TrialDeactivatedViewModelInitializer(
    private val route: EndOfTrialRoute
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        // Requires a TrialDeactivatedScreenRoute; any other subtype throws ClassCastException at
        // this cast.
        val firstRoute = route as EndOfTrialRoute.TrialDeactivatedScreenRoute
        return TrialDeactivatedViewModel(
            firstRoute.deactivatedToPlanType
        )
    }
}
