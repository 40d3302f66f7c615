/*
 * Holds two composable lambdas as static singletons, created once so every caller shares the same
 * instances and the runtime can treat them as unchanged between passes.
 * ProcessingContinuationContent draws a column filling the available space, centered on both axes:
 * a circular progress indicator, a 20 dp gap, and the processing title in headline style and
 * primary text color. ActionButtonContent renders ShowScreenContent with a remembered no-op
 * action. Both lambdas take no parameters, so each draws fully or skips based only on its change
 * flags.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButton;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

public final class TeamTrialOwnerAwaitingDowngradeScreenSingletons {
    /**
     * Single shared holder through which the lambdas are reached; the constructor is implicit and
     * does no work.
     */
    public static final TeamTrialOwnerAwaitingDowngradeScreenSingletons INSTANCE = new TeamTrialOwnerAwaitingDowngradeScreenSingletons();
    /**
     * The fixed key ties this lambda to one group identity, so recompositions match it to the same
     * slots.
     */
    private static Function2 ProcessingContinuationContent = ComposableLambdaKt.composableLambdaInstance(2094196349, false,
            (Function2) (composer, changed) -> processingContinuationBody((Composer) composer, (Integer) changed));
    /**
     * Built the same way as the processing lambda, with its own key.
     */
    private static Function2 ActionButtonContent = ComposableLambdaKt.composableLambdaInstance(-21204112, false,
            (Function2) (composer, changed) -> actionButtonBody((Composer) composer, (Integer) changed));

    private static final Unit processingContinuationBody(Composer $composer, int $changed) {
        // With no parameters, 2 in the low bits means unchanged and not forced, the only case that
        // skips.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2094196349, $changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TeamTrialOwnerAwaitingDowngradeScreenKt.lambda$2094196349.<anonymous> (TeamTrialOwnerAwaitingDowngradeScreen.kt:70)");
            }
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = SizeKt.f(modifier, 0.0F, 1, null);
            // Centered arrangement and centered alignment put the progress indicator and title in
            // the middle of the filled area.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer, 54);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, columnModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer updater = Updater.c($composer);
            Updater.i(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.i(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Updater.i(updater, hashCode, uiNode.getSetCompositeKeyHash());
            Updater.g(updater, uiNode.getApplyOnDeactivatedNodeAssertion());
            Updater.i(updater, materializedModifier, uiNode.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The progress indicator is drawn first, then a 20 dp gap separates it from the title.
            ComposeButton.termiusCircularProgressButtonIndicator($composer, 0);
            SpacerKt.Spacer(SizeKt.i(modifier, Dp.m(20)), $composer, 6);
            String title = StringResources_androidKt.stringResource(R.string.processing_continuation_title, $composer, 6);
            ExtendedMaterialTheme materialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle textStyle = materialTheme.getTypography($composer, 6).getHeadline();
            // The color and style are read from ExtendedMaterialTheme on each pass, so the title
            // follows theme changes.
            TextKt.j(title, null, materialTheme.getColors($composer, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                    $composer, 0, 0, 131066);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit actionButtonBody(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-21204112, $changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TeamTrialOwnerAwaitingDowngradeScreenKt.lambda$-21204112.<anonymous> (TeamTrialOwnerAwaitingDowngradeScreen.kt:94)");
            }
            // The action is remembered with no key, so it is created on first composition and the
            // same instance is passed afterward, letting ShowScreenContent see an unchanged
            // argument.
            Object onAction = $composer.rememberedValue();
            if (onAction == Composer.Companion.getEmpty()) {
                onAction = (Function0) () -> emptyAction();
                $composer.updateRememberedValue(onAction);
            }
            // Flag 6 reports the action as a stable parameter to ShowScreenContent.
            TeamTrialOwnerAwaitingDowngradeScreenKt.ShowScreenContent((Function0) onAction, $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Does nothing and returns Unit, so any click handled by this action has no effect.
     */
    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Exposes the processing lambda; callers get the shared instance rather than a new one on each
     * call.
     */
    public final Function2 getProcessingContinuationContent() {
        return ProcessingContinuationContent;
    }
}
