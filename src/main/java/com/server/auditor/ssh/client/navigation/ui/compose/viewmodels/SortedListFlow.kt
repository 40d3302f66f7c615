/*
 * Re-emits each upstream list of SFTP transfer tasks as a new list sorted by
 * SftpTransferIdDescComparator. Because sortedWith returns a copy, the upstream list is left
 * unchanged, and every collect re-collects the upstream.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortedListFlow(
    private val upstream: Flow<List<SftpTransferTask>>
) : Flow<List<SftpTransferTask>> {
    override suspend fun collect(collector: FlowCollector<List<SftpTransferTask>>) {
        upstream.collect { tasks: List<SftpTransferTask> ->
            collector.emit(
                value = tasks.sortedWith(comparator = SftpTransferIdDescComparator())
            )
        }
    }
}
