/*
 * Remembers whether the terminal side panel was left open by reading and writing one boolean key.
 * Both calls switch to the injected I/O dispatcher, so callers on the main thread do not block. If
 * nothing is saved yet, the panel counts as open.
 */
package com.server.auditor.ssh.client.ssh.terminal.domain

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.di.AppPreferences

class TerminalSidePanelPreference(
    private val keyValueRepository: AppPreferences,
    private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun isSidePanelOpen(): Boolean = withContext(ioDispatcher) {
        keyValueRepository.getBoolean(
            KEY_IS_TERMINAL_SIDE_PANEL_LAST_OPEN, true
        )
    }

    /**
     * The androidx edit block here does not commit, so the write is applied asynchronously once
     * the block finishes.
     */
    suspend fun setSidePanelOpen(isOpen: Boolean) = withContext(ioDispatcher) {
        keyValueRepository.edit {
            putBoolean(
                KEY_IS_TERMINAL_SIDE_PANEL_LAST_OPEN,
                isOpen
            )
        }
    }

    companion object {
        private const val KEY_IS_TERMINAL_SIDE_PANEL_LAST_OPEN = "key_is_terminal_side_panel_last_open"
    }
}
