package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Joins the package picker's Compose frame to its fragment: the package the fragment picked goes
 * to the frame as a [UiEvent]. The fragment finds the instance the frame composed last.
 */
class PackageSelectScreenViewModel : ViewModel() {

    sealed interface UiEvent {
        data class PackageSelected(val packageId: Long) : UiEvent
    }

    private val fragmentActionChannel = Channel<UiEvent>(Channel.UNLIMITED)
    val fragmentActions: Flow<UiEvent> = fragmentActionChannel.receiveAsFlow()

    var isInPanel: Boolean = false
        private set

    fun setInPanel(inPanel: Boolean) {
        isInPanel = inPanel
    }

    fun sendFragmentAction(event: UiEvent) {
        fragmentActionChannel.trySend(event)
    }

    override fun onCleared() {
        if (activeInstance === this) activeInstance = null
    }

    companion object {
        private var activeInstance: PackageSelectScreenViewModel? = null

        @JvmStatic
        fun attach(viewModel: PackageSelectScreenViewModel) {
            activeInstance = viewModel
        }

        @JvmStatic
        fun getInstance(): PackageSelectScreenViewModel? = activeInstance
    }
}
