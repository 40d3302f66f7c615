package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.lifecycle.ViewModel

/**
 * The charset picker's arguments (the host's charset, the inherited default, whether it shows in a
 * panel), set by the screen for the picker fragment, which reads the one prepared last.
 */
class CharsetManagerScreenViewModel : ViewModel() {
    var initialCharset: String? = null
    var defaultCharset: String = ""
    var isInPanel: Boolean = false

    override fun onCleared() {
        if (instance === this) instance = null
        super.onCleared()
    }

    companion object {
        private var instance: CharsetManagerScreenViewModel? = null

        fun getInstance(): CharsetManagerScreenViewModel? = instance

        fun prepare(viewModel: CharsetManagerScreenViewModel) {
            instance = viewModel
        }
    }
}
