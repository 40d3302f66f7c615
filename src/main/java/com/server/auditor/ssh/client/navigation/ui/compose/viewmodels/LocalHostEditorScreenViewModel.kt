package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The link between the local terminal host editor screen and the editor fragment it shows: the
 * screen sends the save and what the pickers returned as [ComposeAction]s, the fragment answers
 * with [FragmentAction]s (close, open a picker).
 */
class LocalHostEditorScreenViewModel : ViewModel() {

    sealed interface ComposeAction {
        data object SaveClicked : ComposeAction
        data class GroupSelected(val groupId: Long?) : ComposeAction
        data class TagsSelected(val tags: List<TagDBModel>) : ComposeAction
        data class SnippetSelected(val snippetId: Long) : ComposeAction
        data class ColorSchemeSelected(val colorScheme: String?) : ComposeAction
        data class CharsetSelected(val charset: String?) : ComposeAction
    }

    sealed interface FragmentAction {
        data object CloseEditor : FragmentAction
        data class OpenTagSelection(val selectedTags: List<Long>, val organization: VaultKeyId) : FragmentAction
        data class OpenGroupSelection(val organizationId: Long?, val selectedGroup: VaultKeyIdSpecification) : FragmentAction
        data class OpenSnippetSelection(val organizationId: VaultKeyId) : FragmentAction
        data class OpenColorSchemeSelection(val organizationId: String?, val selected: String) : FragmentAction
        data class OpenCharsetSelection(val organizationId: String?, val selected: String?) : FragmentAction
    }

    private val composeActionsChannel = Channel<ComposeAction>(Channel.UNLIMITED)

    /** What the screen sent, for the editor fragment. */
    val composeActions: Flow<ComposeAction> = composeActionsChannel.receiveAsFlow()

    private val fragmentActionsFlow = MutableSharedFlow<FragmentAction>(extraBufferCapacity = 16)
    val fragmentActions: SharedFlow<FragmentAction> = fragmentActionsFlow

    fun sendComposeAction(action: ComposeAction) {
        composeActionsChannel.trySend(action)
    }

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { fragmentActionsFlow.emit(action) }
    }

    override fun onCleared() {
        if (attached === this) attached = null
        super.onCleared()
    }

    companion object {
        /** The view model of the local host editor screen shown last: its editor fragment talks to it. */
        @JvmStatic
        var attached: LocalHostEditorScreenViewModel? = null
            private set

        @JvmStatic
        fun attach(viewModel: LocalHostEditorScreenViewModel) {
            attached = viewModel
        }
    }
}
