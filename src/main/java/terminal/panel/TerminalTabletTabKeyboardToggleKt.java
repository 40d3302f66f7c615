/*
 * Draws a small rounded, clickable keyboard toggle for the tablet tab bar. It shows a
 * keyboard-hide icon when isKeyboardVisible is true and a keyboard-show icon otherwise, and it
 * reports clicks through onClick without keeping any state of its own. Colors come from the
 * TerminalPalette provided through LocalTerminalPalette: its UI tint for the background and its
 * foreground for the icon. Change flags gathered on entry allow the body to be skipped, and the
 * restart scope replays the arguments on recomposition.
 */
package terminal.panel;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.icons.IconPack;
import app.icons.KeyboardHideOutlineIconKt;
import app.icons.KeyboardShowOutlineKt;

import kotlin.Unit;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import shapes.CornerShapes;

import app.terminal.ui2.TabBarDimensions;

import androidx.compose.foundation.BackgroundKt;

import kotlin.jvm.functions.Function0;

public abstract class TerminalTabletTabKeyboardToggleKt {

    /**
     * Restart entry that re-invokes the toggle with the captured arguments and changed | 1, whose
     * bit 1 forces the body to run.
     */
    private static final Unit recomposeTerminalTabletTabKeyboardToggle(boolean isKeyboardVisible, Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        TerminalTabletTabKeyboardToggle(isKeyboardVisible, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void TerminalTabletTabKeyboardToggle(boolean isKeyboardVisible, Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(-1801385790);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(isKeyboardVisible) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onClick) ? 32 : 16;
        }
        // Bit 4 of defaults marks modifier as omitted. Its slot then receives both flags (128 +
        // 256), so it never counts as changed, and Modifier.Companion is substituted only when the
        // body runs.
        int modifierDefault = defaults & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            dirty |= startRestartGroup.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // 147 masks bit 1 and the unchanged flags 2, 16 and 128, and the body is skipped only on
        // exactly 146. Example: flipping isKeyboardVisible writes 4 instead of 2, the masked value
        // becomes 144, and the icon is redrawn.
        if (startRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1801385790, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.components.TerminalTabletTabKeyboardToggle (TerminalTabletTabKeyboardToggle.kt:32)");
            }
            Alignment center = Alignment.Companion.e();
            // The TabBarDimensions padding value goes to the SizeKt call, the rounded-small shape
            // to the ClipKt call and the palette's uiTintColor to the BackgroundKt call, and
            // onClick is attached at the end of the chain.
            Modifier clickable = androidx.compose.foundation.ClickableKt.clickable_oSLSa3U$default(BackgroundKt.d(androidx.compose.ui.draw.ClipKt.a(SizeKt.p(modifier2, TabBarDimensions.INSTANCE.getPadding()), CornerShapes.getRoundedSmall()), ((TerminalPalette) startRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiTintColor(), null, 2, null), false, null, null, null, onClick, 15, null);
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.i(center, false);
            int currentCompositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.e(startRestartGroup, clickable);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.b();
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            // Opens the box node, which must be balanced by endNode after the icon. A node is
            // created only while inserting; otherwise the existing one is reused.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, boxMeasurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, currentCompositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materialized, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            androidx.compose.ui.graphics.vector.ImageVector keyboardIcon = isKeyboardVisible ? KeyboardHideOutlineIconKt.getKeyboardHideOutline(IconPack.INSTANCE) : KeyboardShowOutlineKt.getKeyboardShowOutline(IconPack.INSTANCE);
            // The palette is read again here for the icon tint, from the same LocalTerminalPalette
            // as the background color.
            long foreground = ((TerminalPalette) startRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getForeground();
            IconKt.e(keyboardIcon, null, SizeKt.p(Modifier.Companion, androidx.compose.ui.unit.Dp.m(14)), foreground, startRestartGroup, 432, 0);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the node is kept and modifier2 holds the passed modifier, which the
            // restart lambda captures.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // modifier3 is an effectively final copy for the lambda. defaults is replayed
            // alongside it, so an omitted modifier resolves to Modifier.Companion again.
            Modifier modifier3 = modifier2;
            endRestartGroup.updateScope((composerArg, force) -> recomposeTerminalTabletTabKeyboardToggle(isKeyboardVisible, onClick, modifier3, changed, defaults, composerArg, force));
        }
    }
}
