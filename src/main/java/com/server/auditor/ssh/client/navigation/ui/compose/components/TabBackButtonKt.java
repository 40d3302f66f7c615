/*
 * Draws a clickable back button for a tab bar: a box sized by the tab bar height, clipped to the
 * tab shape and filled with a background color, holding a 14 dp left-chevron icon. Colors come
 * from the terminal palette when the mode equals Policy.ManualPolicy and from
 * ExtendedMaterialTheme otherwise. The box's layout node is emitted directly through the composer,
 * and the composable registers itself to be run again with its arguments when invalidated.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import app.icons.ChevronLeftIcon;
import app.icons.IconPack;

import app.terminal.ui2.ConnectionsTabBarDefaults;

import app.theme.ExtendedMaterialTheme;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import policy.Policy;

import shapes.AppShapes;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;
import androidx.compose.ui.unit.Dp;

public abstract class TabBackButtonKt {
    /**
     * changed holds connectionsTabBarMode's flags in bits 1–3, onClick's in bits 4–6, and the
     * force bit at bit 0.
     */
    public static final void TabBackButton(Policy connectionsTabBarMode, Function0 onClick, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(connectionsTabBarMode, "connectionsTabBarMode");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restarted = composer.startRestartGroup(-508578551);
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(connectionsTabBarMode) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.changedInstance(onClick) ? 32 : 16;
        }
        // Worked case: with both parameters unchanged dirty is 2|16 = 18, so (dirty & 0x13) == 18
        // and the body is skipped. A changed mode gives 4|16 = 20 and the body runs.
        if (restarted.shouldExecute((dirty & 0x13) != 18, 1 & dirty)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-508578551, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBackButton (TabBackButton.kt:34)");
            }
            Policy.ManualPolicy manualPolicy = Policy.ManualPolicy.INSTANCE;
            long backgroundColor;
            // The mode is compared by equals against the singleton, and any other Policy value
            // takes the theme branch. The palette is read from the LocalTerminalPalette
            // composition local, so it follows whatever value an enclosing provider supplies.
            if (Intrinsics.areEqual(connectionsTabBarMode, manualPolicy)) {
                // Each branch has its own replace group and key, so switching the mode swaps
                // groups instead of misreading stored slots.
                restarted.startReplaceGroup(1581192643);
                backgroundColor = ((TerminalPalette) restarted.consume(TerminalPaletteLocalKt.getLocalTerminalPalette()))
                        .getBackgroundColor();
                restarted.endReplaceGroup();
            } else {
                restarted.startReplaceGroup(1581252473);
                backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors(restarted, 6).getBackground();
                restarted.endReplaceGroup();
            }
            long foreground;
            // The same test picks the icon tint: the terminal foreground for the manual policy,
            // otherwise the theme's primary text color.
            if (Intrinsics.areEqual(connectionsTabBarMode, manualPolicy)) {
                restarted.startReplaceGroup(1581400994);
                foreground = ((TerminalPalette) restarted.consume(TerminalPaletteLocalKt.getLocalTerminalPalette()))
                        .getForeground();
                restarted.endReplaceGroup();
            } else {
                restarted.startReplaceGroup(1581461537);
                foreground = ExtendedMaterialTheme.INSTANCE.getColors(restarted, 6).getTextPrimary();
                restarted.endReplaceGroup();
            }
            Alignment alignment = Alignment.Companion.e();
            Modifier.Companion companion = Modifier.Companion;
            // The height comes from ConnectionsTabBarDefaults and the clip from
            // AppShapes.getTabShape(), then backgroundColor and onClick are passed in that order
            // through BackgroundKt.d and ClickableKt.q.
            Modifier modifier = ClickableKt.q(BackgroundKt.d(ClipKt.clip(SizeKt.p(companion,
                    ConnectionsTabBarDefaults.INSTANCE.getHeight()), AppShapes.getTabShape()), backgroundColor, null, 2, null),
                    false, null, null, null, onClick, 15, null);
            // The cached Box measure policy is requested for the chosen alignment with
            // propagateMinConstraints false.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restarted, 0));
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restarted, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            // A composer without an applier cannot emit nodes, so this is reported before any node
            // is started.
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            // A node is created only while inserting for the first time; on recomposition the
            // existing node is reused and only the updates below apply.
            if (restarted.getInserting()) {
                restarted.createNode(constructor);
            } else {
                restarted.useNode();
            }
            // Each following call pairs a value with the matching setter from nodeFactory: measure
            // policy, composition locals, key hash and the materialized modifier.
            Composer updater = Updater.c(restarted);
            Updater.i(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.i(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Updater.i(updater, compositeKeyHash, nodeFactory.getSetCompositeKeyHash());
            Updater.g(updater, nodeFactory.a());
            Updater.i(updater, materializedModifier, nodeFactory.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Emitted between startReusableNode and endNode, so the icon becomes this box's child;
            // its description comes from R.string.content_description_back and it is tinted with
            // foreground.
            IconKt.e(ChevronLeftIcon.getChevronLeft(IconPack.INSTANCE),
                    StringResources_androidKt.stringResource(R.string.content_description_back, restarted, 6),
                    SizeKt.p(companion, Dp.m(14)), foreground, restarted, 384, 0);
            restarted.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // The restart lambda calls the button again with the force bit set through changed |
            // 1.
            scope.updateScope((given0, given1) -> recomposeTabBackButton(connectionsTabBarMode, onClick, changed,
                    given0, given1));
        }
    }

    private static final Unit recomposeTabBackButton(Policy connectionsTabBarMode, Function0 onClick, int changed,
            Composer composer, int unused) {
        TabBackButton(connectionsTabBarMode, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
