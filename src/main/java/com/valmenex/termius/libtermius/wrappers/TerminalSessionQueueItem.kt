/*
 * Holds one queued terminal session request: its id, connection, optional host id and callback,
 * and a snippet-only flag.
 */
package com.valmenex.termius.libtermius.wrappers

import app.callbacks.IntListener
import com.server.auditor.ssh.client.models.connections.Connection

data class TerminalSessionQueueItem(
    val id: Long,
    val hostId: Long?,
    val isOnlySnippet: Boolean = false,
    val connection: Connection,
    val callback: IntListener?,
)
