/*
 * Draws one history row for a lazy list index. invoke unboxes the item scope, index, composer and
 * change flags and calls renderItem. renderItem takes the TerminalHistoryCommandItem at that index
 * from the list given at construction and passes it, the four callbacks and an animated modifier
 * to TerminalHistoryCommandsScreenKt. The list and the callbacks are final, so a change to any of
 * them needs a new instance.
 */
package com.server.auditor.ssh.client.ui.historycommand.presentation;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.history.model.TerminalHistoryCommandItem;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ListItemContent implements Function4 {
    final List $this_LazyColumn;
    final Function1 $onExecute;
    final Function1 $onPaste;
    final Function1 $onSave;
    final Function0 $onDismiss;

    public ListItemContent(List list, Function1 onExecute, Function1 onPaste, Function1 onSave, Function0 onDismiss) {
        $this_LazyColumn = list;
        $onExecute = onExecute;
        $onPaste = onPaste;
        $onSave = onSave;
        $onDismiss = onDismiss;
    }

    public final void renderItem(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.V(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(index) ? 32 : 16;
        }
        // The first argument is false only when dirty & 0x93 equals 146, that is bits 1, 4 and 7
        // set and bit 0 clear, and then only K() runs; bit 7 is never set here and can come only
        // from changed.
        if (composer.p((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(802480018, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            TerminalHistoryCommandItem item = (TerminalHistoryCommandItem) $this_LazyColumn.get(index);
            composer.W(2030081801);
            // (dirty & 0xe) << 3 moves itemScope's field into bits 4-6, the slot of the second
            // parameter of animateSnippetItemModifier, and | 6 fills the first slot; for example,
            // 4 becomes 32 | 6 = 38.
            TerminalHistoryCommandsScreenKt.access$historyCommandRowItem(item, $onExecute, $onPaste, $onSave, $onDismiss,
                    TerminalHistoryCommandsScreenKt.animateSnippetItemModifier(Modifier.Companion, itemScope, composer,
                            (dirty & 0xe) << 3 & 0x70 | 6), composer, 0, 0);
            composer.Q();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            return;
        }
        composer.K();
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        renderItem((LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
