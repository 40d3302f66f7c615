/*
 * Draws navigation icons and labels. NavIcon and RailsNavIcon build the same box with an icon
 * inside: NavIcon takes its icon and title ids from a HomeScreenBottomNavItem, and RailsNavIcon
 * takes raw resource ids. RailsNavLabel shows a title in a medium body style when selected and the
 * plain body style otherwise. Each composable folds per-argument bits into its flags, then either
 * draws or skips. At the end it registers a lambda that calls the same function again with the
 * captured arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;

import kotlin.Unit;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

public abstract class NavIconKt {
    /**
     * destination must be non-null, or checkNotNullParameter throws before anything is drawn.
     */
    public static final void NavIcon(final HomeScreenBottomNavItem destination, Composer composer, final int changedFlags) {
        int flags;
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Every later call, including the closing k(), goes to the composer returned here rather
        // than to the composer parameter.
        Composer startRestartGroup = composer.g(1780332615);
        if ((changedFlags & 6) == 0) {
            flags = (startRestartGroup.V(destination) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // Only one argument is tracked, so the test uses mask 3. With changedFlags 0, a failed
        // check gives flags 2, and 2 & 3 = 2 skips. A passing check gives 4, and 4 & 3 = 0 draws.
        if (startRestartGroup.p((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1780332615, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavIcon (NavIcon.kt:24)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier boxModifier = SizeKt.r(companion, Dp.m(20), Dp.m(25));
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.e(), false);
            // Long.hashCode folds the 64-bit value to an int as (int)(v ^ (v >>> 32)); for v =
            // 0x100000002 that is 1 ^ 2 = 3.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.r();
            Modifier materializeModifier = ComposedModifierKt.e(startRestartGroup, boxModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.b();
            // The same node sequence recurs in each box or row built in these files: this null
            // check, H(), the e() choice between X(constructor) and s(), then five Updater calls.
            // The children come after it and before v().
            if (startRestartGroup.j() == null) {
                ComposablesKt.d();
            }
            startRestartGroup.H();
            if (startRestartGroup.e()) {
                startRestartGroup.X(constructor);
            } else {
                startRestartGroup.s();
            }
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, currentCompositionLocalMap, nodeCompanion.f());
            Updater.i(updater, currentCompositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializeModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier iconModifier = SizeKt.p(companion, Dp.m(16));
            // Painter.$stable | 384 marks the painter argument as stable and the modifier slot as static
            // for the callee. The final 8 says the tint parameter is defaulted despite 0L being
            // passed.
            IconKt.d(PainterResources_androidKt.c(destination.getIconResId(), startRestartGroup, 0), StringResources_androidKt.b(destination.getTitleResId(), startRestartGroup, 0), iconModifier, 0L, startRestartGroup, Painter.$stable | 384, 8);
            startRestartGroup.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startRestartGroup.K();
        }
        // k() can return null, and the lambda is registered only when it is not. The lambda
        // captures the original changedFlags rather than the computed flags, and the callback
        // passes changedFlags | 1, so 0 becomes 1 and 6 becomes 7.
        ScopeUpdateScope endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            endRestartGroup.a((nextComposer, nextFlags) -> {
                return recomposeNavIcon(destination, changedFlags, (Composer) nextComposer, (Integer) nextFlags);
            });
        }
    }

    /**
     * nextFlags is not used; the new call rebuilds its flags from the captured changedFlags with
     * bit 0 set.
     */
    private static final Unit recomposeNavIcon(HomeScreenBottomNavItem destination, int changedFlags, Composer composer, int nextFlags) {
        NavIcon(destination, composer, RecomposeScopeImplKt.a(changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Two int arguments give two flag fields: iconResId in bits 1-2 (4 or 2) and titleResId in
     * bits 4-5 (32 or 16). Each field is filled only when changedFlags leaves it empty.
     */
    public static final void RailsNavIcon(final int iconResId, final int titleResId, Composer composer, final int changedFlags) {
        int flags;
        Composer startRestartGroup = composer.g(541421268);
        if ((changedFlags & 6) == 0) {
            flags = (startRestartGroup.c(iconResId) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            flags |= startRestartGroup.c(titleResId) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the low bit of each field, so only 18 = 2 | 16 skips: both
        // arguments reported unchanged, with bit 0 clear. A changed title gives 2 | 32 = 34, and
        // 34 & 19 = 2, so it draws.
        if (startRestartGroup.p((flags & 19) != 18, flags & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(541421268, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.RailsNavIcon (NavIcon.kt:42)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier boxModifier = SizeKt.r(companion, Dp.m(20), Dp.m(25));
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.e(), false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.r();
            Modifier materializeModifier = ComposedModifierKt.e(startRestartGroup, boxModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.b();
            if (startRestartGroup.j() == null) {
                ComposablesKt.d();
            }
            startRestartGroup.H();
            if (startRestartGroup.e()) {
                startRestartGroup.X(constructor);
            } else {
                startRestartGroup.s();
            }
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, currentCompositionLocalMap, nodeCompanion.f());
            Updater.i(updater, currentCompositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializeModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier iconModifier = SizeKt.p(companion, Dp.m(16));
            // flags & 14 hands the icon field on as is. The title lookup shifts first, so flags 34
            // gives (34 >> 3) & 14 = 4, which moves the title's changed bit into the first field
            // position.
            Painter painterResource = PainterResources_androidKt.c(iconResId, startRestartGroup, flags & 14);
            String stringResource = StringResources_androidKt.b(titleResId, startRestartGroup, (flags >> 3) & 14);
            IconKt.d(painterResource, stringResource, iconModifier, 0L, startRestartGroup, Painter.$stable | 384, 8);
            startRestartGroup.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startRestartGroup.K();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            endRestartGroup.a((nextComposer, nextFlags) -> {
                return recomposeRailsNavIcon(iconResId, titleResId, changedFlags, (Composer) nextComposer, (Integer) nextFlags);
            });
        }
    }

    /**
     * Like the other restart helpers here, it ignores nextFlags and sets bit 0 on the captured
     * changedFlags.
     */
    private static final Unit recomposeRailsNavIcon(int iconResId, int titleResId, int changedFlags, Composer composer, int nextFlags) {
        RailsNavIcon(iconResId, titleResId, composer, RecomposeScopeImplKt.a(changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * titleResId fills bits 1-2 (4 or 2) and isSelected fills bits 4-5 (32 or 16), through c(...)
     * and a(...) respectively. The skip test is the same mask-19 test as in RailsNavIcon.
     */
    public static final void RailsNavLabel(final int titleResId, final boolean isSelected, Composer composer, final int changedFlags) {
        int flags = changedFlags;
        TextStyle textStyle;
        Composer startRestartGroup = composer.g(1058736872);
        if ((changedFlags & 6) == 0) {
            flags = (startRestartGroup.c(titleResId) ? 4 : 2) | changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            flags |= startRestartGroup.a(isSelected) ? 32 : 16;
        }
        if (startRestartGroup.p((flags & 19) != 18, flags & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1058736872, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.RailsNavLabel (NavIcon.kt:57)");
            }
            String stringResource = StringResources_androidKt.b(titleResId, startRestartGroup, flags & 14);
            // Each style branch opens with its own constant, and both share the single Q() after
            // them. Another style would need its own constant the same way.
            if (isSelected) {
                startRestartGroup.W(-1409512264);
                textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(startRestartGroup, 6).getMediumBody1();
            } else {
                startRestartGroup.W(-1409440964);
                textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(startRestartGroup, 6).getBody1();
            }
            startRestartGroup.Q();
            // Only the string and textStyle vary between calls; every other argument is a fixed
            // value.
            TextKt.j(stringResource, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, startRestartGroup, 0, 0, 131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startRestartGroup.K();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            endRestartGroup.a((nextComposer, nextFlags) -> {
                return recomposeRailsNavLabel(titleResId, isSelected, changedFlags, (Composer) nextComposer, (Integer) nextFlags);
            });
        }
    }

    private static final Unit recomposeRailsNavLabel(int titleResId, boolean isSelected, int changedFlags, Composer composer, int nextFlags) {
        RailsNavLabel(titleResId, isSelected, composer, RecomposeScopeImplKt.a(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
