/*
 * Draws a bell button for the connections tab bar. The box modifier is built from the tab bar
 * height in ConnectionsTabBarDefaults, AppShapes.getTabShape, a colour from Color.Companion and
 * onClick. The box holds a BadgedBox with two lambdas made by ComposableLambdaKt.d. The icon
 * lambda draws the IconPack bell outline in a tint computed from connectionsTabBarMode. The badge
 * lambda adds a Badge only for some bell states, coloured from ExtendedMaterialTheme. After the
 * body, the function registers a lambda that calls it again with its original arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.icons.BellOutlineKt;
import app.icons.IconPack;
import app.terminal.ui2.ConnectionsTabBarDefaults;
import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import policy.Policy;

import shapes.AppShapes;

public abstract class TabBellButtonKt {
    public static final void TabBellButton(final Policy connectionsTabBarMode, final BellState bellState, final Function0 onClick, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(connectionsTabBarMode, "connectionsTabBarMode");
        Intrinsics.checkNotNullParameter(bellState, "bellState");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer groupComposer = composer.g(244728459);
        // Slots in dirty: connectionsTabBarMode uses mask 6, bellState 48 and onClick 384.
        // bellState is handed to c as its ordinal, so the check works on the enum constant's
        // position.
        if ((changed & 6) == 0) {
            dirty = changed | (groupComposer.V(connectionsTabBarMode) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= groupComposer.c(bellState.ordinal()) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= groupComposer.E(onClick) ? 256 : 128;
        }
        // Mask 147 = 128 + 16 + 2 + 1. The result equals 146 only when bit 0 is clear and all
        // three slots hold their lower values 2, 16 and 128. For example, a bellState slot of 32
        // gives 2 | 32 | 128 = 162, and 162 & 147 = 130, so the first argument is true.
        if (groupComposer.p((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(244728459, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBellButton (TabBellButton.kt:44)");
            }
            ConnectionsTabBarDefaults connectionsTabBarDefaults = ConnectionsTabBarDefaults.INSTANCE;
            // The tint is computed here from the mode, and the icon lambda below captures it as a
            // final long. dirty & 14 forwards the mode's slot unchanged because the mode is the
            // first argument in both calls.
            final long tabForegroundColor = connectionsTabBarDefaults.tabForegroundColor(connectionsTabBarMode, groupComposer, (dirty & 14) | 48);
            Alignment alignment = Alignment.Companion.e();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier clickableModifier = ClickableKt.q(BackgroundKt.d(ClipKt.a(SizeKt.p(modifierCompanion, connectionsTabBarDefaults.getHeight()), AppShapes.getTabShape()), Color.Companion.f(), null, 2, null), false, null, null, null, onClick, 15, null);
            MeasurePolicy measurePolicy = BoxKt.i(alignment, false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(groupComposer, 0));
            CompositionLocalMap localMap = groupComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(groupComposer, clickableModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 nodeFactory = companion.b();
            if (groupComposer.j() == null) {
                ComposablesKt.d();
            }
            groupComposer.H();
            if (groupComposer.e()) {
                groupComposer.X(nodeFactory);
            } else {
                groupComposer.s();
            }
            Composer composerInNode = Updater.c(groupComposer);
            Updater.i(composerInNode, measurePolicy, companion.d());
            Updater.i(composerInNode, localMap, companion.f());
            Updater.i(composerInNode, compositeKeyHash, companion.c());
            Updater.g(composerInNode, companion.a());
            Updater.i(composerInNode, materializedModifier, companion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The BadgedBox arguments run in this order: the badge lambda capturing bellState,
            // then a modifier from SizeKt.A, then the icon lambda capturing the tint. Each lambda
            // has its own fixed key.
            BadgeKt.BadgedBox((Function3) ComposableLambdaKt.d(1512171033, true,
                    (Function3<BoxScope, Composer, Integer, Unit>) (scope, badgeComposer, badgeChanged) -> bellBadge(bellState, scope, badgeComposer, badgeChanged),
                    groupComposer, 54), SizeKt.A(modifierCompanion, null, false, 3, null),
                    (Function3) ComposableLambdaKt.d(1455305687, true,
                    (Function3<BoxScope, Composer, Integer, Unit>) (scope, iconComposer, iconChanged) -> bellIcon(tabForegroundColor, scope, iconComposer, iconChanged),
                    groupComposer, 54), groupComposer, 438, 0);
            groupComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            groupComposer.K();
        }
        ScopeUpdateScope recomposeScope = groupComposer.k();
        if (recomposeScope != null) {
            recomposeScope.a((scopeComposer, scopeChanged) -> tabBellButtonRecompose(connectionsTabBarMode, bellState, onClick, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Badge content for BadgedBox. Mask 17 covers bit 0 and bit 4, so (changed & 17) != 16 is
     * false only when bit 4 is set and bit 0 is clear, as with changed = 16.
     */
    private static final Unit bellBadge(BellState state, BoxScope boxScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(boxScope, "$this$BadgedBox");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1512171033, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBellButton.<anonymous>.<anonymous> (TabBellButton.kt:59)");
            }
            // Only the critical and medium states show a badge.
            BellState critical = BellState.CRITICAL;
            // The no-badge branch still passes its own key to W and calls Q, so each branch pairs
            // one W with one Q.
            if (state != critical && state != BellState.MEDIUM) {
                composer.W(-827277047);
                composer.Q();
            } else {
                composer.W(-824625431);
                long badgeColor;
                // Inside the badge branch, CRITICAL takes getCriticalColor and MEDIUM takes
                // getMediumColor, each inside its own W/Q pair. The Q after the Badge call pairs
                // with the W opened for the badge branch.
                if (state == critical) {
                    composer.W(-824527099);
                    badgeColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getCriticalColor();
                    composer.Q();
                } else {
                    composer.W(-824422009);
                    badgeColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getMediumColor();
                    composer.Q();
                }
                // Only the chosen colour is passed explicitly; null and 0L fill the other
                // positions.
                BadgeKt.Badge_eopBjH0(null, badgeColor, 0L, null, composer, 0, 13);
                composer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Icon content for BadgedBox. It passes the IconPack bell-outline vector, a null content
     * description, a modifier built from 5 dp through PaddingKt.n and 20 dp through SizeKt.p, and
     * the captured tint to IconKt.e.
     */
    private static final Unit bellIcon(long tint, BoxScope boxScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(boxScope, "$this$BadgedBox");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1455305687, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBellButton.<anonymous>.<anonymous> (TabBellButton.kt:72)");
            }
            IconKt.e(BellOutlineKt.getBellOutline(IconPack.INSTANCE), null, SizeKt.p(PaddingKt.n(Modifier.Companion, Dp.m(5)), Dp.m(20)), tint, composer, 432, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters TabBellButton with changed | 1 passed through RecomposeScopeImplKt.a, reusing the
     * original changed value rather than dirty.
     */
    private static final Unit tabBellButtonRecompose(Policy connectionsTabBarMode, BellState bellState, Function0 onClick, int changed, Composer composer, int recomposeChanged) {
        TabBellButton(connectionsTabBarMode, bellState, onClick, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}
