package app.terminal.presentation

import androidx.compose.runtime.Composable
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.ssh.terminal.domain.TerminalViewGestureController

/**
 * The side panel's appearance slide: the appearance selector slide for the selected connection,
 * titled with its theme; a size step is a zoom in or out, a font pick the font itself.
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
    if (connectionId == null) return
    TerminalAppearanceSelectorSlide(
        id = connectionId,
        sessionTitle = themeName ?: "",
        fontSize = fontSize,
        availableFonts = availableFonts,
        selectedTypeface = typeface,
        updateFontSize = { size ->
            onUpdateFontSize(
                if (size > fontSize) TerminalViewGestureController.ZoomDirection.INCREASE
                else TerminalViewGestureController.ZoomDirection.DECREASE
            )
        },
        onFontSelected = { index -> availableFonts.getOrNull(index)?.let(onSelectFont) },
        onColorSchemeSelected = { _, _ -> }
    )
}
