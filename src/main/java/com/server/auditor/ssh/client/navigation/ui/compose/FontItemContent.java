/*
 * Draws one tile of the scheme grid. Given the grid's item scope and an index, it reads that entry
 * from items and hands its name, its selected flag and the four colours held in the fields to
 * TerminalThemeHolderKt.terminalThemeHolder. The callback is wrapped in a StringCallbackAdapter
 * and kept in the composer. A new wrapper is built only when the check on onThemeSelected is true
 * or the stored slot holds the Composer.Companion.a() value. The untyped invoke unboxes its
 * arguments and forwards them to the typed one.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.terminal.ai.TerminalThemeHolderKt;
import terminal.appearance.TerminalThemePreviewColors;
import androidx.compose.runtime.Composer;

public final class FontItemContent implements Function4 {
    final long backgroundColor;
    final long highlightColor;
    final List items;
    final Function1 onThemeSelected;
    final long selectionColor;
    final long textColor;

    public FontItemContent(List items, long selectionColor, long highlightColor, long backgroundColor, long textColor, Function1 onThemeSelected) {
        this.items = items;
        this.selectionColor = selectionColor;
        this.highlightColor = highlightColor;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.onThemeSelected = onThemeSelected;
    }

    public final void invoke(LazyGridItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        // Mask 6 is itemScope's pair of bits. When the caller set neither bit, composer.V chooses
        // between 4 and 2, and the caller's other bits are kept.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.V(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Mask 48 is the index's pair, filled with 32 or 16 by composer.c. For example, changed 0
        // with both calls false gives dirty 2 | 16 = 18.
        if ((changed & 48) == 0) {
            dirty |= composer.c(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128, so the tile is skipped only when bits 2, 16 and
        // 128 are set and bit 1 is clear. Dirty 18 masks to 18, not 146, so the tile is drawn.
        if (composer.p((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1942245546, dirty, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)");
            }
            // An index outside items fails here in List.get.
            TerminalThemePreviewColors terminalThemePreviewColors = (TerminalThemePreviewColors) this.items.get(index);
            composer.W(-2129119534);
            String name = terminalThemePreviewColors.getName();
            long selection = this.selectionColor;
            long highlight = this.highlightColor;
            long background = this.backgroundColor;
            long text = this.textColor;
            boolean selected = terminalThemePreviewColors.isSelected();
            boolean callbackChanged = composer.V(this.onThemeSelected);
            Object remembered = composer.C();
            if (callbackChanged || remembered == Composer.Companion.a()) {
                remembered = new StringCallbackAdapter(this.onThemeSelected);
                composer.t(remembered);
            }
            TerminalThemeHolderKt.terminalThemeHolder(name, selection, highlight, background, text, selected, terminalThemePreviewColors, (Function1) remembered, null, composer, 0, 256);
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
        invoke((LazyGridItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
