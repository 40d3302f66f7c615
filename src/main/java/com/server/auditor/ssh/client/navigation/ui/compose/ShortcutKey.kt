package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut
import terminal.appearance.TerminalKeyboardShortcutsKt

/**
 * One key of the key group editor (catalog and draft): its icon when the key has one, else its
 * label, centred in the sized and coloured box the caller gives.
 */
@Composable
fun ShortcutKey(shortcut: TerminalKeyboardShortcut, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val icon = TerminalKeyboardShortcutsKt.toKeyIcon(shortcut)
        if (icon != null) {
            Icon(icon, contentDescription = shortcut.displayText, modifier = Modifier.size(14.dp))
        } else {
            Text(TerminalKeyboardShortcutsKt.toDisplayText(shortcut), fontSize = 12.sp, textAlign = TextAlign.Center, maxLines = 1)
        }
    }
}
