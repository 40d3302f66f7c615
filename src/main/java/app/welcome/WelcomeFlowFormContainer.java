/*
 * Lays out the column holding a welcome-flow form inside a parent box. The column's modifier chain
 * takes navigation bar insets, the cardWidth and cardPadding constants, a height rule picked from
 * fillAvailableHeight and hasLogo, and an alignment within the box. Unless disableInnerScroll is
 * set, the column also gets a remembered scroll state. The function then creates or reuses one
 * layout node and installs a column measure policy, composition locals, key hash and modifier on
 * it. It adds a Spacer first when there is no logo and finally calls content with the column
 * scope.
 */
package app.welcome;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class WelcomeFlowFormContainer {
    /**
     * Layout constants shared by every call. cardWidth and cardPadding apply to each form, but
     * cardMaxHeight is used only in the logo branch.
     */
    private static final float cardWidth = Dp.m(412);
    private static final float cardMaxHeight = Dp.m(620);
    private static final float cardPadding = Dp.m(20);

    /**
     * Bit 1 of $default marks fillAvailableHeight as omitted and bit 2 marks disableInnerScroll;
     * both then fall back to false. hasLogo and content have no default.
     */
    public static final void WelcomeFlowFormContainer(BoxScope $this$WelcomeFlowFormContainer, boolean hasLogo, boolean fillAvailableHeight, boolean disableInnerScroll, Function3 content, Composer composer, int $changed, int $default) {
        Composer $composer = composer.startRestartGroup(-215345599);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed($this$WelcomeFlowFormContainer) ? 4 : 2;
        }
        // Each parameter owns three bits of $dirty: receiver 1-3, hasLogo 4-6, fillAvailableHeight
        // 7-9, disableInnerScroll 10-12 and content 13-15.
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(hasLogo) ? 32 : 16;
        }
        if (($default & 2) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer.changed(fillAvailableHeight) ? 256 : 128;
        }
        if (($default & 4) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer.changed(disableInnerScroll) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.changedInstance(content) ? 16384 : 8192;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the value when all five parameters are reported
        // unchanged; only then can the body be skipped.
        if ($composer.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            if (($default & 2) != 0) {
                fillAvailableHeight = false;
            }
            if (($default & 4) != 0) {
                disableInnerScroll = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-215345599, $dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.WelcomeFlowFormContainer (WelcomeFlowFormContainer.kt:34)");
            }
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Horizontal alignment = alignmentCompanion.g();
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.i();
            $composer.startReplaceGroup(-788661023);
            // fillAvailableHeight is checked first, so when it and hasLogo are both true, the logo
            // branch and cardMaxHeight go unused.
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Height behaviour: fill the available height, keep a minimum height with a logo, else fill the width
            Modifier modifier = $this$WelcomeFlowFormContainer.align(PaddingKt.p(SizeKt.w(WindowInsetsPaddingKt.c(modifierCompanion, WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, $composer, 6)), 0.0F, cardWidth, 1, null).then(fillAvailableHeight ? SizeKt.y(modifierCompanion, null, false, 3, null) : (hasLogo ? SizeKt.k(modifierCompanion, cardMaxHeight, 0.0F, 2, null) : SizeKt.d(modifierCompanion, 0.0F, 1, null))), cardPadding, 0.0F, 2, null), alignmentCompanion.e());
            // Each branch has its own group key, so toggling disableInnerScroll between passes
            // drops or creates the remembered scroll state rather than reading another branch's
            // slot.
            if (disableInnerScroll) {
                $composer.startReplaceGroup(643131165);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(643181943);
                // The scroll state starts at 0 and is remembered, so the offset survives
                // recomposition while this branch stays active.
                modifier = ScrollKt.k(modifier, ScrollKt.rememberScrollState(0, $composer, 0, 1), false, null, false, 14, null);
                $composer.endReplaceGroup();
            }
            $composer.endReplaceGroup();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment, $composer, 54);
            // The key hash, composition locals and materialized modifier are read before the node
            // starts, then written onto it by the Updater calls below.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // A layout node can only be emitted with an applier present; without one,
            // invalidApplier is called first.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // On first composition a node is built from the ComposeUiNode constructor. On later
            // passes the existing node is reused and only its properties are rewritten.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer updater = Updater.c($composer);
            Updater.i(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Without a logo, a Spacer built from Dp.m(30) comes first in the column, before
            // content. With a logo, only an empty group is recorded, so both cases keep matching
            // group structure.
            if (!hasLogo) {
                $composer.startReplaceGroup(-1285436842);
                SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.m(30)), $composer, 6);
            } else {
                $composer.startReplaceGroup(-1287729385);
            }
            $composer.endReplaceGroup();
            // ($dirty >> 9 & 112) moves content's bits 13-15 down to 4-6, the slot for its second
            // argument. The | 6 sets both flag bits for the column scope, which is always
            // ColumnScopeInstance.INSTANCE.
            content.invoke(columnScope, $composer, ($dirty >> 9 & 112) | 6);
            // endNode closes the node started above, after content has added its children to it.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // The values after default resolution are captured, but $default is passed through, so
        // omitted booleans are reset to false again on restart.
        boolean finalDisableInnerScroll = disableInnerScroll;
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            boolean finalFillAvailableHeight = fillAvailableHeight;
            endRestartGroup.updateScope((it, changedInt) -> WelcomeFlowFormContainer.WelcomeFlowFormContainer$lambda$2($this$WelcomeFlowFormContainer, hasLogo, finalFillAvailableHeight, finalDisableInnerScroll, content, $changed, $default, it, changedInt));
        }
    }

    /**
     * Re-enters WelcomeFlowFormContainer with bit 0 of $changed set; $changed1 is ignored.
     */
    private static final Unit WelcomeFlowFormContainer$lambda$2(BoxScope $this_WelcomeFlowFormContainer, boolean $hasLogo, boolean $fillAvailableHeight, boolean $disableInnerScroll, Function3 $content, int $changed, int $default, Composer $composer, int $changed1) {
        WelcomeFlowFormContainer.WelcomeFlowFormContainer($this_WelcomeFlowFormContainer, $hasLogo, $fillAvailableHeight, $disableInnerScroll, $content, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
