/*
 * Forces focus off the current field and hides the soft keyboard, if a controller is present. Only
 * then does it navigate to the destination built by ClipboardSource.text(), so the keyboard is not
 * left open.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package portforwarding

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import navigation.ClipboardSource
import navigation.ScreenNavigator

internal suspend fun copyTextAction(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    navigator: ScreenNavigator
) {
    focusManager.clearFocus(true)
    keyboardController?.hide()
    navigator.navigateTo(ClipboardSource.text())
}
