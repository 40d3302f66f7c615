/*
 * Turns a key event into a new selection for one field value. The key code, the shift state, the
 * selection bounds, the text length and the shared anchor go to DpadKt.getDpadSelection. The range
 * it returns is sent out as a copy of the captured value with only the selection replaced. The
 * class is itself a (KeyEvent) -> Boolean, so it can be handed straight to DpadKt.onDpadKeyEvent.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// Moves or extends the text selection on D-pad keys and always consumes the event
internal class DpadKeyListener(
    private val value: TextFieldValue,
    private val anchor: MutableState<Int?>,
    private val onValueChange: (TextFieldValue) -> Unit
) : (KeyEvent) -> Boolean {

    /**
     * Stores the returned anchor and then calls the caller's onValueChange directly, not
     * onValueChanged, so the anchor set here is not cleared or overwritten by that handler.
     */
    fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        val dpadSelectionResult = DpadKt.getDpadSelection(
            keyEvent.key.nativeKeyCode, keyEvent.isShiftPressed,
            this.value.selection.start,
            this.value.selection.end,
            this.value.text.length, anchor.value
        )
        anchor.value = dpadSelectionResult.anchorPosition
        onValueChange.invoke(
            this.value.copy(
                selection = TextRange(dpadSelectionResult.selectionStart, dpadSelectionResult.selectionEnd)
            )
        )
        // The device comes from the platform KeyEvent, and the true returned below does not depend
        // on the key.
        val device = keyEvent.nativeKeyEvent.device
        DpadKt.logDpadWorkaroundUsage(device)
        return true
    }

    override fun invoke(keyEvent: KeyEvent): Boolean = onKeyEvent(keyEvent)
}
