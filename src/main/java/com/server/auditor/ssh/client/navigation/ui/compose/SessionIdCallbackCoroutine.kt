/*
 * Suspending helper that passes the numeric sessionId of a TypedSessionId to an Int callback.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

internal suspend fun SessionIdCallbackCoroutine(
    callback: (Int) -> Unit,
    id: TypedSessionId,
) {
    callback(id.sessionId)
}
