/*
 * Draws a short vertical divider whose color comes from the terminal palette composition local,
 * sized on top of the caller's modifier. Divider works out change flags for its one modifier
 * parameter and runs its drawing branch only when the flag test passes. It then registers a
 * restart lambda that calls forwardDivider, which calls Divider again with the same arguments.
 */
package terminal.extrapanel.presentation;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material3.DividerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import kotlin.Unit;

public abstract class ExtraPanelVerticalDivider {
    /**
     * Restart entry point: calls Divider with bit 0 of changed set via updateChangedFlags;
     * recomposeChanged is ignored.
     */
    private static Unit forwardDivider(Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        Divider(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Displays a vertical divider.
     * <p>
     * The divider is 1dp thick and 16dp high.
     */
    public static final void Divider(Modifier modifier, Composer composer, final int changed, final int defaults) {
        Composer restartGroup = composer.g(-2023973438);
        // Bit 0 of defaults means the caller omitted the modifier; it is then replaced by
        // Modifier.Companion in the main branch.
        int useDefaultModifier = defaults & 1;
        int dirty;
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Bits 1–2 of dirty record the modifier check: 4 when composer.V(modifier) is true,
            // else 2. With changed 0 and a false check, dirty is 2, and (2 & 3) == 2 makes the
            // first argument below false.
            dirty = (restartGroup.V(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartGroup.p((dirty & 3) != 2, dirty & 1)) {
            if (useDefaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-2023973438, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.ExtraPanelVerticalDivider (ExtraPanelVerticalDivider.kt:16)");
            }
            long dividerColor = ((TerminalPalette) restartGroup.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getDividerColor();
            float thickness = Dp.m(1);
            DividerKt.VerticalDivider_9IZ8Weo(SizeKt.i(modifier, Dp.m(16)), thickness, dividerColor, restartGroup, 48, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartGroup.K();
        }
        ScopeUpdateScope updateScope = restartGroup.k();
        if (updateScope != null) {
            // Java needs an effectively final copy for the lambda because modifier is reassigned;
            // the copy holds the resolved modifier.
            final Modifier finalModifier = modifier;
            updateScope.a((recomposer, recomposeChanged) -> forwardDivider(finalModifier, changed, defaults, (Composer) recomposer, (Integer) recomposeChanged));
        }
    }
}
