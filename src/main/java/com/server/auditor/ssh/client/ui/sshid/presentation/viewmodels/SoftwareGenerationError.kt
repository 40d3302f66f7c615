package com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels

/**
 * Always throws an [IllegalStateException] reporting a failed software passkey generation.
 * */
fun SoftwareGenerationError() {
    // Never returns normally; callers must catch the IllegalStateException or the coroutine fails.
    error("Error during Software passkey generation")
}
