/*
 * Supplies the content of each lazy-list row of terminal snippet items. The generic four-argument
 * entry casts its arguments and calls the typed body. That body records which inputs changed, then
 * either skips the group or draws the item at that index through displaySnippetRowItem with an
 * animated modifier. It also passes a remembered SetLongStateB that hands a Long and the shared
 * state to updateSelectedPackage.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package terminal.extrapanel.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.MutableState

import androidx.compose.ui.Modifier

import androidx.compose.ui.text.SpanStyle

import androidx.compose.foundation.lazy.LazyItemScope

import app.rensaza.model.TerminalSnippetItem

import kotlin.jvm.functions.Function4
import terminal.extrapanel.presentation.RensaZaPanelSlideKt2.animateSnippetItemPublic
import terminal.extrapanel.presentation.RensaZaPanelSlideKt2.displaySnippetRowItem

class LazyItemContentA(
    private val items: List<TerminalSnippetItem>,
    private val style: SpanStyle,
    private val colors: RensaZaPanelContextMenuColors,
    private val onA: Function1<Long, Unit>,
    private val onB: Function1<Long, Unit>,
    private val onC: Function1<Long, Unit>,
    private val state: MutableState<Long?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    operator fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        var `$dirty`: Int
        // If the caller left the scope bits at zero, the composer is asked and records 4 for
        // changed or 2 for unchanged; otherwise the caller's bits are kept.
        if (`$changed` and 6 == 0) {
            `$dirty` = (if (`$composer`.changed(`$this$items`)) 4 else 2) or `$changed`
        } else {
            `$dirty` = `$changed`
        }
        // The index bits are handled the same way: 32 if changed, 16 if not.
        if (`$changed` and 0x30 == 0) {
            `$dirty` = `$dirty` or if (`$composer`.changed(index)) 32 else 16
        }
        // With $changed at 0 and nothing changed, $dirty is 18, and masked with 0x93 it stays 18,
        // not 146, so the first argument is true.
        if (`$composer`.shouldExecute(`$dirty` and 0x93 != 146, `$dirty` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018, `$dirty`, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            val item = items[index]
            // These are the scope's bits, moved into the modifier call's second slot: bits 4 give
            // 4 shl 3 = 32, masked to 32, then or 6 gives 38.
            val itemDirty = `$dirty` and 0xe
            `$composer`.startReplaceGroup(-1289315356)
            // Remembered once per item so the callback keeps its identity across recompositions.
            var callback: Any? = `$composer`.rememberedValue()
            if (callback === Composer.Empty) {
                callback = SetLongStateB(
                    state,
                )
                `$composer`.updateRememberedValue(callback)
            }
            displaySnippetRowItem(
                item,
                style,
                colors,
                onA,
                onB,
                onC,
                callback as Function1<Long, Unit>,
                animateSnippetItemPublic(Modifier, `$this$items`, `$composer`, itemDirty shl 3 and 112 or 6),
                `$composer`,
                1572864,
                0
            )
            `$composer`.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing is redrawn; the composer skips past this group's contents.
            `$composer`.skipToGroupEnd()
        }
    }

    /**
     * Arguments of the wrong type throw on the casts; the result is always Unit.
     */
    override operator fun invoke(value1: Any?, value2: Any?, value3: Any?, value4: Any?): Any {
        invoke(value1 as LazyItemScope, value2 as Int, value3 as Composer, value4 as Int)
        return Unit
    }
}
