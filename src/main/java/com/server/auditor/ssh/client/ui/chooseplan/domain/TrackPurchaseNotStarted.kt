/*
 * Sends the purchase-flag event with a constant false value, together with the view model's
 * isUserInitiated value read when invoked.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

internal class TrackPurchaseNotStarted(model: ChoosePlanViewModel) {

    private val model: ChoosePlanViewModel = model

    suspend operator fun invoke() {
        model.avoAnalytics.trackPurchaseFlag(
            false,
            model.isUserInitiated
        )
    }

}
