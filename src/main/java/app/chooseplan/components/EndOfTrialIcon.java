/*
 * Draws an icon inside a Box whose modifier chain clips it to a shape, adds a border and fills it
 * with the theme's icon color. renderIcon first works out defaults for size, shape and modifier,
 * then builds the Box modifier and emits the Box node. Inside the Box it places an Icon that
 * carries the caller's modifier. updateIcon lets the recompose scope call renderIcon again with
 * the values resolved on the previous pass.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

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

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class EndOfTrialIcon {
    /**
     * f ends up in SizeKt.p on the Box chain. Bits 2, 4 and 8 of i10 mark f, shape and modifier as
     * omitted. imageResource must not be null.
     */
    public static final void renderIcon(ImageVector imageResource, float f, Shape shape, Modifier modifier, Composer composer, int i, int i10) {
        int i11 = i;
        Shape shape2;
        Modifier modifier2;
        Composer composer2;
        Intrinsics.checkNotNullParameter(imageResource, "imageVector");
        Composer composerR = composer.g(2012357253);
        if ((i & 6) == 0) {
            i11 = (composerR.V(imageResource) ? 4 : 2) | i;
        }
        // An omitted f sets its slot to 48 straight away, and 60 dp is filled in further down.
        int i13 = i10 & 2;
        if (i13 != 0) {
            i11 |= 48;
        } else if ((i & 48) == 0) {
            i11 |= composerR.b(f) ? 32 : 16;
        }
        // The shape slot gets 256 only when shape was supplied and composerR.V(shape) is true. An
        // omitted shape always records 128.
        if ((i & 384) == 0) {
            int i14;
            if ((i10 & 4) == 0) {
                shape2 = shape;
                if (composerR.V(shape)) {
                    i14 = 256;
                } else {
                    i14 = 128;
                }
            } else {
                shape2 = shape;
                i14 = 128;
            }
            i11 |= i14;
        } else {
            shape2 = shape;
        }
        int i15 = i10 & 8;
        if (i15 != 0) {
            i11 |= 3072;
            modifier2 = modifier;
        } else if ((i & 3072) == 0) {
            modifier2 = modifier;
            i11 |= composerR.V(modifier2) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        if (composerR.p((i11 & 1171) != 1170, i11 & 1)) {
            composerR.F();
            // When bit 0 of i is set and composerR.N() is false, the incoming f, shape and
            // modifier are kept as they are. On a call from updateIcon these are the values
            // resolved last time, so defaults are not rebuilt. In both branches, an omitted shape
            // has its slot cleared with -897, which keeps every bit except those in 896.
            if ((i & 1) != 0 && !composerR.N()) {
                composerR.K();
                if ((i10 & 4) != 0) {
                    i11 &= -897;
                }
            } else {
                // Otherwise each omitted argument gets its default: 60 dp for f, a shape from
                // RoundedCornerShapeKt.c with 15 dp, and Modifier.Companion.
                if (i13 != 0) {
                    f = Dp.m(60);
                }
                if ((i10 & 4) != 0) {
                    shape2 = RoundedCornerShapeKt.c(Dp.m(15));
                    i11 &= -897;
                }
                if (i15 != 0) {
                    modifier2 = Modifier.Companion;
                }
            }
            composerR.w();
            if (ComposerKt.k()) {
                ComposerKt.p(2012357253, i11, -1, "com.example.app.ui.chooseplan.components.EndOfTrialIcon (EndOfTrialIcon.kt:34)");
            }
            Alignment.Companion companion = Alignment.Companion;
            Alignment center = companion.e();
            Modifier.Companion companion2 = Modifier.Companion;
            // The order is ClipKt.a with shape2, then a 1 dp border in the theme border color
            // using the same shape, then SizeKt.p with f, then a SolidColor background in the
            // theme icon color. The background call receives no shape of its own.
            Modifier modifierA = BackgroundKt.b(SizeKt.p(BorderKt.h(ClipKt.a(companion2, shape2), Dp.m(1), ExtendedMaterialTheme.INSTANCE.getColors(composerR, 6).getBorder(), shape2), f), new androidx.compose.ui.graphics.SolidColor(ExtendedMaterialTheme.INSTANCE.getColors(composerR, 6).getIcon(), null), null, 0.0f, 6, null);
            MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.i(center, false);
            int iA = Long.hashCode(ComposablesKt.b(composerR, 0));
            CompositionLocalMap compositionLocalMapE = composerR.r();
            Modifier modifierMaterialize = ComposedModifierKt.e(composerR, modifierA);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.b();
            if (composerR.j() == null) {
                ComposablesKt.d();
            }
            composerR.H();
            if (composerR.e()) {
                composerR.X(constructor);
            } else {
                composerR.s();
            }
            Composer composerA = Updater.c(composerR);
            Updater.i(composerA, measurePolicyRememberBoxMeasurePolicy, companion3.d());
            Updater.i(composerA, compositionLocalMapE, companion3.f());
            Updater.i(composerA, iA, companion3.c());
            Updater.g(composerA, companion3.a());
            Updater.i(composerA, modifierMaterialize, companion3.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The caller's modifier goes to the Icon, not the Box, with a 20 dp SizeKt.p step
            // appended. The Box uses only modifierA.
            Modifier modifierA2 = SizeKt.p(modifier2, Dp.m(20));
            composer2 = composerR;
            // The content description is null. The flags keep imageResource's slot from i11 and
            // mark the null argument's slot with 48.
            IconKt.e(imageResource, (String) null, modifierA2, 0L, composerR, (i11 & 14) | 48, 8);
            composer2.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer2 = composerR;
            composer2.K();
        }
        // These locals hold the values this pass actually used, so the scope lambda passes them
        // back on the next call.
        float f10 = f;
        Shape shape3 = shape2;
        Modifier modifier3 = modifier2;
        ScopeUpdateScope scopeUpdateScope = composer2.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((composer3, changed) -> updateIcon(imageResource, f10, shape3, modifier3, i, i10, (Composer) composer3, (Integer) changed));
        }
    }

    /**
     * Calls renderIcon with i | 1 through RecomposeScopeImplKt.a. That set bit is what leads to
     * the branch that keeps the incoming values, whenever composerR.N() is false.
     */
    private static final Unit updateIcon(ImageVector imageResource, float f, Shape shape, Modifier modifier, int i, int i10, Composer composer, int i11) {
        renderIcon(imageResource, f, shape, modifier, composer, RecomposeScopeImplKt.a(i | 1), i10);
        return Unit.INSTANCE;
    }
}
