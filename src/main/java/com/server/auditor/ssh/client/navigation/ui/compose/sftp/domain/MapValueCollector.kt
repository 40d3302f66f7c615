package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import app.session3.SftpConnectionHolder
import kotlinx.coroutines.flow.FlowCollector

// Emits the map entry stored under the key, looked up as an Int.
class MapValueCollector(private val collector: FlowCollector<FileSystemSession?>, private val key: Long) :
    FlowCollector<Map<Int, SftpConnectionHolder>> {
    override suspend fun emit(value: Map<Int, SftpConnectionHolder>) {
        // toInt keeps the low 32 bits, so key 4294967297 finds entry 1; a missing key emits null.
        collector.emit(value[key.toInt()]?.session)
    }
}
