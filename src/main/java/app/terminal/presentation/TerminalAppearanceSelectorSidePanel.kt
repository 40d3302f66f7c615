/*
 * Draws the appearance page only from the values its caller passes and reports every choice back
 * through callbacks, so it keeps no state of its own. The zoom buttons send a direction, not a
 * size, which leaves the step to the caller. A theme tap sends the scheme's name and a font tap
 * sends the TypefaceModel itself. TerminalAppearanceSlide builds the theme list and turns a picked
 * name into a theme update for its connection.
 */
@file:JvmName("TerminalAppearanceSelectorSidePanelKt")

package app.terminal.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import com.server.auditor.ssh.client.ssh.terminal.domain.TerminalViewGestureController.ZoomDirection
import terminal.appearance.TerminalThemePreviewColors
import ui.theme.LocalTerminalPalette

/**
 * The tablet side panel's appearance page, as its singletons (AppearanceSidePanelComposables) call
 * it: the font size with zoom out/in, the colour schemes under the themes title (a tap picks one by
 * name) and the fonts (the selected one marked).
 */
@Composable
fun renderContent(
    themes: List<TerminalThemePreviewColors>,
    fonts: List<TypefaceModel>,
    fontSize: Int,
    selectedTypeface: TypefaceModel?,
    onZoom: (ZoomDirection) -> Unit,
    onTypefaceSelected: (TypefaceModel) -> Unit,
    onThemeSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every label and button text uses the terminal palette's UI colour, read from the
    // CompositionLocal, so the page follows the terminal theme.
    val color = LocalTerminalPalette.current.uiColor
    Column(modifier = modifier.fillMaxSize().padding(10.dp)) {
        // SpaceBetween puts zoom-out at the left edge, the size in the middle and zoom-in at the
        // right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            TextButton(onClick = { onZoom(ZoomDirection.DECREASE) }) { Text(text = "A-", color = color) }
            // The size is shown as it is given. This page never changes it and only redraws when
            // the caller passes a new fontSize.
            Text(text = fontSize.toString(), color = color)
            TextButton(onClick = { onZoom(ZoomDirection.INCREASE) }) { Text(text = "A+", color = color) }
        }
        // One lazy list holds the title, then the themes, then the fonts, so all three scroll
        // together.
        LazyColumn {
            // The title item is a prebuilt lambda taken from the singleton. The cast gives it the
            // LazyItemScope receiver type that item expects.
            item(content = AppearanceSidePanelComposables.INSTANCE.themesTitleItem as @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
            // A theme is reported only by its name, so two schemes with the same name are
            // indistinguishable to the caller.
            items(themes) { theme ->
                Text(
                    text = theme.name,
                    color = color,
                    modifier = Modifier.fillMaxWidth().clickable { onThemeSelected(theme.name) }.padding(vertical = 8.dp)
                )
            }
            // The check mark relies on TypefaceModel equality. When selectedTypeface is null, no
            // font is marked.
            items(fonts) { font ->
                Text(
                    text = if (font == selectedTypeface) "✓ " + font.typefaceTitle else font.typefaceTitle,
                    color = color,
                    modifier = Modifier.fillMaxWidth().clickable { onTypefaceSelected(font) }.padding(vertical = 8.dp)
                )
            }
        }
    }
}
