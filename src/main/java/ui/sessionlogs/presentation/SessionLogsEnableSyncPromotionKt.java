/*
 * Draws a rounded promotion card offering to turn on sync, with an action button and a dismiss
 * button. SessionLogsEnableSyncPromotion uses the same flag scheme as the other promo function in
 * this package: per-argument change checks for onClick, onDismissRequest and modifier go into
 * dirty, and the modifier falls back to Modifier.Companion when defaults bit 4 is set. The surface
 * gets its color from ExtendedMaterialTheme's surface color. Its content lambda fills
 * SessionLogsPromoBannerLayout with the description from SessionLogsEnableSyncPromotionSingletons,
 * a light-gray button running onClick, and SessionLogsDismissPromotionButton running
 * onDismissRequest.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.ColorSchemeKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;

import app.ui.components.ComposeButton;

public abstract class SessionLogsEnableSyncPromotionKt {

    /**
     * Both callbacks must be non-null, or checkNotNullParameter throws before a group starts. Flag
     * slots: onClick is in the bits valued 2 and 4, onDismissRequest in 16 and 32, modifier in 128
     * and 256.
     */
    public static final void SessionLogsEnableSyncPromotion(
        Function0 onClick,
        Function0 onDismissRequest,
        Modifier modifier,
        Composer composer,
        int changed,
        int defaults
    ) {
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer startRestartGroup = composer.startRestartGroup(-1627338109);
        int dirty = changed;
        // With no caller verdict for onClick, the check result picks 4 (true) or 2 (false).
        if ((changed & 6) == 0) {
            dirty |= startRestartGroup.E(onClick) ? 4 : 2;
        }
        // Same for onDismissRequest, with 32 on a true result and 16 on a false one.
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.E(onDismissRequest) ? 32 : 16;
        }
        // A defaulted modifier gets 384 so it is never checked. The replacement happens only once
        // the body is known to run.
        if ((defaults & 4) != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            dirty |= startRestartGroup.V(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // Skipped only when dirty & 147 is exactly 146. For example, 2 | 16 | 128 with bit 0 clear
        // skips, while any dirty with bit 0 set runs the body.
        if (startRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if ((defaults & 4) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1627338109, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableSyncPromotion (SessionLogsEnableSyncPromotion.kt:34)");
            }
            // (dirty >> 6) & 14 moves the modifier's flags into the first slot, which matches
            // modifier2 as SurfaceKt.c's first argument.
            SurfaceKt.c(
                modifier2, RoundedCornerShapeKt.c(Dp.m(10)), ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getSurfaceColor(), ColorSchemeKt.g(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable).getBackground_0d7_KjU(), startRestartGroup, 0), 0.0f, 0.0f, null, ComposableLambdaKt.d(90875294, true, (Function2) (innerComposer, innerChanged) -> {
                    return SessionLogsEnableSyncPromotion$lambda$0(onClick, onDismissRequest, (Composer) innerComposer, (Integer) innerChanged);
                }, startRestartGroup, 54), startRestartGroup, (dirty >> 6) & 14 | 12582912, 112
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.K();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            // modifier2 is reassigned above, so this final copy is what the restart lambda can
            // capture.
            Modifier modifier3 = modifier2;
            endRestartGroup.updateScope((innerComposer, innerChanged) -> {
                return SessionLogsEnableSyncPromotion$lambda$6(onClick, onDismissRequest, modifier3, changed, defaults, innerComposer, innerChanged);
            });
        }
    }

    /**
     * Surface content. It passes the two callbacks on to the action and dismiss slots and skips
     * when changed & 3 is 2.
     */
    private static final Unit SessionLogsEnableSyncPromotion$lambda$0(
        final Function0 onClick,
        final Function0 onDismissRequest,
        Composer composer,
        int changed
    ) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(90875294, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableSyncPromotion.<anonymous> (SessionLogsEnableSyncPromotion.kt:41)");
            }
            // Slot order is description, action, dismiss. The description is the shared singleton
            // lambda, so only the two button slots capture arguments.
            SessionLogsPromoBannerLayout.SessionLogsPromoBannerLayout(SessionLogsEnableSyncPromotionSingletons.INSTANCE.getDescriptionContent(), ComposableLambdaKt.d(1049682000, true, (Function2) (innerComposer, innerChanged) -> {
                return SessionLogsEnableSyncPromotion$lambda$0$lambda$4$lambda$2(onClick, (Composer) innerComposer, (Integer) innerChanged);
            }, composer, 54), ComposableLambdaKt.d(81721071, true, (Function2) (innerComposer, innerChanged) -> {
                return SessionLogsEnableSyncPromotion$lambda$0$lambda$4$lambda$3(onDismissRequest, (Composer) innerComposer, (Integer) innerChanged);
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
     * Action slot. It passes onClick unchanged, together with the shared sync-now label from
     * SessionLogsEnableSyncPromotionSingletons.
     */
    private static final Unit SessionLogsEnableSyncPromotion$lambda$0$lambda$4$lambda$2(
        final Function0 onClick,
        Composer composer,
        int changed
    ) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1049682000, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableSyncPromotion.<anonymous>.<anonymous> (SessionLogsEnableSyncPromotion.kt:50)");
            }
            ComposeButton.lightGrayTermiusButton(onClick, Modifier.Companion, false, SessionLogsEnableSyncPromotionSingletons.INSTANCE.getSyncNowButtonContent(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }


    /**
     * Dismiss slot. It forwards onDismissRequest without any wrapping.
     */
    private static final Unit SessionLogsEnableSyncPromotion$lambda$0$lambda$4$lambda$3(final Function0 onDismissRequest, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(81721071, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsEnableSyncPromotion.<anonymous>.<anonymous> (SessionLogsEnableSyncPromotion.kt:65)");
            }
            // null is passed for the second argument, with defaults 2 marking it as omitted.
            SessionLogsDismissPromotionButtonKt.SessionLogsDismissPromotionButton(onDismissRequest, null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart path. It calls the main function again with bit 0 set through changed | 1, so the
     * 147-mask skip test cannot match 146. The force parameter is ignored.
     */
    private static final Unit SessionLogsEnableSyncPromotion$lambda$6(Function0 onClick, Function0 onDismissRequest, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        SessionLogsEnableSyncPromotion(onClick, onDismissRequest, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;

    }
}
