/*
 * Draws one tappable row of an SFTP popup menu: a 16dp icon tinted with the theme's secondary text
 * color, a 10dp gap, then the label in body1 style and primary text color, filling the rest of the
 * row. The whole padded row is clickable and calls onClick. Compose change flags decide whether
 * the body runs at all. After the restart group closes, a restart lambda is registered so the
 * runtime can recompose this item alone with the same arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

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

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;

public abstract class SftpPopupOptionItemKt {
    /**
     * Restart entry used by the recompose scope. It ignores the runtime's new flags and reruns the
     * item with the original flags plus bit 0, which forces the body to execute instead of
     * skipping.
     */
    private static Unit renderSftpPopupOptionItem(String text, ImageVector imageVector, Function0 onClick, int changed, Composer composer, int changed2) {
        SftpPopupOptionItem(text, imageVector, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void SftpPopupOptionItem(String text, ImageVector imageVector, Function0 onClick, Composer composer, int changed) {
        int dirty = changed;
        // Null arguments throw at entry, before any composition group is opened.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(imageVector, "imageVector");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(-931048968);
        // Each parameter owns a 3-bit slot in the flags: text uses bits 1-3, imageVector bits 4-6
        // and onClick bits 7-9. When the caller left a slot empty, the composer compares the value
        // itself and writes 2 for same or 4 for different (shifted into the slot), so a new text
        // gives 4.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(imageVector) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 256 : 128;
        }
        // Mask 0x93 keeps bit 0 and the "same" bit of every slot, so the result equals 146 only
        // when all three arguments are unchanged and no forced run is asked. For example, dirty
        // 2|16|128 = 146 lets the body be skipped, while a changed text (4|16|128 = 148) gives 144
        // and runs it.
        if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-931048968, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpPopupOptionItem (SftpPopupOptionItem.kt:31)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Clickable is applied outside the padding, so taps on the 20dp side padding and the
            // 10dp top and bottom padding also reach onClick.
            Modifier modifier = SizeKt.fillMaxWidth$default(ClickableKt.clickable$default(companion, false, null, null, null, onClick, 15, null), 0.0F,
                    1, null);
            float edgePadding = 20;
            float horizontalPadding = Dp.constructorImpl(edgePadding);
            float horizontalPadding2 = Dp.constructorImpl(edgePadding);
            float gapSize = 10;
            Modifier paddedModifier = PaddingKt.padding(modifier, horizontalPadding, Dp.constructorImpl(gapSize), horizontalPadding2, Dp.constructorImpl(gapSize));
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, restartComposer, 48);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap compositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, paddedModifier);
            ComposeUiNode.Companion layoutNodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = layoutNodeCompanion.getConstructor();
            // Layout node setup creates a new node on first insertion and reuses the existing node
            // on recomposition. The Updater calls write a property only when inserting or when the
            // value differs from the stored one.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.constructorImpl(restartComposer);
            Updater.setImpl(updater, measurePolicy, layoutNodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, compositionLocalMap, layoutNodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(updater, hashCode, layoutNodeCompanion.getSetCompositeKeyHash());
            Updater.initImpl(updater, layoutNodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(updater, materializedModifier, layoutNodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier iconModifier = SizeKt.size(companion, Dp.constructorImpl(16));
            ExtendedMaterialTheme extendedTheme = ExtendedMaterialTheme.INSTANCE;
            // The flags move imageVector's slot into the icon's first position and text's slot
            // into its second, the content description, and mark the size modifier as static.
            IconKt.Icon(imageVector, text, iconModifier, extendedTheme.getColors(restartComposer, 6).getTextSecondary(), restartComposer, dirty >> 3 & 0xe | 0x180 | dirty << 3 & 0x70, 0);
            SpacerKt.Spacer(SizeKt.width(companion, Dp.constructorImpl(gapSize)), restartComposer, 6);
            TextStyle textStyle = extendedTheme.getTypography(restartComposer, 6).getBody1();
            long textColor = extendedTheme.getColors(restartComposer, 6).getTextPrimary();
            // Passes text's change bits in the first slot and marks the fill-width modifier as
            // static; the last mask lets every other argument take its default.
            TextKt.Text(text, SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), textColor, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, dirty & 0xe | 0x30, 0, 131064);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A null scope means the runtime has nothing to restart here, so no restart lambda is
        // registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, nextChanged) -> renderSftpPopupOptionItem(text, imageVector, onClick, changed, nextComposer, nextChanged));
        }
    }
}
