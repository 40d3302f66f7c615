/*
 * Sends a terms-selected event with isUserInitiated first, then the selectedTerm from the current
 * value of subscriptionTerms at the moment of the call.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

internal class TrackTermsSelected(model: ChoosePlanViewModel) {

    private val model: ChoosePlanViewModel = model

    suspend operator fun invoke() {
        model.avoAnalytics.trackTermsSelected(
            model.isUserInitiated,
            model.subscriptionTerms.value.selectedTerm
        )
    }

}
