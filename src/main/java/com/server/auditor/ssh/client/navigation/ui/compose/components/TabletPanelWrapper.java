/*
 * Wraps tablet pane content in a full-width box that keeps clear of the system bars and the
 * display cutout. When the navigation suite is a navigation rail, the box is also inset on its top
 * and end edges and its corners are rounded. The composable builds that modifier, then emits a Box
 * layout node by hand and calls the content lambda inside it, passing along the navigation suite
 * type it received. Change bits let a recomposition skip the body when both the type and the
 * content lambda are unchanged.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class TabletPanelWrapper {

    @Composable
    public static final void TabletPanelWrapper(
            String navigationSuiteType,
            Function3<NavigationSuiteType, Composer, Integer, Unit> content,
            Composer $composer,
            int $changed
    ){
        // Slot 0 tracks navigationSuiteType (compared by equality) and slot 1 tracks content
        // (compared by identity). Bit 0 of $changed is the force bit.
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer$iv = $composer.startRestartGroup(-474842237);
        if (($changed & 6) == 0) {
            $dirty = ($composer$iv.changed(navigationSuiteType) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer$iv.changedInstance(content) ? 32 : 16;
        }
        // Skips when both slots read unchanged and the force bit is clear. For example, unchanged
        // flags give 2|16 = 18.
        if ($composer$iv.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-474842237, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper (TabletPanelWrapper.kt:25)");
            }
            Modifier modifier = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
            WindowInsets.Companion companion = WindowInsets.Companion;
            // The union of the system bars and display cutout insets pads the box by the larger of
            // the two on each edge, so the content overlaps neither.
            Modifier modifier2 = WindowInsetsPaddingKt.windowInsetsPadding(modifier, WindowInsetsKt.union(WindowInsets_androidKt.getSystemBars(companion, $composer$iv, 6), WindowInsets_androidKt.getDisplayCutout(companion, $composer$iv, 6)));
            // The navigation suite type arrives as its unboxed String value, so it is compared
            // with equals_impl0 and not with equals.
            if (NavigationSuiteType.equals_impl0(navigationSuiteType, NavigationSuiteType.Companion.getNavigationRail_QfFTkUs())) {
                // Mask 9 leaves start and bottom padding at their default of zero, so only top and
                // end get 15 dp. The clip comes after the padding, so the 25 dp rounded corners
                // apply to the inset area.
                float panelInset = 15;
                modifier2 = ClipKt.clip(PaddingKt.padding_qDBjuR0$default(modifier2, 0.0f, Dp.constructorImpl(panelInset), Dp.constructorImpl(panelInset), 0.0f, 9, null), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructorImpl(25)));
            }
            // The Box policy places children at the top start. The false argument keeps the box's
            // minimum constraints from being passed on to its children.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key hash, the composition locals and the materialized modifier are
            // collected first, because the node updates below store each of them.
            int compositeKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer$iv, 0));
            CompositionLocalMap localMap$iv = $composer$iv.getCurrentCompositionLocalMap();
            Modifier modifier4 = ComposedModifierKt.materializeModifier($composer$iv, modifier2);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 factory$iv = companion2.getConstructor();
            // Emitting a node needs an applier, and without one the call reports an invalid
            // applier instead of building a node.
            if ($composer$iv.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On the first composition a new layout node is created with the factory. On
            // recomposition the existing node at this position is reused.
            $composer$iv.startReusableNode();
            if ($composer$iv.getInserting()) {
                $composer$iv.createNode(factory$iv);
            } else {
                $composer$iv.useNode();
            }
            // Each Updater.set writes its value into the node only when it differs from what the
            // node already holds.
            Composer $this$Layout_u24lambda_u240$iv = Updater.constructor($composer$iv);
            Updater.set($this$Layout_u24lambda_u240$iv, boxMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.set($this$Layout_u24lambda_u240$iv, localMap$iv, companion2.getSetResolvedCompositionLocals());
            Updater.set($this$Layout_u24lambda_u240$iv, Integer.valueOf(compositeKeyHash$iv), companion2.getSetCompositeKeyHash());
            Updater.init_impl($this$Layout_u24lambda_u240$iv, companion2.getApplyOnDeactivatedNodeAssertion());
            Updater.set($this$Layout_u24lambda_u240$iv, modifier4, companion2.getSetModifier());
            BoxScopeInstance boxScope$iv = BoxScopeInstance.INSTANCE;
            // Content runs between startReusableNode and endNode, so whatever it emits becomes the
            // box's children. It receives the type boxed back into NavigationSuiteType, and $dirty
            // & 126 forwards this call's two change slots to it.
            content.invoke(NavigationSuiteType.box_impl(navigationSuiteType), $composer$iv, Integer.valueOf($dirty & 126));
            $composer$iv.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer$iv.skipToGroupEnd();
        }
        // A non-null scope lets the runtime recompose this wrapper alone, using the captured type
        // and content.
        ScopeUpdateScope endRestartGroup$iv = $composer$iv.endRestartGroup();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.updateScope((v3, v4) -> {
                return invokeTabletPanelWrapper(navigationSuiteType, content, $changed, v3, v4.intValue());
            });
        }
    }

    private static final Unit invokeTabletPanelWrapper(
            String navigationSuiteType,
            Function3 content,
            int $changed,
            Composer $composer,
            int $default
    ){
        // Sets the force bit so the restarted call runs its body instead of skipping.
        TabletPanelWrapper(navigationSuiteType, content, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
