/*
 * Draws one tappable icon inside a rounded, clickable box whose colors come from the current
 * TerminalPalette. The selected flag decides the colors. A selected button gets a
 * placeholder-colored background with an ansi2 tint. An unselected button gets a transparent
 * background with the UI-color tint. The box is a single layout node that centers a material3 icon
 * with no content description, and both the bottom nav bar and TerminalPanelKeyboardToggle draw
 * their buttons through it.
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

import app.terminal.ui2.TabBarDimensions;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.BackgroundKt;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class TerminalPanelPageButtonKt {

    /**
     * Slots in changed are image in bits 1-3, selected in 4-6, onClick in 7-9 and modifier in
     * 10-12. Bit 3 of defaults (value 8) marks an omitted modifier.
     */
    public static final void TerminalPanelPageButton(ImageVector image, boolean selected, Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer composerStartRestartGroup = composer.startRestartGroup(1358615898);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(image) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // selected is compared by value and onClick by instance, so passing a fresh lambda on
            // every call always forces a redraw.
            dirty |= composerStartRestartGroup.changed(selected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 3072) == 0) {
            modifier2 = modifier;
            dirty |= composerStartRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // Mask 1171 keeps the force bit and each slot's low bit. The body is skipped only at 1170,
        // when all four slots report same.
        if (composerStartRestartGroup.shouldExecute((dirty & 1171) != 1170, 1 & dirty)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1358615898, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.components.TerminalPanelPageButton (TerminalPanelPageButton.kt:34)");
            }
            // tint starts as the palette's ansi2 color, which only a selected button keeps; the
            // unselected branch below overwrites it.
            long tint = ((TerminalPalette) composerStartRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getAnsi2Color();
            long backgroundColor;
            if (selected) {
                // Each branch opens its own replace group with a distinct key. The palette read in
                // one branch and the empty group in the other therefore keep separate slot
                // positions when selected flips.
                composerStartRestartGroup.startReplaceGroup(-40171194);
                backgroundColor = ((TerminalPalette) composerStartRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getPlaceholderColor();
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(-40170427);
                composerStartRestartGroup.endReplaceGroup();
                backgroundColor = Color.Companion.getTransparent_0d7_KjU();
            }
            // Both branches open a group and share the single endReplaceGroup after them, so each
            // start stays paired with that one end.
            if (selected) {
                composerStartRestartGroup.startReplaceGroup(-40168855);
            } else {
                composerStartRestartGroup.startReplaceGroup(-40167263);
                // Worked example: an unselected button gets the UI-color tint on a transparent
                // background, while a selected one keeps ansi2 on the placeholder color.
                tint = ((TerminalPalette) composerStartRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
            }
            composerStartRestartGroup.endReplaceGroup();
            Alignment center = Alignment.Companion.getCenter();
            // The chain applies the caller's modifier first, then TabBarDimensions.getMaxHeight(),
            // then a clip to the rounded corner shape. The later steps, which take backgroundColor
            // and onClick, draw inside that clip, so the clip must stay ahead of them.
            Modifier modifierClickable = ClickableKt.clickable_oSLSa3U$default(BackgroundKt.d(ClipKt.clip(SizeKt.p(modifier2, TabBarDimensions.INSTANCE.getMaxHeight()), shapes.CornerShapes.getRounded()), backgroundColor, null, 2, null), false, null, null, null, onClick, 15, null);
            // Content is centered, and false keeps the box's minimum size from being passed down
            // to the icon.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalScope = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierClickable);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // A node is created only while inserting on first composition; later passes reuse the
            // existing box.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer = Updater.c(composerStartRestartGroup);
            Updater.i(updaterComposer, measurePolicy, companion.getSetMeasurePolicy());
            Updater.i(updaterComposer, currentCompositionLocalScope, companion.getSetResolvedCompositionLocals());
            Updater.i(updaterComposer, keyHash, companion.getSetCompositeKeyHash());
            Updater.g(updaterComposer, companion.a());
            Updater.i(updaterComposer, modifierMaterialized, companion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // 14 & dirty forwards the image's bits 1-3 unchanged. 432 is 6 shifted into bits 4-6
            // and 7-9, which marks the null description and the fixed-size modifier as static, so
            // only the image and tint need comparing.
            IconKt.e(image, (String) null, SizeKt.p(Modifier.Companion, Dp.m(14)), tint, composerStartRestartGroup, 14 & dirty | 432, 0);
            // endNode closes the box opened by startReusableNode after its single icon child.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            Modifier modifier3 = modifier2;
            scopeUpdateScopeEndRestartGroup.updateScope((obj, obj2) -> TerminalPanelPageButton$lambda$1(image, selected, onClick, modifier3, changed, defaults, obj, obj2));
        }
    }

    /**
     * changed | 1 sets the force bit, so a restart always runs the body with the same image,
     * selected flag, click handler and modifier.
     */
    private static final Unit TerminalPanelPageButton$lambda$1(ImageVector image, boolean selected, Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        TerminalPanelPageButton(image, selected, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
