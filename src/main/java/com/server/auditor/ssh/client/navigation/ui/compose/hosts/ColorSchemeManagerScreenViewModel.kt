/*
 * Backs a screen that lists terminal color themes with previews and lets the user pick one, either
 * alone or inside a group editor. Themes are loaded from the repository when the list is first
 * collected. They are then combined with the current selection and the default theme name into a
 * list led by a synthetic default-variant entry. updateSelectedTheme changes the selection.
 * confirmResult reports analytics and emits the chosen name through a one-shot event flow, where
 * null means the default variant.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import terminal.appearance.TerminalThemePreviewColors
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.di.ServiceLocator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ColorSchemeManagerScreenViewModel(
    val defaultColorTheme: String,
    val isInGroupEditor: Boolean,
    initialSelectedName: String?,
    application: Application,
) : AndroidViewModel(application) {
    private val terminalThemesRepository =
        ServiceLocator.instance.getTerminalThemesRepository()
    private val _selectedThemeName = MutableStateFlow<String?>(initialSelectedName)
    val selectedThemeName = _selectedThemeName.asStateFlow()
    private val defaultVariantTitle = application.resources.getString(
        R.string.terminal_theme_theme_default_variant_title
    )
    private val _defaultThemeName = MutableStateFlow(defaultColorTheme)
    /**
     * Buffered so a confirmation sent before the screen collects is kept; receiveAsFlow hands each
     * event to a single collector.
     */
    private val _acceptResultEvent = Channel<String?>(Channel.BUFFERED)
    val acceptResultEvent = _acceptResultEvent.receiveAsFlow()

    private val _terminalThemes = MutableStateFlow<List<TerminalThemePreviewColors>>(emptyList())

    /**
     * While subscribed, any change to the loaded themes, the selection or the default name
     * rebuilds the list; sharing stays up for five seconds after the last subscriber leaves, so a
     * quick resubscribe does not reload themes.
     */
    val terminalThemes = combine(_terminalThemes, _selectedThemeName, _defaultThemeName) { themes, selectedName, defaultThemeName ->
        val defaultTheme = (themes.find { it.name == defaultThemeName } ?: themes.firstOrNull()) ?: return@combine emptyList()
        val fixedTerminalThemeList = themes.map {
            it.copy(isSelected = it.name == selectedName)
        }
        // The default variant entry is selected when no concrete theme is.
        val defaultVariantTheme = defaultTheme.copy(
            name = defaultVariantTitle,
            isSelected = fixedTerminalThemeList.none { it.isSelected }
        )
        listOf(defaultVariantTheme) + fixedTerminalThemeList
    }.onStart {
        // Loads the repository schemes and stores them only if the list was not replaced in the
        // meantime; otherwise it reloads and tries again.
        while (true) {
            val oldList = _terminalThemes.value
            val newList = terminalThemesRepository.awaitSchemes().map { scheme ->
                val terminalScheme = scheme.value
                TerminalThemePreviewColors(
                    name = terminalScheme.name,
                    background = Color(terminalScheme.getBackgroundColor(-1)),
                    text = Color(terminalScheme.getTextColor(-1, false)),
                    selection = Color(terminalScheme.getSelectionColor()),
                    highlight = Color(terminalScheme.getColor(2)),
                    cursor = Color(terminalScheme.getCursorColor()),
                    uiColor = Color(terminalScheme.getUiColor())
                )
            }
            val result = _terminalThemes.compareAndSet(oldList, newList)
            if (result) break
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = emptyList()
    )

    private fun sendColorThemeChangeAnalytics() {
        // A null selection or the default-variant title is reported as defaultColorTheme itself.
        val selectedColorScheme = selectedThemeName.value.takeUnless { it == defaultVariantTitle } ?: defaultColorTheme
        when {
            isInGroupEditor -> {
                AnalyticsTracker.getInstance().sendColorThemeChangedInGroupEvent(selectedColorScheme, defaultColorTheme)
            }
            else -> {
                AnalyticsTracker.getInstance().sendColorThemeChangedEvent(selectedColorScheme, defaultColorTheme)
            }
        }
    }

    fun confirmResult() {
        viewModelScope.launch {
            // Analytics go out before the result event, using the selection current when this
            // coroutine runs.
            sendColorThemeChangeAnalytics()
            _acceptResultEvent.send(
                selectedThemeName.value.takeUnless { it == defaultVariantTitle }
            )
        }
    }

    fun updateSelectedTheme(name: String) {
        viewModelScope.launch {
            _selectedThemeName.update { name }
        }
    }
}
