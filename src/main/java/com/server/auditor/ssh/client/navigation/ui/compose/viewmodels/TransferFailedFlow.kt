/*
 * Turns a flow of SFTP transfer-task lists into a flow of booleans that tells whether any task has
 * failed, emitting one boolean per upstream list.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransferFailedFlow(private val upstream: Flow<List<SftpTransferTask>>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Upstream is collected only when this flow is collected.
        upstream.collect(TransferFailedCollector(collector))
    }

}
