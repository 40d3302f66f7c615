package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow

class ErrorChannelCollector {
    suspend fun runWith(collector: FlowCollector<String>, session: FileSystemSession) {
        // Forwards every error string from the session's error channel, suspending until that
        // source completes; it is received as a flow, one string per error.
        collector.emitAll(session.errorChannel.receiveAsFlow())
    }
}
