/*
 * Lays out one bottom-sheet row from four inputs. The row modifier carries onClick into
 * ClickableKt.q and the values 20, 10, 20 and 10 dp into PaddingKt.q. Inside the row sit an icon
 * from the iconRes vector resource with text as its description, a 10 dp spacer, the text with
 * weight value 1.0f, and a check icon that appears only when isChecked is true. Colours and body
 * typography come from ExtendedMaterialTheme. Before returning, the function gives the recompose
 * scope a lambda that calls it again with the same arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material.icons.filled.CheckKt;

public abstract class CheckedBottomSheetItemKt {
    public static final void CheckedBottomSheetItem(final boolean isChecked, final int iconRes, final String text, final Function0 onClick, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer groupComposer = composer.g(-1443693799);
        // Each parameter owns a slot in dirty: isChecked uses mask 6, iconRes 48, text 384 and
        // onClick 3072. A slot the caller left at zero is filled with its higher value (4, 32,
        // 256, 2048) when the groupComposer check returns true, and with its lower value (2, 16,
        // 128, 1024) otherwise.
        if ((changed & 6) == 0) {
            dirty = changed | (groupComposer.a(isChecked) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= groupComposer.c(iconRes) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= groupComposer.V(text) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= groupComposer.E(onClick) ? 2048 : 1024;
        }
        // Mask 1171 keeps bit 0 and the low bit of each slot. The result equals 1170 only when bit
        // 0 is clear and all four slots hold their lower value. For example, dirty = 2 | 16 | 128
        // | 1024 = 1170 gives false. Setting the isChecked slot to 4 instead gives 1172 & 1171 =
        // 1168, so the argument is true.
        if (groupComposer.p((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1443693799, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.CheckedBottomSheetItem (CheckedBottomSheetItem.kt:35)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier clickableModifier = ClickableKt.q(SizeKt.h(modifierCompanion, 0.0f, 1, null), false, null, null, null, onClick, 15, null);
            float f2 = 20;
            Modifier paddedModifier = PaddingKt.q(clickableModifier, Dp.m(f2), Dp.m(10), Dp.m(f2), Dp.m(10));
            Alignment.Vertical vertical = Alignment.Companion.i();
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.INSTANCE.h(), vertical, groupComposer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(groupComposer, 0));
            CompositionLocalMap localMap = groupComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(groupComposer, paddedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 nodeFactory = companion.b();
            if (groupComposer.j() == null) {
                ComposablesKt.d();
            }
            groupComposer.H();
            if (groupComposer.e()) {
                groupComposer.X(nodeFactory);
            } else {
                groupComposer.s();
            }
            // The Updater calls store the measure policy, local map, key hash and materialized
            // modifier through the ComposeUiNode companion setters before any child of the row is
            // emitted.
            Composer composerInNode = Updater.c(groupComposer);
            Updater.i(composerInNode, measurePolicy, companion.d());
            Updater.i(composerInNode, localMap, companion.f());
            Updater.i(composerInNode, compositeKeyHash, companion.c());
            Updater.g(composerInNode, companion.a());
            Updater.i(composerInNode, materializedModifier, companion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier iconModifier = SizeKt.p(modifierCompanion, Dp.m(16));
            // iconRes is the second argument here, just as it is in this function, so its bits
            // pass through unshifted as dirty & 112.
            ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, iconRes, groupComposer, (dirty & 112) | 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // text moves from this function's third slot to the callee's second position, so dirty
            // is shifted right by 3 and masked with 112.
            IconKt.e(icon, text, iconModifier, theme.getColors(groupComposer, 6).getIconTint(), groupComposer, ((dirty >> 3) & 112) | 384, 0);
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(10)), groupComposer, 6);
            int overflow = TextOverflow.Companion.b();
            Modifier weightModifier = RowScope.c(rowScope, modifierCompanion, 1.0f, false, 2, null);
            TextStyle textStyle = theme.getTypography(groupComposer, 6).getBody1();
            // Shifting dirty right by 6 brings the text slot down to mask 14, matching its place
            // as the first argument of TextKt.j.
            TextKt.j(text, weightModifier, theme.getColors(groupComposer, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, groupComposer, (dirty >> 6) & 14, 24960, 110584);
            // Each branch passes its own key to W, and the Q after the if/else pairs with
            // whichever branch ran.
            if (isChecked) {
                groupComposer.W(3418692);
                Modifier checkModifier = SizeKt.p(modifierCompanion, Dp.m(16));
                IconKt.e(CheckKt.a(Icons.INSTANCE.getDefault()), "Checked", checkModifier, theme.getColors(groupComposer, 6).getIconTint(), groupComposer, 432, 0);
            } else {
                groupComposer.W(1012813);
            }
            groupComposer.Q();
            groupComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            groupComposer.K();
        }
        // If k returns null, no recompose lambda is registered. The registered lambda reuses the
        // original changed value, not dirty.
        ScopeUpdateScope recomposeScope = groupComposer.k();
        if (recomposeScope != null) {
            recomposeScope.a((scopeComposer, scopeChanged) -> checkedBottomSheetItemRecompose(isChecked, iconRes, text, onClick, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * changed | 1 sets bit 0 before the value goes to RecomposeScopeImplKt.a. Bit 0 is what
     * reaches p as dirty & 1.
     */
    private static final Unit checkedBottomSheetItemRecompose(boolean isChecked, int iconRes, String text, Function0 onClick, int changed, Composer composer, int recomposeChanged) {
        CheckedBottomSheetItem(isChecked, iconRes, text, onClick, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}
