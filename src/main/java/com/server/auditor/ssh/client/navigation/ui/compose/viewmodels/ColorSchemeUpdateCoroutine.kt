/*
 * Applies a named color scheme to a terminal session's active connection and its terminal, then
 * tells connection listeners. It records an analytics event only when the scheme actually differs
 * from the previous one.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.terminal2.TerminalSchemeRepository
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker

suspend fun HomeScreenViewModel.updateColorScheme(
    id: TypedSessionId,
    colorSchemeName: String
) {
    // A non-terminal id, or a terminal with no holder, ends the call with nothing changed.
    val terminalHolder = (id as? TypedSessionId.Terminal)
        ?.let { sessionManager.getTerminalConnectionHolder(it.sessionId) }
        ?: return

    val terminalSetting = terminalSchemesRepository.getScheme(colorSchemeName)
    // This is read before the assignment below so that the later comparison sees the previous
    // scheme; with no connection it falls back to the default scheme's name.
    val oldColorScheme = terminalHolder.activeConnection?.colorScheme
        ?: TerminalSchemeRepository.defaultScheme().name
    terminalHolder.activeConnection?.colorScheme = colorSchemeName
    terminalHolder.session?.terminal?.setSessionSettings(terminalSetting)
    terminalHolder.session?.terminal?.notifyChanged()
    SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged()

    val currentHostColorScheme = insensitiveKeyValueRepository.getString(
        "color_scheme_settings",
        TerminalSchemeRepository.defaultScheme().name
    )
    // Reapplying the same scheme skips tracking; the event also carries the stored host-level
    // scheme setting.
    if (oldColorScheme != colorSchemeName) {
        AnalyticsTracker.getInstance()
            .trackColorSchemeChanged(colorSchemeName, currentHostColorScheme)
    }
}
