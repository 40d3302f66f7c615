/*
 * Forwards each value of a session's preview state flow to a collector.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun previewStateEmitter(collector: FlowCollector<Any?>, value: Any?) {
    val session = value as FileSystemSession
    // emitAll returns only when the preview state flow completes.
    collector.emitAll(session.previewState)
}
