/*
 * Shows a promotion card: a surface with rounded corners of 10, colored from the theme, whose
 * content is SessionLogsPromoBannerLayout holding a description, an action button tied to onClick
 * and a dismiss button tied to onDismissRequest. SessionLogsEnableSharingPromotion works out the
 * flags for its three parameters and, when it draws, gives the surface a composable lambda. That
 * lambda builds the banner and passes it two more lambdas, one for each button. Each nested lambda
 * uses the same bit test on its changed value, and the outer function registers itself for restart
 * with its original arguments.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.ComposeButton;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.ColorSchemeKt;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class SessionLogsEnableSharingPromotionKt {
    public static final void SessionLogsEnableSharingPromotion(Function0 onClick, Function0 onDismissRequest, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer startedComposer = composer.g(1777082671);
        int flags = changed;
        // The flag slots are 2 and 4 for onClick, 16 and 32 for onDismissRequest, and 128 and 256
        // for modifier. The callbacks are checked with E and the modifier with V.
        if ((changed & 6) == 0) {
            flags |= startedComposer.E(onClick) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            flags |= startedComposer.E(onDismissRequest) ? 32 : 16;
        }
        // Bit 4 of defaults means the modifier was left out. Its slot is then set to 384 without
        // any check.
        if ((defaults & 4) != 0) {
            flags |= 384;
        } else if ((changed & 384) == 0) {
            flags |= startedComposer.V(modifier) ? 256 : 128;
        }
        // 147 keeps bit 1 and one bit from each argument slot. The result equals 146 only when
        // every argument reads as 2, 16 and 128 with bit 1 clear. For example, changed = 0 and
        // defaults = 0 with all three checks false give flags = 146.
        if (!startedComposer.p((flags & 147) != 146, flags & 1)) {
            startedComposer.K();
        } else {
            if ((defaults & 4) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1777082671, flags, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableSharingPromotion (SessionLogsEnableSharingPromotion.kt:29)");
            }
            // The container uses the card background from the extended theme. The content color
            // comes from passing the color scheme's background through ColorSchemeKt.g.
            long containerColor = ExtendedMaterialTheme.INSTANCE.getColors(startedComposer, 6).getCardBackground();
            long contentColor = ColorSchemeKt.g(MaterialTheme.INSTANCE.getColorScheme(startedComposer, MaterialTheme.$stable).getBackground_0d7_KjU(), startedComposer, 0);
            // flags >> 6 & 14 moves the modifier's bits down to the slot of the surface's first
            // argument: 384 becomes 6, 256 becomes 4 and 128 becomes 2.
            SurfaceKt.c(modifier, RoundedCornerShapeKt.c(Dp.m((float) 10)), containerColor, contentColor, 0.0f, 0.0f, null, androidx.compose.runtime.internal.ComposableLambdaKt.d(646839306, true, (Function2) (innerComposer, innerChanged) -> surfaceContent(onClick, onDismissRequest, (Composer) innerComposer, (Integer) innerChanged), startedComposer, 54), startedComposer, (flags >> 6 & 14) | 12582912, 112);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        // Registration happens on both the skip path and the drawn path, and the lambda captures
        // the modifier after any default has been swapped in.
        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            Modifier modifier2 = modifier;
            scope.a((innerComposer, innerChanged) -> restartSessionLogsEnableSharingPromotion(onClick, onDismissRequest, modifier2, changed, defaults, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Receives only the two callbacks. The caller's modifier applies to the surface, while the
     * banner gets its own modifier, padded with 15 and 10.
     */
    private static final Unit surfaceContent(Function0 onClick, Function0 onDismissRequest, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(646839306, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableSharingPromotion.<anonymous> (SessionLogsEnableSharingPromotion.kt:36)");
            }
            // The description comes from SessionLogsEnableSharingPromotionSingletons. Only the
            // button lambdas capture the caller's callbacks.
            SessionLogsPromoBannerLayout.SessionLogsPromoBannerLayout(SessionLogsEnableSharingPromotionSingletons.INSTANCE.getDescriptionContent(),
                    androidx.compose.runtime.internal.ComposableLambdaKt.d(1555425596, true, (Function2) (innerComposer, innerChanged) -> actionButtonContent(onClick, (Composer) innerComposer, (Integer) innerChanged), composer, 54),
                    androidx.compose.runtime.internal.ComposableLambdaKt.d(1419398299, true, (Function2) (innerComposer, innerChanged) -> dismissButtonContent(onDismissRequest, (Composer) innerComposer, (Integer) innerChanged), composer, 54),
                    PaddingKt.o(Modifier.Companion, Dp.m(15), Dp.m(10)), composer, 3510, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * onClick goes straight to the accent button, so a press runs the caller's callback with no
     * extra logic. The label comes from the shared button content.
     */
    private static final Unit actionButtonContent(Function0 onClick, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1555425596, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableSharingPromotion.<anonymous>.<anonymous> (SessionLogsEnableSharingPromotion.kt:45)");
            }
            ComposeButton.accentTermiusButton(onClick, Modifier.Companion, false, SessionLogsEnableSharingPromotionSingletons.INSTANCE.getButtonContent(), composer, 3120, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes null for the modifier and 2 as the defaults mask. A press calls onDismissRequest
     * unchanged.
     */
    private static final Unit dismissButtonContent(Function0 onDismissRequest, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1419398299, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableSharingPromotion.<anonymous>.<anonymous> (SessionLogsEnableSharingPromotion.kt:53)");
            }
            SessionLogsDismissPromotionButtonKt.SessionLogsDismissPromotionButton(onDismissRequest, null, composer, 0, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the composable again with the stored arguments and with changed | 1 passed through
     * RecomposeScopeImplKt.a. recomposeChanged is not read.
     */
    private static final Unit restartSessionLogsEnableSharingPromotion(Function0 onClick, Function0 onDismissRequest, Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        SessionLogsEnableSharingPromotion(onClick, onDismissRequest, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
