package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import androidx.compose.runtime.State

/** Whether the host picker is open, as read at call time. */
internal fun isPickerOpen(state: State<Boolean>): Boolean = state.value

/** Whether the dismiss flag is set, as read at call time. */
internal fun isFlagSet(state: State<Boolean>): Boolean = state.value
