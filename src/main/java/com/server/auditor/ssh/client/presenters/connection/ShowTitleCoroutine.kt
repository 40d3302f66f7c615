/*
 * Wraps the title in a title step, then shows the connection flow with it and opens it as the
 * current action.
 */
package com.server.auditor.ssh.client.presenters.connection

import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog

internal suspend fun NewConnectionFlowPresenter.showTitle(
    title: String,
) {
    NewConnectionFlowDialog.Step.TitleStep(title).also {
        viewState.showConnectionFlow(it)
        viewState.openFlowAction(it)
    }
}
