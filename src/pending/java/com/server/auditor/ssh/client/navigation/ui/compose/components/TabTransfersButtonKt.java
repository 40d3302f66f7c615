package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.w_2;
import a0.x_2;

import a3.s0_2;

import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.r_2;

import aw.t_2;

import b1.j5_2;

import c2.c_2;
import c2.j_2;
import c2.m_2;

import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenMetrics;
import com.server.auditor.ssh.client.navigation.ui.compose.SquareProgressIndicator;

import app.icons.IconPack;
import app.icons.UploadIcon;
import app.icons.WarningOutlineIconKt;

import java.util.List;

import k2.r1_2;

import lv.m0_2;

import mv.v_2;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import policy.Policy;

import shapes.ButtonShapes;

import app.terminal.ui2.ConnectionsTabBarDefaults;

import app.theme.ExtendedMaterialTheme;

import u.i_2;

import y3.h_2;

import zv.a_2;

/**
 * Tab-bar button for transfers that shows an upload or warning icon over a square progress ring.
 */
public abstract class TabTransfersButtonKt {
    /**
     * Sample states for previews covering every pairing of in-progress and error flags.
     */
    private static final List connectionStates = v_2.r(new TabTransfersButtonPreviewState[]{new TabTransfersButtonPreviewState("Idle", false, false), new TabTransfersButtonPreviewState("Progress", true, false), new TabTransfersButtonPreviewState("Error", false, true), new TabTransfersButtonPreviewState("Progress + error", true, true)});
    private static final float largeSize = h_2.m(60);
    private static final float smallSize = h_2.m(50);

    /**
     * z marks transfers in progress, and z2 marks an error; both default to false when left out.
     */
    public static final void TabTransfersButton(final Policy connectionsTabBarMode, boolean z, boolean z2, final a_2 onClick, r_2 composer, final int i, final int i2) {
        int i3;
        boolean z3;
        long iconColor;
        t_2.g(connectionsTabBarMode, "connectionsTabBarMode");
        t_2.g(onClick, "onClick");
        r_2 startRestartGroup = composer.g(89089223);
        if ((i & 6) == 0) {
            i3 = (startRestartGroup.V(connectionsTabBarMode) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // A bit in i2 marks a defaulted argument; it is then treated as static, and its real
        // default is applied once the skip check has passed.
        if ((i2 & 2) != 0) {
            i3 |= 48;
            z3 = z;
        } else if ((i & 48) == 0) {
            z3 = z;
            i3 |= startRestartGroup.a(z3) ? 32 : 16;
        } else {
            z3 = z;
        }
        boolean z5 = z2;
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= startRestartGroup.a(z2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= startRestartGroup.E(onClick) ? 2048 : 1024;
        }
        if (!startRestartGroup.p((i3 & 1171) != 1170, i3 & 1)) {
            startRestartGroup.K();
        } else {
            if ((i2 & 2) != 0) {
                z3 = false;
            }
            if ((i2 & 4) != 0) {
                z5 = false;
            }
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(89089223, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabTransfersButton (TabTransfersButton.kt:50)");
            }
            boolean isTablet = ((ScreenMetrics) startRestartGroup.n(ComposeLayoutHelper.getLocalScreenMetrics())).isTablet();
            long warningColor = ((TerminalPalette) startRestartGroup.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getAnsi2Color();
            ConnectionsTabBarDefaults connectionsTabBarDefaults = ConnectionsTabBarDefaults.INSTANCE;
            int i5 = i3 & 14;
            long tabIconBackgroundColor = connectionsTabBarDefaults.tabIconBackgroundColor(connectionsTabBarMode, startRestartGroup, i5 | 48);
            long tabForegroundColor = connectionsTabBarDefaults.tabForegroundColor(connectionsTabBarMode, startRestartGroup, i5 | 48);
            // The warning icon uses ANSI colour 2 from the terminal palette only under
            // ManualPolicy; every other mode uses the theme's default icon colour.
            if (t_2.c(connectionsTabBarMode, Policy.ManualPolicy.INSTANCE)) {
                startRestartGroup.W(-232108646);
                startRestartGroup.Q();
            } else {
                startRestartGroup.W(-232069121);
                warningColor = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getDefaultIconColor();
                startRestartGroup.Q();
            }
            // The icon is 17 dp on tablets and 14 dp otherwise, inside a square box whose side is
            // the tab bar height.
            float iconSize = h_2.m(isTablet ? 17 : 14);
            c_2.a_2 companion = c_2.a;
            c_2 center = companion.e();
            m_2.a_2 companion2 = m_2.a_5;
            // The clickable box is clipped to the rounded button shape before its background is
            // painted, so the fill follows the rounded corners.
            m_2 clickable = androidx.compose.foundation.b_2.q(i_2.d(h2.h_2.a(androidx.compose.foundation.layout.d_2.p(companion2, connectionsTabBarDefaults.getHeight()), ButtonShapes.getRoundedShape()), tabIconBackgroundColor, null, 2, null), false, null, null, null, onClick, 15, null);
            s0_2 measurePolicy = a0.r_2.i(center, false);
            int hashCode = Long.hashCode(androidx.compose.runtime.m_2.b(startRestartGroup, 0));
            f0_2 currentCompositionLocalMap = startRestartGroup.r();
            m_2 materializeModifier = j_2.e(startRestartGroup, clickable);
            androidx.compose.ui.node.c_2.a_2 companion3 = androidx.compose.ui.node.c_2.i_4;
            a_2 constructor = companion3.b();
            // An inline Box layout node: it checks for a valid applier, then creates the node or
            // reuses it, then sets the measure policy, locals, hash and modifier, in the order the
            // node updater expects.
            if (startRestartGroup.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            startRestartGroup.H();
            if (startRestartGroup.e()) {
                startRestartGroup.X(constructor);
            } else {
                startRestartGroup.s();
            }
            r_2 updater = androidx.compose.runtime.t6_2.c(startRestartGroup);
            androidx.compose.runtime.t6_2.i(updater, measurePolicy, companion3.d());
            androidx.compose.runtime.t6_2.i(updater, currentCompositionLocalMap, companion3.f());
            androidx.compose.runtime.t6_2.i(updater, hashCode, companion3.c());
            androidx.compose.runtime.t6_2.g(updater, companion3.a());
            androidx.compose.runtime.t6_2.i(updater, materializeModifier, companion3.e());
            w_2 boxScopeInstance = x_2.a;
            // The error state replaces the upload icon with the warning icon, and the accent
            // colour applies only to the upload icon while transfers are in progress.
            if (!z5) {
                startRestartGroup.W(-401336335);
                p2.d_2 uploadIcon = UploadIcon.getUploadIcon(IconPack.INSTANCE);
                if (z3) {
                    startRestartGroup.W(-401240669);
                    iconColor = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getAccentColor();
                    startRestartGroup.Q();
                } else {
                    startRestartGroup.W(-401154365);
                    startRestartGroup.Q();
                    iconColor = tabForegroundColor;
                }
                j5_2.e(uploadIcon, null, boxScopeInstance.b(androidx.compose.foundation.layout.d_2.p(companion2, iconSize), companion.e()), iconColor, startRestartGroup, 48, 0);
                startRestartGroup.Q();
            } else {
                startRestartGroup.W(-400894523);
                j5_2.e(WarningOutlineIconKt.getWarningOutline(IconPack.INSTANCE), null, boxScopeInstance.b(androidx.compose.foundation.layout.d_2.p(companion2, iconSize), companion.e()), warningColor, startRestartGroup, 48, 0);
                startRestartGroup.Q();
            }
            // The progress ring is always composed and only toggled active or inactive, so its
            // place in the composition stays fixed whatever the state.
            if (z3) {
                startRestartGroup.W(-400586352);
                long accentColor = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getAccentColor();
                SquareProgressIndicator.squareProgressIndicator(0.0f, true, accentColor, r1_2.b.g(), 0.0f, 0.0f, boxScopeInstance.b(androidx.compose.foundation.layout.d_2.p(companion2, connectionsTabBarDefaults.getHeight()), companion.e()), startRestartGroup, 3120, 49);
                startRestartGroup.Q();
            } else {
                startRestartGroup.W(-400212120);
                long accentColor2 = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getAccentColor();
                SquareProgressIndicator.squareProgressIndicator(0.0f, false, accentColor2, r1_2.b.g(), 0.0f, 0.0f, boxScopeInstance.b(androidx.compose.foundation.layout.d_2.p(companion2, connectionsTabBarDefaults.getHeight()), companion.e()), startRestartGroup, 3126, 48);
                startRestartGroup.Q();
            }
            // Closes the Box node opened above; it has to be balanced before the restart group
            // ends.
            startRestartGroup.v();
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        }
        d5_2 endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved defaults so that a restarted call uses the
            // same flag values.
            final boolean z6 = z3;
            final boolean z7 = z5;
            endRestartGroup.a((recomposer, changed) -> updateTabTransfersButton(connectionsTabBarMode, z6, z7, onClick, i, i2, (r_2) recomposer, (Integer) changed));
        }
    }

    private static final m0_2 updateTabTransfersButton(Policy connectionsTabBarMode, boolean z, boolean z2, a_2 onClick, int i, int i2, r_2 composer, int i3) {
        TabTransfersButton(connectionsTabBarMode, z, z2, onClick, composer, g4_2.a(i | 1), i2);
        return m0_2.a;
    }
}
