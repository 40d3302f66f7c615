/*
 * Keeps three composable lambdas for the oversized-unsynced-logs promotion as static fields, each
 * built once in the static block: text for a manage button, an empty content block, and a full
 * rendering of the promotion. Each lambda wraps a private method that asks the composer whether to
 * run, traces while tracing is on, and otherwise skips to its group end. Getters with the
 * app_prodRelease suffix expose the manage and empty lambdas.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OversizedUnsyncedLogsPromotionSingletons {
    public static final OversizedUnsyncedLogsPromotionSingletons Instance = new OversizedUnsyncedLogsPromotionSingletons();
    /**
     * Each field is assigned once in the static block and never changed afterwards.
     */
    private static Function3 manageButtonLambda;
    private static Function2 emptyContentLambda;
    private static Function2 promotionButtonLambda;

    static {
        manageButtonLambda = ComposableLambdaKt.composableLambdaInstance(1786217385, false, (Function3) (buttonScope, composer, changed) -> ManageButton((RowScope) buttonScope, (Composer) composer, (Integer) changed));
        emptyContentLambda = ComposableLambdaKt.composableLambdaInstance(496708756, false, (Function2) (composer2, changed2) -> EmptyContent((Composer) composer2, (Integer) changed2));
        promotionButtonLambda = ComposableLambdaKt.composableLambdaInstance(320127452, false, (Function2) (composer3, changed3) -> {
            return PromotionButton((Composer) composer3, (Integer) changed3);
        });
    }

    /**
     * Row-scoped text for the manage button; a null receiver fails the not-null check before the
     * composer is used.
     */
    private static final Unit ManageButton(RowScope LightGrayTermiusButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(LightGrayTermiusButton, "$this$LightGrayTermiusButton");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1786217385, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$OversizedUnsyncedLogsPromotionKt.lambda$1786217385.<anonymous> (OversizedUnsyncedLogsPromotion.kt:66)");
            }
            // Passes the manage string resource and leaves every other argument at null, zero or
            // false.
            TextKt.j(StringResources_androidKt.stringResource(R.string.manage, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls OversizedUnsyncedLogsPromotion with 120 as its first argument, a remembered no-op
     * click callback and null for the third argument.
     */
    private static final Unit PromotionButton(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(320127452, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$OversizedUnsyncedLogsPromotionKt.lambda$320127452.<anonymous> (OversizedUnsyncedLogsPromotion.kt:82)");
            }
            // The no-op lambda is created on the first composition and read back from the slot
            // afterwards, so the promotion receives the same instance on every pass.
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = (Function0) () -> ignorePromotionClick();
                composer.updateRememberedValue(objRememberedValue);
            }
            OversizedUnsyncedLogsPromotionKt.OversizedUnsyncedLogsPromotion(120, (Function0) objRememberedValue, null, composer, 54, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit and has no effect when invoked.
     */
    private static final Unit ignorePromotionClick() {
        return Unit.INSTANCE;
    }

    /**
     * Produces no UI: the run branch only opens and closes a trace, so this lambda fills a group
     * without emitting anything.
     */
    private static final Unit EmptyContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(496708756, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$OversizedUnsyncedLogsPromotionKt.lambda$496708756.<anonymous> (OversizedUnsyncedLogsPromotion.kt:69)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both getters return the static lambdas assigned in the static block.
     */
    public final Function3 getManageButtonLambda$app_prodRelease() {
        return manageButtonLambda;
    }

    public final Function2 getEmptyContentLambda$app_prodRelease() {
        return emptyContentLambda;
    }
}
