/*
 * Composable row that stands in for one vault entry while data is not ready. It shows a
 * single-vault icon, then a 200 dp placeholder-styled text slot with 5 dp rounded corners, then a
 * weighted spacer, and it has no click handler or selection mark. It uses the same change-bit and
 * emit-or-skip flow as the all-vaults row, but only the modifier is tracked. A lambda passed to
 * `scope.a` re-enters the method through `recompose`.
 */
package vault.selection.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.layout.MeasurePolicy;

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

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.PlaceholderModifierKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class VaultSelectionBottomSheetLoadingVaultItemKt {
    /**
     * `changed` uses bits 0x6 for `modifier` plus bit 1; bit 1 of `defaults` marks an omitted
     * modifier.
     */
    public static final void VaultSelectionBottomSheetLoadingVaultItem(final Modifier modifier, final Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer group = composer.g(-448480527);
        // Record whether the modifier changed since the last composition
        int modifierDefault = defaults & 1;
        Modifier mod;
        if (modifierDefault != 0) {
            // A defaulted modifier sets the slot to 6, and 6 & 3 = 2, which reads as unchanged in
            // the test below.
            dirty = changed | 6;
            mod = modifier;
        } else if ((changed & 6) == 0) {
            mod = modifier;
            // When the caller left the slot at 0, it becomes 4 or 2 from `group.V(modifier)`.
            dirty = (group.V(modifier) ? 4 : 2) | changed;
        } else {
            mod = modifier;
        }
        // The row is emitted unless dirty & 3 is exactly 2. For example, slot 4 gives 4 & 3 = 0
        // and emits; slot 2 with bit 1 clear gives 2 and does not.
        if (group.p((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                // The default is swapped in only on the emitting path; a skipped pass keeps the
                // passed `mod`.
                mod = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-448480527, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetLoadingVaultItem (VaultSelectionBottomSheetLoadingVaultItem.kt:31)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.i();
            Modifier fillMaxWidth = SizeKt.h(mod, 0.0f, 1, null);
            float horizontalPadding = Dp.m(20);
            // Shared by the vertical padding and the spacer after the icon. The icon size of 16
            // below is a separate literal here.
            float spacing = 10;
            Modifier paddedRow = PaddingKt.o(fillMaxWidth, horizontalPadding, Dp.m(spacing));
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.INSTANCE.h(), centerVertically, group, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap localMap = group.r();
            Modifier materialized = ComposedModifierKt.e(group, paddedRow);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = companion.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.H();
            // `group.X(factory)` runs when `group.e()` is true, and `group.s()` otherwise.
            if (group.e()) {
                group.X(factory);
            } else {
                group.s();
            }
            // Same hand-over order as the all-vaults row: measure policy, locals, key hash, then
            // the padded modifier.
            Composer updater = Updater.c(group);
            Updater.i(updater, measurePolicy, companion.d());
            Updater.i(updater, localMap, companion.f());
            Updater.i(updater, compositeKeyHash, companion.c());
            Updater.g(updater, companion.a());
            Updater.i(updater, materialized, companion.e());
            // Row content: vault icon, spacer, placeholder title and a trailing filler
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ImageVector vaultIcon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_one_vault_new, group, 54);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            long iconColor = theme.getColors(group, 6).getIconTint();
            Modifier.Companion companionModifier = Modifier.Companion;
            IconKt.e(vaultIcon, null, SizeKt.p(companionModifier, Dp.m(16)), iconColor, group, 432, 0);
            SpacerKt.a(SizeKt.u(companionModifier, Dp.m(spacing)), group, 6);
            TextStyle textStyle = theme.getTypography(group, 6).getBody1();
            // The text call is wrapped in `PlaceholderModifierKt.placeholder` over a fixed 200 dp
            // width with a 5 dp rounded shape. The slot therefore keeps that width regardless of
            // the text passed.
            TextKt.j("",
                    PlaceholderModifierKt.placeholder(SizeKt.u(companionModifier, Dp.m(200)), false, RoundedCornerShapeKt.c(Dp.m(5)), 0,
                    null, null, group, 6, 29), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, group, 6, 0, 131068);
            // Placed after the fixed-width placeholder with 1.0f through the row scope, so any
            // leftover row width falls to this spacer.
            SpacerKt.a(RowScope.c(rowScope, companionModifier, 1.0f, false, 2, null), group, 0);
            group.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // A skipped pass emits nothing and runs only `group.K()`.
            group.K();
        }
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            Modifier finalModifier = mod;
            // Captures the resolved `mod` with the original `changed` and `defaults`, so the
            // default check repeats on re-entry.
            scope.a((composerArg, changedArg) -> recompose(finalModifier, changed, defaults, (Composer) composerArg, (Integer) changedArg));
        }
    }

    private static final Unit recompose(Modifier modifier, int changed, int defaults, Composer composer, int forceChanged) {
        // Re-enters with 1 OR-ed into the saved `changed` before `RecomposeScopeImplKt.a`.
        VaultSelectionBottomSheetLoadingVaultItem(modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
