/*
 * Sends the plan-details-shown event through the view model's avoAnalytics, passing
 * isUserInitiated as it stands at call time.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

internal class TrackPlanDetailsShown(model: ChoosePlanViewModel) {

    private val model: ChoosePlanViewModel = model

    suspend operator fun invoke() {
        model.avoAnalytics.trackPlanDetailsShown(model.isUserInitiated)
    }

}
