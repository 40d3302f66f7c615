/*
 * Builds a full-screen frame for an end-of-trial screen: a Surface with the helper's container and
 * content colours wraps a Scaffold in the same colours. The first slot becomes the Scaffold's top
 * bar. The second slot, which receives a BoxScope, is drawn in a full-width box used as the bottom
 * bar. The main content is drawn in a box that respects the Scaffold's inner padding and adds
 * horizontal spacing. Omitted slots are filled from EndOfTrialSingletons only when the body runs.
 * The public *Lambda methods are bridges that the remembered lambdas call to reach the private
 * builders.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class EndOfTrialContainerKt {
    /**
     * Bridge for the restart lambda; it forwards to restartEndOfTrialContainer.
     */
    public static Unit restartLambda(Function2 emptyContentFirst, Function3 emptyContentSecond, Function2 content, int $changed, int $default, Composer composer, int $changed2) {
        return restartEndOfTrialContainer(emptyContentFirst, emptyContentSecond, content, $changed, $default, composer, $changed2);
    }

    /**
     * Bridge for the Scaffold's bottom-bar lambda.
     */
    public static Unit bottomBarLambda(Function3 emptyContentSecond, Composer composer, int $changed) {
        return bottomBar(emptyContentSecond, composer, $changed);
    }

    /**
     * Bridge for the Surface content lambda.
     */
    public static Unit surfaceContentLambda(Function2 emptyContentFirst, Function3 emptyContentSecond, Function2 content, Composer composer, int $changed) {
        return surfaceContent(emptyContentFirst, emptyContentSecond, content, composer, $changed);
    }

    /**
     * Bridge for the Scaffold content lambda; contentPaddings is the inner padding the Scaffold
     * passes in.
     */
    public static Unit paddedContentLambda(Function2 content, PaddingValues contentPaddings, Composer composer, int $changed) {
        return paddedContent(content, contentPaddings, composer, $changed);
    }

    /**
     * Bits 1 and 2 of $default mark emptyContentFirst and emptyContentSecond as omitted; content
     * is required and is checked for null.
     */
    public static final void EndOfTrialContainer(Function2 emptyContentFirst, Function3 emptyContentSecond, Function2 content, Composer $composer, int $changed, int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = $composer.startRestartGroup(1605225129);
        int firstDefault = $default & 1;
        Function2 function2;
        // An omitted first slot gets 6 in its slot, so it reads as unchanged; otherwise the lambda
        // is compared by identity, giving 4 for changed or 2 for same.
        if (firstDefault != 0) {
            $dirty = $changed | 6;
            function2 = emptyContentFirst;
        } else if (($changed & 6) == 0) {
            function2 = emptyContentFirst;
            $dirty = ($composer2.changedInstance(emptyContentFirst) ? 4 : 2) | $changed;
        } else {
            function2 = emptyContentFirst;
        }
        int secondDefault = $default & 2;
        Function3 composableFunction3;
        // The second slot follows the same scheme as the first one, one slot higher (0x30, 32 or
        // 16).
        if (secondDefault != 0) {
            $dirty |= 0x30;
            composableFunction3 = emptyContentSecond;
        } else if (($changed & 0x30) == 0) {
            composableFunction3 = emptyContentSecond;
            $dirty |= $composer2.changedInstance(emptyContentSecond) ? 32 : 16;
        } else {
            composableFunction3 = emptyContentSecond;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of the three slots. The body is skipped only at 0x92
        // (2|16|128), when all three read "same" and nothing forces a run.
        if ($composer2.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            // Defaults are substituted only inside the executing branch. On a skipped run,
            // function2 and composableFunction3 still hold the values passed in.
            if (firstDefault != 0) {
                function2 = EndOfTrialSingletons.INSTANCE.getLambda$715716021();
            }
            if (secondDefault != 0) {
                composableFunction3 = EndOfTrialSingletons.INSTANCE.getLambda$261428572();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1605225129, $dirty, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.components.EndOfTrialContainer (EndOfTrialContainer.kt:24)");
            }
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            long containerColor = endOfTrialFlowHelper.getContainerColor($composer2, 6);
            long contentColor = endOfTrialFlowHelper.getContentColor($composer2, 6);
            // Copies into new locals so the lambda captures the resolved slot values.
            Function2 topBar = function2;
            Function3 bottomContent = composableFunction3;
            // The Surface fills the screen, and its content lambda is remembered under a fixed key
            // with the three slots captured.
            SurfaceKt.Surface_T9BRK9s(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null), null, containerColor, contentColor, 0.0F, 0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(474981764, true,
                    (Function2) (innerComposer, innerChanged) -> surfaceContentLambda(topBar, bottomContent, content, (Composer) innerComposer, (Integer) innerChanged), $composer2, 54),
                    $composer2, 12582918, 114);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the values as they stand after defaulting, together with
            // the original $default, so a skipped run keeps the raw arguments and defaults are
            // re-applied on the next run.
            Function2 restartFirst = function2;
            Function3 restartSecond = composableFunction3;
            endRestartGroup.updateScope((innerComposer, innerChanged) -> restartLambda(restartFirst, restartSecond, content, $changed, $default, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Runs inside the Surface and reads the container and content colours again, so the Scaffold
     * uses the same colours as the Surface.
     */
    private static final Unit surfaceContent(Function2 $emptyContentFirst, Function3 $emptyContentSecond, Function2 $content, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(474981764, $changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.components.EndOfTrialContainer.<anonymous> (EndOfTrialContainer.kt:31)");
            }
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            long containerColor = endOfTrialFlowHelper.getContainerColor($composer, 6);
            long contentColor = endOfTrialFlowHelper.getContentColor($composer, 6);
            // emptyContentFirst goes straight to the Scaffold's top-bar slot, while
            // emptyContentSecond is wrapped in bottomBar to give it a BoxScope.
            ScaffoldKt.Scaffold_TvnljyQ(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null), $emptyContentFirst,
                    ComposableLambdaKt.rememberComposableLambda(-866198241, true,
                    (Function2) (innerComposer, innerChanged) -> bottomBarLambda($emptyContentSecond, (Composer) innerComposer, (Integer) innerChanged), $composer, 54), null, null,
                    0, containerColor, contentColor, null,
                    ComposableLambdaKt.rememberComposableLambda(-76883691, true,
                    (Function3) (paddings, innerComposer, innerChanged) -> paddedContentLambda($content, (PaddingValues) paddings, (Composer) innerComposer, (Integer) innerChanged),
                    $composer, 54), $composer, 805306752, 312);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Puts the second slot in a full-width box aligned top-start, which the Scaffold uses as its
     * bottom bar.
     */
    private static final Unit bottomBar(Function3 $emptyContentSecond, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-866198241, $changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.components.EndOfTrialContainer.<anonymous>.<anonymous> (EndOfTrialContainer.kt:33)");
            }
            Modifier fillMax = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null);
            // Non-propagating box measure policy with children aligned top-start.
            MeasurePolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, fillMax);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            // invalidApplier fails fast when there is no applier to attach the node to.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // A new node is created on first insertion and reused on later passes.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            // Each property is written only when inserting or when its value differs from the
            // stored one.
            Composer boxUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(boxUpdater, boxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.setImpl(boxUpdater, localMap, companion.getSetResolvedCompositionLocals());
            Updater.setImpl(boxUpdater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.initImpl(boxUpdater, companion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(boxUpdater, materialized, companion.getSetModifier());
            // The slot receives the shared BoxScopeInstance with flag 6.
            $emptyContentSecond.invoke(BoxScopeInstance.INSTANCE, $composer, 6);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The Scaffold supplies contentPaddings, and they decide whether this body re-runs.
     */
    private static final Unit paddedContent(Function2 $content, PaddingValues $contentPaddings, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($contentPaddings, "contentPaddings");
        // contentPaddings is compared by equality, giving 4 when it changed or 2 when it is the
        // same.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed($contentPaddings) ? 4 : 2;
        }
        // The body is skipped only when ($changed & 0x13) equals 18, meaning the paddings read
        // "same" and bit 0 is clear.
        if ($composer.shouldExecute(($changed & 0x13) != 18, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-76883691, $changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.components.EndOfTrialContainer.<anonymous>.<anonymous> (EndOfTrialContainer.kt:39)");
            }
            Alignment alignment = Alignment.Companion.getTopStart();
            // Fill the screen, apply the Scaffold's inner padding, then add largeSpacing on left
            // and right; mask 2 leaves vertical padding at its default.
            Modifier paddedModifier = PaddingKt.padding_VpY3zN4$default(PaddingKt.padding(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null),
                    $contentPaddings), EndOfTrialFlowHelper.INSTANCE.getLargeSpacing(), 0.0F, 2, null);
            MeasurePolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(alignment, false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, paddedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer boxUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(boxUpdater, boxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.setImpl(boxUpdater, localMap, companion.getSetResolvedCompositionLocals());
            Updater.setImpl(boxUpdater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.initImpl(boxUpdater, companion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(boxUpdater, materialized, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The content receives no scope and a change flag of 0, so it compares its own inputs
            // itself.
            $content.invoke($composer, 0);
            // Closes the padded box, the only node this lambda opens.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Called on recomposition; bit 0 in $changed makes the skip test fail, and $default is passed
     * through so omitted slots are filled again.
     */
    private static final Unit restartEndOfTrialContainer(Function2 $emptyContentFirst, Function3 $emptyContentSecond, Function2 $content, int $changed, int $default, Composer $composer, int $changed2) {
        EndOfTrialContainer($emptyContentFirst, $emptyContentSecond, $content, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
