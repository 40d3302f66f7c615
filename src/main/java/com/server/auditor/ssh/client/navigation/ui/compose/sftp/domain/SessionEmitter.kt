/*
 * Passes on the session of each connection holder unchanged, so the downstream collector gets
 * exactly one value, possibly null, per holder.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import app.session3.SftpConnectionHolder
import kotlinx.coroutines.flow.FlowCollector

class SessionEmitter(
    private val collector: FlowCollector<FileSystemSession?>
) : FlowCollector<SftpConnectionHolder> {
    override suspend fun emit(value: SftpConnectionHolder) {
        collector.emit(value.session)
    }
}
