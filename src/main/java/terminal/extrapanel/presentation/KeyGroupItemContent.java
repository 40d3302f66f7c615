/*
 * Renders one cell of the extra-keys grid, given the item scope and index that LazyVerticalGrid
 * passes in. It looks up the key group at that index in the list captured at construction and
 * hands it, with the shared colour, toggle states, sizes and key callbacks, to
 * TerminalAdditionalKeyboardSlideKt.showKeyGroup. The grid calls invoke with boxed arguments, and
 * content skips its body when the composer reports that neither scope nor index changed.
 */
package terminal.extrapanel.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup;

import java.util.List;

import app.terminal.extrapanel.PanelToggleState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import kotlin.Unit;

/**
 * Holds every input a grid cell needs, so the grid can build a cell from nothing but its index.
 */
public final class KeyGroupItemContent implements Function4 {
    final List groups;
    final long backgroundColor;
    final PanelToggleState toggleStates;
    final float keyHeight;
    final float spacing;
    final Function1 onKey;
    final Function1 onDoubleClick;

    public KeyGroupItemContent(List groups, long backgroundColor, PanelToggleState toggleStates, float keyHeight, float spacing, Function1 onKey, Function1 onDoubleClick) {
        this.groups = groups;
        this.backgroundColor = backgroundColor;
        this.toggleStates = toggleStates;
        this.keyHeight = keyHeight;
        this.spacing = spacing;
        this.onKey = onKey;
        this.onDoubleClick = onDoubleClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        content(
            (LazyGridItemScope) obj,
            ((Number) obj2).intValue(),
            (Composer) obj3,
            ((Number) obj4).intValue()
        );
        return Unit.INSTANCE;
    }

    public final void content(LazyGridItemScope itemScope, int index, Composer composer, int changed) {
        // Each input has its own bit slot in changed; when the caller left a slot empty, the
        // composer is asked and 4 (changed) or 2 (same) is stored there.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Runs the body unless both slots say unchanged and bit 0, which requests a forced run, is
        // clear.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, changed, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }
            // The index must be inside groups; the grid's item count comes from this same list's
            // size.
            KeyGroup group = (KeyGroup) this.groups.get(index);
            composer.startReplaceGroup(1912440261);
            // Flags 0 and default mask 128 leave the modifier out, so the cell falls back to
            // Modifier.Companion.
            TerminalAdditionalKeyboardSlideKt.showKeyGroup(group, this.backgroundColor, this.toggleStates, this.keyHeight, this.spacing, this.onKey, this.onDoubleClick, null, composer, 0, 128);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
