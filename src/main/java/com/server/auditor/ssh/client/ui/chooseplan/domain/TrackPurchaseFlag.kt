/*
 * Sends a purchase-flag event carrying the boolean fixed at construction, together with the view
 * model's isUserInitiated value read at each invocation.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

internal class TrackPurchaseFlag(model: ChoosePlanViewModel, flag: Boolean) {

    private val flag: Boolean = flag
    private val model: ChoosePlanViewModel = model

    suspend operator fun invoke() {
        model.avoAnalytics.trackPurchaseFlag(
            flag,
            model.isUserInitiated
        )
    }

}
