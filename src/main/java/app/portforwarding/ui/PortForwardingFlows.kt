/*
 * Connects a PortForwardingFragment to its view model's flows. Each collector runs only while the
 * fragment is at least STARTED: repeatOnLifecycle subscribes again on each start and cancels on
 * stop. Container lists are copied into the view model's filteredContainers before the adapter
 * redraws. Editing state drives the adapter's selection, and one-shot events go to the matching
 * fragment handlers.
 */
package app.portforwarding.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow

fun PortForwardingFragment.bindAdapter(
    items: SharedFlow<PortForwardingScreenViewModel.ContainersState>,
    viewModel: PortForwardingScreenViewModel,
    adapter: PortForwardingAdapter,
) {
    // The clear-then-addAll step replaces the list wholesale, so the adapter renders exactly the
    // latest emission. The refresh has to come after the copy, or it would draw stale rows.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            items.collect { containers ->
                viewModel.filteredContainers.clear()
                viewModel.filteredContainers.addAll(containers.containers)
                adapter.refresh()
            }
        }
    }
    // This is a separate coroutine so that editing-state changes apply even while the container
    // flow is idle. Selection is set before refresh so the redraw reflects it.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.editingState.collect { editingState ->
                adapter.setSelectionState(editingState)
                adapter.refresh()
            }
        }
    }
}

fun PortForwardingFragment.collectEvents(flow: Flow<PortForwardingScreenViewModel.Event>) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Events emitted while the fragment is below STARTED are not collected here. Whether
            // they are dropped or buffered depends on the flow passed in.
            flow.collect { event ->
                when (event) {
                    PortForwardingScreenViewModel.Event.CloseSelection -> finishSelectionMode()
                    is PortForwardingScreenViewModel.Event.MenuItemSelected -> onMenuItemSelected(event.id)
                    PortForwardingScreenViewModel.Event.RefreshList -> refreshList()
                    is PortForwardingScreenViewModel.Event.SearchToggled -> onSearchToggled(event.enabled)
                    PortForwardingScreenViewModel.Event.NewRuleRequested -> onNewRuleRequested()
                    PortForwardingScreenViewModel.Event.ShareRequested -> onShareRequested()
                }
            }
        }
    }
}
