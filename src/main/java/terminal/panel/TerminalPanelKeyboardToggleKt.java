/*
 * Picks a keyboard-hide or keyboard-show icon from isKeyboardVisible and draws it with
 * TerminalPanelPageButton, which is never marked selected and calls onClick on tap; the draw is
 * skipped when nothing changed, and the restart scope replays the call with the same arguments.
 */
package terminal.panel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;

import app.icons.IconPack;
import app.icons.KeyboardHideSolidKt;
import app.icons.KeyboardShowSolidKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;

public abstract class TerminalPanelKeyboardToggleKt {
    public static final void TerminalPanelKeyboardToggle(boolean isKeyboardVisible, Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(362444888);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(isKeyboardVisible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onClick) ? 32 : 16;
        }
        // Bit 2 of defaults (value 4) marks an omitted modifier, whose slot then gets 384 so it
        // never triggers a run.
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 256 : 128;
        }
        Modifier modifier2;
        // Mask 147 keeps bit 0 and the low bit of each of the three slots. 146 means all three
        // report same with no force bit, which is the only case that skips.
        if (composerStartRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(362444888, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.components.TerminalPanelKeyboardToggle (TerminalPanelKeyboardToggle.kt:22)");
            }
            // true picks the hide icon and false picks the show icon.
            ImageVector icon = isKeyboardVisible ? KeyboardHideSolidKt.getKeyboardHideSolid(IconPack.INSTANCE) : KeyboardShowSolidKt.getKeyboardShowSolid(IconPack.INSTANCE);
            // Shifting by 3 moves each slot up one place to match the button's parameters.
            // onClick's bits 4-6 land in 896 (bits 7-9) and modifier's bits 7-9 land in 7168. 48
            // marks the literal false as static, and the icon slot stays 0 so the button compares
            // the icon itself.
            int shiftedDirty = dirty << 3;
            TerminalPanelPageButtonKt.TerminalPanelPageButton(icon, false, onClick, modifier2, composerStartRestartGroup, shiftedDirty & 896 | 48 | shiftedDirty & 7168, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
            // On a skip the raw argument is kept; because the restart lambda also passes defaults,
            // an omitted modifier is still replaced on the next run.
            modifier2 = modifier;
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            Modifier modifier3 = modifier2;
            scopeUpdateScopeEndRestartGroup.updateScope((obj, obj2) -> TerminalPanelKeyboardToggle$lambda$1(isKeyboardVisible, onClick, modifier3, changed, defaults, obj, obj2));
        }
    }

    private static final Unit TerminalPanelKeyboardToggle$lambda$1(boolean isKeyboardVisible, Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        TerminalPanelKeyboardToggle(isKeyboardVisible, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
