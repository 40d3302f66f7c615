/*
 * Suspending effect that calls onDismiss only when isFlagSet returns true for the held boolean
 * state; otherwise it returns immediately.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import androidx.compose.runtime.State as e3_2
import kotlinx.coroutines.CoroutineScope

class SelectRunSnippetHostsDismissEffect(
    private val flagState: e3_2<Boolean>,
    private val onDismiss: () -> Unit
) {
    suspend operator fun invoke(collector: CoroutineScope) {
        if (!isFlagSet(flagState)) {
            return
        }
        return onDismiss()
    }
}
