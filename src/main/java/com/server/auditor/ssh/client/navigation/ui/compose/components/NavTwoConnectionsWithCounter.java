/*
 * Draws a fixed-size Compose box that overlays three 20-unit child boxes: a connections counter
 * for currentItem at the centre end, then the OS icon for connectionStyleSecond, then the OS icon
 * for connectionStyleFirst, each with its own alignment. showNavTwoConnectionsWithCounter records
 * changed arguments in $dirty, lays out the outer box and its children in that order, and
 * registers a restart lambda. That lambda calls updateNavTwoConnectionsWithCounter, which calls
 * the show method again with the same arguments. Each child repeats the same node setup between
 * its own H() and v() calls, all nested inside the outer box's pair.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;

import app.hostinfo.OsIconsKt;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class NavTwoConnectionsWithCounter {
    /**
     * Callers pass $changed with two bits per argument: connectionStyleFirst in 6,
     * connectionStyleSecond in 48 and currentItem in 384. Both styles must be non-null.
     */
    public static final void showNavTwoConnectionsWithCounter(ConnectionStyle connectionStyleFirst, ConnectionStyle connectionStyleSecond, int currentItem, Composer composer, int $changed) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(connectionStyleFirst, "connectionStyleFirst");
        Intrinsics.checkNotNullParameter(connectionStyleSecond, "connectionStyleSecond");
        Composer $composer = composer.g(1824105434);
        if (($changed & 6) == 0) {
            $dirty = ($composer.V(connectionStyleFirst) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.V(connectionStyleSecond) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            // currentItem is a primitive int, so it goes through the composer call c rather than
            // V, yielding 256 or 128.
            $dirty |= $composer.c(currentItem) ? 256 : 128;
        }
        // The body is skipped only when the masked flags equal 146, meaning first style 2, second
        // style 16, currentItem 128 and bit 1 clear; a currentItem flagged 256 gives 2|16|256,
        // which masks to 18, so the box is laid out again.
        if ($composer.p(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1824105434, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavTwoConnectionsWithCounter (NavTwoConnectionsWithCounter.kt:20)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The width comes from NavConnectionsDynamicIconsKt.getWidthThreeOrMore, and the
            // height of 25 leaves 5 units beyond the 20-unit children.
            Modifier outerModifier = SizeKt.r(companion, NavConnectionsDynamicIconsKt.getWidthThreeOrMore(), Dp.m(25));
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy outerPolicy = BoxKt.i(alignment.o(), false);
            // Long.hashCode folds the 64-bit value into the int key hash written to the node
            // below, and each child box computes its own the same way.
            int outerKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap outerLocalMap = $composer.r();
            Modifier outerMaterialized = ComposedModifierKt.e($composer, outerModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 outerFactory = nodeCompanion.b();
            if ($composer.j() == null) {
                ComposablesKt.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(outerFactory);
            } else {
                $composer.s();
            }
            Composer outerUpdater = Updater.c($composer);
            Updater.i(outerUpdater, outerPolicy, nodeCompanion.d());
            Updater.i(outerUpdater, outerLocalMap, nodeCompanion.f());
            Updater.i(outerUpdater, outerKeyHash, nodeCompanion.c());
            Updater.g(outerUpdater, nodeCompanion.a());
            Updater.i(outerUpdater, outerMaterialized, nodeCompanion.e());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // All three children share this one size, so changing it resizes the counter and both
            // icons together.
            float itemSize = 20;
            // Counter box
            Modifier counterModifier = boxScope.b(SizeKt.p(companion, Dp.m(itemSize)), alignment.getCenterEnd());
            MeasurePolicy counterPolicy = BoxKt.i(alignment.o(), false);
            int counterKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap counterLocalMap = $composer.r();
            Modifier counterMaterialized = ComposedModifierKt.e($composer, counterModifier);
            Function0 counterFactory = nodeCompanion.b();
            if ($composer.j() == null) {
                ComposablesKt.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(counterFactory);
            } else {
                $composer.s();
            }
            Composer counterUpdater = Updater.c($composer);
            Updater.i(counterUpdater, counterPolicy, nodeCompanion.d());
            Updater.i(counterUpdater, counterLocalMap, nodeCompanion.f());
            Updater.i(counterUpdater, counterKeyHash, nodeCompanion.c());
            Updater.g(counterUpdater, nodeCompanion.a());
            Updater.i(counterUpdater, counterMaterialized, nodeCompanion.e());
            // currentItem's bits move down six places into the first slot, so 256 >> 6 = 4 and 128
            // >> 6 = 2, then they are masked with 14.
            ThemedConnectionsCounter.themedConnectionsCounter(currentItem, $composer, ($dirty >> 6) & 14);
            // Closes the counter's span opened by its H() call, so the next child begins its own
            // span at the outer level.
            $composer.v();
            // Second connection icon
            Modifier secondModifier = boxScope.b(SizeKt.p(companion, Dp.m(itemSize)), alignment.e());
            MeasurePolicy secondPolicy = BoxKt.i(alignment.o(), false);
            int secondKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap secondLocalMap = $composer.r();
            Modifier secondMaterialized = ComposedModifierKt.e($composer, secondModifier);
            Function0 secondFactory = nodeCompanion.b();
            if ($composer.j() == null) {
                ComposablesKt.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(secondFactory);
            } else {
                $composer.s();
            }
            Composer secondUpdater = Updater.c($composer);
            Updater.i(secondUpdater, secondPolicy, nodeCompanion.d());
            Updater.i(secondUpdater, secondLocalMap, nodeCompanion.f());
            Updater.i(secondUpdater, secondKeyHash, nodeCompanion.c());
            Updater.g(secondUpdater, nodeCompanion.a());
            Updater.i(secondUpdater, secondMaterialized, nodeCompanion.e());
            // The second style's bits move down three places, so 32 >> 3 = 4 and 16 >> 3 = 2.
            OsIconsKt.themedOsIconForStyle(connectionStyleSecond, $composer, ($dirty >> 3) & 14);
            $composer.v();
            // First connection icon
            Modifier firstModifier = boxScope.b(SizeKt.p(companion, Dp.m(itemSize)), alignment.h());
            MeasurePolicy firstPolicy = BoxKt.i(alignment.o(), false);
            int firstKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap firstLocalMap = $composer.r();
            Modifier firstMaterialized = ComposedModifierKt.e($composer, firstModifier);
            Function0 firstFactory = nodeCompanion.b();
            if ($composer.j() == null) {
                ComposablesKt.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(firstFactory);
            } else {
                $composer.s();
            }
            Composer firstUpdater = Updater.c($composer);
            Updater.i(firstUpdater, firstPolicy, nodeCompanion.d());
            Updater.i(firstUpdater, firstLocalMap, nodeCompanion.f());
            Updater.i(firstUpdater, firstKeyHash, nodeCompanion.c());
            Updater.g(firstUpdater, nodeCompanion.a());
            Updater.i(firstUpdater, firstMaterialized, nodeCompanion.e());
            // The first style's bits already sit in the first slot, so they only need masking with
            // 14.
            OsIconsKt.themedOsIconForStyle(connectionStyleFirst, $composer, $dirty & 14);
            $composer.v();
            // This second v() matches the outer box's H(), after the three child v() calls, so the
            // nesting must keep that order.
            $composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        ScopeUpdateScope scope = $composer.k();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    // The restart uses the original $changed, so the flags are worked out again on
                    // each rerun.
                    return NavTwoConnectionsWithCounter.updateNavTwoConnectionsWithCounter(connectionStyleFirst, connectionStyleSecond, currentItem, $changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit updateNavTwoConnectionsWithCounter(ConnectionStyle connectionStyleFirst, ConnectionStyle connectionStyleSecond, int currentItem, int $changed, Composer composer, int changedFlags) {
        // ORs 1 into $changed before RecomposeScopeImplKt.a, and changedFlags from the restart
        // call is not passed on.
        showNavTwoConnectionsWithCounter(connectionStyleFirst, connectionStyleSecond, currentItem, composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }
}
