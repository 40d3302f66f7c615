/*
 * Suspending entry point that runs the view model's Ca regeneration process.
 */
package com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels

suspend fun MelsaLiaPasskeysGenerationViewModel.runCaRegeneration() {
    runProcessOfCaRegeneration()
}
