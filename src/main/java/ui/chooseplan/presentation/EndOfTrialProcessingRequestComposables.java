/*
 * Holds two composable lambdas for the state where an end-of-trial request is being processed;
 * each is created once as a static field. processingScreenLambda shows a centered column with a
 * progress indicator, a spacer and one line of secondary-colored processing text, and
 * getProcessingScreenLambda exposes it. processingButtonLambda composes
 * EndOfTrialProcessingRequestScreen with a remembered callback that does nothing.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButton;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedMaterialTheme;

/**
 * A singleton holder; callers reach the lambda getter through INSTANCE.
 */
public final class EndOfTrialProcessingRequestComposables {

    public static final EndOfTrialProcessingRequestComposables INSTANCE = new EndOfTrialProcessingRequestComposables();

    /**
     * Both bodies capture nothing, so each lambda is built untracked under a fixed key, once, when
     * the class loads.
     */
    private static Function2 processingScreenLambda = ComposableLambdaKt.composableLambdaInstance(-950009941, false,
            (Function2) (composer, changed) -> processingScreenContent((Composer) composer, (Integer) changed));
    private static Function2 processingButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1883762681, false,
            (Function2) (composer, changed) -> processingButtonContent((Composer) composer, (Integer) changed));

    /**
     * Composes the end-of-trial screen with a do-nothing callback; flags 6 mark that callback
     * argument as static.
     */
    private static final Unit processingButtonContent(Composer composer, int i10) {
        if (composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1883762681, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialProcessingRequestScreenKt.lambda$-1883762681.<anonymous> (EndOfTrialProcessingRequestScreen.kt:57)");
            }
            // The callback is remembered in this composition slot. The first pass finds the empty
            // marker and stores a new no-op; later passes get the same instance back, so the
            // screen always sees an unchanged argument.
            Object C = composer.rememberedValue();
            if (C == Composer.Companion.getEmpty()) {
                C = (Function0) () -> noOp();
                composer.updateRememberedValue(C);
            }
            EndOfTrialProcessingRequestScreenKt.EndOfTrialProcessingRequestScreen((Function0) C, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit and has no other effect.
     */
    private static final Unit noOp() {
        return Unit.INSTANCE;
    }

    /**
     * Builds a column node directly, passing center arrangement and centered horizontal alignment
     * to ColumnKt.a. Flags 54 (6 + 48) mark both of those arguments as static.
     */
    private static final Unit processingScreenContent(Composer composer, int i10) {
        if (composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-950009941, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialProcessingRequestScreenKt.lambda$-950009941.<anonymous> (EndOfTrialProcessingRequestScreen.kt:33)");
            }
            Arrangement.HorizontalOrVertical f10 = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal h10 = Alignment.Companion.getCenterHorizontally();
            Modifier.Companion companion = Modifier.Companion;
            // The modifier comes from SizeKt.f and is materialized against this composer before
            // the node is emitted.
            Modifier fillModifier = SizeKt.f(companion, 0.0f, 1, null);
            MeasurePolicy b10 = ColumnKt.a(f10, h10, composer, 54);
            int a10 = Long.hashCode(ComposablesKt.currentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap r10 = composer.getCurrentCompositionLocalMap();
            Modifier e10 = ComposedModifierKt.materializeModifier(composer, fillModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 b11 = companion2.getConstructor();
            // A missing applier is reported before any node is emitted.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a node is created from the constructor; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(b11);
            } else {
                composer.useNode();
            }
            Composer a11 = Updater.c(composer);
            Updater.i(a11, b10, companion2.getSetMeasurePolicy());
            Updater.i(a11, r10, companion2.getSetResolvedCompositionLocals());
            Updater.i(a11, a10, companion2.getSetCompositeKeyHash());
            Updater.g(a11, companion2.getApplyOnDeactivatedNodeAssertion());
            Updater.i(a11, e10, companion2.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Children are emitted in column order: the indicator, a spacer from the value 20,
            // then the text.
            ComposeButton.termiusCircularProgressButtonIndicator(composer, 0);
            SpacerKt.a(SizeKt.i(companion, Dp.m(20)), composer, 6);
            String b13 = StringResources_androidKt.stringResource(R.string.processing_your_request, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle o10 = extendedMaterialTheme.getTypography(composer, 6).getSubtitle();
            // The text gets the theme's secondary text color and subtitle style; the other
            // arguments are left null or zero.
            TextKt.j(b13, null, extendedMaterialTheme.getColors(composer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, o10, composer, 0, 0, 131066);
            // Must pair with startReusableNode above; the indicator, spacer and text all belong to
            // this node.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getProcessingScreenLambda() {
        return processingScreenLambda;
    }
}
