/*
 * Turns one D-pad key event into a new selection for a text field: the key code, Shift state,
 * current selection bounds, text length and stored anchor go to DpadKt.getDpadSelection, and its
 * result updates the shared anchor and is sent through onValueChange as a copy of value with the
 * new range.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.components.DpadKt

/** Moves the selection of [value] in response to D-pad key events. */
internal class DPadKeyListener(
    private val value: TextFieldValue,
    private val anchorPosition: MutableState<Int?>,
    private val onValueChange: (TextFieldValue) -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val nativeKeyEvent = keyEvent.nativeKeyEvent
        val result = DpadKt.getDpadSelection(
            keyEvent.key.nativeKeyCode,
            keyEvent.isShiftPressed,
            value.selection.start,
            value.selection.end,
            value.text.length,
            anchorPosition.value,
        )

        // Written to the shared state so the next key event continues from this anchor.
        anchorPosition.value = result.anchorPosition
        onValueChange(
            value.copy(
                selection = TextRange(result.selectionStart, result.selectionEnd),
            ),
        )
        DpadKt.logDpadWorkaroundUsage(nativeKeyEvent.device)
        return true
    }
}
