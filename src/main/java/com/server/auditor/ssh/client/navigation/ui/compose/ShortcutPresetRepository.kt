/*
 * Stores keyboard shortcut presets in a DataStore and exposes the selected preset's name and key
 * groups as flows. Every write goes through DataStore.updateData, so each read-modify-write step
 * works on the latest stored value. Group edits (add, remove, replace, update) route through
 * updatePresets, which applies a list transform to the selected preset's groups and marks that
 * preset as modified. createPreset, initialize and ensureDefaultPresets instead fill presets with
 * default groups from KeyboardShortcuts.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.datastore.core.DataStore
import app.di.ServiceLocator
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup
import com.server.auditor.ssh.client.ssh.terminal.KeyType
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut
import keyboard.KeyboardShortcuts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import java.util.UUID

class ShortcutPresetRepository(private val dataStore: DataStore<KeyboardShortcutsData>) {

    private val dataFlow: Flow<KeyboardShortcutsData> = dataStore.data

    /**
     * The getter builds a new flow on each access. distinctUntilChanged drops emissions where
     * other fields change but the selection stays the same.
     */
    val selectedPresetFlow: Flow<String>
        get() = dataFlow.map { it.selectedPreset }.distinctUntilChanged()

    /**
     * A selected name with no entry emits an empty list, not null. An equal group list is not
     * re-emitted, for example when only modifiedPresets changes.
     */
    val presetGroupsFlow: Flow<List<KeyGroup>>
        get() = dataFlow.map { data ->
            data.presets[data.selectedPreset].orEmpty()
        }.distinctUntilChanged()

    /**
     * Blocks until the stored data is replaced by a fresh one holding only the default presets.
     */
    fun initialize() {
        // The calling thread waits while the update runs on ServiceLocator.cacheDispatcher.
        runBlocking(ServiceLocator.cacheDispatcher) {
            dataStore.updateData {
                KeyboardShortcutsData(presets = defaultPresetNames.associateWith { presetKeys(it) })
            }
        }
    }

    /**
     * Ensure every built-in default preset exists. Idempotent and safe to call
     * repeatedly: existing user customisations are kept, and a preset is only
     * (re-)added when its list is missing or empty.
     */
    suspend fun ensureDefaultPresets() {
        dataStore.updateData { data ->
            val missing = defaultPresetNames.filter { data.presets[it].isNullOrEmpty() }
            if (missing.isEmpty()) {
                // Returning the current instance avoids building a copy when nothing is missing.
                data
            } else {
                // Map addition keeps the other entries and overwrites only the missing names.
                data.copy(presets = data.presets + missing.associateWith { presetKeys(it) })
            }
        }
    }

    /**
     * Create (or replace) a named preset with its default keys and clear its
     * modified mark.
     */
    suspend fun createPreset(name: String) {
        dataStore.updateData {
            // This replaces any groups already stored under the name. The selected preset is not
            // changed.
            it.copy(
                presets = it.presets + (name to presetKeys(name)),
                modifiedPresets = it.modifiedPresets - name,
            )
        }
    }


    /**
     * This writes to the named preset, which need not be the selected one.
     */
    suspend fun setPresetGroups(name: String, groups: List<KeyGroup>) {
        dataStore.updateData {
            it.copy(
                presets = it.presets + (name to groups),
                // A preset completely emptied is no longer "modified".
                modifiedPresets = if (groups.isEmpty()) it.modifiedPresets - name else it.modifiedPresets + name
            )
        }

    }

    suspend fun addCustomShortcut(label: String, command: String) {
        // The random id keeps repeated adds with the same label and command distinct.
        val key = TerminalKeyboardShortcut(
            id = UUID.randomUUID().toString(),
            displayText = label,
            keyValue = command,
            keyType = KeyType.CUSTOM,
            isCustom = true
        )
        addGroup(listOf(key))
    }

    suspend fun addGroup(keys: List<TerminalKeyboardShortcut>) {
        // An empty list returns before any write, so the preset is not marked modified.
        if (keys.isEmpty()) {
            return
        }
        updatePresets { groups -> prependGroup(keys, groups) }
    }

    private fun prependGroup(keys: List<TerminalKeyboardShortcut>, groups: List<KeyGroup>): List<KeyGroup> {
        // The new group goes first, at index 0.
        return listOf(KeyGroup(keys = keys)) + groups
    }

    suspend fun removeGroup(id: String) {
        updatePresets { groups -> removeGroupById(id, groups) }
    }

    private fun removeGroupById(id: String, groups: List<KeyGroup>): List<KeyGroup> {
        // An unknown id leaves the list unchanged, but updatePresets still marks the preset
        // modified.
        return groups.filter { it.id != id }
    }

    suspend fun replacePresetGroups(list: List<KeyGroup>) {
        updatePresets { groups -> passThroughGroups(list, groups) }
    }

    private fun passThroughGroups(list: List<KeyGroup>, groups: List<KeyGroup>): List<KeyGroup> {
        // The current groups are ignored and the whole list is replaced, even by an empty one.
        return list
    }

    suspend fun updateGroup(group: KeyGroup) {
        if (group.keys.isEmpty()) {
            return
        }
        updatePresets { groups -> replaceGroup(group, groups) }
    }

    private fun replaceGroup(group: KeyGroup, groups: List<KeyGroup>): List<KeyGroup> {
        // A group whose id matches nothing is not added, and the list stays the same.
        return groups.map { if (it.id == group.id) group else it }
    }

    private suspend fun updatePresets(transform: (List<KeyGroup>) -> List<KeyGroup>) {
        dataStore.updateData {
            // The selection is read inside the same update, so the transform applies to whichever
            // preset is selected at write time.
            val selected = it.selectedPreset
            val updatedGroups = transform(it.presets[selected].orEmpty())
            // The preset is always marked modified. Unlike setPresetGroups, an emptied list stays
            // marked.
            it.copy(
                presets = it.presets + (selected to updatedGroups),
                modifiedPresets = it.modifiedPresets + selected
            )
        }
    }

    // KeyboardShortcuts is Java and returns its preset's groups as a raw list.
    @Suppress("UNCHECKED_CAST")
    private fun presetKeys(name: String): List<KeyGroup> = KeyboardShortcuts.createPresetKeys(name) as List<KeyGroup>

    /**
     * initialize and ensureDefaultPresets both use these names, so a name added here is created by
     * both.
     */
    companion object {
        // Names of the built-in presets.
        private val defaultPresetNames: List<String> = listOf("Basic")
    }
}
