package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.UUID

/**
 * Joins the key editor's Compose frame (top bar, navigation) to its fragment: the frame's clicks
 * and the results of the screens it opened go to the fragment as [ScreenEvent]s, the fragment's
 * [Action]s come back to the frame as [FragmentAction]s, and the fragment sets the top bar's state.
 */
class SshKeyEditorScreenViewModel : ViewModel() {

    /** Tells this editor apart among the editors registered with the activity's dirty check. */
    val uniqueId: String = UUID.randomUUID().toString()

    private val composeActionChannel = Channel<ScreenEvent>(Channel.UNLIMITED)
    val composeActions: Flow<ScreenEvent> = composeActionChannel.receiveAsFlow()

    private val fragmentActionChannel = Channel<FragmentAction>(Channel.UNLIMITED)
    val fragmentActions: Flow<FragmentAction> = fragmentActionChannel.receiveAsFlow()

    private val _isSaveEnabled = MutableStateFlow(false)
    val isSaveEnabled: StateFlow<Boolean> = _isSaveEnabled.asStateFlow()
    private val _isMoreEnabled = MutableStateFlow(false)
    val isMoreEnabled: StateFlow<Boolean> = _isMoreEnabled.asStateFlow()
    private val _showMoreMenu = MutableStateFlow(false)
    val showMoreMenu: StateFlow<Boolean> = _showMoreMenu.asStateFlow()
    private val _canEdit = MutableStateFlow(true)
    val canEdit: StateFlow<Boolean> = _canEdit.asStateFlow()
    private val _hasPublicKey = MutableStateFlow(true)
    val hasPublicKey: StateFlow<Boolean> = _hasPublicKey.asStateFlow()
    private val _screenTitle = MutableStateFlow("")
    val screenTitle: StateFlow<String> = _screenTitle.asStateFlow()

    fun sendComposeAction(event: ScreenEvent) {
        // A click of the more menu closes it.
        _showMoreMenu.value = false
        composeActionChannel.trySend(event)
    }

    fun sendFragmentAction(action: Action) {
        fragmentActionChannel.trySend(
            when (action) {
                is Action.Title -> FragmentAction.NavigateToPastePrivateKey(action.privateKey)
                is Action.Certificate -> FragmentAction.NavigateToPasteCertificate(action.certificate)
                is Action.Key -> FragmentAction.NavigateToTransfer(action.keyId, action.vaultKeyId)
                is Action.Time -> FragmentAction.SshKeyCreated(action.keyId)
                Action.Sync -> FragmentAction.BackPressed
            }
        )
    }

    fun updateShowMoreMenu(show: Boolean) {
        _showMoreMenu.value = show
    }

    fun updateSaveButton(enabled: Boolean) {
        _isSaveEnabled.value = enabled
    }

    fun updateMoreButton(enabled: Boolean) {
        _isMoreEnabled.value = enabled
    }

    fun updateCanEdit(canEdit: Boolean) {
        _canEdit.value = canEdit
    }

    fun updateHasPublicKey(hasPublicKey: Boolean) {
        _hasPublicKey.value = hasPublicKey
    }

    fun updateScreenTitle(title: String) {
        _screenTitle.value = title
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }

    /** The frame's clicks and the results handed back to the editor. */
    sealed interface ScreenEvent {
        data object SaveEvent : ScreenEvent
        data class ShowErrorEvent(val value: SshPrivateKeyPasteScreen.PastePrivateKeyResultData) : ScreenEvent
        data object LoadingEvent : ScreenEvent
        data class ShowExportEvent(val value: CertificatePasteScreen.PasteCertificateResultData) : ScreenEvent
        data object CloseScreenEvent : ScreenEvent
        data class ShowMessageEvent(val value: Long) : ScreenEvent
        data object ConfirmEvent : ScreenEvent
        data object ExportEvent : ScreenEvent
        data object ShareEvent : ScreenEvent
        data object CancelEvent : ScreenEvent
        data object DismissEvent : ScreenEvent
        data object BackEvent : ScreenEvent
        data object DeleteEvent : ScreenEvent
    }

    /** What the fragment asks of the frame. */
    sealed interface Action {
        /** Open the private key paste screen with this text. */
        data class Title(val privateKey: String) : Action
        /** Open the certificate paste screen with this text. */
        data class Certificate(val certificate: String) : Action
        /** Open the host selector for the key (when known), limited to the vault. */
        data class Key(val keyId: Long? = null, val vaultKeyId: VaultKeyId = VaultKeyId.default) : Action
        /** The key was saved under this id. */
        data class Time(val keyId: Long) : Action
        /** Close the editor. */
        data object Sync : Action
    }

    sealed interface FragmentAction {
        data object BackPressed : FragmentAction
        data class NavigateToPasteCertificate(val certificate: String) : FragmentAction
        data class NavigateToPastePrivateKey(val privateKey: String) : FragmentAction
        data class NavigateToTransfer(val entityId: Long?, val vaultId: VaultKeyId) : FragmentAction
        data class SshKeyCreated(val keyId: Long) : FragmentAction
    }

    companion object {
        private var instance: SshKeyEditorScreenViewModel? = null

        /** The editor frame shown now hands its view model to the fragment it hosts. */
        fun register(model: SshKeyEditorScreenViewModel) {
            instance = model
        }

        fun getInstance(): SshKeyEditorScreenViewModel? = instance
    }
}
