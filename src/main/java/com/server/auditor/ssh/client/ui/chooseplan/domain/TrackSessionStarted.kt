/*
 * Sends a session-started event with a new random UUID string generated per invocation, so each
 * call carries its own identifier, alongside isUserInitiated.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import java.util.UUID

internal class TrackSessionStarted(model: ChoosePlanViewModel) {

    private val model: ChoosePlanViewModel = model

    suspend operator fun invoke() {
        model.avoAnalytics.trackSessionStarted(
            UUID.randomUUID().toString(),
            model.isUserInitiated
        )
    }

}
