/*
 * Lets Kotlin callers use the extra keys slide with typed callbacks. The slide hands each tapped
 * key back untyped, so each key is cast to a TerminalKeyboardShortcut before it reaches
 * onKeyboardKeyPress or onKeyboardDoubleKeyPress.
 */
package terminal.extrapanel.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.terminal.extrapanel.ExtraPanelState
import app.terminal.extrapanel.PanelToggleState
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut

/**
 * The extra keys slide (written in Java), as the Kotlin pager calls it: a tapped key is handed on.
 */
@Composable
fun TerminalAdditionalKeyboardSlide(
    ignoreKeyEvents: Boolean,
    extraPanelState: ExtraPanelState,
    panelToggleState: PanelToggleState,
    panelBackground: Long,
    onKeyboardKeyPress: (TerminalKeyboardShortcut) -> Unit,
    onKeyboardDoubleKeyPress: (TerminalKeyboardShortcut) -> Unit,
    onCustomizeKeyboardClick: () -> Unit
) {
    // A key of any other type fails the cast with a ClassCastException. The plain Modifier adds
    // nothing to the slide, and currentComposer is passed on so the slide joins this composition.
    TerminalAdditionalKeyboardSlideKt.TerminalAdditionalKeyboardSlide(
        ignoreKeyEvents, extraPanelState, panelToggleState, panelBackground,
        { key: Any? -> onKeyboardKeyPress(key as TerminalKeyboardShortcut) },
        { key: Any? -> onKeyboardDoubleKeyPress(key as TerminalKeyboardShortcut) },
        onCustomizeKeyboardClick, Modifier, currentComposer, 0, 128
    )
}
