/*
 * Fragment actions reach the frame through one unbounded channel read as a flow, while top-bar
 * clicks and picker results enter through sendComposeAction, which updates the shared editor
 * fields and then calls the handlers the fragment set. The editor fields are plain mutable
 * properties with no locking, which the fragment reads and writes directly. The companion keeps
 * the last instance set, and onCleared drops it only while it is still this one.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Joins the snippet editor's Compose frame (top bar, navigation, the pickers' results) to its
 * fragment, and keeps the editor's state (loaded snippet, hosts, package, vaults, start hash) while
 * the fragment is recreated. The fragment finds the instance the frame composed last.
 */
class SnippetEditorScreenViewModel(val initialScript: String? = null) : ViewModel() {

    sealed interface FragmentAction {
        data object NavigateBack : FragmentAction
        data class NavigateToSelectPackage(val vaultKeyId: VaultKeyId) : FragmentAction
        data class SnippetSaved(val snippetId: Long) : FragmentAction
        data class NavigateToSelectDefaultHosts(val vaultKeyId: VaultKeyId, val hostsIds: List<Long>) : FragmentAction

        /** The fragment's names for the frame's actions. */
        companion object {
            /**
             * A getter, so each read returns the same NavigateBack object rather than a new
             * action.
             */
            val CloseScreen: FragmentAction get() = NavigateBack

            fun OpenPackageSelection(vaultKeyId: VaultKeyId): FragmentAction = NavigateToSelectPackage(vaultKeyId)

            fun OpenHostsSelection(vaultKeyId: VaultKeyId, hostIds: List<Long>): FragmentAction =
                NavigateToSelectDefaultHosts(vaultKeyId, hostIds)
        }
    }

    sealed interface ComposeAction {
        data object SaveClicked : ComposeAction
        data class PackageSelected(val packageId: Long) : ComposeAction
        data class DefaultHostsSelected(val hostsIds: List<Long>) : ComposeAction
    }

    /**
     * With UNLIMITED capacity, trySend is never refused for lack of room; receiveAsFlow hands each
     * action to just one collector, so two collectors would split the actions between them.
     */
    private val fragmentActionChannel = Channel<FragmentAction>(Channel.UNLIMITED)
    val fragmentActions: Flow<FragmentAction> = fragmentActionChannel.receiveAsFlow()

    private val _hasUnsavedChanges = MutableStateFlow(false)
    val hasUnsavedChanges: StateFlow<Boolean> = _hasUnsavedChanges.asStateFlow()

    /**
     * Starts enabled, unlike the unsaved changes flag, and stays so until the fragment calls
     * updateSaveButton(false).
     */
    private val _isSaveEnabled = MutableStateFlow(true)
    val isSaveEnabled: StateFlow<Boolean> = _isSaveEnabled.asStateFlow()

    /** Set by the fragment: the top bar's save goes to its vault-checked save. */
    var saveHandler: (() -> Unit)? = null

    /** Set by the fragment: shows the package and hosts picked on the frame's pickers. */
    var selectionHandler: (() -> Unit)? = null

    var existingSnippet: SnippetDBModel? = null
    val currentSnippetHosts: MutableList<SnippetHostDBModel> = mutableListOf()
    var startModelHashCode: Int = 0
    /**
     * Replaced by a PackageSelected result's id before selectionHandler runs, so the handler reads
     * the new package.
     */
    var localPackageId: Long = -1L
    var initialVaultKeyId: VaultKeyId = VaultKeyId.personal()
    var targetVaultKeyId: VaultKeyId = VaultKeyId.personal()
    var vaultWizardId: String = ""
    var isNeedLockVaultSelectorOnStart: Boolean = false
    var isCreateSnippetFromPackage: Boolean = false
    var isInitialized: Boolean = false
    var isInPanel: Boolean = false
        private set

    fun setInPanel(inPanel: Boolean) {
        isInPanel = inPanel
    }

    fun sendFragmentAction(action: FragmentAction) {
        fragmentActionChannel.trySend(action)
    }

    fun sendComposeAction(action: ComposeAction) {
        when (action) {
            // With no saveHandler set yet, the click is dropped and is not queued for later.
            ComposeAction.SaveClicked -> saveHandler?.invoke()
            is ComposeAction.PackageSelected -> {
                localPackageId = action.packageId
                selectionHandler?.invoke()
            }
            is ComposeAction.DefaultHostsSelected -> {
                // A snippet not yet stored gives its hosts snippet id 0, e.g. picked hosts [3, 7]
                // become rows (0, 3) and (0, 7), replacing every earlier row.
                val snippetId = existingSnippet?.idInDatabase ?: 0L
                currentSnippetHosts.clear()
                currentSnippetHosts.addAll(action.hostsIds.map { SnippetHostDBModel(snippetId, it) })
                selectionHandler?.invoke()
            }
        }
    }

    /**
     * Only ever sets true; nothing in this class turns it back to false.
     */
    fun updateHasUnsavedChanges() {
        _hasUnsavedChanges.value = true
    }

    fun updateSaveButton(isEnabled: Boolean) {
        _isSaveEnabled.value = isEnabled
    }

    /**
     * The identity check keeps a newer instance, set after this one, from being dropped when this
     * older one is cleared.
     */
    override fun onCleared() {
        if (activeInstance === this) activeInstance = null
    }

    companion object {
        private var activeInstance: SnippetEditorScreenViewModel? = null

        @JvmStatic
        fun setActiveInstance(viewModel: SnippetEditorScreenViewModel) {
            activeInstance = viewModel
        }

        @JvmStatic
        fun getInstance(): SnippetEditorScreenViewModel? = activeInstance
    }
}
