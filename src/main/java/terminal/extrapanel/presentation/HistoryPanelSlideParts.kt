/*
 * Gives the Kotlin history slide Kotlin-typed wrappers around its stubs, fading edge and context
 * menu. Each composable wrapper passes currentComposer on. The colour and offset wrappers first
 * pack the Compose values into longs.
 */
package terminal.extrapanel.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset

/** The history panel's pieces written in Java, as the Kotlin slide calls them. */
@Composable
internal fun PanelNoHistoryStub(modifier: Modifier) {
    // Draws renderEmptyStub, the stub for a history with nothing in it.
    TerminalHistoryPanelEmptyStubKt.renderEmptyStub(modifier, currentComposer, 0, 0)
}

@Composable
internal fun PanelEmptyStub(modifier: Modifier) {
    // Draws the no-search-result stub; the empty-history stub is drawn by PanelNoHistoryStub.
    TerminalHistoryPanelNoSearchResultStubKt.renderNoSearchResultStub(modifier, currentComposer, 0, 0)
}

/**
 * Applies the scroll fading edge to this modifier chain, with both float arguments set to zero.
 */
@Composable
internal fun Modifier.fadingEdges(): Modifier =
    ScrollFadingEdgeKt.scrollFadingEdge(this, 0f, 0f, currentComposer, 0, 3)

/**
 * Color.value is a packed ULong; toLong keeps its bits, so each colour reaches the constructor
 * unchanged.
 */
internal fun TerminalHistoryPanelContextMenuColors(background: Color, text: Color, icon: Color) =
    TerminalHistoryPanelContextMenuColors(background.value.toLong(), text.value.toLong(), icon.value.toLong(), null)

@Composable
internal fun TerminalHistoryPanelContextMenu(
    offset: IntOffset,
    colors: TerminalHistoryPanelContextMenuColors,
    onExecute: () -> Unit,
    onPaste: () -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit
) {
    // Puts x in the high 32 bits and y in the low 32. For x=3 and y=5 this gives
    // 0x0000000300000005. The mask keeps a negative y's sign bits from overwriting x.
    val packedOffset = (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL)
    TerminalHistoryPanelContextMenuKt.TerminalHistoryPanelContextMenu(
        packedOffset, colors, onExecute, onPaste, onSave, onDismiss, currentComposer, 0, 0
    )
}
