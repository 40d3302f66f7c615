/*
 * Holds a draft key group that the user builds by picking keys from the catalog and removing keys
 * from the draft, and saves it once. Each edit replaces the group in a state flow; a derived flag
 * gates saving, which either updates the edited group or adds a new group from the draft's keys
 * through the repository. A successful save then signals the screen through a buffered one-shot
 * event.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import com.server.auditor.ssh.client.interactors.KeyboardKeyCatalogUseCase
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut
import keyboard.exceedsSlots
import keyboard.hasKeys
import keyboard.isSlotsFull
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CreateKeyboardKeyGroupViewModel(
  val isEdit: Boolean = false,
  editKeyGroup: KeyGroup
) : ViewModel() {

  private val keyboardShortcutsStateRepository =
    ServiceLocator.keyboardShortcutsStateRepository

  private val getKeyboardKeyCatalogUseCase = KeyboardKeyCatalogUseCase()

  val catalogSections = MutableStateFlow(
    getKeyboardKeyCatalogUseCase.getSections()
  )

  private val _draftGroup = MutableStateFlow(editKeyGroup)
  val draftGroup: StateFlow<KeyGroup> = _draftGroup.asStateFlow()

  val isSaveAllowed = draftGroup.map { group ->
    group.isSlotsFull() || group.hasKeys()
  }.stateIn(
    viewModelScope,
    SharingStarted.Eagerly,
    draftGroup.value.isSlotsFull()
  )

  fun onCatalogKeyClick(shortcut: TerminalKeyboardShortcut) {
    viewModelScope.launch {
      // Each added key gets a fresh random id, so the same catalog key can appear several times
      // and still be removed one copy at a time.
      _draftGroup.update { group ->
        val newList = (group.keys + shortcut.copy(id = UUID.randomUUID().toString()))
          .toMutableList()
        // Drop trailing keys until the group fits its slots.
        while (group.copy(keys = newList).exceedsSlots()) {
          newList.removeLastOrNull()
        }
        group.copy(keys = newList)
      }
    }
  }

  fun onDraftKeyClick(shortcut: TerminalKeyboardShortcut) {
    viewModelScope.launch {
      // Removal matches by id, not by key content, so only the tapped copy leaves the draft.
      _draftGroup.update { group ->
        group.copy(
          keys = group.keys.filter { it.id != shortcut.id }
        )
      }
    }
  }

  /**
   * Never reset, so later save taps are ignored once a save has started.
   */
  private var isSaving = false

  fun onSaveClick() {
    viewModelScope.launch {
      if (!isSaveAllowed.value || isSaving) return@launch
      isSaving = true
      if (isEdit) {
        keyboardShortcutsStateRepository.updateGroup(draftGroup.value)
      } else {
        keyboardShortcutsStateRepository.addGroup(draftGroup.value.keys)
      }
      _groupSavedEvent.send(Unit)
    }
  }

  /**
   * The buffer keeps the saved signal until the screen collects it, instead of dropping it when
   * nobody is collecting yet.
   */
  private val _groupSavedEvent = Channel<Unit>(Channel.BUFFERED)
  val groupSavedEvent = _groupSavedEvent.receiveAsFlow()
}
