package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import qw.h_2

class ErrorChannelCollector {
    suspend fun runWith(collector: FlowCollector<String>, session: FileSystemSession) {
        // Forwards every error string from the session's error channel, suspending until that
        // source completes; h_2.O's behaviour is not described here.
        collector.emitAll(h_2.O(session.errorChannel))
    }
}
