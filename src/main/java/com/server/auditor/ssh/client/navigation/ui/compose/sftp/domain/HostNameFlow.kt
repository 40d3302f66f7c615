/*
 * Adapts a flow of nullable sessions into a flow of host names, where collecting it collects the
 * source through HostNameEmitter.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HostNameFlow(
    private val flow: Flow<FileSystemSession?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(HostNameEmitter(collector))
    }
}
