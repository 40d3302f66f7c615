package ui.chooseplan.presentation;

import layouts.Arrangement;
import layouts.ColumnLayout;
import layouts.ColumnScopeInstance;
import layouts.SpacerComposable;

import measure.MeasurePolicy;

import androidx.compose.foundation.layout.SizeModifiers;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import material.BasicText;

import composeui.Alignment;
import composeui.Layout;
import composeui.Modifier;

import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButton;

import core.Unit;

import text.TextStyle;

import resources.StringResources;

import lambdas.ComposableLambdaFactory;

import units.Dp;

import functions.Function0;
import functions.Function2;

import app.theme.ExtendedMaterialTheme;

public final class EndOfTrialProcessingRequestComposables {

    public static final EndOfTrialProcessingRequestComposables INSTANCE = new EndOfTrialProcessingRequestComposables();

    /**
     * Keys passed to composableLambdaInstance must be stable for the group to be matched across
     * recompositions. The processingButtonLambda has no getter here, so it is reached only inside
     * this class.
     */
    private static Function2 processingScreenLambda = ComposableLambdaFactory.composableLambdaInstance(-950009941, false,
            (Function2) (composer, changed) -> processingScreenContent((Composer) composer, (Integer) changed));
    private static Function2 processingButtonLambda = ComposableLambdaFactory.composableLambdaInstance(-1883762681, false,
            (Function2) (composer, changed) -> processingButtonContent((Composer) composer, (Integer) changed));

    private static final Unit processingButtonContent(Composer composer, int i10) {
        if (composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1883762681, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialProcessingRequestScreenKt.lambda$-1883762681.<anonymous> (EndOfTrialProcessingRequestScreen.kt:57)");
            }
            // This stores the no-op callback once, so every recomposition passes the same instance
            // and the screen can skip on an unchanged argument.
            Object C = composer.rememberedValue();
            if (C == Composer.Companion.getEmpty()) {
                C = (Function0) () -> noOp();
                composer.updateRememberedValue(C);
            }
            // The flag 6 declares the callback static, so the callee treats it as never changing.
            EndOfTrialProcessingRequestScreenKt.EndOfTrialProcessingRequestScreen((Function0) C, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit noOp() {
        return Unit.INSTANCE;
    }

    private static final Unit processingScreenContent(Composer composer, int i10) {
        if (composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-950009941, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialProcessingRequestScreenKt.lambda$-950009941.<anonymous> (EndOfTrialProcessingRequestScreen.kt:33)");
            }
            Arrangement.HorizontalOrVertical f10 = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal h10 = Alignment.Companion.getCenterHorizontally();
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillModifier = SizeModifiers.fillMaxSize(companion, 0.0F, 1, null);
            // The value 54 marks both the center arrangement and the horizontal alignment as
            // static, so the measure policy can be remembered rather than rebuilt.
            MeasurePolicy b10 = ColumnLayout.measurePolicy(f10, h10, composer, 54);
            int a10 = Long.hashCode(ComposablesKt.currentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap r10 = composer.getCurrentCompositionLocalMap();
            Modifier e10 = Layout.materializeModifier(composer, fillModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 b11 = companion2.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Reusable nodes may be recycled, for example inside lazy lists, so the node is
            // created only when inserting and otherwise reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(b11);
            } else {
                composer.useNode();
            }
            Composer a11 = Updater.of(composer);
            Updater.set(a11, b10, companion2.getSetMeasurePolicy());
            Updater.set(a11, r10, companion2.getSetResolvedCompositionLocals());
            Updater.set(a11, a10, companion2.getSetCompositeKeyHash());
            Updater.init(a11, companion2.getApplyOnDeactivatedNodeAssertion());
            Updater.set(a11, e10, companion2.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            ComposeButton.termiusCircularProgressButtonIndicator(composer, 0);
            SpacerComposable.spacer(SizeModifiers.height(companion, Dp.of(20)), composer, 6);
            String b13 = StringResources.stringResource(R.string.processing_your_request, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle o10 = extendedMaterialTheme.getTypography(composer, 6).getSubtitle();
            // The mask 131066 leaves the text, color and style as supplied and lets every other
            // parameter default. This shows the secondary text color with the subtitle style.
            BasicText.text(b13, null, extendedMaterialTheme.getColors(composer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, o10, composer, 0, 0, 131066);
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
