/*
 * Suspending entry point that runs the view model's passkeys regeneration process.
 */
package com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels

suspend fun MelsaLiaPasskeysGenerationViewModel.runPasskeysRegeneration() {
    runProcessOfPasskeysRegeneration()
}
