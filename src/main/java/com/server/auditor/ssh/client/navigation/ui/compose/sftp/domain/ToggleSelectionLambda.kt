/*
 * Toggles selection of one file in the view model's current session when invoked, and does nothing
 * when there is no current session.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import app.files.FileModel

class ToggleSelectionLambda(
    private val fileModel: FileModel,
    private val model: ComposeSftpPageViewModel
) {
    fun invoke() {
        // The parent directory entry is never selectable
        if (fileModel.name != "..") {
            model.currentSession.value?.toggleSelection(fileModel)
        }
    }
}
