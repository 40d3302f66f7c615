package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedMaterialTheme;

public final class RestoringPurchaseSingletons {
    public static final RestoringPurchaseSingletons INSTANCE = new RestoringPurchaseSingletons();

    /**
     * Null until the static block runs; after class initialization it always holds the column
     * lambda.
     */
    private static Function2 restoringPurchaseLambda;

    private static Function2 restoringIndicatorLambda;

    private static final Unit restoringIndicatorLambda$lambda$2(Composer composer, int i10) {
        // With no receiver the check uses mask 3; i10 = 2 lets the composer skip and reuse earlier
        // output, while i10 = 1 or 3 runs the body.
        if (!composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1356284883, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$RestoringPurchaseScreenKt.lambda$1356284883.<anonymous> (RestoringPurchaseScreen.kt:99)");
        }
        // The cancel callback is created only when the slot still holds the Empty marker, so every
        // recomposition passes the same instance.
        Object objRememberedValue = composer.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new Function0() {
                @Override
                public final Object invoke() {
                    return RestoringPurchaseSingletons.onIndicatorCancelAction();
                }
            };
            composer.updateRememberedValue(objRememberedValue);
        }
        RestoringPurchaseScreenKt.RestoringPurchaseScreenContent((Function0) objRememberedValue, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit restoringPurchaseLambda$lambda$1(Composer composer, int i10) {
        if (!composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1109674096, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$RestoringPurchaseScreenKt.lambda$-1109674096.<anonymous> (RestoringPurchaseScreen.kt:75)");
        }
        // Centre arrangement along the column's main axis plus horizontal centring place the
        // content in the middle of the available space.
        Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
        Modifier.Companion companion = Modifier.Companion;
        Modifier modifierFill = SizeKt.fillMaxSize$default(companion, 0.0f, 1, null);
        // The column measure policy is built from the arrangement and alignment above and later
        // handed to the node with its setter.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, centerHorizontally, composer, 54);
        // The composer's 64-bit composite key hash is folded into an int with Long.hashCode before
        // being stored on the node.
        int compositeKeyHash = Long.hashCode(ComposablesKt.currentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        // Materializes the fill-size modifier against this composer so the node receives a
        // resolved modifier chain.
        Modifier modifierMaterialized = ComposedModifierKt.materializeModifier(composer, modifierFill);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor = companion2.getConstructor();
        // Reports an invalid applier before any node work if the composer has none.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Opens the node group; it must be closed by the endNode call after the children, and
        // everything emitted in between becomes the column's content.
        composer.startReusableNode();
        // While inserting for the first time a new node is built with the ComposeUiNode
        // constructor; on recomposition the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composerUpdater = Updater.c(composer);
        // The measure policy, composition locals, key hash and materialized modifier are passed
        // alongside the matching ComposeUiNode setters, so the reused node picks up current
        // values.
        Updater.i(composerUpdater, measurePolicy, companion2.getSetMeasurePolicy());
        Updater.i(composerUpdater, localMap, companion2.getSetResolvedCompositionLocals());
        Updater.i(composerUpdater, compositeKeyHash, companion2.getSetCompositeKeyHash());
        Updater.g(composerUpdater, companion2.getApplyOnDeactivatedNodeAssertion());
        Updater.i(composerUpdater, modifierMaterialized, companion2.getSetModifier());
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // First child of the column: the circular progress indicator.
        ComposeButton.termiusCircularProgressButtonIndicator(composer, 0);
        SpacerKt.a(SizeKt.i(companion, Dp.m(20)), composer, 6);
        // The string resource and the theme's title typography and text colour are read through
        // the composer before the text call that uses them.
        String strStringResource = StringResources_androidKt.stringResource(R.string.restoring_your_purchase, composer, 6);
        ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
        TextStyle textStyle = extendedMaterialTheme.getTypography(composer, 6).getTitle();
        TextKt.j(strStringResource, null, extendedMaterialTheme.getColors(composer, 6).getText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
        // Closes the node opened by startReusableNode; without it the composer's group structure
        // would be unbalanced.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op cancel handler that returns Unit.
     */
    private static final Unit onIndicatorCancelAction() {
        return Unit.INSTANCE;
    }

    public final Function2 getRestoringPurchaseLambda() {
        return restoringPurchaseLambda;
    }

    static {
        // Keys given here match the ones the bodies pass to traceEventStart; false creates
        // untracked lambdas.
        restoringPurchaseLambda = ComposableLambdaKt.composableLambdaInstance(-1109674096, false, new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                return restoringPurchaseLambda$lambda$1((Composer) obj, (Integer) obj2);
            }
        });
        restoringIndicatorLambda = ComposableLambdaKt.composableLambdaInstance(1356284883, false, new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                return restoringIndicatorLambda$lambda$2((Composer) obj, (Integer) obj2);
            }
        });
    }
}
