package com.server.auditor.ssh.client.ssh.terminal

/**
 * Whether the terminal screen takes snippets (run or pasted into its session) while it is shown.
 */
class ActivateIntoSnippetsTerminalInteractor {
    @Volatile
    var isActive = false
        private set

    suspend fun activate() {
        isActive = true
    }

    suspend fun deactivate() {
        isActive = false
    }
}
