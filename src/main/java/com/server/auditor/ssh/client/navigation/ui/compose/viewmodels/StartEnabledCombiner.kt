package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.Flow

// Enabled only while both flags hold and no transfer conflict is pending.
fun HomeScreenViewModel.combine(
    isStartSFTPEnabled: Flow<Boolean>,
    isStartTerminalEnabled: Flow<Boolean>,
    sftpConflictTask: Flow<SftpConflictState>
): Flow<Boolean> = kotlinx.coroutines.flow.combine(
    isStartSFTPEnabled,
    isStartTerminalEnabled,
    sftpConflictTask
) { sftpReady, terminalReady, conflict ->
    sftpReady && terminalReady && conflict !is SftpConflictState.Conflict
}
