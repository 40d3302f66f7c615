/*
 * Turns each incoming session into a host name string and emits exactly one string per session,
 * including null ones.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import app.session3.SessionRegistry
import kotlinx.coroutines.flow.FlowCollector

class HostNameEmitter(
    private val collector: FlowCollector<String>
) : FlowCollector<FileSystemSession?> {
    override suspend fun emit(value: FileSystemSession?) {
        // Resolve the host of the connection whose id matches the session id
        val hostName = if (value != null) {
            val sessionId = value.sessionId
            val sftpConnectionHolder = SessionRegistry.instance
                .sftpHolders
                .firstOrNull { it.connection?.id == sessionId }
            // A missing matching holder or a null connection still yields an empty string, so one
            // value is emitted either way.
            sftpConnectionHolder?.connection?.host.orEmpty()
        } else {
            ""
        }
        collector.emit(hostName)
    }
}
