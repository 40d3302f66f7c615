/*
 * Draws the body of a plan card's loading skeleton out of grey placeholder shapes, and chains two
 * preview lambdas that show the whole skeleton. surfacePreviewLambda puts skeletonPreviewLambda
 * inside a Material3 Surface, and skeletonPreviewLambda calls
 * ChoosePlanCardSkeletonKt.ChoosePlanCardSkeleton. getCardBoxContentLambda hands out the
 * column-scoped card body. Each lambda body first asks the composer whether it must run, and
 * reuses earlier output when it need not. The card body builds its Row and Column nodes by hand,
 * so every startReusableNode must stay paired with its own endNode.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.widget.PlaceholderModifierKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * The class holds no instance state; INSTANCE exists only so getCardBoxContentLambda can be called
 * on a single object, while the lambdas are static.
 */
public final class ChoosePlanCardSkeletonComposables {
    public static final ChoosePlanCardSkeletonComposables INSTANCE = new ChoosePlanCardSkeletonComposables();

    /* compiled from: ChoosePlanCardSkeleton.kt */
    private static Function3 cardBoxContentLambda = ComposableLambdaKt.composableLambdaInstance(-577673602, false,
            (Function3) (scope, composer, changed) -> cardBoxContent((ColumnScope) scope, (Composer) composer, (Integer) changed));

    /* compiled from: ChoosePlanCardSkeleton.kt */
    private static Function2 skeletonPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-200051423, false,
            (Function2) (composer, changed) -> skeletonPreview((Composer) composer, (Integer) changed));

    /* compiled from: ChoosePlanCardSkeleton.kt */
    private static Function2 surfacePreviewLambda = ComposableLambdaKt.composableLambdaInstance(-1020666170, false,
            (Function2) (composer, changed) -> surfacePreview((Composer) composer, (Integer) changed));

    private static final Unit surfacePreview(Composer composer, int changed) {
        // Runs the body unless the low bits of changed report no change and the composer allows
        // skipping; otherwise skipToGroupEnd keeps the previously emitted UI.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1020666170, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ChoosePlanCardSkeletonKt.lambda$-1020666170.<anonymous> (ChoosePlanCardSkeleton.kt:102)");
            }
            // Only the content lambda is supplied, so every other Surface argument keeps its
            // default value.
            SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0F, 0.0F, null, skeletonPreviewLambda, composer, 12582912, 127);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit skeletonPreview(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-200051423, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ChoosePlanCardSkeletonKt.lambda$-200051423.<anonymous> (ChoosePlanCardSkeleton.kt:103)");
            }
            // Passes 0 as the changed mask, so ChoosePlanCardSkeleton decides for itself whether
            // to skip.
            ChoosePlanCardSkeletonKt.ChoosePlanCardSkeleton(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit cardBoxContent(ColumnScope ChoosePlanCardBox, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(ChoosePlanCardBox, "$this$ChoosePlanCardBox");
        // Same skip rule as the preview lambdas, tested on a mask that also covers the ColumnScope
        // receiver.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-577673602, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ChoosePlanCardSkeletonKt.lambda$-577673602.<anonymous> (ChoosePlanCardSkeleton.kt:34)");
            }
            // Row with two text placeholders and a round placeholder
            Modifier.Companion companion = Modifier.Companion;
            // Adds 4 dp of padding at the top only; the other sides are left at zero.
            Modifier rowModifier = PaddingKt.padding_qDBjuR0$default(companion, 0.0F, Dp.constructorImpl(4), 0.0F, 0.0F, 13, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal horizontalArrangement = arrangement.getStart();
            Alignment.Companion alignment = Alignment.Companion;
            // Children are packed from the start of the row and aligned to its top edge.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignment.getTop(), composer, 0);
            // The composite key hash is stored on the node so state tied to this position in the
            // tree can be saved and restored.
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 rowFactory = nodeCompanion.getConstructor();
            // A missing applier means the composer cannot attach nodes, so composition stops here
            // instead of emitting a detached row.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing
            // node in the slot table is reused.
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructorImpl(composer);
            // Each setImpl writes its value to the node only when inserting or when the value
            // differs from the last one written, so unchanged policies and modifiers cost nothing.
            Updater.setImpl(rowUpdater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(rowUpdater, rowLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(rowUpdater, rowKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.initImpl(rowUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(rowUpdater, rowMaterializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The same 10 dp value rounds every bar's corners and also sets the width of the gap
            // before the circle.
            float cornerRadius = 10;
            Modifier titleClipped = ClipKt.clip(companion, RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(cornerRadius)));
            float titleWidth = 100;
            Modifier titleSized = SizeKt.width(titleClipped, Dp.constructorImpl(titleWidth));
            float titleHeight = 22;
            // First bar is 100 by 22 dp, clipped to rounded corners before the placeholder is
            // drawn, so the shimmer follows the rounded shape.
            BoxKt.Box(PlaceholderModifierKt.placeholder(SizeKt.height(titleSized, Dp.constructorImpl(titleHeight)), false, null, 0, null, null, composer, 0, 31), composer, 0);
            // The weight of 1 gives this spacer all leftover row width, pushing the second bar and
            // the circle to the end of the row.
            SpacerKt.Spacer(RowScope.weight$default(rowScope, companion, 1.0F, false, 2, null), composer, 0);
            // Second bar has the same 100 by 22 dp size and rounding as the first.
            BoxKt.Box(PlaceholderModifierKt.placeholder(SizeKt.height(SizeKt.width(ClipKt.clip(companion, RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(cornerRadius))), Dp.constructorImpl(titleWidth)), Dp.constructorImpl(titleHeight)), false, null, 0, null,
                    null, composer, 0, 31), composer, 0);
            SpacerKt.Spacer(SizeKt.width(companion, Dp.constructorImpl(cornerRadius)), composer, 6);
            // Padding sits outside the size, so the circle is 15 dp across and its slot is 15 wide
            // by 18 tall, with the circle shifted 3 dp down.
            BoxKt.Box(PlaceholderModifierKt.placeholder(SizeKt.size(ClipKt.clip(PaddingKt.padding_qDBjuR0$default(companion, 0.0F, Dp.constructorImpl(3), 0.0F, 0.0F, 13, null), RoundedCornerShapeKt.getCircleShape()), Dp.constructorImpl(15)),
                    false, null, 0, null, null, composer, 0, 31), composer, 0);
            // Closes the Row node opened by the first startReusableNode; the nodes that follow
            // become siblings of the row, not its children.
            composer.endNode();
            // Vertical gap of 29 dp between the header row and the lines below it.
            SpacerKt.Spacer(SizeKt.height(companion, Dp.constructorImpl(29)), composer, 6);
            // Column of line placeholders
            Arrangement.HorizontalOrVertical columnArrangement = arrangement.spacedBy_0680j_4(Dp.constructorImpl(5));
            // The column fills the card's width so that the full-width lines inside it stretch
            // across the whole card.
            Modifier columnModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(columnArrangement, alignment.getStart(), composer, 6);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 columnFactory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructorImpl(composer);
            Updater.setImpl(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(columnUpdater, columnKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.initImpl(columnUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(columnUpdater, columnMaterializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The leading line is a fixed 150 dp wide, shorter than the full-width lines after it.
            Modifier firstLineModifier = SizeKt.width(ClipKt.clip(companion, RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(cornerRadius))), Dp.constructorImpl(150));
            float lineHeight = 18;
            BoxKt.Box(PlaceholderModifierKt.placeholder(SizeKt.height(firstLineModifier, Dp.constructorImpl(lineHeight)), false, null, 0, null, null, composer, 0, 31), composer, 0);
            // A replace group wraps the loop so its repeated children form one group that
            // composition can replace as a unit.
            composer.startReplaceGroup(31175965);
            // Emits exactly four full-width, 18 dp tall rounded bars.
            for (int line = 0; line < 4; line++) {
                BoxKt.Box(PlaceholderModifierKt.placeholder(SizeKt.height(SizeKt.fillMaxWidth$default(ClipKt.clip(Modifier.Companion, RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(cornerRadius))), 0.0F, 1, null), Dp.constructorImpl(lineHeight)), false,
                        null, 0, null, null, composer, 0, 31), composer, 0);
            }
            composer.endReplaceGroup();
            // Closes the Column node; it must pair with the second startReusableNode so the node
            // tree stays balanced.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Gives callers the shared card-body lambda instead of creating a new one, so the same
     * instance is used across recompositions.
     */
    public final Function3 getCardBoxContentLambda() {
        return cardBoxContentLambda;
    }
}
