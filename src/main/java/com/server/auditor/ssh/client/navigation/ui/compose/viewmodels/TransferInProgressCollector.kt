/*
 * Reduces each emitted list of SFTP transfer tasks to one boolean that is true when at least one
 * task is in progress.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus
import kotlinx.coroutines.flow.FlowCollector

internal class TransferInProgressCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<List<SftpTransferTask>> {

    override suspend fun emit(value: List<SftpTransferTask>) {
        // An empty list gives false. Tasks that are all Failed also give false, while a single
        // InProgress task gives true.
        val inProgress = value.any { task -> task.status is TransferTaskStatus.InProgress }
        collector.emit(inProgress)
    }

}
