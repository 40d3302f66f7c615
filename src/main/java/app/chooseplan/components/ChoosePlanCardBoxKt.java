/*
 * Wraps caller content in a selectable card. onClick goes to the ClickableKt call on the card,
 * which is filled with the theme's card-background colour in a 20 dp rounded shape. A 1 dp outline
 * uses the theme accent colour when isSelected is true and the theme border colour otherwise.
 * Content is laid out in a column with ColumnScopeInstance as its receiver. A restart lambda
 * replays the call with the same arguments.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

public abstract class ChoosePlanCardBoxKt {
    public static final void CardBox(final boolean isSelected, final Function0<Unit> onClick, Modifier modifier, final Function3 content, Composer $composer, final int $changed, final int i) {
        int i2;
        int i3;
        long clickEffect$iv;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = $composer.g(2108733604);
        // The slots are isSelected 6, onClick 48, modifier 384 and content 3072. Caller-filled
        // slots are kept; empty ones get the higher value (4, 32, 256, 2048) or the lower one (2,
        // 16, 128, 1024).
        if (($changed & 6) == 0) {
            i2 = ($composer2.a(isSelected) ? 4 : 2) | $changed;
        } else {
            i2 = $changed;
        }
        if (($changed & 48) == 0) {
            i2 |= $composer2.E(onClick) ? 32 : 16;
        }
        Modifier modifier2 = modifier;
        // Bit value 4 in the default mask i means modifier was omitted. Its slot is then marked
        // 384, and Modifier.Companion is substituted inside the body.
        int $dirty = i & 4;
        if ($dirty != 0) {
            i2 |= 384;
        } else if (($changed & 384) == 0) {
            i2 |= $composer2.V(modifier2) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            i2 |= $composer2.E(content) ? 2048 : 1024;
        }
        // 1171 is 1024+128+16+2+1, meaning bit 0 plus the low bit of each of the four slots. The
        // card is emitted unless those bits read 1170.
        if ($composer2.p((i2 & 1171) != 1170, i2 & 1)) {
            if ($dirty != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(2108733604, i2, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanCardBox (ChoosePlanCardBox.kt:24)");
            }
            // One shape instance feeds both the background and the border, so their corners match.
            RoundedCornerShape shape$iv = RoundedCornerShapeKt.c(Dp.m(20));
            // Selection changes only the outline colour. The chosen colour goes into
            // clickEffect$iv, which is passed only to the BorderKt call.
            if (isSelected) {
                $composer2.W(-1203604924);
                clickEffect$iv = ExtendedMaterialTheme.INSTANCE.getColors($composer2, 6).getAccent();
                $composer2.Q();
            } else {
                $composer2.W(-1203541498);
                clickEffect$iv = ExtendedMaterialTheme.INSTANCE.getColors($composer2, 6).getBorder();
                $composer2.Q();
            }
            // Modifiers nest in this order: the caller's modifier, then ClickableKt with onClick,
            // then BackgroundKt with the card colour and shape, then BorderKt with 1 dp and the
            // chosen colour, and PaddingKt with 15 dp last.
            Modifier modifier$iv2 = PaddingKt.n(BorderKt.h(BackgroundKt.c(ClickableKt.m(modifier2, null, null, false, null, null, onClick, 28, null), ExtendedMaterialTheme.INSTANCE.getColors($composer2, 6).getCardBackground(), shape$iv), Dp.m(1), clickEffect$iv, shape$iv), Dp.m(15));
            // i3 keeps only content's slot (7168 = 1024+2048+4096). (i3 >> 6) & 112 shifts it into
            // the content call's second slot, so 2048 becomes 32, and 6 is ORed in for the scope
            // argument.
            i3 = i2 & 7168;
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), $composer2, 0);
            int compoundKeyHash$iv = Long.hashCode(ComposablesKt.b($composer2, 0));
            CompositionLocalMap localMap$iv = $composer2.r();
            Modifier materialized$iv = ComposedModifierKt.e($composer2, modifier$iv2);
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
            Composer $this$CardBox_u24lambda_u242_u240_u24lambda_u241 = Updater.c($composer2);
            Updater.i($this$CardBox_u24lambda_u242_u240_u24lambda_u241, measurePolicy, node$iv.d());
            Updater.i($this$CardBox_u24lambda_u242_u240_u24lambda_u241, localMap$iv, node$iv.f());
            Updater.i($this$CardBox_u24lambda_u242_u240_u24lambda_u241, compoundKeyHash$iv, node$iv.c());
            Updater.g($this$CardBox_u24lambda_u242_u240_u24lambda_u241, node$iv.a());
            Updater.i($this$CardBox_u24lambda_u242_u240_u24lambda_u241, materialized$iv, node$iv.e());
            content.invoke(ColumnScopeInstance.INSTANCE, $composer2, (i3 >> 6) & 112 | 6);
            $composer2.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
        }
        ScopeUpdateScope endRestartGroup$iv$iv = $composer2.k();
        if (endRestartGroup$iv$iv != null) {
            // modifier2 may have been replaced by the default, so the lambda captures the
            // effectively final copy modifier3.
            Modifier modifier3 = modifier2;
            endRestartGroup$iv$iv.a((given0, given1) -> CardBox$lambda$1(isSelected, onClick, modifier3, content, $changed, i, (Composer) given0, (Integer) given1));
        }
    }

    private static final Unit CardBox$lambda$1(boolean $isSelected, Function0 $onClick, Modifier $modifier, Function3 $content, int $changed, int $default, Composer $composer, int i) {
        CardBox($isSelected, $onClick, $modifier, $content, $composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
