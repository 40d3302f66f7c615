package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.session3.SessionRegistry

// Forwards the registry's session for the given numeric key to the collector.
suspend fun mapValueEmitter(
    collector: FlowCollector<FileSystemSession?>,
    it: Any?
) {
    // Any Number is accepted; a non-null value that is not a Number throws ClassCastException, and
    // null throws NullPointerException.
    val key = (it as Number).toLong()
    collector.emitAll(
        MapValueFlow(
            SessionRegistry.instance.stateFlow,
            key
        )
    )
}
