/*
 * Draws one quick-access key by mapping its toggle state to content and background colors from the
 * current TerminalPalette, then hands everything to keyFace with a UI-color outline. Single and
 * double presses go through unchanged as onKeyPress and onDoubleKeyPress. The four non-null
 * arguments are checked before any composition starts. The restart scope replays the call with the
 * same arguments when the runtime asks.
 */
package terminal.panel;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.ssh.terminal.extrapanel.data.KeyToggleState;
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut;

import terminal.extrapanel.presentation.TerminalExtraPanelKeyFaceKt;

import androidx.compose.ui.graphics.Color;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;

public abstract class TerminalQuickAccessKeyKt {
    public static final void TerminalQuickAccessKey(TerminalKeyboardShortcut shortcut, long textSize, KeyToggleState toggleState, Function1 onKeyPress, Function1 onDoubleKeyPress, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        // Each check throws at once on a null argument, before startRestartGroup opens a group.
        Intrinsics.checkNotNullParameter(shortcut, "shortcut");
        Intrinsics.checkNotNullParameter(toggleState, "toggleState");
        Intrinsics.checkNotNullParameter(onKeyPress, "onKeyPress");
        Intrinsics.checkNotNullParameter(onDoubleKeyPress, "onDoubleKeyPress");
        Composer composerStartRestartGroup = composer.startRestartGroup(395818045);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(shortcut) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(textSize) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // The enum is compared by its ordinal, an int, rather than as an object.
            dirty |= composerStartRestartGroup.changed(toggleState.ordinal()) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onKeyPress) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onDoubleKeyPress) ? 16384 : 8192;
        }
        // Bit 5 of defaults (value 32) marks an omitted modifier. Its slot, bits 16-18, then gets
        // 196608 so it never forces a run.
        int modifierDefault = defaults & 32;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 196608;
            modifier2 = modifier;
        } else if ((196608 & changed) == 0) {
            modifier2 = modifier;
            dirty |= composerStartRestartGroup.changed(modifier) ? 131072 : 65536;
        } else {
            modifier2 = modifier;
        }
        // Mask 74899 keeps bit 0 and the low bit of all six slots. 74898 is the all-same, no-force
        // case and the only one that skips.
        if (composerStartRestartGroup.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(395818045, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.components.TerminalQuickAccessKey (TerminalQuickAccessKey.kt:34)");
            }
            TerminalPalette terminalPalette = (TerminalPalette) composerStartRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette());
            // Key colors depend on the modifier key's toggle state.
            long contentColor;
            // INITIAL and PRESSED both use ansi2 for the content. HOLD inverts the colors, using
            // the palette background for content and ansi2 for the fill. Worked example: PRESSED
            // gives ansi2 content on the placeholder color.
            switch (toggleState) {
                case INITIAL:
                case PRESSED:
                    contentColor = terminalPalette.getAnsi2Color();
                    break;
                case HOLD:
                    contentColor = terminalPalette.getBackground();
                    break;
                // Any constant not listed throws NoWhenBranchMatchedException instead of drawing
                // without a color.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            long backgroundColor;
            switch (toggleState) {
                case INITIAL:
                    backgroundColor = Color.Companion.getTransparent_0d7_KjU();
                    break;
                case PRESSED:
                    backgroundColor = terminalPalette.getPlaceholderColor();
                    break;
                case HOLD:
                    backgroundColor = terminalPalette.getAnsi2Color();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The outline is the UI color in every state.
            long outlineColor = ((TerminalPalette) composerStartRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
            // 30 and 70 are the two size values applied to the caller's modifier before it reaches
            // keyFace.
            Modifier modifierSize = SizeKt.v(modifier2, Dp.m(30), Dp.m(70));
            // dirty & 126 passes the shortcut and textSize bits as they are, because they keep
            // slots 0 and 1 in keyFace. Shifting by 9 moves onKeyPress (bits 10-12) into 3670016
            // (bits 19-21) and onDoubleKeyPress (bits 13-15) into 29360128 (bits 22-24), keyFace's
            // slots 6 and 7. The colors and the sized modifier are new values each run, so their
            // slots stay 0.
            int shiftedDirty = dirty << 9;
            TerminalExtraPanelKeyFaceKt.keyFace(shortcut, textSize, backgroundColor, contentColor, outlineColor, false, onKeyPress, onDoubleKeyPress, modifierSize, composerStartRestartGroup, shiftedDirty & 29360128 | (dirty & 126 | shiftedDirty & 3670016), 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            Modifier modifier3 = modifier2;
            scopeUpdateScopeEndRestartGroup.updateScope((obj, obj2) -> TerminalQuickAccessKey$lambda$5(shortcut, textSize, toggleState, onKeyPress, onDoubleKeyPress, modifier3, changed, defaults, obj, obj2));
        }
    }

    /**
     * changed | 1 sets the force bit, so a restart redraws the key with the same shortcut, size,
     * state, handlers and modifier even when nothing reports a change.
     */
    private static final Unit TerminalQuickAccessKey$lambda$5(TerminalKeyboardShortcut shortcut, long textSize, KeyToggleState toggleState, Function1 onKeyPress, Function1 onDoubleKeyPress, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        TerminalQuickAccessKey(shortcut, textSize, toggleState, onKeyPress, onDoubleKeyPress, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
