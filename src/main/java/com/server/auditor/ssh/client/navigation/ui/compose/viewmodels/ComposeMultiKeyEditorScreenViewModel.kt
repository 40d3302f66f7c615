package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Joins the multi-key editor's Compose frame to its fragment: the top bar's save reaches the
 * fragment as [ComposeAction.UpdateUsername]; the fragment's [FragmentAction.Reload] (the username
 * was stored, or nothing was to store) closes the editor. The username, a shared vault's entity, can
 * be edited on a plan that edits shared vaults.
 */
class ComposeMultiKeyEditorScreenViewModel : ViewModel() {

    var multiKey: SshMultiKeyItem = SshMultiKeyItem(0L, null, null, null, null)
        private set

    val isSaveEnabled: Boolean = TermiusStorage.getInstance().canEditSharedVaults()

    private val usernameEmpty = MutableStateFlow(false)

    private val composeActionChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()

    private val fragmentActionChannel = Channel<FragmentAction>(Channel.UNLIMITED)
    val fragmentActions: Flow<FragmentAction> = fragmentActionChannel.receiveAsFlow()

    fun isUsernameEmpty(): StateFlow<Boolean> = usernameEmpty.asStateFlow()

    fun setMultiKey(item: SshMultiKeyItem) {
        multiKey = item
    }

    fun updateUsernameStatus(username: String) {
        usernameEmpty.value = username.isEmpty()
    }

    fun sendComposeAction(action: ComposeAction) {
        composeActionChannel.trySend(if (action == ComposeAction.Save) ComposeAction.UpdateUsername else action)
    }

    fun sendFragmentAction(action: FragmentAction) {
        fragmentActionChannel.trySend(if (action == FragmentAction.Reload) FragmentAction.Close else action)
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }

    /** The frame's clicks: the top bar's save is the fragment's username update. Not sealed: each side names its own. */
    interface ComposeAction {
        data object Save : ComposeAction
        data object UpdateUsername : ComposeAction
    }

    /** The fragment's requests: a reload after the save is the frame's close. Not sealed: each side names its own. */
    interface FragmentAction {
        data object Reload : FragmentAction
        data object Close : FragmentAction
    }

    companion object {
        private var instance: ComposeMultiKeyEditorScreenViewModel? = null

        /** The editor frame shown now hands its view model to the fragment it hosts. */
        fun setInstance(model: ComposeMultiKeyEditorScreenViewModel) {
            instance = model
        }

        fun getInstance(): ComposeMultiKeyEditorScreenViewModel? = instance
    }
}
