/*
 * Turns a flow of connection holders into a flow of their sessions by collecting the source
 * through SessionEmitter, and its output type matches what HostNameFlow consumes.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import app.session3.SftpConnectionHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionFlow(
    private val flow: Flow<SftpConnectionHolder>
) : Flow<FileSystemSession?> {
    override suspend fun collect(collector: FlowCollector<FileSystemSession?>) {
        flow.collect(SessionEmitter(collector))
    }
}
