/*
 * Turns each upstream list of SFTP transfer tasks into exactly one SftpConflictState emission, and
 * every collect re-collects the upstream.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConflictTaskFlow(
    private val upstream: Flow<List<SftpTransferTask>>
) : Flow<SftpConflictState> {
    override suspend fun collect(collector: FlowCollector<SftpConflictState>) {
        // When several tasks are in conflict, sorting first makes the reported task the earliest
        // one in SftpTransferIdComparator order rather than in upstream order.
        upstream.collect { tasks: List<SftpTransferTask> ->
            val conflict = tasks
                .sortedWith(comparator = SftpTransferIdComparator())
                .firstOrNull { task: SftpTransferTask -> task.status == TransferTaskStatus.Conflict }

            // An empty list, or one where no task is in conflict, emits NoConflict.
            collector.emit(
                value = conflict?.let(block = SftpConflictState::Conflict) ?: SftpConflictState.NoConflict
            )
        }
    }
}
