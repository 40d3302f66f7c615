/*
 * Draws one benefit line on a plan card: a row holding a small round bullet filled with the
 * theme's icon-background colour, then the benefit text in the theme's body typography. The
 * caller's modifier is applied to the row only; it falls back to Modifier.Companion when bit value
 * 2 of the default mask i is set.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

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

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class ChoosePlanCardBenefitItemKt {
    public static final void CardBenefitItem(final String text, Modifier modifier, Composer $composer, final int $changed, final int i) {
        int i2;
        Modifier modifier2 = modifier;
        Intrinsics.checkNotNullParameter(text, "text");
        Composer $composer2 = $composer.g(-1797462415);
        // text owns the slot masked by 6 and modifier the one masked by 48. A caller-filled slot
        // is kept; an empty one is filled with 4 or 2 for text, and 32 or 16 for modifier.
        if (($changed & 6) == 0) {
            i2 = $changed | ($composer2.V(text) ? 4 : 2);
        } else {
            i2 = $changed;
        }
        int $dirty = i & 2;
        // A defaulted modifier gets its slot marked 48 so it skips the composer check. The real
        // default is only assigned inside the body.
        if ($dirty != 0) {
            i2 |= 48;
            modifier2 = modifier;
        } else if (($changed & 48) == 0) {
            i2 |= $composer2.V(modifier2) ? 32 : 16;
        }
        // 19 is 1+2+16, meaning bit 0 plus the low bit of each slot. The row is emitted unless
        // those bits read 18.
        if ($composer2.p((i2 & 19) != 18, i2 & 1)) {
            if ($dirty != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1797462415, i2, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanCardBenefitItem (ChoosePlanCardBenefitItem.kt:26)");
            }
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.INSTANCE.h(), Alignment.Companion.l(), $composer2, 0);
            // The key hash, the CompositionLocalMap from r() and the materialized caller modifier
            // are all gathered before the node is opened. The Updater calls then write them in.
            int compoundKeyHash$iv = Long.hashCode(ComposablesKt.b($composer2, 0));
            CompositionLocalMap localMap$iv = $composer2.r();
            Modifier materialized$iv = ComposedModifierKt.e($composer2, modifier2);
            ComposeUiNode.Companion node$iv = ComposeUiNode.Companion;
            Function0 factory$iv$iv = node$iv.b();
            if ($composer2.j() == null) {
                ComposablesKt.d();
            }
            $composer2.H();
            if ($composer2.e()) {
                $composer2.X(factory$iv$iv);
            } else {
                $composer2.s();
            }
            Composer $this$CardBenefitItem_u24lambda_u242_u240_u24lambda_u241 = Updater.c($composer2);
            Updater.i($this$CardBenefitItem_u24lambda_u242_u240_u24lambda_u241, measurePolicy, node$iv.d());
            Updater.i($this$CardBenefitItem_u24lambda_u242_u240_u24lambda_u241, localMap$iv, node$iv.f());
            Updater.i($this$CardBenefitItem_u24lambda_u242_u240_u24lambda_u241, compoundKeyHash$iv, node$iv.c());
            Updater.g($this$CardBenefitItem_u24lambda_u242_u240_u24lambda_u241, node$iv.a());
            Updater.i($this$CardBenefitItem_u24lambda_u242_u240_u24lambda_u241, materialized$iv, node$iv.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The bullet's modifier starts from Modifier.Companion, not modifier2, so the caller's
            // modifier never reaches the bullet. Its size and offsets come only from the 7, 7 and
            // 3 dp values here.
            Modifier modifier$iv = SizeKt.p(PaddingKt.p(PaddingKt.r(Modifier.Companion, 0.0f, Dp.m(7.0f), 0.0f, 0.0f, 13, null), Dp.m(7.0f), 0.0f, 2, null), Dp.m(3));
            // Round bullet in front of the benefit text
            BoxKt.b(BackgroundKt.c(modifier$iv, ExtendedMaterialTheme.INSTANCE.getColors($composer2, 6).getIconBackground(), RoundedCornerShapeKt.f()), $composer2, 0);
            // i2 & 14 forwards text's slot bits into the first parameter slot of the Text call.
            TextKt.j(text, Modifier.Companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography($composer2, 6).getBody(), $composer2, i2 & 14 | 48, 0, 131068);
            $composer2.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
        }
        ScopeUpdateScope endRestartGroup$iv$iv = $composer2.k();
        if (endRestartGroup$iv$iv != null) {
            // modifier2 is reassigned above, so Java needs the effectively final copy modifier3
            // for the lambda. It holds the resolved modifier, while i still records which
            // parameters were defaulted.
            Modifier modifier3 = modifier2;
            endRestartGroup$iv$iv.a((given0, given1) -> CardBenefitItem$lambda$1(text, modifier3, $changed, i, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Restart target: replays CardBenefitItem with the captured text, modifier and default mask,
     * passing $changed | 1 through RecomposeScopeImplKt.a.
     */
    private static final Unit CardBenefitItem$lambda$1(String $text, Modifier $modifier, int $changed, int $default, Composer $composer, int i) {
        CardBenefitItem($text, $modifier, $composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
