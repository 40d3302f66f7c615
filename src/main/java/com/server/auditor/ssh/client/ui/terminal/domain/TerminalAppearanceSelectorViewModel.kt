/*
 * Backs a terminal appearance picker by exposing theme, font and font-size choices as StateFlows
 * for the UI to collect. Theme previews are loaded from the scheme repository when collection
 * starts, then combined with the selected theme name so exactly the matching entries are flagged.
 * Fonts come from two paired resource arrays, and the font list is also read from a lazily built
 * provider. The font-size, font and theme setters each launch in viewModelScope and replace the
 * backing MutableStateFlow value.
 */
package com.server.auditor.ssh.client.ui.terminal.domain

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import app.sync.TypefaceProvider
import app.sync.TerminalFontSizeRepository
import terminal.appearance.TerminalThemePreviewColors
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TerminalAppearanceSelectorViewModel(
    initialTheme: String,
    initialFontTypeName: String,
    initialFontSize: Int,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Both bounds are parsed from string resources with toInt, so a non-numeric resource throws
     * while the view model is constructed; they clamp the steppers below.
     */
    private val minFontSize: Int =
        application.resources.getString(R.string.font_size_seek_bar_min).toInt()
    private val maxFontSize: Int =
        application.resources.getString(R.string.font_size_seek_bar_max).toInt()

    private val fontNames: Array<String> = application.resources.getStringArray(R.array.FontArray)
    private val fontValues: Array<String> = application.resources.getStringArray(R.array.FontValues)
    /**
     * zip pairs names with values by index and stops at the shorter array, so an unmatched
     * trailing entry in either array is dropped.
     */
    private val fontNamesZip = fontNames.zip(fontValues)

    val fonts = fontNamesZip
        .map { (name, path) -> TypefaceModel(name = name, typefacePath = path) }

    private val terminalSchemesRepository = ServiceLocator.instance.terminalSchemeRepository
    /**
     * lazy defers building the provider until availableFonts first starts its upstream flow.
     */
    private val terminalStylesRepository: TypefaceProvider by lazy {
        TypefaceProvider(
            application,
            TerminalFontSizeRepository(ServiceLocator.instance.getLiveSharedPreferences())
        )
    }

    private val _selectedThemeName: MutableStateFlow<String> = MutableStateFlow(initialTheme)
    val selectedThemeName = _selectedThemeName.asStateFlow()

    private val _terminalSchemes: MutableStateFlow<List<TerminalThemePreviewColors>> =
        MutableStateFlow(emptyList())
    /**
     * Re-emits whenever either the loaded schemes or the selected name changes; the third copy
     * argument is true only where a scheme's name equals the selection, so duplicate names would
     * all be marked.
     */
    val terminalSchemes = combine(_terminalSchemes, _selectedThemeName) { schemes, selectedTheme ->
        schemes.map { it.copy(it.name, it.background, it.name == selectedTheme, it.text, it.selection, it.highlight, it.cursor, it.uiColor) }
    }
        // Loads the schemes from the repository when collection starts.
        .onStart {
            // awaitSchemes suspends until schemes are available; each color int is wrapped in
            // Compose Color and its packed value stored as Long, with the selection flag starting
            // false until the combine above sets it.
            _terminalSchemes.update {
                terminalSchemesRepository.awaitSchemes()
                    .map {
                        TerminalThemePreviewColors(
                            it.value.name,
                            Color(it.value.getBackgroundColor(-1)).value.toLong(),
                            false,
                            Color(it.value.getForegroundColor(-1, false)).value.toLong(),
                            Color(it.value.getHighlightColor()).value.toLong(),
                            Color(it.value.getHighlightColor()).value.toLong(),
                            Color(it.value.getCursorColor()).value.toLong(),
                            Color(it.value.terminalUIColor).value.toLong(),
                            null
                        )
                    }
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    /**
     * Cold flow that reads the provider's font list once per upstream start and emits it as one
     * list of models.
     */
    private val _availableFonts = flow {
        val fontList = terminalStylesRepository.getFontList()

        val models = (fontList as List<Pair<String, String>>).map { (name, value) ->
            TypefaceModel(name = name, typefacePath = value)
        }

        emit(models)
    }

    val availableFonts = _availableFonts.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    private val _fontSize: MutableStateFlow<Int> = MutableStateFlow(initialFontSize)
    val fontSize = _fontSize.asStateFlow()

    private val _fontType: MutableStateFlow<TypefaceModel?> = MutableStateFlow(null)
    /**
     * Each upstream start sets the font by matching typefacePath against the resource-based fonts,
     * falling back to a SourceCodePro model when no path matches.
     */
    val fontType = _fontType.onStart {
        _fontType.update {
            fonts.find { it.typefacePath == initialFontTypeName }
                ?: TypefaceModel("fonts/SourceCodePro-Medium.ttf",
                    "fonts/SourceCodePro-Medium.ttf")
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Derives from the current value and clamps, so a size already at minFontSize stays there.
     */
    fun decreaseFontSize() {
        viewModelScope.launch {
            _fontSize.update { (fontSize.value - 1).coerceAtLeast(minFontSize) }
        }
    }

    /**
     * Mirrors decreaseFontSize: a size at maxFontSize is left unchanged.
     */
    fun increaseFontSize() {
        viewModelScope.launch {
            _fontSize.update { (fontSize.value + 1).coerceAtMost(maxFontSize) }
        }
    }

    /**
     * Replaces the selection outright; the model is not checked against fonts or availableFonts.
     */
    fun selectFont(typefaceModel: TypefaceModel) {
        viewModelScope.launch {
            _fontType.update { typefaceModel }
        }
    }

    /**
     * Any name is accepted; one matching no scheme leaves every preview unselected.
     */
    fun updateSelectedTheme(name: String) {
        viewModelScope.launch {
            _selectedThemeName.update { name }
        }
    }
}
