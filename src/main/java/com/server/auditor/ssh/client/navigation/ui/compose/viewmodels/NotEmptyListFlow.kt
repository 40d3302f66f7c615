/*
 * Maps each upstream list of SFTP transfer tasks to whether it holds any task, emitting once per
 * list, so an empty list yields false; every collect re-collects the upstream.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotEmptyListFlow(
    private val upstream: Flow<List<SftpTransferTask>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { tasks: List<SftpTransferTask> ->
            collector.emit(tasks.isNotEmpty())
        }
    }
}
