/*
 * Holds composable lambdas that are created once at class load and exposed through a static
 * instance. One lambda emits a full-width layout node containing a progress indicator, a 20 dp
 * spacer and the processing-your-purchase text in the theme's title style and text color. The
 * other calls ProcessingPurchaseScreenKt.ScreenContent with a remembered no-op callback. Each body
 * first decides between running and skipping to the group end, and it brackets its work with trace
 * events only while tracing is active.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButton;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public final class ProcessingPurchaseComposables {
    public static final ProcessingPurchaseComposables instance = new ProcessingPurchaseComposables();
    /**
     * The key given here matches the key its body passes to traceEventStart, and
     * getProcessingScreenLambda returns this object.
     */
    private static kotlin.jvm.functions.Function2 processingScreenLambda = ComposableLambdaKt.b(-250003594, false,
            (kotlin.jvm.functions.Function2) (composer, changed) -> processingScreenContent((Composer) composer, (Integer) changed));
    private static kotlin.jvm.functions.Function2 processingIndicatorLambda = ComposableLambdaKt.b(-66149469, false,
            (kotlin.jvm.functions.Function2) (composer, changed) -> processingIndicatorContent((Composer) composer, (Integer) changed));

    private static final kotlin.Unit processingScreenContent(Composer composer, int changed) {
        // The body runs unless the low two bits of changed are 2. For example, changed = 6 gives 6
        // & 3 = 2, which lets the composer skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-250003594, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ProcessingPurchaseScreenKt.lambda$-250003594.<anonymous> (ProcessingPurchaseScreen.kt:74)");
            }
            // The vertical arrangement and horizontal alignment feed the measure policy that the
            // node set up below uses for its children.
            Arrangement.Vertical top = Arrangement.INSTANCE.d();
            Alignment.Horizontal start = Alignment.Companion.g();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidthModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(top, start, composer, 54);
            // The composite key hash is reduced from a long to an int before it is stored on the
            // node.
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            // The current composition locals are captured here and handed to the node below, so it
            // resolves them at its own position in the tree.
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.e(composer, fillWidthModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A node can only be emitted when the composer has an applier; without one,
            // invalidApplier is called before any node work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // While inserting, a fresh node is built from the UI node constructor; on
            // recomposition the existing node is reused instead. The setters below therefore have
            // to run on both paths.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are paired with the
            // matching ComposeUiNode setters. These updates happen after the node exists and
            // before its children are emitted.
            Composer nodeUpdater = Updater.c(composer);
            Updater.i(nodeUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(nodeUpdater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(nodeUpdater, hashCode, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(nodeUpdater, nodeCompanion.a());
            Updater.i(nodeUpdater, materialized, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Children are emitted in this order: indicator, then spacer, then text.
            ComposeButton.termiusCircularProgressButtonIndicator(composer, 0);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(20)), composer, 6);
            String stringResource = StringResources_androidKt.stringResource(R.string.processing_your_purchase, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // The title typography and text color come from the extended theme and fill the style
            // and color arguments of the text call; the rest stay null or zero.
            TextStyle title = extendedMaterialTheme.getTypography(composer, 6).getTitle();
            TextKt.j(stringResource, null, extendedMaterialTheme.getColors(composer, 6).getTextColor(), null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, title, composer, 0, 0, 131066);
            // Closes the node opened by startReusableNode. Anything emitted after this line would
            // attach to the parent rather than to this node.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit processingIndicatorContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-66149469, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ProcessingPurchaseScreenKt.lambda$-66149469.<anonymous> (ProcessingPurchaseScreen.kt:98)");
            }
            // The single remember slot holds Composer.Empty only on first composition, when the
            // no-op lambda is created and stored. Later passes reuse that same instance.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> emptyAction();
                composer.updateRememberedValue(remembered);
            }
            ProcessingPurchaseScreenKt.ScreenContent((Function0) remembered, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * This is the no-op body behind the remembered callback; it returns Unit and does nothing
     * else.
     */
    private static final kotlin.Unit emptyAction() {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Returns the cached layout lambda, so repeated calls give the same object.
     */
    public final kotlin.jvm.functions.Function2 getProcessingScreenLambda() {
        return processingScreenLambda;
    }
}
