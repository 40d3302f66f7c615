/*
 * Holds two composable lambdas that take a RowScope receiver; each is created once in a static
 * field and returned by a getter. Each lambda delegates to a private method that passes one string
 * resource, your_current_plan or included, to TextKt.j. The method skips work when its change
 * flags allow.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ChoosePlanTeamBottomButtonsSingletons {
    public static final ChoosePlanTeamBottomButtonsSingletons INSTANCE = new ChoosePlanTeamBottomButtonsSingletons();
    /**
     * composableLambdaInstance with tracking off builds the instance once; the getter hands out
     * this same object each time, and its key matches the one used in the trace call.
     */
    private static Function3 yourCurrentPlanLabel = ComposableLambdaKt.composableLambdaInstance(1709793510, false,
            (Function3) (scope, composer, changed) -> yourCurrentPlanLabelContent((RowScope) scope, (Composer) composer,
                    (Integer) changed));
    private static Function3 includedLabel = ComposableLambdaKt.composableLambdaInstance(893746280, false,
            (Function3) (scope, composer, changed) -> includedLabelContent((RowScope) scope, (Composer) composer,
                    (Integer) changed));

    /**
     * The RowScope receiver is only null-checked. The body is skipped when i10 & 0x11 equals 16,
     * meaning bit 4 is set and bit 0 is clear.
     */
    private static final Unit yourCurrentPlanLabelContent(RowScope aAccentTermiusButton, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(aAccentTermiusButton, "$this$AccentTermiusButton");
        if (composer.shouldExecute((i10 & 0x11) != 16, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1709793510, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ComposableSingletons$ChoosePlanTeamBottomButtonsKt.lambda$1709793510.<anonymous> (ChoosePlanTeamBottomButtons.kt:57)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.your_current_plan, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This mirrors yourCurrentPlanLabelContent and differs only in its key and its string
     * resource.
     */
    private static final Unit includedLabelContent(RowScope aAccentTermiusButton, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(aAccentTermiusButton, "$this$AccentTermiusButton");
        if (composer.shouldExecute((i10 & 0x11) != 16, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(893746280, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ComposableSingletons$ChoosePlanTeamBottomButtonsKt.lambda$893746280.<anonymous> (ChoosePlanTeamBottomButtons.kt:93)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.included, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The shared static instance is returned, so no new lambda is created per call.
     */
    public final Function3 getYourCurrentPlanLabel() {
        return yourCurrentPlanLabel;
    }

    public final Function3 getIncludedLabel() {
        return includedLabel;
    }
}
