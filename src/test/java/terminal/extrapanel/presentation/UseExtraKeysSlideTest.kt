package terminal.extrapanel.presentation

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.terminal.extrapanel.ExtraPanelState
import app.terminal.extrapanel.PanelToggleState
import app.terminal.extrapanel.ModifierKeysState
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut
import keyboard.KeyboardShortcuts
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ui.theme.TerminalPaletteLocalKt
import ui.theme.TerminalPalettes

/**
 * The extra keys slide shows the key groups of the basic preset; a tapped key reaches the
 * key handler once, and its customize button opens the key groups' editor. (The panel's pager,
 * which hosts the slide in the terminal screen, waits in src/pending.)
 */
@RunWith(AndroidJUnit4::class)
class UseExtraKeysSlideTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun tappedKeysAndTheCustomizeButtonReachTheirHandlers() {
        @Suppress("UNCHECKED_CAST")
        val groups = KeyboardShortcuts.createPresetKeys("Basic") as List<KeyGroup>
        val pressed = ArrayList<String>()
        var customizeClicks = 0
        // The program's application gives each activity content of its own: the slide replaces it.
        compose.runOnUiThread { compose.activity.setContent {
            CompositionLocalProvider(TerminalPaletteLocalKt.getLocalTerminalPalette() provides TerminalPalettes.INSTANCE.defaultPalette) {
                TerminalAdditionalKeyboardSlideKt.TerminalAdditionalKeyboardSlide(
                    false, ExtraPanelState(groups), PanelToggleState(ModifierKeysState(), false), 0L,
                    { key: Any? -> pressed.add((key as TerminalKeyboardShortcut).keyValue) }, { _: Any? -> },
                    { customizeClicks++ }, Modifier, currentComposer, 0, 128
                )
            }
        } }
        // Keys show their lower-case names.
        compose.onNodeWithText("esc").performClick()
        compose.onNodeWithText("Customize").performClick()
        compose.waitForIdle()
        assertEquals(listOf("Esc"), pressed)
        assertEquals(1, customizeClicks)
    }
}
