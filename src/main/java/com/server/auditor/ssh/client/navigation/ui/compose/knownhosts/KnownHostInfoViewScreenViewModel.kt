package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.KnownHost
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * One known host's details (`KnownHostInfoFragment` in the known host screen): the known host, the
 * saved hosts at its address, and the fragment's requests that the screen carries out.
 */
class KnownHostInfoViewScreenViewModel : ViewModel() {

    /** What the fragment asks for. */
    sealed interface Action {
        data class OpenHost(val hostId: Long) : Action
    }

    /** What the screen is asked to do. */
    sealed interface FragmentAction {
        data class ShowHostEditor(val hostId: Long) : FragmentAction
    }

    lateinit var knownHost: KnownHost

    /** The saved hosts whose address is the known host's, filled by the fragment. */
    val targetHosts: MutableList<Host> = ArrayList()

    var isInPanel = false

    private val _fragmentActions = MutableSharedFlow<FragmentAction>(extraBufferCapacity = 16)
    val fragmentActions: SharedFlow<FragmentAction> = _fragmentActions.asSharedFlow()

    fun sendFragmentAction(action: Action) {
        when (action) {
            is Action.OpenHost -> _fragmentActions.tryEmit(FragmentAction.ShowHostEditor(action.hostId))
        }
    }

    override fun onCleared() {
        if (currentInstance === this) currentInstance = null
        super.onCleared()
    }

    companion object {
        @Volatile
        private var currentInstance: KnownHostInfoViewScreenViewModel? = null

        /** The view model of the known host screen now showing. */
        fun current(): KnownHostInfoViewScreenViewModel? = currentInstance

        fun register(viewModel: KnownHostInfoViewScreenViewModel) {
            currentInstance = viewModel
        }
    }
}
