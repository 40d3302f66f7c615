package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import sftp.ui.EditorOption

/**
 * The SFTP page's "edit in terminal" picker for one remote file: the editors it offers (the first
 * chosen at the start) and, last, a command of the user's own. Confirming hands on the command to
 * run in a terminal: the editor with the file's path (quoted for the shell), or the custom command
 * as typed; a blank custom command hands on nothing.
 */
class SftpSelectEditorDialogViewModel(private val filePath: String) : ViewModel() {

    private val _options = MutableStateFlow(EDITORS.mapIndexed { index, name -> EditorOption(name, index == 0) })
    val options: StateFlow<List<EditorOption>> = _options.asStateFlow()

    private val _customCommand = MutableStateFlow(TextFieldValue(""))
    val customCommand: StateFlow<TextFieldValue> = _customCommand.asStateFlow()

    private val confirmedCommands = Channel<String>(Channel.BUFFERED)
    val onConfirmedCommandWithFilePath: Flow<String> = confirmedCommands.receiveAsFlow()

    fun onOptionSelected(name: String) {
        _options.value = _options.value.map { EditorOption(it.name, it.name == name) }
    }

    fun updateCustomCommand(value: TextFieldValue) {
        _customCommand.value = value
    }

    fun onConfirmClick() {
        val selected = _options.value.firstOrNull { it.isSelected } ?: return
        val command = if (selected.name == CUSTOM_COMMAND) {
            _customCommand.value.text.trim()
        } else {
            selected.name + " '" + filePath.replace("'", "'\\''") + "'"
        }
        if (command.isNotEmpty()) confirmedCommands.trySend(command)
    }

    class ViewModelFactory(private val filePath: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SftpSelectEditorDialogViewModel(filePath) as T
    }

    companion object {
        private const val CUSTOM_COMMAND = "custom command"
        private val EDITORS = listOf("vi", "vim", "nano", "emacs", CUSTOM_COMMAND)
    }
}
