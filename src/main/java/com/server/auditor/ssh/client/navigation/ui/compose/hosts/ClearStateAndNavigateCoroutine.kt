@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.ui.focus.FocusManager

/** Clears the state holder, runs the optional dismiss callback and then updates the hosts holder. */
internal class ClearStateAndNavigateCoroutine(
    private val stateHolder: FocusManager,
    private val dismissCallback: SoftwareKeyboardController?,
    private val hostsHolder: ThreePaneScaffoldNavigator<Any>,
) {
    /** Clears the state holder, runs the optional dismiss callback and then updates the hosts holder. */
    suspend operator fun invoke() {
        // The state holder is cleared first, so the dismiss callback and the later update never
        // see stale state.
        stateHolder.clearFocus(true)
        // The dismiss callback is optional; a null callback is skipped and the update still runs.
        dismissCallback?.hide()
        hostsHolder.navigateBack(BackNavigationBehavior.PopLatest)
    }
}
