/*
 * Holds three fixed button labels as composable lambdas built once when the class loads: the
 * included, current-plan and stay-on-Pro texts. Each lambda draws one string resource.
 * ChoosePlanProBottomButtons reads them through the getters on INSTANCE and passes them as button
 * content. Each getter returns the same object on every call, so a button handed one of these
 * labels sees identical content across recompositions.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class ChoosePlanProBottomButtonsLambdas {
    public static final ChoosePlanProBottomButtonsLambdas INSTANCE = new ChoosePlanProBottomButtonsLambdas();

    /**
     * Assigned only in the static initializer and read only through the getters.
     */
    private static Function3 includedLambda;
    private static Function3 currentPlanLambda;
    private static Function3 stayOnProLambda;

    private ChoosePlanProBottomButtonsLambdas() {
    }

    public final Function3 getCurrentPlanLambda() {
        return currentPlanLambda;
    }

    public final Function3 getIncludedLambda() {
        return includedLambda;
    }

    public final Function3 getStayOnProLambda() {
        return stayOnProLambda;
    }

    /**
     * Draws the stay-on-Pro text. The scope is only null-checked, and the text depends on nothing
     * but the current resources.
     */
    private static final Unit StayOnProLabel(RowScope $this$AccentTermiusButton1, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton1, "$this$AccentTermiusButton");
        // When the flags have bit 4 set without bit 0 and the composer allows skipping, the group
        // is skipped and nothing is drawn again.
        if (!$composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1538811639, $changed, -1,
                "com.server.auditor.ssh.client.ui.chooseplan.components.ComposableSingletons$ChoosePlanProBottomButtonsKt.lambda$1538811639.<anonymous> (ChoosePlanProBottomButtons.kt:60)");
        }

        TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.stay_on_pro_plan_btn_label, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 0x3FFFE);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as StayOnProLabel, showing the current-plan string.
     */
    private static final Unit CurrentPlanLabel(RowScope $this$AccentTermiusButton1, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton1, "$this$AccentTermiusButton");
        if (!$composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-484687912, $changed, -1,
                "com.server.auditor.ssh.client.ui.chooseplan.components.ComposableSingletons$ChoosePlanProBottomButtonsKt.lambda$-484687912.<anonymous> (ChoosePlanProBottomButtons.kt:48)");
        }
        TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.your_current_plan, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 0x3FFFE);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as StayOnProLabel, showing the included string.
     */
    private static final Unit IncludedLabel(RowScope $this$AccentTermiusButton1, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton1, "$this$AccentTermiusButton");
        if (!$composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-94458385, $changed, -1,
                "com.server.auditor.ssh.client.ui.chooseplan.components.ComposableSingletons$ChoosePlanProBottomButtonsKt.lambda$-94458385.<anonymous> (ChoosePlanProBottomButtons.kt:35)");
        }
        TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.included, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 0x3FFFE);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    static {
        // Static initializers run in text order, so INSTANCE exists before these fields are set.
        // Any getter call made after class initialization sees all three lambdas.
        includedLambda = ComposableLambdaKt.composableLambdaInstance(-94458385, false, (Function3)
            (innerScope, composer, changed) ->
                IncludedLabel((RowScope) innerScope, (Composer) composer, (Integer) changed));
        currentPlanLambda = ComposableLambdaKt.composableLambdaInstance(-484687912, false, (Function3)
            (innerScope, composer, changed) ->
                CurrentPlanLabel((RowScope) innerScope, (Composer) composer, (Integer) changed));
        stayOnProLambda = ComposableLambdaKt.composableLambdaInstance(1538811639, false, (Function3)
            (innerScope, composer, changed) ->
                StayOnProLabel((RowScope) innerScope, (Composer) composer, (Integer) changed));
    }
}
