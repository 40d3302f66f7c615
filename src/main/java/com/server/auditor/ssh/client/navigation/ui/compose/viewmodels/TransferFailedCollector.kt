/*
 * Reduces each emitted list of SFTP transfer tasks to one boolean that is true when at least one
 * task has a Failed status.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus
import kotlinx.coroutines.flow.FlowCollector

internal class TransferFailedCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<List<SftpTransferTask>> {

    override suspend fun emit(value: List<SftpTransferTask>) {
        // An empty list gives false. A list holding one Failed task among InProgress ones gives
        // true.
        val inProgress = value.any { task -> task.status is TransferTaskStatus.Failed }
        collector.emit(inProgress)
    }

}
