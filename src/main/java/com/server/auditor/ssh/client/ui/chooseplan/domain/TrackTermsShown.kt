/*
 * Sends a terms-shown event with isUserInitiated, followed by the selectedTerm read from
 * subscriptionTerms' current value when invoked.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

internal class TrackTermsShown(model: ChoosePlanViewModel) {

    private val model: ChoosePlanViewModel = model

    suspend operator fun invoke() {
        model.avoAnalytics.trackTermsShown(
            model.isUserInitiated,
            model.subscriptionTerms.value.selectedTerm
        )
    }

}
