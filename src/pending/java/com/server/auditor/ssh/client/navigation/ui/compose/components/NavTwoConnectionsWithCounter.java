package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.w_2;
import a0.x_2;

import a3.MeasurePolicy;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;

import aw.Intrinsics;

import c2.Alignment;
import c2.Modifier;
import c2.j_2;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;

import app.hostinfo.OsIconsKt;

import lv.Unit;

import y3.Dp;

import zv.Function0;
import zv.Function2;

/**
 * Draws two connection OS icons and an open-connections counter stacked in one fixed-size box.
 */
public abstract class NavTwoConnectionsWithCounter {
    /**
     * currentItem is the number shown by the counter; both styles select the themed OS icons.
     */
    public static final void showNavTwoConnectionsWithCounter(ConnectionStyle connectionStyleFirst, ConnectionStyle connectionStyleSecond, int currentItem, Composer composer, int $changed) {
        int $dirty = $changed;
        Intrinsics.g(connectionStyleFirst, "connectionStyleFirst");
        Intrinsics.g(connectionStyleSecond, "connectionStyleSecond");
        Composer $composer = composer.g(1824105434);
        if (($changed & 6) == 0) {
            $dirty = ($composer.V(connectionStyleFirst) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.V(connectionStyleSecond) ? 32 : 16;
        }
        // Ints are compared by value via c(), not by instance.
        if (($changed & 384) == 0) {
            $dirty |= $composer.c(currentItem) ? 256 : 128;
        }
        if ($composer.p(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1824105434, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavTwoConnectionsWithCounter (NavTwoConnectionsWithCounter.kt:20)");
            }
            Modifier.a_2 companion = Modifier.a_5;
            // The outer box has the shared nav width and is 25 dp tall, so the three 20 dp
            // children overlap according to their alignment.
            Modifier outerModifier = d_2.r(companion, NavConnectionsSizes.getWidth(), Dp.m(25));
            Alignment.a_2 alignment = Alignment.a;
            MeasurePolicy outerPolicy = a0.r_2.i(alignment.o(), false);
            int outerKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b($composer, 0));
            f0_2 outerLocalMap = $composer.r();
            Modifier outerMaterialized = j_2.e($composer, outerModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            Function0 outerFactory = nodeCompanion.b();
            if ($composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(outerFactory);
            } else {
                $composer.s();
            }
            Composer outerUpdater = androidx.compose.runtime.t6_2.c($composer);
            androidx.compose.runtime.t6_2.i(outerUpdater, outerPolicy, nodeCompanion.d());
            androidx.compose.runtime.t6_2.i(outerUpdater, outerLocalMap, nodeCompanion.f());
            androidx.compose.runtime.t6_2.i(outerUpdater, outerKeyHash, nodeCompanion.c());
            androidx.compose.runtime.t6_2.g(outerUpdater, nodeCompanion.a());
            androidx.compose.runtime.t6_2.i(outerUpdater, outerMaterialized, nodeCompanion.e());
            // The order of the children sets the z-order: the counter is drawn first (bottom),
            // then the second icon, then the first icon on top.
            w_2 boxScope = x_2.a;
            float itemSize = 20;
            // Counter box
            Modifier counterModifier = boxScope.b(d_2.p(companion, Dp.m(itemSize)), alignment.f());
            MeasurePolicy counterPolicy = a0.r_2.i(alignment.o(), false);
            int counterKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b($composer, 0));
            f0_2 counterLocalMap = $composer.r();
            Modifier counterMaterialized = j_2.e($composer, counterModifier);
            Function0 counterFactory = nodeCompanion.b();
            if ($composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(counterFactory);
            } else {
                $composer.s();
            }
            Composer counterUpdater = androidx.compose.runtime.t6_2.c($composer);
            androidx.compose.runtime.t6_2.i(counterUpdater, counterPolicy, nodeCompanion.d());
            androidx.compose.runtime.t6_2.i(counterUpdater, counterLocalMap, nodeCompanion.f());
            androidx.compose.runtime.t6_2.i(counterUpdater, counterKeyHash, nodeCompanion.c());
            androidx.compose.runtime.t6_2.g(counterUpdater, nodeCompanion.a());
            androidx.compose.runtime.t6_2.i(counterUpdater, counterMaterialized, nodeCompanion.e());
            // Shifting by 6 moves currentItem's changed bits (256/128) into the callee's first
            // slot (mask 14).
            ConnectionsCounter.showConnectionsCounter(currentItem, $composer, ($dirty >> 6) & 14);
            $composer.v();
            // Second connection icon
            Modifier secondModifier = boxScope.b(d_2.p(companion, Dp.m(itemSize)), alignment.e());
            MeasurePolicy secondPolicy = a0.r_2.i(alignment.o(), false);
            int secondKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b($composer, 0));
            f0_2 secondLocalMap = $composer.r();
            Modifier secondMaterialized = j_2.e($composer, secondModifier);
            Function0 secondFactory = nodeCompanion.b();
            if ($composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(secondFactory);
            } else {
                $composer.s();
            }
            Composer secondUpdater = androidx.compose.runtime.t6_2.c($composer);
            androidx.compose.runtime.t6_2.i(secondUpdater, secondPolicy, nodeCompanion.d());
            androidx.compose.runtime.t6_2.i(secondUpdater, secondLocalMap, nodeCompanion.f());
            androidx.compose.runtime.t6_2.i(secondUpdater, secondKeyHash, nodeCompanion.c());
            androidx.compose.runtime.t6_2.g(secondUpdater, nodeCompanion.a());
            androidx.compose.runtime.t6_2.i(secondUpdater, secondMaterialized, nodeCompanion.e());
            // Shifting by 3 moves connectionStyleSecond's bits into the callee's first slot.
            OsIconsKt.themedOsIconForStyle(connectionStyleSecond, $composer, ($dirty >> 3) & 14);
            $composer.v();
            // First connection icon
            Modifier firstModifier = boxScope.b(d_2.p(companion, Dp.m(itemSize)), alignment.h());
            MeasurePolicy firstPolicy = a0.r_2.i(alignment.o(), false);
            int firstKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b($composer, 0));
            f0_2 firstLocalMap = $composer.r();
            Modifier firstMaterialized = j_2.e($composer, firstModifier);
            Function0 firstFactory = nodeCompanion.b();
            if ($composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(firstFactory);
            } else {
                $composer.s();
            }
            Composer firstUpdater = androidx.compose.runtime.t6_2.c($composer);
            androidx.compose.runtime.t6_2.i(firstUpdater, firstPolicy, nodeCompanion.d());
            androidx.compose.runtime.t6_2.i(firstUpdater, firstLocalMap, nodeCompanion.f());
            androidx.compose.runtime.t6_2.i(firstUpdater, firstKeyHash, nodeCompanion.c());
            androidx.compose.runtime.t6_2.g(firstUpdater, nodeCompanion.a());
            androidx.compose.runtime.t6_2.i(firstUpdater, firstMaterialized, nodeCompanion.e());
            OsIconsKt.themedOsIconForStyle(connectionStyleFirst, $composer, $dirty & 14);
            // The first v() closes the first-icon box and the second closes the outer box;
            // removing either would unbalance the node groups.
            $composer.v();
            $composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        d5_2 scope = $composer.k();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return NavTwoConnectionsWithCounter.updateNavTwoConnectionsWithCounter(connectionStyleFirst, connectionStyleSecond, currentItem, $changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart entry: bit 1 forces re-execution with the captured arguments.
     */
    private static final Unit updateNavTwoConnectionsWithCounter(ConnectionStyle connectionStyleFirst, ConnectionStyle connectionStyleSecond, int currentItem, int $changed, Composer composer, int changedFlags) {
        showNavTwoConnectionsWithCounter(connectionStyleFirst, connectionStyleSecond, currentItem, composer, g4_2.a($changed | 1));
        return Unit.a;
    }
}
