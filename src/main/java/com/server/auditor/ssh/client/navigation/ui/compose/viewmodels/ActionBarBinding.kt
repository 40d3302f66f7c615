package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/** The item a list marks as current: its id, whether it is selected, and multi-selection. */
data class ActionBarBinding(
    val selectedId: Long? = null,
    val isSelected: Boolean = false,
    val isMultiSelect: Boolean = false
)
