/*
 * Starts the view model's backend fetch of MelsaLia data from non-suspending code.
 */
package com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels

fun MelsaLiaPasskeysGenerationViewModel.fetchMelsaLiaData() {
    fetchMelsaLiaDataFromBackend()
}
