/*
 * Shows a promotion for enabling session-log retention, with an upgrade button that invokes
 * onClick and a close control that invokes onDismissRequest. EnableRetentionPromotion builds a
 * dirty bitmask from the caller's changed flags and its per-argument checks, and runs its body
 * only when shouldExecute allows. The body hands theme colors and a remembered content lambda,
 * retentionDialogContent, to SurfaceKt.c. That lambda fills SessionLogsPromoBannerLayout with a
 * shared description, a button slot from retentionButtonContent and a close slot from
 * closeIconContent; each slot captures one of the two callbacks. After the body, the entry point
 * registers a restart lambda that calls it again with the same arguments.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.theme.ExtendedMaterialTheme;

import app.ui.components.ComposeButton;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.ColorSchemeKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.unit.Dp;

public abstract class SessionLogsEnableRetentionPromotion {
    /**
     * The changed bits are grouped per argument: mask 6 for onClick, 48 for onDismissRequest and
     * 384 for modifier, plus the low bit. Bit 4 of defaultFlags means the caller omitted modifier.
     */
    public static final void EnableRetentionPromotion(final Function0 onClick, final Function0 onDismissRequest, Modifier modifier, Composer composer, final int changed, final int defaultFlags) {
        int dirty;
        Modifier actualModifier;
        // Both callbacks must be non-null; a null throws before the composer is touched.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.g(450521391);
        // When the caller left the onClick group at zero, the E check on onClick picks 4 or 2.
        // Otherwise the caller's own bits are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.E(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same choice for onDismissRequest, giving 32 or 16 in its group.
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 32 : 16;
        }
        // For an omitted modifier the group is set to 384 without checking the value. The default
        // itself is applied only in the executing branch below.
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
            actualModifier = modifier;
        } else if ((changed & 384) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.V(actualModifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        // Mask 147 keeps the low bit and bits 2, 16 and 128. Example: changed = 0, both E checks
        // false and modifier omitted gives dirty = 2|16|384 = 402; 402 & 147 = 146, so the first
        // argument is false. If the onClick check were true instead, dirty = 404 and 404 & 147 =
        // 144, so the first argument is true.
        if (!restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            restartComposer.K();
        } else {
            // The default replaces modifier only here, so the restart lambda captures whichever
            // modifier this call ended with. Because defaultFlags is passed on unchanged, an
            // omitted modifier is defaulted again on restart.
            if ((defaultFlags & 4) != 0) {
                actualModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(450521391, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableRetentionPromotion (SessionLogsEnableRetentionPromotion.kt:34)");
            }
            // The modifier's flags are passed on shifted: (dirty >> 6) & 14 moves its group into
            // the low bits. For dirty = 404 that is 6 & 14 = 6, which is ORed with 12582912. The
            // content lambda is remembered under its own key with this composer.
            SurfaceKt.c(actualModifier, RoundedCornerShapeKt.c(Dp.m(10)), ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getPromotionBackground(), ColorSchemeKt.g(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable).getBackground_0d7_KjU(), restartComposer, 0), 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-1425187190, true, new Function2() {
                @Override
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    Unit retentionDialogContent;
                    retentionDialogContent = SessionLogsEnableRetentionPromotion.retentionDialogContent(onClick, onDismissRequest, (Composer) innerComposer, ((Integer) innerChanged).intValue());
                    return retentionDialogContent;
                }
            }, restartComposer, 54), restartComposer, ((dirty >> 6) & 14) | 12582912, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The scope is read after both branches, so the restart lambda is registered whether the
        // body ran or not; when the call returns null, nothing is registered.
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            // Copied into a final local because an anonymous class can capture only effectively
            // final locals, and actualModifier is reassigned above.
            final Modifier capturedModifier = actualModifier;
            scopeUpdateScope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    Unit EnableRetentionPromotionRecomposed;
                    EnableRetentionPromotionRecomposed = SessionLogsEnableRetentionPromotion.EnableRetentionPromotionRecomposed(onClick, onDismissRequest, capturedModifier, changed, defaultFlags, (Composer) innerComposer, ((Integer) innerChanged).intValue());
                    return EnableRetentionPromotionRecomposed;
                }
            });
        }
    }

    /**
     * Restart entry: it ORs 1 into the original changed value before passing it through
     * updateChangedFlags, so the rerun carries the force bit. defaultFlags is kept as given.
     */
    private static final Unit EnableRetentionPromotionRecomposed(Function0 onClick, Function0 onDismissRequest, Modifier modifier, int changed, int defaultFlags, Composer composer, int forceChanged) {
        EnableRetentionPromotion(onClick, onDismissRequest, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Banner body: each of the two nested lambdas captures exactly one callback, so the button and
     * close control stay bound to the arguments of the enclosing EnableRetentionPromotion call.
     */
    private static final Unit retentionDialogContent(final Function0 onClick, final Function0 onDismissRequest, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1425187190, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableRetentionPromotion.<anonymous> (SessionLogsEnableRetentionPromotion.kt:41)");
            }
            // The description slot is the shared lambda from
            // SessionLogsRetentionPromotionComposables, while the button and close slots are
            // remembered here under distinct keys. The modifier is Modifier.Companion passed
            // through PaddingKt.o with 15 and 10.
            SessionLogsPromoBannerLayout.SessionLogsPromoBannerLayout(SessionLogsRetentionPromotionComposables.INSTANCE.getDescriptionContent(), ComposableLambdaKt.rememberComposableLambda(-2076745028, true, new Function2() {
                @Override
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    Unit retentionButtonContent;
                    retentionButtonContent = SessionLogsEnableRetentionPromotion.retentionButtonContent(onClick, (Composer) innerComposer, ((Integer) innerChanged).intValue());
                    return retentionButtonContent;
                }
            }, composer, 54), ComposableLambdaKt.rememberComposableLambda(1651310235, true, new Function2() {
                @Override
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    Unit closeIconContent;
                    closeIconContent = SessionLogsEnableRetentionPromotion.closeIconContent(onDismissRequest, (Composer) innerComposer, ((Integer) innerChanged).intValue());
                    return closeIconContent;
                }
            }, composer, 54), PaddingKt.o(Modifier.Companion, Dp.m(15), Dp.m(10)), composer, 3510, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Upgrade button: onClick is passed straight through as the first argument, and the label is
     * the upgrade content lambda shared from SessionLogsRetentionPromotionComposables.
     */
    private static final Unit retentionButtonContent(Function0 onClick, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2076745028, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableRetentionPromotion.<anonymous>.<anonymous> (SessionLogsEnableRetentionPromotion.kt:50)");
            }
            ComposeButton.accentTermiusButton(onClick, Modifier.Companion, false, SessionLogsRetentionPromotionComposables.INSTANCE.getUpgradeButtonContent(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Close control: onDismissRequest goes to SessionLogsDismissPromotionButton, with null for its
     * second argument.
     */
    private static final Unit closeIconContent(Function0 onDismissRequest, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1651310235, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableRetentionPromotion.<anonymous>.<anonymous> (SessionLogsEnableRetentionPromotion.kt:65)");
            }
            SessionLogsDismissPromotionButtonKt.SessionLogsDismissPromotionButton(onDismissRequest, null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }
}
