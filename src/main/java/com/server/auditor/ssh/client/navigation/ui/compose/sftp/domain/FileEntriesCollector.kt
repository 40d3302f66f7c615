package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.valmenex.termius.libtermius.wrappers.sftp.FileItemsStateWithMeta
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FileEntriesCollector {
    suspend fun runWith(collector: FlowCollector<FileItemsStateWithMeta>, session: FileSystemSession) {
        // Emits each file list from the session in order; the state (loading, error or items) passes
        // through unchanged to the collector.
        collector.emitAll(session.fileEntries)
    }
}
