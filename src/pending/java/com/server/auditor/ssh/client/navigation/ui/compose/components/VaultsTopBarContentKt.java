package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.i_2;
import a0.k3_2;
import a0.n3_2;
import a0.o3_2;
import a0.q3_2;
import a0.y2_2;

import a3.s0_2;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import aw.t_2;

import b1.j5_2;
import b1.pg_2;

import c2.c_2;
import c2.j_2;
import c2.m_2;

import com.server.auditor.ssh.client.R;

import h0.g_2;

import h3.h_2;

import lv.m0_2;

import mv.v_2;

import app.theme.ExtendedMaterialTheme;

import app.vaults.selector.VaultSelectorItem;
import app.vaults.selector.VaultsSelectorState;

/**
 * Top bar content for the vault selector: an icon, a title describing the current vault selection,
 * and trailing sync and dropdown indicators, all inside one clickable rounded row.
 */
public abstract class VaultsTopBarContentKt {
    private static m0_2 recomposeVaultsTopBarContent(VaultsSelectorState vaultsSelectorState, zv.a_2 onVaultClick, int changed, Composer composer, int ignoredChanged) {
        VaultsTopBarContent(vaultsSelectorState, onVaultClick, composer, RecomposeScopeImplKt.a(changed | 1));
        return m0_2.a;
    }

    /**
     * Parameter change bits: state uses bits 1-2 and the click callback bits 4-5. Equality is
     * checked by instance (E) rather than by value.
     */
    public static final void VaultsTopBarContent(final VaultsSelectorState vaultsSelectorState, final zv.a_2 onVaultClick, Composer parentComposer, final int changed) {
        t_2.g(vaultsSelectorState, "vaultsSelectorState");
        t_2.g(onVaultClick, "onVaultClick");
        Composer composer = parentComposer.g(-140707196);
        // Mark which parameters changed since the last composition
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (composer.E(vaultsSelectorState) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.E(onVaultClick) ? 32 : 16;
        }
        // The mask 19 covers the force bit plus both parameters' change bits. The value 18 means
        // neither changed, so composition is skipped.
        if (composer.p((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-140707196, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.VaultsTopBarContent (VaultsTopBarContent.kt:41)");
            }
            boolean isSyncAvailable = vaultsSelectorState.isSyncAvailable();
            boolean isItemsEmpty = vaultsSelectorState.getVaultSelectorItems().isEmpty();
            boolean isSelectionUniform = vaultsSelectorState.isSelectionUniform();
            String title = null;
            // Without sync and with no items, a "no account" title is shown. Otherwise the title
            // depends on whether the selection is uniform.
            if (vaultsSelectorState.isSyncAvailable() || !vaultsSelectorState.getVaultSelectorItems().isEmpty()) {
                // Every W group opened in these branches is closed by a matching Q. Adding a
                // branch without that pairing corrupts the slot table.
                composer.W(80544510);
                if (isSelectionUniform) {
                    composer.W(80573123);
                    title = h_2.b(R.string.all_vaults, composer, 6);
                    composer.Q();
                } else {
                    composer.W(80653568);
                    // Takes the first visible vault item, or null when there is none. When the
                    // list is empty or the name is null, the generic filter title is used.
                    VaultSelectorItem.VaultItem vaultItem = (VaultSelectorItem.VaultItem) v_2.n0(vaultsSelectorState.getVisibleVaultItems());
                    String vaultName = vaultItem != null ? vaultItem.getVaultName() : null;
                    if (vaultName == null) {
                        composer.W(-2075605681);
                        title = h_2.b(R.string.filter_vault_title, composer, 6);
                        composer.Q();
                    } else {
                        composer.W(-2075608254);
                        title = vaultName;
                        composer.Q();
                    }
                    composer.Q();
                }
                composer.Q();
            } else {
                composer.W(80463352);
                title = h_2.b(R.string.filter_vault_no_account_title, composer, 6);
                composer.Q();
            }
            i_2.f_2 rowArrangement = i_2.a.d();
            c_2.a_2 alignmentCompanion = c_2.a;
            c_2.c_3 rowAlignment = alignmentCompanion.i();
            m_2.a_2 modifierCompanion = m_2.a_5;
            // Clips to a 10dp rounded shape before the clickable, so the click ripple follows the
            // rounded corners.
            m_2 clickableModifier = ClickableKt.q(h2.h_2.a(modifierCompanion, g_2.c(y3.h_2.m(10))), false, null, null, null, onVaultClick, 15, null);
            // Clickable row node with icon and vault title
            s0_2 rowMeasurePolicy = k3_2.b(rowArrangement, rowAlignment, composer, 54);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap rowLocalMap = composer.r();
            m_2 rowMaterializedModifier = j_2.e(composer, clickableModifier);
            ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
            zv.a_2 rowNodeFactory = uiNodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(rowNodeFactory);
            } else {
                composer.s();
            }
            Composer rowUpdater = Updater.c(composer);
            Updater.i(rowUpdater, rowMeasurePolicy, uiNodeCompanion.d());
            Updater.i(rowUpdater, rowLocalMap, uiNodeCompanion.f());
            Updater.i(rowUpdater, rowKeyHash, uiNodeCompanion.c());
            Updater.g(rowUpdater, uiNodeCompanion.a());
            Updater.i(rowUpdater, rowMaterializedModifier, uiNodeCompanion.e());
            n3_2 rowScope = o3_2.a;
            q3_2.a(SizeKt.u(modifierCompanion, y3.h_2.m(10)), composer, 6);
            // The same uniform-selection flag picks both the title and the icon, so the two always
            // agree.
            p2.d_2 vaultIcon = h3.i_2.b(p2.d_2.k, isSelectionUniform ? R.drawable.ic_all_vaults_new : R.drawable.ic_one_vault_new, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            j5_2.e(vaultIcon, null, SizeKt.p(modifierCompanion, y3.h_2.m(20)), extendedMaterialTheme.getColors(composer, 6).getPrimaryContent(), composer, 432, 0);
            q3_2.a(SizeKt.u(modifierCompanion, y3.h_2.m(10)), composer, 6);
            int titleOverflow = x3.v_2.a.b();
            m3.f4_2 titleStyle = extendedMaterialTheme.getTypography(composer, 6).getTitle();
            // Weight 1 without fill lets the title take the leftover width. This keeps the
            // trailing status row visible while the title is cut to one line by the overflow
            // setting.
            m_2 weightedModifier = rowScope.a(modifierCompanion, 1.0f, false);
            float smallSpacing = y3.h_2.m(5);
            pg_2.j(title, y2_2.r(weightedModifier, 0.0f, y3.h_2.m(5), smallSpacing, y3.h_2.m(5), 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, titleOverflow, false, 1, 0, null, titleStyle, composer, 0, 24960, 110588);
            c_2.c_3 statusAlignment = alignmentCompanion.i();
            // The status row wraps its content in both directions, so it only takes the space its
            // indicators need.
            m_2 statusModifier = SizeKt.y(SizeKt.C(modifierCompanion, null, false, 3, null), null, false, 3, null);
            // Trailing row node with sync status and dropdown indicator
            s0_2 statusMeasurePolicy = k3_2.b(i_2.a.h(), statusAlignment, composer, 48);
            int statusKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap statusLocalMap = composer.r();
            m_2 statusMaterializedModifier = j_2.e(composer, statusModifier);
            zv.a_2 statusNodeFactory = uiNodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(statusNodeFactory);
            } else {
                composer.s();
            }
            Composer statusUpdater = Updater.c(composer);
            Updater.i(statusUpdater, statusMeasurePolicy, uiNodeCompanion.d());
            Updater.i(statusUpdater, statusLocalMap, uiNodeCompanion.f());
            Updater.i(statusUpdater, statusKeyHash, uiNodeCompanion.c());
            Updater.g(statusUpdater, uiNodeCompanion.a());
            Updater.i(statusUpdater, statusMaterializedModifier, uiNodeCompanion.e());
            // Both "nothing shown" cases use the same group key, while each visible branch has its
            // own. This lets the composer tell the branches apart when the state flips.
            if (isSyncAvailable) {
                composer.W(-1724364010);
            } else {
                composer.W(-1720574353);
                q3_2.a(SizeKt.u(modifierCompanion, smallSpacing), composer, 6);
                // The no-sync cloud icon appears only when sync is unavailable, with 5dp spacing
                // on both sides.
                j5_2.e(h3.i_2.b(p2.d_2.k, R.drawable.ic_no_cloud_sync, composer, 54), null, SizeKt.p(modifierCompanion, y3.h_2.m(20)), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSecondaryContent(), composer, 432, 0);
                q3_2.a(SizeKt.u(modifierCompanion, smallSpacing), composer, 6);
            }
            composer.Q();
            // The dropdown arrow appears only when there are items to choose from.
            if (isItemsEmpty) {
                composer.W(-1724364010);
            } else {
                composer.W(-1720062977);
                j5_2.e(x0.b_2.a(v0.a_2.a.a()), null, SizeKt.p(modifierCompanion, y3.h_2.m(24)), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getPrimaryContent(), composer, 432, 0);
            }
            composer.Q();
            // Closes the status row and then the clickable row, in the reverse order they were
            // opened.
            composer.v();
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        ScopeUpdateScope scopeUpdateScope = composer.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((nextComposer, ignoredChanged) -> recomposeVaultsTopBarContent(vaultsSelectorState, onVaultClick, changed, (Composer) nextComposer, (Integer) ignoredChanged));
        }
    }
}
