/*
 * Suspending entry point that starts the view model's passkey uploading process.
 */
package com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels

suspend fun MelsaLiaPasskeysGenerationViewModel.uploadPasskeys() {
    runPasskeysUploading()
}
