@file:JvmName("SidePanelKeyboardSlideKt")

package terminal.extrapanel.presentation

import android.view.KeyEvent
import androidx.compose.runtime.Composable
import app.terminal.extrapanel.ExtraPanelState
import app.terminal.extrapanel.PanelToggleState
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut
import ui.theme.localTerminalPalette

/**
 * The extra keys slide as the side panel shows it: keys reported by their Android key code (a key
 * that types text by its first character's code), the slide on the palette's background. The side
 * panel's cursor speed is not read by the slide.
 */
@JvmName("TerminalAdditionalKeyboardSlideByCode")
@Composable
fun TerminalAdditionalKeyboardSlide(
    ignoreKeyEvents: Boolean,
    extraPanelState: ExtraPanelState,
    panelToggleState: PanelToggleState,
    cursorSpeed: Long,
    onKeyPress: (Int) -> Unit,
    onDoubleKeyPress: (Int) -> Unit,
    onCustomizeKeyboardClick: () -> Unit
) {
    TerminalAdditionalKeyboardSlide(
        ignoreKeyEvents, extraPanelState, panelToggleState,
        localTerminalPalette.current.background.value.toLong(),
        { key: TerminalKeyboardShortcut -> onKeyPress(sidePanelKeyCode(key.keyValue)) },
        { key: TerminalKeyboardShortcut -> onDoubleKeyPress(sidePanelKeyCode(key.keyValue)) },
        onCustomizeKeyboardClick
    )
}

private val sidePanelKeyCodes = mapOf(
    "Esc" to KeyEvent.KEYCODE_ESCAPE, "Tab" to KeyEvent.KEYCODE_TAB, "Enter" to KeyEvent.KEYCODE_ENTER,
    "Back Space" to KeyEvent.KEYCODE_DEL, "Delete" to KeyEvent.KEYCODE_FORWARD_DEL,
    "Home" to KeyEvent.KEYCODE_MOVE_HOME, "End" to KeyEvent.KEYCODE_MOVE_END,
    "Up" to KeyEvent.KEYCODE_DPAD_UP, "Down" to KeyEvent.KEYCODE_DPAD_DOWN,
    "Left" to KeyEvent.KEYCODE_DPAD_LEFT, "Right" to KeyEvent.KEYCODE_DPAD_RIGHT
)

private fun sidePanelKeyCode(key: String): Int = sidePanelKeyCodes[key] ?: key.firstOrNull()?.code ?: 0
