package com.server.auditor.ssh.client.ssh.terminal

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.server.auditor.ssh.client.ui.terminal.domain.TerminalAppearanceSelectorViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The rules the appearance slide rests on: the font size stays within the settings' bounds (6 to
 * 40), and an unknown font falls back to Source Code Pro.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalAppearanceRulesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun fontSizeStaysWithinTheSettingsBounds() {
        val atMax = TerminalAppearanceSelectorViewModel("", "", 40, app)
        atMax.increaseFontSize()
        ShadowLooper.idleMainLooper()
        assertEquals(40, atMax.fontSize.value)
        atMax.decreaseFontSize()
        ShadowLooper.idleMainLooper()
        assertEquals(39, atMax.fontSize.value)

        val atMin = TerminalAppearanceSelectorViewModel("", "", 6, app)
        atMin.decreaseFontSize()
        ShadowLooper.idleMainLooper()
        assertEquals(6, atMin.fontSize.value)
    }

    @Test
    fun anUnknownFontFallsBackToSourceCodePro() {
        assertEquals("fonts/SourceCodePro-Medium.ttf", initialFont("fonts/Missing.ttf").typefacePath)
        assertEquals("IBM Plex Mono", initialFont("fonts/IBMPlexMono-Regular.ttf").name)
    }

    /** The font the slide starts with, once it shows (collects) the model's font. */
    private fun initialFont(path: String): TypefaceModel {
        val model = TerminalAppearanceSelectorViewModel("", path, 10, app)
        model.viewModelScope.launch { model.fontType.collect {} }
        ShadowLooper.idleMainLooper()
        return model.fontType.value!!
    }
}
