/*
 * Turns a flow of Int-keyed connection-holder maps into the session stored under one Long key,
 * emitting once per upstream map.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import app.session3.SftpConnectionHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapValueFlow(private val upstream: Flow<Map<Int, SftpConnectionHolder>>, private val key: Long) :
    Flow<FileSystemSession?> {
    override suspend fun collect(collector: FlowCollector<FileSystemSession?>) {
        // Each collect starts a new upstream collection, and a key missing from a map emits null.
        upstream.collect(
            MapValueCollector(
                collector,
                key
            )
        )
    }
}
