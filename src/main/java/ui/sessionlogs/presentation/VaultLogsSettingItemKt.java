/*
 * Draws one vault's entry in a logs settings list as a row that holds a leading row and a trailing
 * row. The leading row shows a vault icon, the vault name and, when syncEnabled is false, the
 * ic_no_cloud_sync icon. The trailing row shows an optional progress indicator and a dropdown that
 * receives overwriteSSHConfig, the callback and isOn. The parameters are first folded into a
 * per-parameter change mask, which decides whether the body is drawn and is then shifted to feed
 * the child calls. After drawing, a restart lambda is registered that reruns the function with the
 * same arguments.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.theme.ExtendedMaterialTheme;

import app.sessionlogs.components.VaultLogsSettingsChangeDropdownMenuKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class VaultLogsSettingItemKt {
    /**
     * Each parameter owns three bits of $dirty, starting at bit 1: isOn uses bits 1–3, showDivider
     * 4–6, vaultName 7–9, syncEnabled 10–12, overwriteSSHConfig 13–15, the callback 16–18 and
     * modifier 19–21. Bit 0 is carried over from $changed.
     */
    public static final void VaultLogsSettingItem(boolean isOn, boolean showDivider, String vaultName, boolean syncEnabled, boolean overwriteSSHConfig, Function1 onVaultLogsSettingChange, Modifier modifier, Composer $composer, int $changed, int $default) {
        int isOnFlag;
        int showDividerFlag;
        int vaultNameFlag;
        boolean syncEnabledChanged;
        boolean overwriteChanged;
        Intrinsics.checkNotNullParameter(vaultName, "vaultName");
        Intrinsics.checkNotNullParameter(onVaultLogsSettingChange, "onVaultLogsSettingChange");
        Composer $composer2 = $composer.g(526078549);
        int $dirty = $changed;
        // A slot is filled only when the caller left it zero, and the composer check then picks
        // one of two values; e.g. when a() returns true for isOn, 4 is added to $dirty, otherwise
        // 2.
        if (($changed & 6) == 0) {
            if ($composer2.a(isOn)) {
                isOnFlag = 4;
            } else {
                isOnFlag = 2;
            }
            $dirty |= isOnFlag;
        }
        if (($changed & 48) == 0) {
            if ($composer2.a(showDivider)) {
                showDividerFlag = 32;
            } else {
                showDividerFlag = 16;
            }
            $dirty |= showDividerFlag;
        }
        if (($changed & 384) == 0) {
            if ($composer2.V(vaultName)) {
                vaultNameFlag = 256;
            } else {
                vaultNameFlag = 128;
            }
            $dirty |= vaultNameFlag;
        }
        if (($changed & 3072) == 0) {
            if ($composer2.a(syncEnabled)) {
                syncEnabledChanged = true;
            } else {
                syncEnabledChanged = false;
            }
            $dirty |= syncEnabledChanged ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            if ($composer2.a(overwriteSSHConfig)) {
                overwriteChanged = true;
            } else {
                overwriteChanged = false;
            }
            $dirty |= overwriteChanged ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer2.E(onVaultLogsSettingChange) ? 131072 : 65536;
        }
        // Bit 64 of $default means no modifier was given, so both modifier bits (1572864) are set
        // without asking the composer, and Modifier.Companion is substituted once the body runs.
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer2.V(modifier) ? 1048576 : 524288;
        }
        // 599187 keeps bit 0 plus the lowest bit of each slot. The first argument is false only
        // when the masked value is exactly 599186, that is, every slot has its low bit set and bit
        // 0 is clear; when the check fails, K runs instead of the body.
        if ($composer2.p(($dirty & 599187) != 599186, $dirty & 1)) {
            if (($default & 64) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(526078549, $dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.VaultLogsSettingItem (VaultLogsSettingItem.kt:41)");
            }
            // The outer row uses space-between arrangement, so the leading row sits at the start
            // and the trailing row at the end.
            MeasurePolicy rowMeasurePolicy = RowKt.b(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.i(), $composer2, 54);
            int rowKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
            CompositionLocalMap rowLocalMap = $composer2.r();
            // The caller's modifier is extended here, and the chain ends with a SizeKt call given
            // 44 dp.
            Modifier rowModifier = ComposedModifierKt.e($composer2, SizeKt.i(SizeKt.h(modifier, 0.0F, 1, null), Dp.m(44)));
            Function0 rowFactory = ComposeUiNode.Companion.b();
            // j() must be non-null before a node is opened; otherwise ComposablesKt.d() is called
            // first.
            if ($composer2.j() == null) {
                ComposablesKt.d();
            }
            $composer2.H();
            // The node factory is used only when e() is true, and s() is called otherwise. In
            // either case the Updater calls below set the measure policy, locals, key hash and
            // modifier on the node.
            if ($composer2.e()) {
                $composer2.X(rowFactory);
            } else {
                $composer2.s();
            }
            Composer rowUpdater = Updater.c($composer2);
            Updater.i(rowUpdater, rowMeasurePolicy, ComposeUiNode.Companion.d());
            Updater.i(rowUpdater, rowLocalMap, ComposeUiNode.Companion.f());
            Updater.i(rowUpdater, rowKeyHash, ComposeUiNode.Companion.c());
            Updater.g(rowUpdater, ComposeUiNode.Companion.a());
            Updater.i(rowUpdater, rowModifier, ComposeUiNode.Companion.e());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // Leading row: vault icon, name and the optional no-sync marker.
            MeasurePolicy innerMeasurePolicy = RowKt.b(Arrangement.INSTANCE.h(), Alignment.Companion.i(), $composer2, 48);
            int innerKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
            CompositionLocalMap innerLocalMap = $composer2.r();
            // The leading row gets a 1.0f factor through the outer row scope, and the name text
            // inside it gets the same factor through its own scope.
            Modifier innerModifier = ComposedModifierKt.e($composer2, RowScope.c(rowScope, Modifier.Companion, 1.0f, false, 2, null));
            Function0 innerFactory = ComposeUiNode.Companion.b();
            if ($composer2.j() == null) {
                ComposablesKt.d();
            }
            $composer2.H();
            if ($composer2.e()) {
                $composer2.X(innerFactory);
            } else {
                $composer2.s();
            }
            Composer innerRowUpdater = Updater.c($composer2);
            Updater.i(innerRowUpdater, innerMeasurePolicy, ComposeUiNode.Companion.d());
            Updater.i(innerRowUpdater, innerLocalMap, ComposeUiNode.Companion.f());
            Updater.i(innerRowUpdater, innerKeyHash, ComposeUiNode.Companion.c());
            Updater.g(innerRowUpdater, ComposeUiNode.Companion.a());
            Updater.i(innerRowUpdater, innerModifier, ComposeUiNode.Companion.e());
            RowScope textRowScope = RowScopeInstance.INSTANCE;
            IconKt.e(androidx.compose.ui.res.VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_bottom_sheet_vault, $composer2, 54), null, SizeKt.p(PaddingKt.n(Modifier.Companion, Dp.m(4)), Dp.m(16)), 0L, $composer2, 432, 8);
            SpacerKt.a(SizeKt.u(Modifier.Companion, Dp.m(5)), $composer2, 6);
            // ($dirty >> 6) & 14 moves vaultName's bits 7–9 down to bits 1–3, the slot of the
            // text's first argument. The text is limited to one line and given a TextOverflow
            // option.
            TextKt.j(vaultName, textRowScope.a(Modifier.Companion, 1.0f, false), 0L, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 1, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography($composer2, 6).getBody(), $composer2, ($dirty >> 6) & 14, 24960, 110588);
            // The ic_no_cloud_sync icon and its spacer appear only when syncEnabled is false. Each
            // branch passes its own key to W, and both branches end in the single Q call below.
            if (!syncEnabled) {
                $composer2.W(2115359399);
                SpacerKt.a(SizeKt.u(Modifier.Companion, Dp.m(5)), $composer2, 6);
                IconKt.e(androidx.compose.ui.res.VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_no_cloud_sync, $composer2, 54), null, SizeKt.p(Modifier.Companion, Dp.m(14)), ExtendedMaterialTheme.INSTANCE.getColors($composer2, 6).getAccentColor(), $composer2, 432, 0);
            } else {
                $composer2.W(2112681557);
            }
            $composer2.Q();
            // This 5 dp spacer is the leading row's last child; the v() call after it ends that
            // row, so the trailing row becomes the outer row's second child.
            SpacerKt.a(SizeKt.u(Modifier.Companion, Dp.m(5)), $composer2, 6);
            $composer2.v();
            // Trailing row: optional progress indicator and the settings dropdown.
            MeasurePolicy trailingMeasurePolicy = RowKt.b(Arrangement.INSTANCE.h(), Alignment.Companion.i(), $composer2, 48);
            int trailingKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
            CompositionLocalMap trailingLocalMap = $composer2.r();
            // The trailing row uses a plain modifier; the caller's modifier stays on the outer row.
            Modifier trailingModifier = ComposedModifierKt.e($composer2, Modifier.Companion);
            Function0 trailingFactory = ComposeUiNode.Companion.b();
            if ($composer2.j() == null) {
                ComposablesKt.d();
            }
            $composer2.H();
            if ($composer2.e()) {
                $composer2.X(trailingFactory);
            } else {
                $composer2.s();
            }
            Composer trailingRowUpdater = Updater.c($composer2);
            Updater.i(trailingRowUpdater, trailingMeasurePolicy, ComposeUiNode.Companion.d());
            Updater.i(trailingRowUpdater, trailingLocalMap, ComposeUiNode.Companion.f());
            Updater.i(trailingRowUpdater, trailingKeyHash, ComposeUiNode.Companion.c());
            Updater.g(trailingRowUpdater, ComposeUiNode.Companion.a());
            Updater.i(trailingRowUpdater, trailingModifier, ComposeUiNode.Companion.e());
            // When showDivider is true, a 12 dp progress indicator with a 1.5 dp argument and a 2
            // dp spacer are drawn before the dropdown; when it is false, only the dropdown is
            // shown.
            if (showDivider) {
                $composer2.W(-1419175544);
                ProgressIndicatorKt.p(SizeKt.p(Modifier.Companion, Dp.m(12)), ExtendedMaterialTheme.INSTANCE.getColors($composer2, 6).getAccentColor(), Dp.m((float) 1.5d), 0L, 0, 0.0f, $composer2, 390, 56);
                SpacerKt.a(SizeKt.u(Modifier.Companion, Dp.m(2)), $composer2, 6);
            } else {
                $composer2.W(-1422456212);
            }
            $composer2.Q();
            // The mask is rebuilt in the dropdown's argument order. ($dirty >> 12) & 126 moves
            // overwriteSSHConfig (bits 13–15) and the callback (bits 16–18) down to bits 1–6, and
            // ($dirty << 6) & 896 moves isOn (bits 1–3) up to bits 7–9.
            VaultLogsSettingsChangeDropdownMenuKt.VaultLogsSettingsChangeDropdownMenu(overwriteSSHConfig, onVaultLogsSettingChange, isOn, null, $composer2, (($dirty >> 12) & 126) | (($dirty << 6) & 896), 8);
            // These two v() calls end the trailing row and then the outer row, matching the three
            // node opens above.
            $composer2.v();
            $composer2.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
        }
        // The resolved modifier is captured so that the restart lambda passes the same value,
        // along with the original $default and $changed.
        Modifier modifier2 = modifier;
        ScopeUpdateScope endScope = $composer2.k();
        // The restart lambda is registered only when k() returns a scope, whether or not the body
        // was drawn.
        if (endScope != null) {
            endScope.a((scopeComposer, force) -> {
                return renderVaultLogsSettingItem(isOn, showDivider, vaultName, syncEnabled, overwriteSSHConfig, onVaultLogsSettingChange, modifier2, $default, $changed, (Composer) scopeComposer, ((Integer) force).intValue());
            });
        }
    }

    /**
     * Restart entry that calls VaultLogsSettingItem again with the saved arguments, passing
     * $changed | 1 through RecomposeScopeImplKt.a.
     */
    private static final Unit renderVaultLogsSettingItem(boolean isOn, boolean showDivider, String vaultName, boolean syncEnabled, boolean overwriteSSHConfig, Function1 onVaultLogsSettingChange, Modifier modifier, int $default, int $changed, Composer composer, int force) {
        VaultLogsSettingItem(isOn, showDivider, vaultName, syncEnabled, overwriteSSHConfig, onVaultLogsSettingChange, modifier, composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
