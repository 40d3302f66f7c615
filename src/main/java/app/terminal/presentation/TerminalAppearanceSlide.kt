/*
 * Connects the terminal scheme repository and the current connection to renderContent. It loads
 * every scheme, converts each one into preview colours with the connection's current theme
 * flagged, and passes the font and zoom callbacks through unchanged. Theme picks come back from
 * renderContent as names and are forwarded together with connectionId. When connectionId is null,
 * a pick does nothing.
 */
package app.terminal.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.Color
import app.di.ServiceLocator
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.ssh.terminal.domain.TerminalViewGestureController
import terminal.appearance.TerminalThemePreviewColors

/**
 * The side panel's appearance page: the colour schemes (the connection's theme marked), the font
 * size steps and the fonts; a picked scheme applies to [connectionId].
 */
@Composable
fun TerminalAppearanceSlide(
    connectionId: TypedSessionId?,
    themeName: String?,
    fontSize: Int,
    availableFonts: List<TypefaceModel>,
    typeface: TypefaceModel,
    onUpdateFontSize: (TerminalViewGestureController.ZoomDirection) -> Unit,
    onSelectFont: (TypefaceModel) -> Unit,
    onUpdateTerminalTheme: (String, TypedSessionId) -> Unit
) {
    // The list starts empty and is filled once the repository's schemes arrive. Keying
    // produceState on themeName reruns the load, so the selected flag follows a theme change.
    val themes by produceState(emptyList<TerminalThemePreviewColors>(), themeName) {
        value = ServiceLocator.instance.terminalSchemeRepository.awaitSchemes().map {
            // Each colour int is wrapped in Color and passed as its packed Long value. The
            // highlight colour fills two preview slots.
            TerminalThemePreviewColors(
                it.value.name,
                Color(it.value.getBackgroundColor(-1)).value.toLong(),
                it.value.name == themeName,
                Color(it.value.getForegroundColor(-1, false)).value.toLong(),
                Color(it.value.getHighlightColor()).value.toLong(),
                Color(it.value.getHighlightColor()).value.toLong(),
                Color(it.value.getCursorColor()).value.toLong(),
                Color(it.value.terminalUIColor).value.toLong(),
                null
            )
        }
    }
    // Picks are forwarded only while connectionId is non-null.
    renderContent(
        themes = themes,
        fonts = availableFonts,
        fontSize = fontSize,
        selectedTypeface = typeface,
        onZoom = onUpdateFontSize,
        onTypefaceSelected = onSelectFont,
        onThemeSelected = { name -> connectionId?.let { onUpdateTerminalTheme(name, it) } }
    )
}
