/*
 * Binds a SnippetsFragment to its view model by collecting flows only while the fragment is at
 * least STARTED. Container state refills the view model's filtered list and sets the adapter's
 * search terms, editing state drives the adapter's selection, and screen events go to fragment
 * navigation and mode methods.
 */
package app.snippets2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

fun SnippetsFragment.observeSnippetsScreen(
    snippetsScreenItems: StateFlow<SnippetsScreenViewModel.ContainersState>,
    viewModel: SnippetsScreenViewModel,
    adapter: SnippetsPackagesAdapter
) {
    // Collection is cancelled below STARTED and restarts on return, taking the StateFlow's latest
    // value.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            snippetsScreenItems.collect { containers ->
                viewModel.filteredContainers.clear()
                viewModel.filteredContainers.addAll(containers.containers)
                // Empty search text yields no terms rather than one empty-string term.
                adapter.setSearchTerms(if (containers.searchText.isEmpty()) emptyArray() else arrayOf(containers.searchText))

                // Runs after both the list and the search terms change, so one refresh covers
                // both.
                adapter.notifyItemsChanged()

                // Navigation updates only when the package id differs, so re-emissions for the
                // same package, such as search edits, skip it.
                if (containers.packageId != viewModel.currentPackageId) {
                    viewModel.updatePackageNavigation(containers.packageId)
                }
            }
        }
    }

    // A separate coroutine is needed because collect suspends indefinitely and would block any
    // code after it.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.editingState.collect { state ->
                adapter.setSelectionState(state)
                adapter.notifyItemsChanged()
            }
        }
    }
}

/**
 * Maps each screen event to one fragment method, passing the payload of parameterised events.
 */
fun SnippetsFragment.observeScreenEvents(
    flow: Flow<SnippetsScreenViewModel.ScreenEvent>
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { event ->
                when (event) {
                    SnippetsScreenViewModel.ScreenEvent.AddPackage -> {
                        openAddPackage()
                    }
                    SnippetsScreenViewModel.ScreenEvent.AddSnippet -> {
                        openAddSnippet()
                    }
                    is SnippetsScreenViewModel.ScreenEvent.SearchActive -> {
                        setSearchActive(event.active)
                    }
                    SnippetsScreenViewModel.ScreenEvent.Back -> {
                        navigateBack()
                    }
                    is SnippetsScreenViewModel.ScreenEvent.OptionsSelected -> {
                        onOptionsSelected(event.id)
                    }
                    SnippetsScreenViewModel.ScreenEvent.OpenSelectedSnippet -> {
                        openSelectedSnippet()
                    }
                    SnippetsScreenViewModel.ScreenEvent.RefreshSelection -> {
                        refreshSelection()
                    }
                    SnippetsScreenViewModel.ScreenEvent.ExitSelection -> {
                        exitSelectionMode()
                    }
                }
            }
        }
    }
}
