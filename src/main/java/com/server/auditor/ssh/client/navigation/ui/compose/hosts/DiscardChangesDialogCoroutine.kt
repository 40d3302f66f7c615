@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.State
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

/** Asks whether there are unsaved changes; if so shows the discard changes dialog, otherwise navigates to the requested route. */
internal class DiscardChangesDialogCoroutine(
    private val viewModel: HostsScreenViewModel,
    private val action: HostsScreenAction,
    private val hostsHolder: ThreePaneScaffoldNavigator<Any>,
    private val discardState: State<*>,
) {
    /** Asks whether there are unsaved changes; if so shows the discard changes dialog, otherwise navigates to the requested route. */
    suspend operator fun invoke() {
        // A missing handler, or one whose check returns false or null, counts as no unsaved
        // changes and navigates directly.
        if (getDiscardChangesHandler(discardState)?.hasUnsavedChanges?.invoke() == true) {
            // The cast only holds for a NavigateToRoute action; any other action type throws here.
            viewModel.updateShowDiscardChangesDialog((action as HostsScreenAction.NavigateToRoute).route())
        } else {
            // The same cast applies on this branch, so the action must be NavigateToRoute
            // whichever way the check goes.
            hostsHolder.refreshHosts((action as HostsScreenAction.NavigateToRoute).route())
        }
    }
}
