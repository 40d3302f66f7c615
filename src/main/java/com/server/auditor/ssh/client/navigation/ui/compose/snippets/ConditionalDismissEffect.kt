/*
 * Suspending effect that calls onDismiss when isPickerOpen returns true for the held boolean
 * state, and otherwise returns without doing anything.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import androidx.compose.runtime.State as e3_2
import kotlinx.coroutines.CoroutineScope

class ConditionalDismissEffect(
    private val pickerState: e3_2<Boolean>,
    private val onDismiss: () -> Unit
) {

    suspend operator fun invoke(collector: CoroutineScope) {
        if (isPickerOpen(pickerState)) {
            return onDismiss()
        } else {
            return
        }
    }
}
