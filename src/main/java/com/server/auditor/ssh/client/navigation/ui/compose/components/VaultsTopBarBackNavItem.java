/*
 * Picks the back control and its label for the vaults top bar from a VaultsSelectorState.
 * vaultsTopBarBackNavItem turns its three inputs into dirty flags, applies the default for
 * showVaultTitle, then draws either a button whose content is backButtonContent or an icon button
 * using a shared lambda, and both call onNavigateBack. backButtonContent draws a back arrow, a 5
 * dp spacer and a title chosen from the state's sync availability, selector items and visible
 * vaults. After either branch a re-entry lambda carrying the same inputs is attached to the scope
 * from restartComposer.k().
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import app.vaults.selector.VaultSelectorItem;
import app.vaults.selector.VaultsSelectorState;

import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

/** Back navigation item: a text button with the vault title when enabled, otherwise an icon button. */
public abstract class VaultsTopBarBackNavItem {
    /**
     * Bit 1 of defaultsMask means showVaultTitle takes its default: with defaultsMask 1 and
     * showVaultTitle false, the body still runs with true. The default is applied only inside the
     * drawing branch.
     */
    public static final void vaultsTopBarBackNavItem(boolean showVaultTitle, VaultsSelectorState vaultsSelectorState, Function0 onNavigateBack, Composer composer, int changed, int defaultsMask) {
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        Composer restartComposer = composer.g(784484640);
        boolean useDefault = (defaultsMask & 1) != 0;
        int dirty = changed;
        // With the default in use, dirty gets 6 without checking showVaultTitle through
        // restartComposer.a, since the passed value is replaced anyway.
        if (useDefault) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= restartComposer.a(showVaultTitle) ? 4 : 2;
        }
        // Each input has its own bit slot (6, 48, 384); a slot already set in changed is kept,
        // otherwise the E(...) check picks the higher or lower value, so changed 0 with
        // E(vaultsSelectorState) true adds 32.
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(vaultsSelectorState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onNavigateBack) ? 256 : 128;
        }
        if (restartComposer.p((dirty & 147) != 146, dirty & 1)) {
            if (useDefault) {
                showVaultTitle = true;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(784484640, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.VaultsTopBarBackNavItem (VaultsTopBarBackNavItem.kt:34)");
            }
            if (showVaultTitle) {
                restartComposer.W(1665070667);
                // ((dirty >> 6) & 14) moves the onNavigateBack slot down to the first slot for the
                // callee: 256 becomes 4, 128 becomes 2 and 384 becomes 6. The theme's onSurface
                // colour is passed to ButtonDefaults.m.
                ButtonKt.g(onNavigateBack, null, false, null, ButtonDefaults.INSTANCE.m(0L, MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), 0L, 0L, restartComposer, ButtonDefaults.$stable << 12, 13), null, null, null, null, ComposableLambdaKt.d(1048338040, true, (Function3) (nextScope, nextComposer, nextChanged) -> backButtonContent(vaultsSelectorState, (RowScope) nextScope, (Composer) nextComposer, ((Integer) nextChanged).intValue()), restartComposer, 54), restartComposer, ((dirty >> 6) & 14) | 0x30000000, 494);
                restartComposer.Q();
            } else {
                restartComposer.W(1666520630);
                // Without the title, the icon button gets only onNavigateBack and the shared
                // back-icon lambda, with the same shifted onNavigateBack bits.
                IconButtonKt.c(onNavigateBack, null, false, null, null, null, VaultsTopBarBackNavItemComposableSingletons.INSTANCE.getBackNavItemLambda(), restartComposer, ((dirty >> 6) & 14) | 0x180000, 62);
                restartComposer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            // A copy is needed because Java lambdas capture only effectively final locals and
            // showVaultTitle may be reassigned above.
            boolean finalShowVaultTitle = showVaultTitle;
            scope.a((nextComposer, nextChanged) -> recomposeVaultsTopBarBackNavItem(finalShowVaultTitle, vaultsSelectorState, onNavigateBack, changed, defaultsMask, (Composer) nextComposer, ((Integer) nextChanged).intValue()));
        }
    }

    /**
     * Reads vaultsSelectorState afresh on each run, so the title follows the state's current
     * values; the TextButton receiver is only checked for null.
     */
    private static final Unit backButtonContent(VaultsSelectorState vaultsSelectorState, RowScope TextButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1048338040, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.VaultsTopBarBackNavItem.<anonymous> (VaultsTopBarBackNavItem.kt:42)");
            }
            IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.b(R.string.back_label, composer, 6), null, 0L, composer, 0, 12);
            boolean allVaultsSelected = vaultsSelectorState.isSelectionUniform();
            String title;
            // If sync is available or the selector has items, a uniform selection gives
            // all_vaults, otherwise the first visible vault's name, or filter_vault_title when
            // there is no visible vault or its name is null. With no sync and no items,
            // filter_vault_no_account_title is used.
            if (vaultsSelectorState.isSyncAvailable() || !vaultsSelectorState.getVaultSelectorItems().isEmpty()) {
                composer.W(-1963079658);
                if (allVaultsSelected) {
                    composer.W(-1963041001);
                    title = StringResources_androidKt.b(R.string.all_vaults, composer, 6);
                    composer.Q();
                } else {
                    composer.W(-1962925216);
                    // firstOrNull returns null for an empty list, which leads to the
                    // filter_vault_title fallback below.
                    VaultSelectorItem.VaultItem vaultItem = (VaultSelectorItem.VaultItem) CollectionsKt.firstOrNull(vaultsSelectorState.getVisibleVaultItems());
                    String vaultName = vaultItem != null ? vaultItem.getVaultName() : null;
                    if (vaultName == null) {
                        composer.W(-1864432541);
                        title = StringResources_androidKt.b(R.string.filter_vault_title, composer, 6);
                        composer.Q();
                    } else {
                        composer.W(-1864435486);
                        composer.Q();
                        title = vaultName;
                    }
                    composer.Q();
                }
                composer.Q();
            } else {
                composer.W(-1963186484);
                title = StringResources_androidKt.b(R.string.filter_vault_no_account_title, composer, 6);
                composer.Q();
            }
            Modifier.Companion companion = Modifier.Companion;
            // A spacer sized from Dp.m(5) sits between the arrow icon and the title.
            SpacerKt.a(SizeKt.u(companion, Dp.m(5)), composer, 6);
            int overflow = TextOverflow.Companion.b();
            String str = title;
            // The title uses the body1 style from ExtendedMaterialTheme, a 100 dp argument to
            // SizeKt.w, and the overflow value from TextOverflow.Companion.b().
            TextKt.j(str, SizeKt.w(companion, 0.0F, Dp.m(100), 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBody1(), composer, 48, 24960, 110588);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-entry passes defaultsMask unchanged, so the showVaultTitle default is applied again;
     * force is unused.
     */
    private static final Unit recomposeVaultsTopBarBackNavItem(boolean showVaultTitle, VaultsSelectorState vaultsSelectorState, Function0 onNavigateBack, int changed, int defaultsMask, Composer composer, int force) {
        vaultsTopBarBackNavItem(showVaultTitle, vaultsSelectorState, onNavigateBack, composer, RecomposeScopeImplKt.a(changed | 1), defaultsMask);
        return Unit.INSTANCE;
    }
}
