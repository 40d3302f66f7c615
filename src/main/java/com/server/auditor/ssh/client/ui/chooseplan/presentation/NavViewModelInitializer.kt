/*
 * Creates the EndOfTrialNavViewModel from the route as given, with no cast, so any EndOfTrialRoute
 * subtype is accepted.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialNavViewModel

class NavViewModelInitializer(
    private val route: EndOfTrialRoute
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        return EndOfTrialNavViewModel(
            route
        )
    }
}
