package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.UUID

/**
 * Joins the biometric key editor's Compose frame (top bar, navigation) to its fragment: the
 * frame's clicks and the results of the screens it opened go to the fragment as [ComposeAction]s,
 * the fragment's requests come back to the frame as the frame's [FragmentAction]s. The editor
 * edits a stored key, so its save and more buttons show.
 */
class BiometricKeyEditorScreenViewModel : ViewModel() {

    /** Tells this editor apart among the editors registered with the activity's dirty check. */
    val uniqueId: String = UUID.randomUUID().toString()

    private val composeActionChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()

    private val fragmentActionChannel = Channel<FragmentAction>(Channel.UNLIMITED)
    val fragmentActions: Flow<FragmentAction> = fragmentActionChannel.receiveAsFlow()

    private val _isSaveEnabled = MutableStateFlow(true)
    val isSaveEnabled: StateFlow<Boolean> = _isSaveEnabled.asStateFlow()
    private val _isMoreEnabled = MutableStateFlow(true)
    val isMoreEnabled: StateFlow<Boolean> = _isMoreEnabled.asStateFlow()
    private val _showMoreMenu = MutableStateFlow(false)
    val showMoreMenu: StateFlow<Boolean> = _showMoreMenu.asStateFlow()

    fun sendComposeAction(action: ComposeAction) {
        // A click of the more menu closes it.
        _showMoreMenu.value = false
        composeActionChannel.trySend(action)
    }

    /** The fragment's requests, as the frame's actions. */
    fun sendFragmentAction(action: FragmentAction) {
        fragmentActionChannel.trySend(
            when (action) {
                FragmentAction.CloseScreen -> FragmentAction.Close
                is FragmentAction.ShowKeyId -> FragmentAction.SshKeyCreated(action.id)
                is FragmentAction.ShowError -> FragmentAction.NavigateToPasteCertificate(action.certificate)
                is FragmentAction.ShowKeyDetails -> FragmentAction.OpenHostSelector(action.id)
                FragmentAction.HideKeyDialog -> FragmentAction.OpenEmptyHostSelector
                else -> action
            }
        )
    }

    fun updateShowMoreMenu(show: Boolean) {
        _showMoreMenu.value = show
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }

    /** The frame's clicks and the results handed back to the editor. */
    sealed interface ComposeAction {
        data object Save : ComposeAction
        data class CertificatePasted(val data: CertificatePasteScreen.PasteCertificateResultData) : ComposeAction
        data object CertificatePasteCancelled : ComposeAction
        data class HostSelected(val hostId: Long) : ComposeAction
        data object LinkHost : ComposeAction
        data object Export : ComposeAction
        data object Remove : ComposeAction
        data object Rename : ComposeAction
        data object Share : ComposeAction
        data object CopyPublicKey : ComposeAction
        data object ViewDetails : ComposeAction
    }

    /**
     * What the fragment asks of the frame (its own names first) and what the frame does. Not
     * sealed: the frame's `when` names only the frame's actions.
     */
    interface FragmentAction {
        /** Close the editor. */
        data object CloseScreen : FragmentAction
        /** The key was saved under this id. */
        data class ShowKeyId(val id: Long) : FragmentAction
        /** Open the certificate paste screen with this rejected text. */
        data class ShowError(val certificate: String) : FragmentAction
        /** Open the host selector for this key. */
        data class ShowKeyDetails(val id: Long) : FragmentAction
        /** Open the host selector without a key. */
        data object HideKeyDialog : FragmentAction

        data object Close : FragmentAction
        data class SshKeyCreated(val sshKeyId: Long) : FragmentAction
        data class NavigateToPasteCertificate(val certificate: String) : FragmentAction
        data class OpenHostSelector(val hostId: Long?) : FragmentAction
        data object OpenEmptyHostSelector : FragmentAction
    }

    companion object {
        private var instance: BiometricKeyEditorScreenViewModel? = null

        /** The editor frame shown now hands its view model to the fragment it hosts. */
        fun register(model: BiometricKeyEditorScreenViewModel) {
            instance = model
        }

        fun getInstance(): BiometricKeyEditorScreenViewModel? = instance
    }
}
