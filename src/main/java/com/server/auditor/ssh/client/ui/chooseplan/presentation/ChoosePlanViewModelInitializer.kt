/*
 * Builds a new ChoosePlanViewModel on each call from the activity's application and the route's
 * isUserInitiated and avoChoosePlanSource values, passed in that order.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.ChoosePlanViewModel

class ChoosePlanViewModelInitializer(
    private val activity: EndOfTrialActivity,
    private val route: EndOfTrialRoute,
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        // Any route other than ChoosePlanScreenRoute makes this cast throw ClassCastException.
        val firstRoute = route as EndOfTrialRoute.ChoosePlanScreenRoute
        return ChoosePlanViewModel(
            activity.application,
            firstRoute.isUserInitiated,
            firstRoute.avoChoosePlanSource,
        )
    }
}
