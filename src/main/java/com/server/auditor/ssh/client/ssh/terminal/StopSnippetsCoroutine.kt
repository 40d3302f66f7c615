package com.server.auditor.ssh.client.ssh.terminal

/**
 * Coroutine body that deactivates the snippets terminal interactor.
 */
class StopSnippetsCoroutine(private val activity: TerminalActivity) {
    /**
     * Runs on the caller's coroutine, so deactivation can suspend without blocking the activity.
     */
    suspend operator fun invoke() {
        activity.activateIntoSnippetsTerminalInteractor.deactivate()
    }
}
