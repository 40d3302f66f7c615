/*
 * Maps a bell flag and an optional notification source to the bell's display state, hiding the
 * bell when either is absent.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.navigation.NotificationSource
import com.server.auditor.ssh.client.navigation.ui.compose.components.BellState

internal suspend fun computeBellState(hasBell: Boolean, bell: NotificationSource?): BellState {
    if (hasBell.not()) return BellState.HIDDEN
    if (bell == null) return BellState.HIDDEN
    // Severity is matched case-sensitively, so any other value, such as "Medium", shows a plain
    // VISIBLE bell.
    return when (bell.severity) {
        "medium" -> BellState.MEDIUM
        "critical" -> BellState.CRITICAL
        else -> BellState.VISIBLE
    }
}
