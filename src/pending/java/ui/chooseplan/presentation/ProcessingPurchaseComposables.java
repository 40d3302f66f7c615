package ui.chooseplan.presentation;

import a0.e0_2;
import a0.i0_2;
import a0.i_2;
import a0.q3_2;

import a3.s0_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import b1.pg_2;

import c2.j_2;

import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButton;

import m3.f4_2;

import app.theme.ExtendedMaterialTheme;

import v1.m_2;

import y3.h_2;

import zv.a_2;

/**
 * Holds singleton composable lambdas for the purchase-processing screen: the column of indicator
 * and caption, and a showScreenContent entry.
 */
public final class ProcessingPurchaseComposables {
    public static final ProcessingPurchaseComposables instance = new ProcessingPurchaseComposables();
    private static zv.p_2 processingScreenLambda = m_2.b(-250003594, false,
            (zv.p_2) (composer, changed) -> processingScreenContent((Composer) composer, (Integer) changed));
    private static zv.p_2 processingIndicatorLambda = m_2.b(-66149469, false,
            (zv.p_2) (composer, changed) -> processingIndicatorContent((Composer) composer, (Integer) changed));

    private static final lv.m0_2 processingScreenContent(Composer composer, int changed) {
        // If the low two bits equal 2, nothing changed and the whole column group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-250003594, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ProcessingPurchaseScreenKt.lambda$-250003594.<anonymous> (ProcessingPurchaseScreen.kt:74)");
            }
            i_2.f_2 top = i_2.a.d();
            c2.c_2.b_2 start = c2.c_2.a.g();
            c2.m_2.a_2 modifierCompanion = c2.m_2.a_5;
            c2.m_2 fillWidthModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
            // The measure policy is built from a top arrangement and start alignment, so the
            // children stack vertically from the top-left.
            s0_2 columnMeasurePolicy = e0_2.a(top, start, composer, 54);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            c2.m_2 materialized = j_2.e(composer, fillWidthModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            a_2 constructor = nodeCompanion.getConstructor();
            // Creating a node without an applier would be invalid, so the check runs before
            // startReusableNode.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the node is created; on later passes the existing node is
            // reused. Either way, the property updates below must follow before endNode.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The updaters set the measure policy, the locals, the key hash and the modifier in
            // that order. Updater.i writes only when the value differs from the stored one.
            Composer nodeUpdater = Updater.c(composer);
            Updater.i(nodeUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(nodeUpdater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(nodeUpdater, hashCode, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(nodeUpdater, nodeCompanion.a());
            Updater.i(nodeUpdater, materialized, nodeCompanion.getSetModifier());
            i0_2 columnScopeInstance = i0_2.a;
            ComposeButton.circularProgressIndicator(composer, 0);
            // This adds a 20 dp spacer between the progress indicator and the caption.
            q3_2.a(SizeKt.i(modifierCompanion, h_2.m(20)), composer, 6);
            String stringResource = h3.h_2.b(R.string.processing_your_purchase, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            f4_2 title = extendedMaterialTheme.getTypography(composer, 6).getTitle();
            // 131066 marks every optional parameter as default except color and style, which are
            // passed explicitly as the theme text color and title typography.
            pg_2.j(stringResource, null, extendedMaterialTheme.getColors(composer, 6).getTextColor(), null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, title, composer, 0, 0, 131066);
            // endNode closes the reusable node opened above. Every path through the composition
            // block must reach it, or the slot table becomes unbalanced.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return lv.m0_2.a;
    }

    private static final lv.m0_2 processingIndicatorContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-66149469, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ProcessingPurchaseScreenKt.lambda$-66149469.<anonymous> (ProcessingPurchaseScreen.kt:98)");
            }
            // The single no-op action is remembered so showScreenContent receives the same
            // instance on every pass.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (a_2) () -> emptyAction();
                composer.updateRememberedValue(remembered);
            }
            ProcessingPurchaseScreenKt.showScreenContent((a_2) remembered, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return lv.m0_2.a;
    }

    private static final lv.m0_2 emptyAction() {
        return lv.m0_2.a;
    }

    public final zv.p_2 getProcessingScreenLambda() {
        return processingScreenLambda;
    }
}
