/*
 * Forwards each value of a session's path flow to a collector.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun pathEmitter(collector: FlowCollector<Any?>, value: Any?) {
    // A null or non-session value makes this cast throw.
    val session = value as FileSystemSession
    collector.emitAll(session.path)
}
