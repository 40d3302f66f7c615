/*
 * Draws two connection-style OS icons overlapped inside one box. Each icon sits in its own inner
 * box, and the second style is placed toward the end edge. The entry composable compares both
 * styles with the composer and skips its body when neither changed. Otherwise it builds an outer
 * box node holding two inner box nodes, each filled by OsIconsKt.themedOsIconForStyle. When the
 * restart group ends, the private helper is registered so the runtime can rerun the composable
 * with the same styles.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;

import app.hostinfo.OsIconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavTwoConnections {
    /**
     * Both styles must be non-null, and the checks throw before startRestartGroup opens any group.
     */
    public static final void NavTwoConnections(ConnectionStyle connectionStyleFirst, ConnectionStyle connectionStyleSecond, Composer $composer, int $changed) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(connectionStyleFirst, "connectionStyleFirst");
        Intrinsics.checkNotNullParameter(connectionStyleSecond, "connectionStyleSecond");
        Composer composer = $composer.startRestartGroup(1448701345);
        // When the caller leaves the two low bits of $changed at zero, the composer decides for
        // the first style: 4 if it changed since the last pass, 2 if not.
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(connectionStyleFirst) ? 4 : 2) | $changed;
        }
        // The second style uses the next bit pair: 32 when changed, 16 when not.
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(connectionStyleSecond) ? 32 : 16;
        }
        // The body can be skipped only when both styles are unchanged and bit 1 is clear. Example:
        // $dirty = 2 | 16 = 18 gives ($dirty & 19) == 18, so the first argument is false; a 4 or
        // 32 makes it true and the body runs.
        if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1448701345, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavTwoConnections (NavTwoConnections.kt:19)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The modifier built here from getWidthTwo and the value 25 is the one materialized
            // for the outer node below.
            Modifier modifierR = SizeKt.r(modifierCompanion, NavConnectionsDynamicIconsKt.getWidthTwo(), Dp.m(25));
            Alignment.Companion companion = Alignment.Companion;
            MeasurePolicy measurePolicy = BoxKt.i(companion.o(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(composer, modifierR);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A missing applier is reported through invalidApplier before the node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition the composer is inserting and creates a new node from the
            // constructor; on later passes it reuses the node already held for this position.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals, key hash and materialized modifier are
            // pushed to the node with the ComposeUiNode.Companion setters, and both inner boxes
            // repeat this sequence.
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updater, hashCode, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, modifierE, nodeCompanion.getSetModifier());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // The same value, 20, goes into both inner wrappers, so the two icon boxes differ only
            // in alignment.
            float iconSize = 20;
            // The second icon is laid out first so that the first one is drawn on top of it.
            Modifier modifierB = boxScope.align(SizeKt.p(modifierCompanion, Dp.m(iconSize)), companion.getCenterEnd());
            MeasurePolicy measurePolicy2 = BoxKt.i(companion.o(), false);
            int hashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierE2 = ComposedModifierKt.materializeModifier(composer, modifierB);
            Function0 constructor2 = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer updater2 = Updater.c(composer);
            Updater.i(updater2, measurePolicy2, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updater2, localMap2, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updater2, hashCode2, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updater2, nodeCompanion.a());
            Updater.i(updater2, modifierE2, nodeCompanion.getSetModifier());
            // Shifting $dirty right by 3 moves the second style's flags (32 or 16) into the
            // first-parameter position (4 or 2) that the icon composable reads, and & 14 drops the
            // other bits.
            OsIconsKt.themedOsIconForStyle(connectionStyleSecond, composer, ($dirty >> 3) & 14);
            // Closes the second icon's box before the first one starts, so the two boxes are
            // siblings rather than nested.
            composer.endNode();
            Modifier modifierB2 = boxScope.align(SizeKt.p(modifierCompanion, Dp.m(iconSize)), companion.h());
            MeasurePolicy measurePolicy3 = BoxKt.i(companion.o(), false);
            int hashCode3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierE3 = ComposedModifierKt.materializeModifier(composer, modifierB2);
            Function0 constructor3 = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor3);
            } else {
                composer.useNode();
            }
            Composer updater3 = Updater.c(composer);
            Updater.i(updater3, measurePolicy3, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updater3, localMap3, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updater3, hashCode3, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updater3, nodeCompanion.a());
            Updater.i(updater3, modifierE3, nodeCompanion.getSetModifier());
            // The first style's flags already sit in bits 2 and 4, so only the mask is applied.
            OsIconsKt.themedOsIconForStyle(connectionStyleFirst, composer, $dirty & 14);
            composer.endNode();
            // This third endNode closes the outer box, matching the three startReusableNode calls.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped pass: the existing nodes and icons stay as they are.
            composer.skipToGroupEnd();
        }
        // A non-null scope lets the runtime recompose this function alone; the lambda reruns it
        // with the original styles and flags.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((given0, given1) -> renderNavTwoConnections(connectionStyleFirst, connectionStyleSecond, $changed, given0, given1));
        }
    }

    /**
     * Recomposition entry: ORs bit 1 into the saved flags, passes them through updateChangedFlags
     * and calls the composable again.
     */
    private static final Unit renderNavTwoConnections(ConnectionStyle connectionStyle, ConnectionStyle connectionStyle2, int i, Composer composer, int i2) {
        NavTwoConnections(connectionStyle, connectionStyle2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
