/*
 * Adapts the snippet panel's pieces to the Kotlin slide. Colour factories pack Compose Colors into
 * the longs the colour classes take. Composable wrappers pass currentComposer to the composables
 * they call. Extension properties give model fields the names the slide uses.
 */
package terminal.extrapanel.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import app.rensaza.dialog.DeleteSnippetConfirmationDialogKt
import app.rensaza.model.RensaZaPackageSection
import app.rensaza.model.RensaZaSearchState
import app.rensaza.model.TerminalSnippetItem

/** The snippets panel's pieces written in Java, as the Kotlin slide calls them. */
typealias SnippetContextMenuColors = RensaZaPanelContextMenuColors

/**
 * Each Color's ULong value is carried bit for bit as a Long.
 */
fun SnippetContextMenuColors(background: Color, text: Color, icon: Color): SnippetContextMenuColors =
    RensaZaPanelContextMenuColors(background.value.toLong(), text.value.toLong(), icon.value.toLong(), null)

/**
 * The class is written fully qualified because this factory has the same simple name.
 */
fun DeleteSnippetConfirmationDialogColors(background: Color, title: Color, text: Color, button: Color) =
    app.rensaza.dialog.DeleteSnippetConfirmationDialogColors(
        background.value.toLong(), title.value.toLong(), text.value.toLong(), button.value.toLong(), null
    )

/**
 * Shows the delete confirmation with the given colours. onConfirm and onDismissRequest are passed
 * on as given.
 */
@Composable
fun DeleteSnippetConfirmationDialog(
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
    colors: app.rensaza.dialog.DeleteSnippetConfirmationDialogColors
) {
    // Passes the plain Modifier, so the dialog gets no extra layout.
    DeleteSnippetConfirmationDialogKt.DeleteSnippetConfirmationDialog(
        onConfirm, onDismissRequest, Modifier, colors, currentComposer, 0, 4
    )
}

/**
 * Shows the snippet context menu at a pixel offset. showEditActions is passed through to the menu.
 */
@Composable
internal fun SnippetContextMenu(
    offset: IntOffset,
    colors: SnippetContextMenuColors,
    showEditActions: Boolean,
    onExecuteClick: () -> Unit,
    onPasteClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // Packs the offset as the history menu does, with x high and y low. For (10, -2), the mask
    // keeps the low word 0xFFFFFFFE from spilling into x.
    val packedOffset = (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL)
    // The callbacks stay in execute, paste, edit, delete, dismiss order.
    RensaZaPanelContextMenu.SnippetsContextMenu(
        packedOffset, colors, showEditActions, onExecuteClick, onPasteClick, onEditClick, onDeleteClick,
        onDismissRequest, currentComposer, 0, 0
    )
}

/**
 * Shown when a search finds no snippets.
 */
@Composable
internal fun NoSearchResultStub(modifier: Modifier) {
    RensaZaPanelNoSearchResultStub.NoSearchResultStub(modifier, currentComposer, 0, 0)
}

/**
 * Gives the item's id the name the slide reads.
 */
internal val TerminalSnippetItem.snippetId: Long get() = id

/**
 * Gives the section's isExpanded flag the name the slide reads.
 */
internal val RensaZaPackageSection.expanded: Boolean get() = isExpanded

/**
 * Read through searchQueryOrEmpty, so the slide always gets a non-null String.
 */
internal val RensaZaSearchState.query: String get() = searchQueryOrEmpty()

/**
 * Shown when there are no snippets to list.
 */
@Composable
internal fun NoSnippetsStub(onCreateSnippetClick: () -> Unit, modifier: Modifier) {
    // Passes onCreateSnippetClick on, so the stub itself can start creating a snippet.
    RensaZaPanelEmptyStubKt.rensaZaPanelEmptyStub(onCreateSnippetClick, modifier, currentComposer, 0, 0)
}
