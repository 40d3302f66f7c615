/*
 * Links a KnownHostsFragment to the view model's flows so that updates reach the fragment only
 * while it is at least STARTED. Inside repeatOnLifecycle, collection is cancelled when the
 * fragment drops below STARTED and starts again on return. The JvmName annotations give Java
 * callers KnownHostsObservers.bindItems and bindActions.
 */
@file:JvmName("KnownHostsObservers")

package app.knownhosts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreenViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

@JvmName("bindItems")
fun KnownHostsFragment.bindFilteredContainers(
    items: StateFlow<KnownHostsScreenViewModel.FilteredState>,
    viewModel: KnownHostsScreenViewModel,
    adapter: KnownHostsAdapter
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each new state replaces the whole filteredContainers list in place and then tells
            // the adapter to redraw, so the adapter and the view model share that list.
            items.collect { data ->
                viewModel.filteredContainers.clear()
                viewModel.filteredContainers.addAll(data.containers)
                adapter.notifyItemsChanged()
            }
        }
    }
}

@JvmName("bindActions")
fun KnownHostsFragment.bindStateFlow(
    flow: Flow<KnownHostsScreenViewModel.Command>
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                // Each Command maps to exactly one fragment method. The ExitSelection,
                // ClearSelection, RefreshList and ClearSearch commands carry no data, while
                // MenuItem and SearchActive pass their id or active flag on to the fragment.
                when (it) {
                    KnownHostsScreenViewModel.Command.ExitSelection -> {
                        exitSelectionMode()
                    }

                    is KnownHostsScreenViewModel.Command.MenuItem -> {
                        onMenuItemSelected(it.id)
                    }

                    KnownHostsScreenViewModel.Command.ClearSelection -> {
                        clearSelection()
                    }

                    KnownHostsScreenViewModel.Command.RefreshList -> {
                        refreshList()
                    }

                    is KnownHostsScreenViewModel.Command.SearchActive -> {
                        setSearchActive3(it.active)
                    }

                    KnownHostsScreenViewModel.Command.ClearSearch -> {
                        clearSearch()
                    }
                }
            }
        }
    }
}
