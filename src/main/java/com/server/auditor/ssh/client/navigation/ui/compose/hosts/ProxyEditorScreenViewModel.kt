package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The link between the proxy editor screen (Compose) and the editor fragment it shows: the screen
 * sends the save and a picked identity as [ComposeAction]s, the fragment asks for the identity
 * picker with [FragmentAction]s.
 */
class ProxyEditorScreenViewModel : ViewModel() {

    interface ComposeAction {
        /** A value for the editor's presenter: a picked identity. */
        open class Update(val value: Any?) : ComposeAction
        class IdentitySelected(identity: Identity?) : Update(identity)
        data object SaveClicked : ComposeAction
    }

    interface FragmentAction {
        data class OpenIdentitySelection(val vaultKeyId: VaultKeyId) : FragmentAction
        data class SelectTargetVault(val vaultKeyId: VaultKeyId) : FragmentAction
    }

    var inPanel: Boolean = false

    /** The proxy the screen opened (the route's). */
    var proxy: ProxyDataMediator? = null

    var vaultKeyId: VaultKeyId = VaultKeyId.createDefault()

    private val composeActionsChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    val composeActions: Flow<ComposeAction> = composeActionsChannel.receiveAsFlow()

    private val fragmentActionsFlow = MutableSharedFlow<FragmentAction>(extraBufferCapacity = 16)
    val fragmentActions: SharedFlow<FragmentAction> = fragmentActionsFlow

    private val saving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = saving

    fun isInPanel(): Boolean = inPanel

    fun sendComposeAction(action: ComposeAction) {
        composeActionsChannel.trySend(action)
    }

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { fragmentActionsFlow.emit(action) }
    }

    fun updateSaveButtonState(isLoading: Boolean) {
        saving.value = isLoading
    }

    override fun onCleared() {
        if (instance === this) instance = null
        super.onCleared()
    }

    companion object {
        private var instance: ProxyEditorScreenViewModel? = null

        /** The view model of the proxy editor shown last: its fragment talks to it. */
        @JvmStatic
        fun getInstance(): ProxyEditorScreenViewModel? = instance

        @JvmStatic
        fun register(model: ProxyEditorScreenViewModel) {
            instance = model
        }
    }
}
