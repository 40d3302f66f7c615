/*
 * A suspending callable that does nothing and returns at once.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

internal class EmptySuspendContinuationAlt {
    suspend operator fun invoke() {

    }
}
