/*
 * Forwards each value of a session's sort option flow to a collector.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun sortOptionEmitter(collector: FlowCollector<Any?>, value: Any?) {
    // As in the path and preview emitters, this cast throws on null or a non-session value.
    val session = value as FileSystemSession
    collector.emitAll(session.sortOption)
}
