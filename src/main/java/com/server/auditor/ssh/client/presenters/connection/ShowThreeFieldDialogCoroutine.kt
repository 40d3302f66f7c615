/*
 * Wraps the host address, key type and fingerprint in a fingerprint step, then shows the flow with
 * it and opens it.
 */
package com.server.auditor.ssh.client.presenters.connection

import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog

internal suspend fun NewConnectionFlowPresenter.showThreeFieldDialog(
    address: String,
    keyType: String,
    fingerprint: String,
) {
    NewConnectionFlowDialog.Step.HostFingerprintStep(address, keyType, fingerprint).also {
        viewState.showConnectionFlow(it)
        viewState.openFlowAction(it)
    }
}
