package com.server.auditor.ssh.client.ui.components

/**
 * Where a D-pad key press puts the text selection, and the anchor to keep for the next press.
 */
data class DPadSelectionResult(val selectionStart: Int, val selectionEnd: Int, val anchorPosition: Int)
