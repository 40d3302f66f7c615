/*
 * Lays out caller-supplied content in a Column drawn over a themed, rounded background. Container
 * fills in defaults for the vertical arrangement and modifier, and adds the background and padding
 * to the modifier. It then opens the Column node and invokes the content lambda with
 * ColumnScopeInstance. Finally it registers updateContainer, so the scope can call Container again
 * with the same arguments.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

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

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class EndOfTrialInfoContainer {
    /**
     * Bit 1 of i10 means vertical was omitted, and bit 2 means modifier was. content has no
     * default and must not be null.
     */
    public static final void Container(Arrangement.Vertical vertical, Modifier modifier, Function3 composableFunction3, Composer composer, int i, int i10) {
        int i11;
        int i12;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(composableFunction3, "content");
        Composer composerR = composer.g(-1124937780);
        // An omitted parameter's slot is set to 6 or 48 directly, without calling composerR.V.
        int i13 = i10 & 1;
        if (i13 != 0) {
            i11 = i | 6;
        } else {
            i11 = i;
            if ((i & 6) == 0) {
                i11 |= composerR.V(vertical) ? 4 : 2;
            }
        }
        int i14 = i10 & 2;
        if (i14 != 0) {
            i11 |= 48;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            if ((i & 48) == 0) {
                i11 |= composerR.V(modifier2) ? 32 : 16;
            }
        }
        if ((i & 384) == 0) {
            i11 |= composerR.E(composableFunction3) ? 256 : 128;
            i12 = i13;
        } else {
            i12 = i13;
        }
        // 147 covers bit 0 and the low bit of each of the three slots (1, 2, 16, 128). For
        // example, i11 = 2|16|128 = 146 gives false, so composerR.K() runs instead of the body.
        if (composerR.p((i11 & 147) != 146, i11 & 1)) {
            // Defaults are filled in only on this path: spacing of 20 dp between children, and
            // Modifier.Companion.
            if (i12 != 0) {
                vertical = Arrangement.INSTANCE.p(Dp.m(20));
            }
            if (i14 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1124937780, i11, -1, "com.example.app.ui.chooseplan.components.EndOfTrialInfoContainer (EndOfTrialInfoContainer.kt:27)");
            }
            // The modifier gets a background in the theme background color with 20 dp rounded
            // corners, and then PaddingKt.n with 25 dp is chained after it.
            Modifier modifierPadding = PaddingKt.n(BackgroundKt.c(modifier2, ExtendedMaterialTheme.INSTANCE.getColors(composerR, 6).getBackground(), RoundedCornerShapeKt.c(Dp.m(20))), Dp.m(25));
            // i15 shifts the slots up three bits and keeps only vertical's (112) and content's
            // (7168), which drops modifier's slot. The Column gets vertical's slot back in bits
            // 1-3. The content gets 6 for its scope argument plus its own slot shifted down to
            // bits 4-6. For example, content bits 256 become 2048 in i15 and 32 at the invoke.
            int i15 = i11 << 3 & 7280;
            Alignment.Companion companion2 = Alignment.Companion;
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.a(vertical, companion2.k(), composerR, i15 >> 3 & 14);
            int iA = Long.hashCode(ComposablesKt.b(composerR, 0));
            CompositionLocalMap compositionLocalMapE = composerR.r();
            Modifier modifierMaterialize = ComposedModifierKt.e(composerR, modifierPadding);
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
            Updater.i(composerA, measurePolicyColumnMeasurePolicy, companion3.d());
            Updater.i(composerA, compositionLocalMapE, companion3.f());
            Updater.i(composerA, iA, companion3.c());
            Updater.g(composerA, companion3.a());
            Updater.i(composerA, modifierMaterialize, companion3.e());
            composableFunction3.invoke(ColumnScopeInstance.INSTANCE, composerR, Integer.valueOf(6 | i15 >> 6 & 112));
            composerR.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // On this path modifier2 is reset to the caller's value, so the scope lambda stores
            // the modifier as it was passed.
            composerR.K();
            modifier2 = modifier;
        }
        Modifier modifier3 = modifier2;
        Arrangement.Vertical vertical2 = vertical;
        ScopeUpdateScope scopeUpdateScope = composerR.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((composer2, changed) -> updateContainer(vertical2, modifier3, composableFunction3, i, i10, (Composer) composer2, (Integer) changed));
        }
    }

    /**
     * Calls Container again with i | 1 and the same i10, so omitted arguments are resolved afresh
     * on every call.
     */
    private static final Unit updateContainer(Arrangement.Vertical vertical, Modifier modifier, Function3 composableFunction3, int i, int i10, Composer composer, int i11) {
        Container(vertical, modifier, composableFunction3, composer, RecomposeScopeImplKt.a(i | 1), i10);
        return Unit.INSTANCE;
    }
}
