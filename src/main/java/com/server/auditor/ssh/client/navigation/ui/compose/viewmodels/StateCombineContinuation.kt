/*
 * Builds a ScreenState from an action-mode flag and a text field value, keeping only the field's
 * text as mode.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.text.input.TextFieldValue as t0_2

class StateCombineContinuation {

    suspend fun combine(inActionMode: Boolean, mode: t0_2): SnippetsScreenViewModel.ComposeAction.ScreenState {
        return SnippetsScreenViewModel.ComposeAction.ScreenState(
            isActionMode = inActionMode,
            mode = mode.text
        )
    }
}
