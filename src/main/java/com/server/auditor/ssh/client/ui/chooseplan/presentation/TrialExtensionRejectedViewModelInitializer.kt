/*
 * Makes a new TrialExtensionRejectedViewModel per call from the activity's application only. It
 * holds no route, so there is no route subtype precondition.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialExtensionRejectedViewModel

class TrialExtensionRejectedViewModelInitializer(
    private val activity: EndOfTrialActivity
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        return TrialExtensionRejectedViewModel(
            activity.application,
        )
    }
}
