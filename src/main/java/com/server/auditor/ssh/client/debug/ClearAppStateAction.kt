/*
 * Suspending action that clears app state through TermiusApplication.clearAppState.
 */
package com.server.auditor.ssh.client.debug

import com.server.auditor.ssh.client.app.TermiusApplication

internal class ClearAppStateAction {
    suspend operator fun invoke() {
        TermiusApplication.clearAppState()
    }
}
