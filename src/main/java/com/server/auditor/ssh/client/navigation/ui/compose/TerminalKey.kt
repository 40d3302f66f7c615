package com.server.auditor.ssh.client.navigation.ui.compose

/**
 * One key of the custom key screen's library: the label shown (and the name a new key takes),
 * the escaped sequence it puts into the command, and its width in dp (wide labels get 56).
 */
data class TerminalKey(
    val displayLabel: String,
    val rawValue: String,
    val width: Int = 40
)
