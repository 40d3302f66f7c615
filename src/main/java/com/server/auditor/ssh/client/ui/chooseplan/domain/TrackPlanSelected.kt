/*
 * Sends the plan-selected event through the view model's avoAnalytics, passing isUserInitiated as
 * read when invoked.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

internal class TrackPlanSelected(model: ChoosePlanViewModel) {

    private val model: ChoosePlanViewModel = model

    suspend operator fun invoke() {
        model.avoAnalytics.trackPlanSelected(model.isUserInitiated)
    }

}
