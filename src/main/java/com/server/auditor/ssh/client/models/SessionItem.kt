package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

/**
 * An open session as the session lists sort it (by id, port forwarding last).
 */
interface SessionItem {
    val typedSessionId: TypedSessionId
}
