package keychain

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Joins the keychain list fragment to its Compose screen's view model. */
object ComposeBinder {

    /** The screen's actions reach the fragment while it is started. */
    @JvmStatic
    fun bindActions(fragment: KeychainFragment, actions: Flow<KeychainScreenViewModel.ComposeAction>) {
        fragment.lifecycleScope.launch {
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actions.collect { action ->
                    when (action) {
                        KeychainScreenViewModel.ComposeAction.SortTypeChanged -> fragment.refreshList()
                    }
                }
            }
        }
    }

    /**
     * The rows the view model lists are copied into its `filteredContainers`, the list the adapter
     * reads, and the adapter redraws them.
     */
    @JvmStatic
    fun bindList(
        fragment: KeychainFragment,
        items: StateFlow<KeychainScreenViewModel.KeychainItems>,
        viewModel: KeychainScreenViewModel,
        adapter: KeyItemsAdapter,
    ) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                items.collect { state ->
                    viewModel.filteredContainers.clear()
                    viewModel.filteredContainers.addAll(state.items)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
