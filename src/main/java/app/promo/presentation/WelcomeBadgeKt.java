/*
 * Composes a badge label inside a BoxScope and lifts it by half of its own measured height. A
 * remembered MutableState links two remembered callbacks: onSizeChanged writes half the height
 * after each measurement, and the offset lambda reads it when the badge is placed. Until the first
 * size report arrives, the stored value is 0 and no shift applies. The chip has a paletteD0
 * background with 24 dp rounded corners, 6 dp by 4 dp of inner padding, and 15 dp of end padding
 * outside the colored area.
 */
package app.promo.presentation;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.unit.IntSize;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function1;

public abstract class WelcomeBadgeKt {
    public static final void WelcomeShiftedBadge(final BoxScope boxScope, final String badgeText, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(boxScope, "<this>");
        Intrinsics.checkNotNullParameter(badgeText, "text");
        Composer composer2 = composer.startRestartGroup(-1530798952);
        int i2;
        // The receiver scope occupies the slot at bits 1 to 3 (4 means changed, 2 means same), and
        // the text occupies bits 4 to 6 (32 means changed, 16 means same).
        if ((i & 6) == 0) {
            i2 = i | (composer2.changed(boxScope) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer2.changed(badgeText) ? 32 : 16;
        }
        // The mask 19 keeps the force bit and both same-bits, and 18 means both parameters are the
        // same with no force. Example: 2 | 16 = 18, so the badge is skipped, while a changed text
        // (32) makes the masked value 2 and runs the body.
        if (composer2.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1530798952, i2, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.WelcomeShiftedBadge (WelcomeShiftedBadge.kt:35)");
            }
            Composer.Companion companion = Composer.Companion;
            // The state is remembered once, starting at 0, so the size callback and the offset
            // callback always share the same instance.
            Object remembered = composer2.rememberedValue();
            if (remembered == companion.getEmpty()) {
                remembered = SnapshotStateKt.j(0, null, 2, null);
                composer2.updateRememberedValue(remembered);
            }
            final MutableState mutableState = (MutableState) remembered;
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer2, 6).getBadge();
            long paletteK = ColorTokens.getPaletteK();
            Modifier aligned = boxScope.align(Modifier.Companion, Alignment.Companion.n());
            // Both callbacks capture only the remembered state, which never changes identity, so
            // each is built once and reused without a rebuild check.
            Object sizeCallback = composer2.rememberedValue();
            if (sizeCallback == companion.getEmpty()) {
                sizeCallback = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return WelcomeBadgeKt.WelcomeShiftedBadge$lambda$5$lambda$4(mutableState, (IntSize) obj);
                    }
                };
                composer2.updateRememberedValue(sizeCallback);
            }
            // Because onSizeChanged sits before the offset, the paddings and the background in the
            // chain, it reports the size of the whole chip, including the 4 dp top and bottom
            // inner padding.
            Modifier measured = OnRemeasuredModifierKt.onSizeChanged(aligned, (Function1) sizeCallback);
            Object offsetCallback = composer2.rememberedValue();
            if (offsetCallback == companion.getEmpty()) {
                offsetCallback = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return WelcomeBadgeKt.WelcomeShiftedBadge$lambda$7$lambda$6(mutableState, (Density) obj);
                    }
                };
                composer2.updateRememberedValue(offsetCallback);
            }
            // Padding is applied after the offset and before the background, so the 15 dp end gap
            // lies outside the colored chip and moves with it.
            Modifier padded = PaddingKt.padding_qDBjuR0$default(OffsetKt.offset(measured, (Function1) offsetCallback), 0.0f, 0.0f, Dp.m(15), 0.0f, 11, null);
            Shape badgeShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.m(24));
            // Shifting i2 right by 3 moves the text's slot (bits 4 to 6) into Text's first slot
            // (bits 1 to 3). For example, changed 32 becomes 4. The value 0x180 marks the color as
            // static.
            TextKt.Text(badgeText, PaddingKt.padding_VpY3zN4(BackgroundKt.background_bw27NRU(padded, ColorTokens.getPaletteD0(), badgeShape), Dp.m(6), Dp.m(4)), paletteK, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, ((i2 >> 3) & 14) | 0x180, 0, 131064);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // On a restart, the badge reruns with the same scope and text, and the force bit is
            // set.
            scope.updateScope((composer3, changed) -> WelcomeBadgeKt.WelcomeShiftedBadge$lambda$8(boxScope, badgeText, i, composer3, changed));
        }
    }

    /**
     * Reads the stored half-height as an int.
     */
    private static final int WelcomeShiftedBadge$lambda$1(MutableState mutableState) {
        return ((Number) mutableState.getValue()).intValue();
    }

    /**
     * Writing a new value invalidates readers of the state, including the offset lambda during
     * placement.
     */
    private static final void WelcomeShiftedBadge$lambda$2(MutableState mutableState, int i) {
        mutableState.setValue(Integer.valueOf(i));
    }

    // Stores half of the measured badge height.
    private static final Unit WelcomeShiftedBadge$lambda$5$lambda$4(MutableState mutableState, IntSize it) {
        // IntSize keeps the height in the low 32 bits. The int is taken before halving, so a 40 px
        // tall chip stores 20, and an odd height such as 41 also stores 20.
        Intrinsics.checkNotNullParameter(it, "it");
        WelcomeShiftedBadge$lambda$2(mutableState, (int) (it.getPackedValue() & 0xffffffffL) / 2);
        return Unit.INSTANCE;
    }

    // Shifts the badge up by the stored half height.
    private static final IntOffset WelcomeShiftedBadge$lambda$7$lambda$6(MutableState mutableState, Density offset) {
        // IntOffset keeps x in the high 32 bits and y in the low 32, so x stays 0 while y becomes
        // the negated half-height. Example: a stored 20 yields y = -20, which moves the badge 20
        // px up.
        Intrinsics.checkNotNullParameter(offset, "$this$offset");
        return IntOffset.c(IntOffset.f((4294967295L & (-WelcomeShiftedBadge$lambda$1(mutableState))) | (0 << 32)));
    }

    /**
     * The restart lambda recomposes the badge with the original flags plus the force bit.
     */
    private static final Unit WelcomeShiftedBadge$lambda$8(BoxScope boxScope, String str, int i, Composer composer, int i2) {
        WelcomeShiftedBadge(boxScope, str, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
