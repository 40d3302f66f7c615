/*
 * Fallback entry point that runs the same passkeys regeneration process as
 * runPasskeysRegeneration.
 */
package com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels

suspend fun MelsaLiaPasskeysGenerationViewModel.runPasskeysRegenerationFallback() {
    runProcessOfPasskeysRegeneration()
}
