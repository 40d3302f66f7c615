package com.server.auditor.ssh.client.ui.historycommand.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c0.e_2;

import app.history.model.TerminalHistoryCommandItem;

import java.util.List;

import lv.m0_2;

import zv.a_2;
import zv.l_2;
import zv.r_2;

/**
 * Renders one lazy list row by index. The list captured here must match the size given to the lazy
 * list.
 */
public final class ListItemContent implements r_2 {
    final List $this_LazyColumn;
    final l_2 $onExecute;
    final l_2 $onPaste;
    final l_2 $onSave;
    final a_2 $onDismiss;

    public ListItemContent(List list, l_2 onExecute, l_2 onPaste, l_2 onSave, a_2 onDismiss) {
        $this_LazyColumn = list;
        $onExecute = onExecute;
        $onPaste = onPaste;
        $onSave = onSave;
        $onDismiss = onDismiss;
    }

    public final void renderItem(e_2 itemScope, int index, Composer composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.V(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(index) ? 32 : 16;
        }
        // 0x93 checks the "same" bits of itemScope and index plus bit 0. When both are unchanged,
        // the row is skipped.
        if (composer.p((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(802480018, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            TerminalHistoryCommandItem item = (TerminalHistoryCommandItem) $this_LazyColumn.get(index);
            composer.W(2030081801);
            // The itemScope slot is shifted into the modifier helper's second slot so the helper's
            // own change tracking stays correct.
            TerminalHistoryCommandsScreenKt.access$historyCommandRowItem(item, $onExecute, $onPaste, $onSave, $onDismiss,
                    TerminalHistoryCommandsScreenKt.animateSnippetItemModifier(c2.m_2.a_5, itemScope, composer,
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
        renderItem((e_2) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return m0_2.a;
    }
}
