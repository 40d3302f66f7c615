/*
 * Draws a 30 dp circular, clickable side-panel toggle whose background, icon tint and
 * accessibility label follow whether the panel is open. TerminalSidePanelToggle checks its two
 * arguments against the previous composition and swaps in a remembered no-op when onClick is
 * omitted. It then reads three colors from the terminal palette local and emits a Box node holding
 * a 20 dp icon. restartSidePanelToggle re-enters it with the captured arguments whenever Compose
 * recomposes the scope.
 */
package terminal.panel;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import app.icons.IconPack;
import app.icons.TabletTerminalSidePanelOutlineKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;

public abstract class TerminalSidePanelToggleKt {
    /**
     * Bit 1 of defaults (value 2) marks onClick as omitted; changed carries the caller's three-bit
     * change slots, isPanelOpen at bit 1 and onClick at bit 4.
     */
    public static final void TerminalSidePanelToggle(boolean isPanelOpen, Function0 onClick, Composer composer,
            int changed, int defaults) {
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(-533858473);
        // With the slot undecided, the composer reports 4 if isPanelOpen differs from last time
        // and 2 if it is the same.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(isPanelOpen) ? 4 : 2) | changed;
        }
        int defaultOnClick = 2 & defaults;
        Function0 currentOnClick;
        if (defaultOnClick != 0) {
            // An omitted onClick is marked static, so the default never causes recomposition by
            // itself.
            dirty |= 0x30;
            currentOnClick = onClick;
        } else if ((changed & 0x30) == 0) {
            currentOnClick = onClick;
            dirty |= startRestartGroup.changedInstance(onClick) ? 32 : 16;
        } else {
            currentOnClick = onClick;
        }
        // 0x13 selects the force bit and the "same" bits of both slots. The body is skipped only
        // at 18, when both arguments are unchanged and no run is forced.
        if (startRestartGroup.shouldExecute((dirty & 0x13) != 18, 1 & dirty)) {
            if (defaultOnClick != 0) {
                // The no-op is stored once on first composition and reused afterwards, so an
                // omitted onClick is the same instance every time.
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function0) () -> noOp();
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                currentOnClick = (Function0) rememberedValue;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-533858473, dirty, -1,
                        "com.server.auditor.ssh.client.ui.terminal.components.TerminalSidePanelToggle (TerminalSidePanelToggle.kt:35)");
            }
            // The same palette local is read three times; each read yields one of the colors used
            // below.
            long uiColor = ((TerminalPalette) startRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
            long foreground = ((TerminalPalette) startRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getForeground();
            long dividerColor = ((TerminalPalette) startRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getDividerColor();
            Alignment center = Alignment.Companion.getCenter();
            Modifier.Companion companion = Modifier.Companion;
            // Modifiers apply in order: 30 dp size, circular clip, fill, then click handling, so
            // the fill and touch feedback stay inside the circle. The fill is transparent while
            // closed and dividerColor while open. Mask 15 leaves the four arguments before onClick
            // at their defaults.
            Modifier toggleModifier = ClickableKt.clickable_oSLSa3U$default(BackgroundKt.background_bw27NRU$default(ClipKt.clip(
                    SizeKt.size(companion, DpKt.getDp(30)), RoundedCornerShapeKt.getCircleShape()),
                    !isPanelOpen ? Color.Companion.getTransparent_0d7_KjU() : dividerColor, null, 2, null), false, null, null,
                    null, currentOnClick, 15, null);
            // The box centers its single child, the icon.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(startRestartGroup, toggleModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.constructor(startRestartGroup);
            Updater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.set(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.reconcile_impl(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            ImageVector icon = TabletTerminalSidePanelOutlineKt.getTabletTerminalSidePanelOutline(IconPack.INSTANCE);
            // When open, the icon uses foreground with the "hide" description; when closed, it
            // uses uiColor with the "show" description.
            long tint = isPanelOpen ? foreground : uiColor;
            IconKt.Icon_ww6aTOc(icon,
                    StringResources_androidKt.stringResource(isPanelOpen ? R.string.tab_side_panel_hide_content_description
                    : R.string.tab_side_panel_show_content_description, startRestartGroup, 0),
                    SizeKt.size(companion, DpKt.getDp(20)), tint, startRestartGroup, 384, 0);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved callback is captured, which is the remembered no-op when onClick was
            // omitted.
            Function0 finalOnClick = currentOnClick;
            endRestartGroup.updateScope((restartComposer, restartChanged) -> restartSidePanelToggle(isPanelOpen,
                    finalOnClick, changed, defaults, restartComposer, restartChanged));
        }
    }

    /**
     * Default click handler; it does nothing and returns Unit.
     */
    private static final Unit noOp() {
        return Unit.INSTANCE;
    }

    private static final Unit restartSidePanelToggle(boolean isPanelOpen, Function0 onClick, int changed, int defaults,
            Composer composer, int forceFlags) {
        // OR-ing 1 into changed sets the force bit, so the rerun executes its body rather than
        // skipping.
        TerminalSidePanelToggle(isPanelOpen, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }
}
