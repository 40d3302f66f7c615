package com.server.auditor.ssh.client.ssh.terminal

/**
 * Coroutine body that activates the snippets terminal interactor.
 */
class StartSnippetsCoroutine(private val activity: TerminalActivity) {
    /**
     * Runs on the caller's coroutine, so activation can suspend without blocking the activity.
     */
    suspend operator fun invoke() {
        activity.activateIntoSnippetsTerminalInteractor.activate()
    }
}
