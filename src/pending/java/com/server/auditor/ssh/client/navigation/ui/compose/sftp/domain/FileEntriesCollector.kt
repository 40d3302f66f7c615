package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import app.files.FileModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FileEntriesCollector {
    suspend fun runWith(collector: FlowCollector<List<FileModel>?>, session: FileSystemSession) {
        // Emits each file list from the session in order; null lists pass through unchanged to the
        // collector.
        collector.emitAll(session.fileEntries)
    }
}
