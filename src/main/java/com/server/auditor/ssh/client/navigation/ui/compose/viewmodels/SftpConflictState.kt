package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask

/** The transfer queue's conflict: the task whose target already exists, or none. */
sealed interface SftpConflictState {
    data class Conflict(val task: SftpTransferTask) : SftpConflictState
    data object NoConflict : SftpConflictState
}
