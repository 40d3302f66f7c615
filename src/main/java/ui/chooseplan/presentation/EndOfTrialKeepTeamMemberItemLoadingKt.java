/*
 * Draws a loading placeholder for one team-member item: a row whose children are centered
 * vertically. The row holds a shimmering box sized and clipped from the end-of-trial flow's shared
 * helper values, a 10 dp gap, and a 150 by 20 dp shimmering bar with 6 dp rounded corners. It has
 * no parameters, so on each call it either draws the whole row or skips it. After closing its
 * restart group it registers a callback that calls the same function again when the runtime asks
 * for recomposition.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.widget.ShimmerKt;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import androidx.compose.ui.draw.ClipKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

/**
 * Holds only static members, so callers use the composable function directly and the class itself
 * is never needed as an instance.
 */
public abstract class EndOfTrialKeepTeamMemberItemLoadingKt {

    public static final void EndOfTrialKeepTeamMemberItemLoading(Composer $composer, int $changed) {
        // The start and the endRestartGroup call at the end must pair on every path, which is why
        // the skip branch below still reaches endRestartGroup.
        Composer $composer2 = $composer.startRestartGroup(591866813);
        // With no parameters there is nothing to compare, so a $changed of 0 is the only case that
        // lets the runtime skip; any nonzero value draws the row again.
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(591866813, $changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialKeepTeamMemberItemLoading (EndOfTrialKeepTeamMemberItemLoading.kt:26)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Modifier.Companion modifier = Modifier.Companion;
            // This modifier is later materialized into the row's layout node, so any size
            // constraint on the whole row is set here.
            Modifier rowModifier = SizeKt.h(modifier, 0.0F, 1, null);
            // Children are packed from the start and centered vertically; the 48 passed along
            // describes the stability of these arguments to the measure policy.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, $composer2, 48);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer2, rowModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.getConstructor();
            // The node operations below need an applier, so composition without one is reported
            // before any node is created.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A first composition creates a fresh layout node; later passes reuse the node already
            // in the tree, and endNode below closes whichever was opened.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            // Each value below is paired with the ComposeUiNode setter it belongs to, so the node
            // gets its measure policy, locals, key hash and modifier in one pass.
            Composer updater = Updater.c($composer2);
            Updater.i(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.i(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Updater.i(updater, hashCode, uiNode.getSetCompositeKeyHash());
            Updater.g(updater, uiNode.getApplyOnDeactivatedNodeAssertion());
            Updater.i(updater, materializedModifier, uiNode.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            EndOfTrialFlowHelper flowDimens = EndOfTrialFlowHelper.INSTANCE;
            // The leading placeholder takes both a dimension and its clip shape from
            // EndOfTrialFlowHelper, so changing those shared values reshapes this box along with
            // the rest of the flow.
            BoxKt.Box(ShimmerKt.shimmer(ClipKt.clip(SizeKt.p(modifier, flowDimens.getCornerRadius()), flowDimens.getContainerShape()), false, null, 0, null, null, $composer2, 6, 31), $composer2, 0);
            SpacerKt.Spacer(SizeKt.u(modifier, Dp.constructorImpl(10)), $composer2, 6);
            // The second bar stands in for a text line: it is clipped to 6 dp corners before
            // sizing, so the shimmer is drawn inside the rounded outline.
            BoxKt.Box(ShimmerKt.shimmer(SizeKt.i(SizeKt.u(ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(6))), Dp.constructorImpl(150)), Dp.constructorImpl(20)), false, null, 0,
                    null, null, $composer2, 0, 31), $composer2, 0);
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // A null scope means nothing read here can trigger recomposition, so no callback is
        // stored.
        ScopeUpdateScope recomposeScope = $composer2.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((composer, changed) -> EndOfTrialKeepTeamMemberItemLoadingRecomposed($changed, (Composer) composer, (Integer) changed));
        }
    }

    /**
     * ORing 1 into the saved flags forces the next pass to draw instead of skipping, since this
     * function has no parameters whose change could be detected.
     */
    private static final Unit EndOfTrialKeepTeamMemberItemLoadingRecomposed(int $changed, Composer composer, int $changed1) {
        EndOfTrialKeepTeamMemberItemLoading(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
