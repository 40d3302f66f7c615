/*
 * Sends a session-created event with a freshly generated random UUID string on every invocation,
 * so each call carries its own identifier, plus isUserInitiated.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import java.util.UUID

internal class TrackSessionCreated(model: ChoosePlanViewModel) {

    private val model: ChoosePlanViewModel = model

    suspend operator fun invoke() {
        model.avoAnalytics.trackSessionCreated(
            UUID.randomUUID().toString(),
            model.isUserInitiated
        )
    }

}
