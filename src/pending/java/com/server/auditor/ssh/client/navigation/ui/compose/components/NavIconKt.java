package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.x_2;

import a3.s0_2;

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

import aw.t_2;

import b1.j5_2;
import b1.pg_2;

import c2.c_2;
import c2.j_2;
import c2.m_2;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;

import lv.m0_2;

import app.theme.ExtendedMaterialTheme;

import y3.h_2;

public abstract class NavIconKt {
    /**
     * Draws a destination's icon, 16 dp, centred in a 20 by 25 dp box. The destination's title
     * string serves as its content description.
     */
    public static final void NavIcon(final HomeScreenBottomNavItem destination, Composer composer, final int changedFlags) {
        int flags;
        t_2.g(destination, "destination");
        Composer startRestartGroup = composer.g(1780332615);
        if ((changedFlags & 6) == 0) {
            flags = (startRestartGroup.V(destination) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // Only one parameter slot. (flags & 3) == 2 means it is known unchanged and the call is
        // not forced, so the body is skipped.
        if (startRestartGroup.p((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1780332615, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavIcon (NavIcon.kt:24)");
            }
            m_2.a_2 companion = m_2.a_5;
            // The box is wider in one axis than the icon, so the icon's centre alignment is what
            // positions it, not the icon size.
            m_2 boxModifier = SizeKt.r(companion, h_2.m(20), h_2.m(25));
            s0_2 measurePolicy = a0.r_2.i(c_2.a.e(), false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.r();
            m_2 materializeModifier = j_2.e(startRestartGroup, boxModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i_4;
            zv.a_2 constructor = nodeCompanion.b();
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
            x_2 boxScope = x_2.a;
            m_2 iconModifier = SizeKt.p(companion, h_2.m(16));
            // Painter.t | 384 marks the painter argument as stable and the modifier slot as static
            // for the callee. The final 8 says the tint parameter is defaulted despite 0L being
            // passed.
            j5_2.d(h3.d_2.c(destination.getIconResId(), startRestartGroup, 0), h3.h_2.b(destination.getTitleResId(), startRestartGroup, 0), iconModifier, 0L, startRestartGroup, Painter.t | 384, 8);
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
                return recomposeNavIcon(destination, changedFlags, (Composer) nextComposer, (Integer) nextFlags);
            });
        }
    }

    private static final m0_2 recomposeNavIcon(HomeScreenBottomNavItem destination, int changedFlags, Composer composer, int nextFlags) {
        NavIcon(destination, composer, RecomposeScopeImplKt.a(changedFlags | 1));
        return m0_2.a;
    }

    /**
     * Same layout as NavIcon but takes raw resource ids, for callers without a
     * HomeScreenBottomNavItem.
     */
    public static final void RailsNavIcon(final int iconResId, final int titleResId, Composer composer, final int changedFlags) {
        int flags;
        Composer startRestartGroup = composer.g(541421268);
        if ((changedFlags & 6) == 0) {
            // Resource ids are compared as ints, so a changed id triggers a reload of both the
            // painter and the string.
            flags = (startRestartGroup.c(iconResId) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            flags |= startRestartGroup.c(titleResId) ? 32 : 16;
        }
        if (startRestartGroup.p((flags & 19) != 18, flags & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(541421268, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.RailsNavIcon (NavIcon.kt:42)");
            }
            m_2.a_2 companion = m_2.a_5;
            m_2 boxModifier = SizeKt.r(companion, h_2.m(20), h_2.m(25));
            s0_2 measurePolicy = a0.r_2.i(c_2.a.e(), false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.r();
            m_2 materializeModifier = j_2.e(startRestartGroup, boxModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i_4;
            zv.a_2 constructor = nodeCompanion.b();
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
            x_2 boxScope = x_2.a;
            m_2 iconModifier = SizeKt.p(companion, h_2.m(16));
            Painter painterResource = h3.d_2.c(iconResId, startRestartGroup, flags & 14);
            // Shifting right by 3 moves the title's slot down to slot 0, matching its position as
            // the first argument of the string lookup.
            String stringResource = h3.h_2.b(titleResId, startRestartGroup, (flags >> 3) & 14);
            j5_2.d(painterResource, stringResource, iconModifier, 0L, startRestartGroup, Painter.t | 384, 8);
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

    private static final m0_2 recomposeRailsNavIcon(int iconResId, int titleResId, int changedFlags, Composer composer, int nextFlags) {
        RailsNavIcon(iconResId, titleResId, composer, RecomposeScopeImplKt.a(changedFlags | 1));
        return m0_2.a;
    }

    /**
     * Shows a rail label whose text style switches between the selected and unselected typography.
     */
    public static final void RailsNavLabel(final int titleResId, final boolean isSelected, Composer composer, final int changedFlags) {
        int flags = changedFlags;
        m3.f4_2 textStyle;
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
            String stringResource = h3.h_2.b(titleResId, startRestartGroup, flags & 14);
            // Each branch opens its own group key, so toggling selection does not reuse the other
            // branch's slots. Both branches are closed by the Q below.
            if (isSelected) {
                startRestartGroup.W(-1409512264);
                textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(startRestartGroup, 6).getSelected();
            } else {
                startRestartGroup.W(-1409440964);
                textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(startRestartGroup, 6).getUnselected();
            }
            startRestartGroup.Q();
            // The last mask, 131070, marks every parameter after the text as defaulted except the
            // style, which is passed explicitly.
            pg_2.j(stringResource, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, startRestartGroup, 0, 0, 131070);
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

    private static final m0_2 recomposeRailsNavLabel(int titleResId, boolean isSelected, int changedFlags, Composer composer, int nextFlags) {
        RailsNavLabel(titleResId, isSelected, composer, RecomposeScopeImplKt.a(changedFlags | 1));
        return m0_2.a;
    }
}
