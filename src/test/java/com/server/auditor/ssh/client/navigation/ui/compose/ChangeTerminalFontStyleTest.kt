package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.preference.Preference
import app.privatestorage.SettingsFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the settings: the terminal settings' font row opens the font style dialog on the stored
 * appearance; a larger size and another colour scheme picked there are stored when it closes, and
 * the row's summary shows them; opened again, it shows the stored values anew.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ChangeTerminalFontStyleTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun fontRowOpensTheDialogWhoseChoicesAreStored() {
        val prefs = TermiusStorage.getInstance().preferences
        prefs.edit().putString("fontSize", "12").apply()
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForIdle()
        lateinit var fontRow: Preference
        compose.activityRule.scenario.onActivity { activity ->
            val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
            fontRow = settings.findPreference(activity.getString(R.string.settings_key_font_settings))!!
            fontRow.performClick()
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Monokai").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithContentDescription("Increase font size").performClick()
        // The dialog shows the stored size a point larger.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("13").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Monokai").onFirst().performClick()
        compose.onNodeWithContentDescription("Close font settings").performClick()
        compose.waitForIdle()

        assertEquals("13", prefs.getString("fontSize", null))
        assertEquals("Monokai", prefs.getString("color_scheme_settings", null))
        assertEquals("fonts/SourceCodePro-Medium.ttf", prefs.getString("fontTerminal", null))
        assertEquals("Monokai/13/Source Code Pro", fontRow.summary.toString())
        assertEquals(0, compose.onAllNodesWithText("Monokai").fetchSemanticsNodes().size)

        // Opened again, it starts from what is stored now, not from what it showed last time.
        prefs.edit().putString("fontSize", "20").apply()
        compose.activityRule.scenario.onActivity { fontRow.performClick() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("20").fetchSemanticsNodes().isNotEmpty() }
    }
}
