/*
 * Disposable effect result whose dispose does nothing, for effects that need no cleanup.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
