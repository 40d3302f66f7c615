/*
 * Builds the TrialSuccessfullyExtendedViewModel from the route's extendedByDays and
 * extendedUntilDate, in that order. Both values are passed as stored, with no check here.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialSuccessfullyExtendedViewModel

class TrialSuccessfullyExtendedViewModelInitializer(
    private val route: EndOfTrialRoute
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        // Only a TrialSuccessfullyExtendedScreenRoute passes this cast; other subtypes throw
        // ClassCastException.
        val firstRoute = route as EndOfTrialRoute.TrialSuccessfullyExtendedScreenRoute
        return TrialSuccessfullyExtendedViewModel(
            firstRoute.extendedByDays,
            firstRoute.extendedUntilDate
        )
    }
}
