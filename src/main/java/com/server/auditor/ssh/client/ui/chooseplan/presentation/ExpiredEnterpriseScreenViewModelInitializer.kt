/*
 * Supplies a new ExpiredEnterpriseScreenViewModel on each call, built only from the activity's
 * application. It takes no route, so there is no route subtype to check.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.domain.ExpiredEnterpriseScreenViewModel

class ExpiredEnterpriseScreenViewModelInitializer(
    private val activity: EndOfTrialActivity
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        return ExpiredEnterpriseScreenViewModel(
            activity.application,
        )
    }
}
