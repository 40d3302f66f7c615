package com.server.auditor.ssh.client.ui.historycommand.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.history.model.TerminalHistoryViewState

/** The terminal's command history dialog (TerminalHistoryCommandsFlowKt), under the name the tab layout calls it. */
@Composable
fun HistoryCommandsFlow(
    state: TerminalHistoryViewState,
    onDismissRequest: () -> Unit,
    onPasteHistoryRequest: (String) -> Unit,
    onExecuteHistoryRequest: (String) -> Unit,
) {
    TerminalHistoryCommandsFlowKt.TerminalHistoryCommandsFlow(
        state, onDismissRequest, onExecuteHistoryRequest, onPasteHistoryRequest, currentComposer, 0
    )
}
