/*
 * Renders the history slide in a test activity with the default terminal palette supplied, then
 * polls the semantics tree until the empty-state text appears or the wait times out.
 */
package terminal.extrapanel.presentation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ui.theme.TerminalPaletteLocalKt
import ui.theme.TerminalPalettes

/**
 * The terminal panel's history slide, with its own view model: with no session selected
 * there is no history, and the slide shows its empty state.
 */
@RunWith(AndroidJUnit4::class)
class BrowseTerminalCommandHistoryPanelTest {

    /**
     * Launches a plain ComponentActivity whose content the test sets itself, and runs the node
     * queries against that activity.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun withoutHistoryTheSlideShowsItsEmptyState() {
        // setContent runs on the activity's UI thread and replaces any content the activity
        // already had.
        compose.runOnUiThread { compose.activity.setContent {
            CompositionLocalProvider(TerminalPaletteLocalKt.getLocalTerminalPalette() provides TerminalPalettes.INSTANCE.defaultPalette) {
                // Every callback is a no-op because the test only checks what the slide shows.
                TerminalHistoryPanelSlide(
                    isActive = true,
                    onExecuteHistoryRequest = {},
                    onPasteHistoryRequest = {},
                    onSaveHistoryCommandRequest = {},
                    onCurrentSessionFocusRequest = {}
                )
            }
        } }
        // waitUntil re-checks the text until it exists, failing after 20 000 ms, so the check does
        // not depend on the exact frame in which the empty state first shows.
        compose.waitUntil(20_000) {
            compose.onAllNodesWithText("No history yet").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
