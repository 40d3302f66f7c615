/*
 * Draws the extra panel's appearance slide from the caller's values together with the scheme list
 * it reads itself from TerminalAppearanceSelectorViewModel. The new font size is computed here as
 * fontSize minus or plus one and passed on as an absolute value. Picks are reported as positions,
 * not objects: a scheme card reports its index in the view model's list along with the session's
 * id, and a font row reports its index in availableFonts. The caller must therefore index the same
 * lists, in the same order, to find what was picked.
 */
package app.terminal.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.terminal.ai.TerminalThemeHolderKt
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.ui.terminal.domain.TerminalAppearanceSelectorViewModel
import ui.theme.LocalTerminalPalette

/**
 * The extra panel's appearance slide: the session's title, its font size with buttons to make it
 * smaller or larger, the colour schemes as theme cards (a picked card reports its index among the
 * screen's appearance model's schemes and the session's id) and the fonts to pick from (the
 * selected one marked).
 */
@Composable
fun TerminalAppearanceSelectorSlide(
    id: TypedSessionId,
    sessionTitle: String,
    fontSize: Int,
    availableFonts: List<TypefaceModel>,
    selectedTypeface: TypefaceModel,
    updateFontSize: (Int) -> Unit,
    onFontSelected: (Int) -> Unit,
    onColorSchemeSelected: (Int, Int) -> Unit
) {
    val color = LocalTerminalPalette.current.uiColor
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner. collectAsState
    // recomposes the slide each time terminalSchemes emits a new list.
    val schemes by viewModel<TerminalAppearanceSelectorViewModel>().terminalSchemes.collectAsState()
    // The tint's packed Color value is passed as a Long, the type the theme holder's colour
    // parameters take.
    val cardColor = LocalTerminalPalette.current.uiTintColor.value.toLong()
    Column(modifier = Modifier.fillMaxSize().padding(10.dp)) {
        // The session title heads the slide, above the size controls.
        Text(text = sessionTitle, color = color)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // No bound is checked here. For fontSize 12 the buttons ask for 11 and 13, and any
            // limit is left to updateFontSize.
            TextButton(onClick = { updateFontSize(fontSize - 1) }) { Text(text = "A-", color = color) }
            Text(text = fontSize.toString(), color = color)
            TextButton(onClick = { updateFontSize(fontSize + 1) }) { Text(text = "A+", color = color) }
        }
        // The scheme cards sit in a horizontal row that is the vertical list's first item, so they
        // scroll sideways while the fonts scroll down below them.
        LazyColumn {
            item {
                LazyRow {
                    // The string the card's callback receives is ignored; the position from
                    // itemsIndexed and id.sessionId are reported instead. The UI colour fills all
                    // three text-colour slots of the card.
                    itemsIndexed(schemes) { index, scheme ->
                        TerminalThemeHolderKt.terminalThemeHolder(
                            scheme.name, cardColor, color.value.toLong(), color.value.toLong(), color.value.toLong(),
                            scheme.isSelected, scheme, { _: String -> onColorSchemeSelected(index, id.sessionId) },
                            Modifier.padding(4.dp), currentComposer, 0, 0
                        )
                    }
                }
            }
            // The reported index is the font's position in availableFonts, while the mark compares
            // each font with selectedTypeface by equality.
            itemsIndexed(availableFonts) { index, font ->
                Text(
                    text = if (font == selectedTypeface) "✓ " + font.typefaceTitle else font.typefaceTitle,
                    color = color,
                    modifier = Modifier.fillMaxWidth().clickable { onFontSelected(index) }.padding(vertical = 8.dp)
                )
            }
        }
    }
}
