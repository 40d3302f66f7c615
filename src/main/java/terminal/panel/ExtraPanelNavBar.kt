package terminal.panel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The extra panel's bottom navigation bar (written in Java), as the Kotlin pager calls it. */
@Composable
fun TerminalExtraPanelBottomNavBar(
    currentPage: Int,
    onSlideSelected: (Int) -> Unit,
    onKeyboardHideClick: () -> Unit
) {
    TerminalExtraPanelBottomNavBarKt.TerminalExtraPanelBottomNavBar(
        currentPage, onSlideSelected, onKeyboardHideClick, Modifier, currentComposer, 0, 8
    )
}
