/*
 * Serializable keyboard shortcut settings: key groups for each named preset, the name of the
 * selected preset, and the names of modified presets.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup
import kotlinx.serialization.Serializable

/**
 * Because every field has a default, decoding input that omits a field still produces an object.
 */
@Serializable
data class KeyboardShortcutsData(
    val version: Int = 1,
    val presets: Map<String, List<KeyGroup>> = emptyMap(),
    val selectedPreset: String = "Basic",
    val modifiedPresets: Set<String> = emptySet()
)
