/*
 * Composable row for a vault-selection bottom sheet that shows an all-vaults icon, the all_vaults
 * string as a title and, only while `selected` is true, a trailing check icon, with the whole row
 * invoking `onClick` when tapped. The method packs per-parameter change bits into `dirty`. It
 * emits the row only when `group.p` gets a true first argument. It then registers a lambda that
 * calls `recompose`, which re-enters the same method with the saved arguments and masks.
 */
package vault.selection.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.node.ComposeUiNode;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CheckKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

/**
 * Holder for the static composable and its re-entry helper; it is abstract and keeps no state.
 */
public abstract class VaultSelectionBottomSheetAllVaultsItemKt {
    /**
     * `changed` holds two bits per parameter (0x6 for `selected`, 0x30 for `onClick`, 0x180 for
     * `modifier`) plus bit 1. In `defaults`, bit 4 marks an omitted modifier.
     */
    public static final void VaultSelectionBottomSheetAllVaultsItem(final boolean selected, final Function0<Unit> onClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer group = composer.g(1225483235);
        // Record which parameters changed since the last composition
        if ((changed & 6) == 0) {
            // Only when the caller left both `selected` bits at 0 does the slot become 4 or 2 from
            // `group.a(selected)`; OR-ing with `changed` keeps every other bit the caller
            // supplied.
            dirty = (group.a(selected) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Same scheme for `onClick`, one slot higher: 32 or 16 from `group.E(onClick)`.
            dirty |= group.E(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier mod;
        if (modifierDefault != 0) {
            // An omitted modifier fills its whole slot with 0x180; since 0x180 & 0x93 = 0x80, it
            // counts like the code 128 in the test below and never forces emission on its own.
            dirty |= 0x180;
            mod = modifier;
        } else if ((changed & 0x180) == 0) {
            mod = modifier;
            dirty |= group.V(modifier) ? 256 : 128;
        } else {
            mod = modifier;
        }
        // The mask 0x93 keeps bit 1 and the low bit of each slot, and the result equals 146 only
        // for selected 2, onClick 16, modifier 128 (or defaulted) with bit 1 clear. For example,
        // `selected` reported as 4 gives dirty 4|16|128 = 148, and 148 & 0x93 = 144 ≠ 146, so the
        // row is emitted.
        if (group.p((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                // The default is substituted only inside the emitting branch, so a skipped pass
                // leaves `mod` as the caller passed it.
                mod = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1225483235, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetAllVaultsItem (VaultSelectionBottomSheetAllVaultsItem.kt:36)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.i();
            // `onClick` is attached before the padding in the chain, so the 20 and 10 padding
            // margins are part of the tappable area.
            Modifier clickableRow = ClickableKt.clickable_oSLSa3U$default(SizeKt.h(mod, 0.0f, 1, null), false, null, null, null, onClick, 15, null);
            float horizontalPadding = Dp.m(20);
            // One value serves as both the vertical padding and the spacer width after the icon,
            // so changing it moves both.
            float spacing = 10;
            Modifier paddedRow = PaddingKt.o(clickableRow, horizontalPadding, Dp.m(spacing));
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.INSTANCE.h(), centerVertically, group, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap localMap = group.r();
            Modifier materialized = ComposedModifierKt.e(group, paddedRow);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = companion.b();
            // The node factory from `companion.b()` goes to `group.X` only when `group.e()` is
            // true; otherwise `group.s()` runs in its place.
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            if (group.e()) {
                group.X(factory);
            } else {
                group.s();
            }
            // Measure policy, locals map, key hash and the materialized padded modifier are handed
            // over in this fixed order, all before any child content is emitted.
            Composer updater = Updater.c(group);
            Updater.i(updater, measurePolicy, companion.d());
            Updater.i(updater, localMap, companion.f());
            Updater.i(updater, compositeKeyHash, companion.c());
            Updater.g(updater, companion.a());
            Updater.i(updater, materialized, companion.e());
            // Row content: vaults icon, spacer, title and a check mark when selected
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ImageVector vaultsIcon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_all_vaults_new, group, 54);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            long iconColor = theme.getColors(group, 6).getIconTint();
            Modifier.Companion companionModifier = Modifier.Companion;
            // Both the leading icon and the check icon use this size, so they stay the same
            // square.
            float iconSize = 16;
            IconKt.e(vaultsIcon, null, SizeKt.p(companionModifier, Dp.m(iconSize)), iconColor, group, 432, 0);
            SpacerKt.a(SizeKt.u(companionModifier, Dp.m(spacing)), group, 6);
            String title = StringResources_androidKt.b(R.string.all_vaults, group, 6);
            int overflow = TextOverflow.Companion.b();
            TextStyle textStyle = theme.getTypography(group, 6).getBody1();
            long textColor = theme.getColors(group, 6).getTextPrimary();
            TextKt.j(title, RowScope.c(rowScope, companionModifier, 1.0f, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, group, 0, 24960, 110584);
            if (selected) {
                // Each branch passes its own key to `group.W`, and `group.Q()` follows both, so
                // the pairing holds whichever branch runs when `selected` flips.
                group.W(-870325599);
                ImageVector checkIcon = CheckKt.getCheck(Icons.INSTANCE.getDefault());
                long checkColor = theme.getColors(group, 6).getIconTint();
                IconKt.e(checkIcon, null, SizeKt.p(companionModifier, Dp.m(iconSize)), checkColor, group, 432, 0);
            } else {
                group.W(-872688357);
            }
            group.Q();
            group.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // When the test above is false, nothing in the row is emitted in this pass and only
            // `group.K()` runs.
            group.K();
        }
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            Modifier finalModifier = mod;
            // The lambda captures the resolved `mod` together with the original `changed` and
            // `defaults`, so a defaulted modifier is substituted again on each re-entry.
            scope.a((composerArg, changedArg) -> recompose(selected, onClick, finalModifier, changed, defaults, (Composer) composerArg, (Integer) changedArg));
        }
    }

    private static final Unit recompose(boolean selected, Function0<Unit> onClick, Modifier modifier, int changed, int defaults, Composer composer, int forceChanged) {
        // Bit 1 is OR-ed into the saved mask before it goes through `RecomposeScopeImplKt.a`.
        VaultSelectionBottomSheetAllVaultsItem(selected, onClick, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
