/*
 * Renders the vault selector row of a top bar from a VaultsSelectorState. It first chooses a title
 * string from the state's sync flag, item list and selection. It then builds a rounded, clickable
 * row that calls onVaultClick, holding a vault icon, the title, and a trailing row. That trailing
 * row shows a no-cloud-sync icon only when sync is unavailable, and a dropdown arrow only when
 * there are selector items. As in the other composables, the two parameters are folded into dirty
 * bits to decide whether the body runs. A lambda is then registered that calls the function again
 * with the captured arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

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

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.theme.ExtendedMaterialTheme;

import app.vaults.selector.VaultSelectorItem;
import app.vaults.selector.VaultsSelectorState;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.material.icons.Icons;

public abstract class VaultsTopBarContentKt {
    /**
     * ignoredChanged is dropped. changed is reused with bit 0 set, which makes dirty & 19 odd, so
     * it never equals 18 and the body runs.
     */
    private static Unit recomposeVaultsTopBarContent(VaultsSelectorState vaultsSelectorState, Function0 onVaultClick, int changed, Composer composer, int ignoredChanged) {
        VaultsTopBarContent(vaultsSelectorState, onVaultClick, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * vaultsSelectorState occupies bits 1–3 of changed and dirty (mask 6), and onVaultClick bits
     * 4–6 (mask 48).
     */
    public static final void VaultsTopBarContent(final VaultsSelectorState vaultsSelectorState, final Function0 onVaultClick, Composer parentComposer, final int changed) {
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onVaultClick, "onVaultClick");
        Composer composer = parentComposer.g(-140707196);
        // Mark which parameters changed since the last composition
        int dirty = changed;
        // If the caller left a slot's low bits at zero, E decides 4 or 2 (and 32 or 16 for the
        // callback). For example, changed = 0 with both true gives dirty = 36.
        if ((changed & 6) == 0) {
            dirty = (composer.E(vaultsSelectorState) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.E(onVaultClick) ? 32 : 16;
        }
        // 19 is 16+2+1 and 18 is 16+2. The body is skipped, and K() runs instead, only when both
        // slots hold 2 and 16 and bit 0 is clear.
        if (composer.p((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-140707196, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.VaultsTopBarContent (VaultsTopBarContent.kt:41)");
            }
            // These three flags are read once and reused below. isSelectionUniform picks both the
            // title and the leading icon. isSyncAvailable and isItemsEmpty decide the trailing
            // icons.
            boolean isSyncAvailable = vaultsSelectorState.isSyncAvailable();
            boolean isItemsEmpty = vaultsSelectorState.getVaultSelectorItems().isEmpty();
            boolean isSelectionUniform = vaultsSelectorState.isSelectionUniform();
            String title = null;
            // Title choice works like this. With sync unavailable and no items, it is
            // filter_vault_no_account_title. Otherwise, a uniform selection gives all_vaults.
            // Otherwise, it is the first visible vault's name, e.g. "Work" from visible items
            // [Work, Home], or filter_vault_title when there is no visible vault or its name is
            // null.
            if (vaultsSelectorState.isSyncAvailable() || !vaultsSelectorState.getVaultSelectorItems().isEmpty()) {
                composer.W(80544510);
                if (isSelectionUniform) {
                    composer.W(80573123);
                    title = StringResources_androidKt.b(R.string.all_vaults, composer, 6);
                    composer.Q();
                } else {
                    composer.W(80653568);
                    // firstOrNull yields null on an empty visible list, which sends the title to
                    // the filter_vault_title fallback.
                    VaultSelectorItem.VaultItem vaultItem = (VaultSelectorItem.VaultItem) CollectionsKt.firstOrNull(vaultsSelectorState.getVisibleVaultItems());
                    String vaultName = vaultItem != null ? vaultItem.getVaultName() : null;
                    if (vaultName == null) {
                        composer.W(-2075605681);
                        title = StringResources_androidKt.b(R.string.filter_vault_title, composer, 6);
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
                title = StringResources_androidKt.b(R.string.filter_vault_no_account_title, composer, 6);
                composer.Q();
            }
            Arrangement.HorizontalOrVertical rowArrangement = Arrangement.INSTANCE.d();
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Vertical rowAlignment = alignmentCompanion.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // onVaultClick is handed to ClickableKt.q over a modifier clipped with a 10 dp rounded
            // corner shape. The whole row, not just the title, carries the click.
            Modifier clickableModifier = ClickableKt.q(ClipKt.a(modifierCompanion, RoundedCornerShapeKt.c(Dp.m(10))), false, null, null, null, onVaultClick, 15, null);
            // Clickable row node with icon and vault title
            MeasurePolicy rowMeasurePolicy = RowKt.b(rowArrangement, rowAlignment, composer, 54);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap rowLocalMap = composer.r();
            Modifier rowMaterializedModifier = ComposedModifierKt.e(composer, clickableModifier);
            ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
            Function0 rowNodeFactory = uiNodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(rowNodeFactory);
            } else {
                composer.s();
            }
            // Measure policy, locals, key hash and materialized modifier are set on the row node
            // in the same order as the other layout nodes. Updater.g with a() comes before the
            // modifier.
            Composer rowUpdater = Updater.c(composer);
            Updater.i(rowUpdater, rowMeasurePolicy, uiNodeCompanion.d());
            Updater.i(rowUpdater, rowLocalMap, uiNodeCompanion.f());
            Updater.i(rowUpdater, rowKeyHash, uiNodeCompanion.c());
            Updater.g(rowUpdater, uiNodeCompanion.a());
            Updater.i(rowUpdater, rowMaterializedModifier, uiNodeCompanion.e());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(10)), composer, 6);
            // The icon follows isSelectionUniform alone. Even when the title is the no-account
            // text, a uniform selection still shows ic_all_vaults_new.
            ImageVector vaultIcon = VectorResources_androidKt.b(ImageVector.Companion, isSelectionUniform ? R.drawable.ic_all_vaults_new : R.drawable.ic_one_vault_new, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            IconKt.e(vaultIcon, null, SizeKt.p(modifierCompanion, Dp.m(20)), extendedMaterialTheme.getColors(composer, 6).getTextPrimary(), composer, 432, 0);
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(10)), composer, 6);
            int titleOverflow = TextOverflow.Companion.b();
            TextStyle titleStyle = extendedMaterialTheme.getTypography(composer, 6).getHeader1();
            Modifier weightedModifier = rowScope.a(modifierCompanion, 1.0f, false);
            // This 5 dp value is shared by the title's padding and the spacers on both sides of
            // the no-cloud-sync icon.
            float smallSpacing = Dp.m(5);
            // The title gets Header1 typography and the literal 1 among its trailing numeric
            // arguments, over a modifier from rowScope.a with 1.0f. That modifier is padded by 5
            // dp on three sides and left at 0 on the other.
            TextKt.j(title, PaddingKt.r(weightedModifier, 0.0f, Dp.m(5), smallSpacing, Dp.m(5), 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, titleOverflow, false, 1, 0, null, titleStyle, composer, 0, 24960, 110588);
            Alignment.Vertical statusAlignment = alignmentCompanion.i();
            // The trailing row is built from two SizeKt calls over Modifier.Companion with default
            // arguments, and is nested inside the clickable row.
            Modifier statusModifier = SizeKt.y(SizeKt.C(modifierCompanion, null, false, 3, null), null, false, 3, null);
            // Trailing row node with sync status and dropdown indicator
            MeasurePolicy statusMeasurePolicy = RowKt.b(Arrangement.INSTANCE.h(), statusAlignment, composer, 48);
            int statusKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap statusLocalMap = composer.r();
            Modifier statusMaterializedModifier = ComposedModifierKt.e(composer, statusModifier);
            Function0 statusNodeFactory = uiNodeCompanion.b();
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
            // With sync available, nothing is drawn here. Otherwise a 20 dp ic_no_cloud_sync icon
            // in TextSecondary color is placed between two 5 dp spacers.
            if (isSyncAvailable) {
                composer.W(-1724364010);
            } else {
                composer.W(-1720574353);
                SpacerKt.a(SizeKt.u(modifierCompanion, smallSpacing), composer, 6);
                IconKt.e(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_no_cloud_sync, composer, 54), null, SizeKt.p(modifierCompanion, Dp.m(20)), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextSecondary(), composer, 432, 0);
                SpacerKt.a(SizeKt.u(modifierCompanion, smallSpacing), composer, 6);
            }
            composer.Q();
            // The 24 dp dropdown arrow, in TextPrimary color, appears only when the selector has
            // items. With no items the row is still clickable but shows no arrow.
            if (isItemsEmpty) {
                composer.W(-1724364010);
            } else {
                composer.W(-1720062977);
                IconKt.e(ArrowDropDownKt.a(Icons.INSTANCE.getDefault()), null, SizeKt.p(modifierCompanion, Dp.m(24)), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextPrimary(), composer, 432, 0);
            }
            composer.Q();
            composer.v();
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        // When composer.k() returns a scope, it receives a lambda that reruns this function with
        // the captured state, callback and original changed.
        ScopeUpdateScope scopeUpdateScope = composer.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((nextComposer, ignoredChanged) -> recomposeVaultsTopBarContent(vaultsSelectorState, onVaultClick, changed, (Composer) nextComposer, (Integer) ignoredChanged));
        }
    }
}
