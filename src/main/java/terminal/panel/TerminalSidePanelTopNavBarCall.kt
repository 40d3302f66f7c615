/*
 * Lets Kotlin callers compose the side panel's top bar by passing only state and callbacks. Page
 * selection and opening or closing the soft keyboard go back out through the given lambdas.
 */
package terminal.panel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.ssh.terminal.extrapanel.data.TabletKeyboardButtonState

/** The side panel's top bar, as Kotlin callers compose it: TerminalSidePanelTopNavBarKt's body. */
@Composable
fun TerminalSidePanelTopNavBar(
    tabletKeyboardButtonState: TabletKeyboardButtonState,
    selectedPageIndex: Int,
    selectPage: (Int) -> Unit,
    openSoftKeyboard: () -> Unit,
    closeSoftKeyboard: () -> Unit
) {
    // The plain Modifier leaves the bar's layout as the bar defines it.
    TerminalSidePanelTopNavBarKt.TerminalSidePanelTopNavBar(
        tabletKeyboardButtonState, selectedPageIndex, selectPage, openSoftKeyboard, closeSoftKeyboard,
        Modifier, currentComposer, 0, 32
    )
}
