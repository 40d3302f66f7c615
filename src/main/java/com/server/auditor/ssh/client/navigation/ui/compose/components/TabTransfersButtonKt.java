/*
 * Draws the transfers tab button: a rounded, clickable box in the tab-bar background that holds an
 * upload or warning icon with a square progress indicator over it. z, false by default, colors the
 * upload icon with the accent and passes true to the indicator. z2, false by default, swaps in the
 * warning icon. Colors come from ConnectionsTabBarDefaults for the given Policy, and the warning
 * tint depends on whether that policy is Policy.ManualPolicy.INSTANCE. updateTabTransfersButton
 * replays the call with the resolved flags.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper;
import com.server.auditor.ssh.client.navigation.ui.compose.TermiusScreenMetrics;
import com.server.auditor.ssh.client.navigation.ui.compose.SquareProgressIndicator;

import app.icons.IconPack;
import app.icons.UploadIcon;
import app.icons.WarningOutlineIconKt;

import java.util.List;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import policy.Policy;

import shapes.CornerShapes;

import app.terminal.ui2.ConnectionsTabBarDefaults;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class TabTransfersButtonKt {
    /**
     * Four labelled flag pairs that cover every combination of the two booleans, from Idle (false,
     * false) to Progress + error (true, true).
     */
    private static final List connectionStates = CollectionsKt.listOf(new TabTransfersButtonPreviewState[]{new TabTransfersButtonPreviewState("Idle", false, false), new TabTransfersButtonPreviewState("Progress", true, false), new TabTransfersButtonPreviewState("Error", false, true), new TabTransfersButtonPreviewState("Progress + error", true, true)});
    /**
     * Fixed sizes of 60dp and 50dp; the button box itself takes its size from
     * ConnectionsTabBarDefaults.getHeight.
     */
    private static final float largeSize = Dp.m(60);
    private static final float smallSize = Dp.m(50);

    /**
     * Bit 2 of i2 defaults z and bit 4 defaults z2, both to false.
     */
    public static final void TabTransfersButton(final Policy connectionsTabBarMode, boolean z, boolean z2, final Function0 onClick, Composer composer, final int i, final int i2) {
        int i3;
        boolean z3;
        long iconColor;
        Intrinsics.checkNotNullParameter(connectionsTabBarMode, "connectionsTabBarMode");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer startRestartGroup = composer.g(89089223);
        // Slots: connectionsTabBarMode at 2/4, z at 16/32, z2 at 128/256 and onClick at 1024/2048.
        // A defaulted flag fills its slot with 48 or 384 without a check.
        if ((i & 6) == 0) {
            i3 = (startRestartGroup.V(connectionsTabBarMode) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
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
        // Only i3 & 1171 equal to 1170 makes the first argument false. Then startRestartGroup.K
        // runs and nothing is drawn, but the update scope below is still registered.
        if (!startRestartGroup.p((i3 & 1171) != 1170, i3 & 1)) {
            startRestartGroup.K();
        } else {
            // Defaults are applied only on the drawing path. On the other path, z3 and z5 keep the
            // caller's values, and those are what the update lambda captures.
            if ((i2 & 2) != 0) {
                z3 = false;
            }
            if ((i2 & 4) != 0) {
                z5 = false;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(89089223, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabTransfersButton (TabTransfersButton.kt:50)");
            }
            boolean isTablet = ((TermiusScreenMetrics) startRestartGroup.n(ComposeLayoutHelper.getLocalScreenMetrics())).isTablet();
            // The warning tint starts as the terminal palette's ANSI 2 color and is kept only for
            // the manual policy. Any other policy replaces it with the theme icon tint.
            long warningColor = ((TerminalPalette) startRestartGroup.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getAnsi2Color();
            ConnectionsTabBarDefaults connectionsTabBarDefaults = ConnectionsTabBarDefaults.INSTANCE;
            // i5 keeps the mode's slot bits (14 = 2|4|8); they are forwarded with 48 to both tab
            // color lookups.
            int i5 = i3 & 14;
            long tabIconBackgroundColor = connectionsTabBarDefaults.tabIconBackgroundColor(connectionsTabBarMode, startRestartGroup, i5 | 48);
            long tabForegroundColor = connectionsTabBarDefaults.tabForegroundColor(connectionsTabBarMode, startRestartGroup, i5 | 48);
            // Both branches open and close a group, so the call structure does not change with the
            // policy.
            if (Intrinsics.areEqual(connectionsTabBarMode, Policy.ManualPolicy.INSTANCE)) {
                startRestartGroup.W(-232108646);
                startRestartGroup.Q();
            } else {
                startRestartGroup.W(-232069121);
                warningColor = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getIconTint();
                startRestartGroup.Q();
            }
            // The icon is 17dp on tablets and 14dp otherwise, from the screen metrics read above.
            float iconSize = Dp.m(isTablet ? 17 : 14);
            Alignment.Companion companion = Alignment.Companion;
            Alignment center = companion.e();
            Modifier.Companion companion2 = Modifier.Companion;
            // The modifier chain is built from the tab-bar height, CornerShapes.getRounded(), the
            // tab icon background color and onClick, in that order.
            Modifier clickable = ClickableKt.q(BackgroundKt.d(ClipKt.a(SizeKt.p(companion2, connectionsTabBarDefaults.getHeight()), CornerShapes.getRounded()), tabIconBackgroundColor, null, 2, null), false, null, null, null, onClick, 15, null);
            MeasurePolicy measurePolicy = BoxKt.i(center, false);
            int hashCode = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.r();
            Modifier materializeModifier = ComposedModifierKt.e(startRestartGroup, clickable);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.b();
            if (startRestartGroup.j() == null) {
                ComposablesKt.d();
            }
            startRestartGroup.H();
            if (startRestartGroup.e()) {
                startRestartGroup.X(constructor);
            } else {
                startRestartGroup.s();
            }
            // The measure policy, composition local map, hash and materialized modifier built
            // above are each passed to Updater with a ComposeUiNode.Companion key.
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, measurePolicy, companion3.d());
            Updater.i(updater, currentCompositionLocalMap, companion3.f());
            Updater.i(updater, hashCode, companion3.c());
            Updater.g(updater, companion3.a());
            Updater.i(updater, materializeModifier, companion3.e());
            BoxScope boxScopeInstance = BoxScopeInstance.INSTANCE;
            // Without z5, the upload icon is drawn, in accent when z3 is set and in the tab
            // foreground color otherwise. With z5, the warning outline is drawn in warningColor,
            // whatever z3 is.
            if (!z5) {
                startRestartGroup.W(-401336335);
                ImageVector uploadIcon = UploadIcon.getUploadIcon(IconPack.INSTANCE);
                if (z3) {
                    startRestartGroup.W(-401240669);
                    iconColor = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getAccent();
                    startRestartGroup.Q();
                } else {
                    startRestartGroup.W(-401154365);
                    startRestartGroup.Q();
                    iconColor = tabForegroundColor;
                }
                IconKt.e(uploadIcon, null, boxScopeInstance.b(SizeKt.p(companion2, iconSize), companion.e()), iconColor, startRestartGroup, 48, 0);
                startRestartGroup.Q();
            } else {
                startRestartGroup.W(-400894523);
                IconKt.e(WarningOutlineIconKt.getWarningOutline(IconPack.INSTANCE), null, boxScopeInstance.b(SizeKt.p(companion2, iconSize), companion.e()), warningColor, startRestartGroup, 48, 0);
                startRestartGroup.Q();
            }
            // Both branches draw the indicator at the tab-bar height in the accent color. Only the
            // second argument and the last two ints differ with z3 (3120/49 versus 3126/48).
            if (z3) {
                startRestartGroup.W(-400586352);
                long accentColor = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getAccent();
                SquareProgressIndicator.squareProgressIndicator(0.0f, true, accentColor, Color.Companion.g(), 0.0f, 0.0f, boxScopeInstance.b(SizeKt.p(companion2, connectionsTabBarDefaults.getHeight()), companion.e()), startRestartGroup, 3120, 49);
                startRestartGroup.Q();
            } else {
                startRestartGroup.W(-400212120);
                long accentColor2 = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getAccent();
                SquareProgressIndicator.squareProgressIndicator(0.0f, false, accentColor2, Color.Companion.g(), 0.0f, 0.0f, boxScopeInstance.b(SizeKt.p(companion2, connectionsTabBarDefaults.getHeight()), companion.e()), startRestartGroup, 3126, 48);
                startRestartGroup.Q();
            }
            startRestartGroup.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        // Registered on both paths; the lambda captures the resolved flags z6 and z7.
        ScopeUpdateScope endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            final boolean z6 = z3;
            final boolean z7 = z5;
            endRestartGroup.a((recomposer, changed) -> updateTabTransfersButton(connectionsTabBarMode, z6, z7, onClick, i, i2, (Composer) recomposer, (Integer) changed));
        }
    }

    /**
     * Re-invokes TabTransfersButton with bit 1 of i set before RecomposeScopeImplKt.a and with i2
     * unchanged. Because z and z2 were already resolved, reapplying the defaults yields the same
     * false values.
     */
    private static final Unit updateTabTransfersButton(Policy connectionsTabBarMode, boolean z, boolean z2, Function0 onClick, int i, int i2, Composer composer, int i3) {
        TabTransfersButton(connectionsTabBarMode, z, z2, onClick, composer, RecomposeScopeImplKt.a(i | 1), i2);
        return Unit.INSTANCE;
    }
}
