/*
 * Supplies sizes and colours for the connections tab bar as a stateless singleton. The two heights
 * share one fixed value built from 30. The two colour functions are Compose calls that read
 * composition locals, so they must run during composition, and they pick a colour from the bar's
 * Policy and whether the screen metrics report a tablet. Each branch sits in its own replace group
 * so the composer can track which branch ran between recompositions.
 */
package app.terminal.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;

import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper;
import com.server.auditor.ssh.client.navigation.ui.compose.TermiusScreenMetrics;

import androidx.compose.ui.graphics.Color;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import policy.Policy;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import androidx.compose.ui.unit.Dp;

public final class ConnectionsTabBarDefaults {
    public static final ConnectionsTabBarDefaults INSTANCE = new ConnectionsTabBarDefaults();
    /**
     * Shared by getHeight and getTabHeight, so changing it resizes the bar and its tabs together.
     */
    private static final float height = Dp.m(30);

    private ConnectionsTabBarDefaults() {
    }

    public final float getHeight() {
        return height;
    }

    /** A connection tab is as high as the bar's row. */
    public final float getTabHeight() {
        return height;
    }

    /**
     * Serial mode uses a fixed palette token, and manual mode reads the terminal palette: its UI
     * colour on tablets and its foreground otherwise. Parallel mode uses the theme's tab
     * foreground, and any other Policy throws NoWhenBranchMatchedException.
     */
    public final long tabForegroundColor(Policy policy, Composer $composer, int $changed) {
        long color;
        Intrinsics.checkNotNullParameter(policy, "connectionsTabBarMode");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1752599061, $changed, -1, "com.server.auditor.ssh.client.ui.terminal.util.ConnectionsTabBarDefaults.tabForegroundColor (ConnectionsTabBarDefaults.kt:21)");
        }
        // Read before branching even though only the manual branch uses it, so the screen-metrics
        // local is consumed on every call.
        boolean isTablet = $composer.consume(ComposeLayoutHelper.getLocalScreenMetrics()).isTablet();
        if (Intrinsics.areEqual(policy, Policy.SerialPolicy.INSTANCE)) {
            // Each branch has its own group key, and start and end calls must stay paired on every
            // path.
            $composer.startReplaceGroup(-2055930894);
            color = ColorTokens.getPaletteK();
            $composer.endReplaceGroup();
        } else if (Intrinsics.areEqual(policy, Policy.ManualPolicy.INSTANCE)) {
            $composer.startReplaceGroup(-2055841304);
            if (isTablet) {
                $composer.startReplaceGroup(-2055813621);
                color = ((TerminalPalette) $composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-2055732184);
                color = ((TerminalPalette) $composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getForeground();
                $composer.endReplaceGroup();
            }
            $composer.endReplaceGroup();
        } else if (Intrinsics.areEqual(policy, Policy.ParallelPolicy.INSTANCE)) {
            $composer.startReplaceGroup(-2055596497);
            color = ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getTabForeground();
            $composer.endReplaceGroup();
        } else {
            // The group is opened and closed before the throw so the composer's group stack stays
            // balanced.
            $composer.startReplaceGroup(-620511748);
            $composer.endReplaceGroup();
            throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    public final long tabIconBackgroundColor(Policy policy, Composer $composer, int $changed) {
        long color;
        Intrinsics.checkNotNullParameter(policy, "connectionsTabBarMode");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1277026129, $changed, -1, "com.server.auditor.ssh.client.ui.terminal.util.ConnectionsTabBarDefaults.tabIconBackgroundColor (ConnectionsTabBarDefaults.kt:45)");
        }
        // Tablets always get a transparent background whatever the policy. On phones, manual mode
        // uses the palette's subtle UI colour, and every other policy, serial included, uses the
        // theme's tab icon background.
        if ($composer.consume(ComposeLayoutHelper.getLocalScreenMetrics()).isTablet()) {
            $composer.startReplaceGroup(1138543354);
            color = Color.Companion.getTransparent_0d7_KjU();
            $composer.endReplaceGroup();
        } else if (Intrinsics.areEqual(policy, Policy.ManualPolicy.INSTANCE)) {
            $composer.startReplaceGroup(1138546936);
            color = ((TerminalPalette) $composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiSubtleColor();
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(1138548834);
            color = ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getTabIconBackground();
            $composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
