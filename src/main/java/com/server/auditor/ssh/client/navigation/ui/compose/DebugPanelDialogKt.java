/*
 * Shows a debug panel dialog while visible is true and hosts DebugPanelFragment inside it. Each
 * time DebugPanelDialog runs, it reads the current window adaptive info and turns it into a
 * navigation suite type. It then hands that value, onDismissRequest and the modifier to the
 * dialog's content lambda. That lambda styles the dialog container and nests two more lambdas: one
 * for the top bar, whose close button reuses onDismissRequest, and one for the body, which builds
 * a box and places the fragment in it. Every lambda follows the same pattern: check its change
 * flags, skip to the group end when nothing changed, and wrap its work in trace events when
 * tracing is on.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import android.os.Bundle;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;

import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.debug.DebugPanelFragment;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;

public abstract class DebugPanelDialogKt {
    /**
     * changed holds the caller's change bits for each parameter in a 3-bit slot: visible in bits
     * 1-2, onDismissRequest in bits 4-5 and modifier in bits 7-8. In defaults, bit value 4 means
     * the modifier argument was omitted.
     */
    public static final void DebugPanelDialog(final boolean visible, final Function0<Unit> onDismissRequest, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // The group key must pair with endRestartGroup below, so that this call keeps its own slot
        // in the composition.
        Composer startRestartGroup = composer.startRestartGroup(1823773068);
        // When the caller left the visible slot empty, the composer compares the value itself: 4
        // means it changed and 2 means it is the same.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(visible) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onDismissRequest) ? 32 : 16;
        }
        // A non-zero value here means the caller omitted the modifier, so Modifier.Companion is
        // used in its place.
        int modifierDefault = defaults & 4;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            // 384 fills the whole modifier slot, so an omitted modifier is never treated as a
            // change.
            dirty |= 384;
            resolvedModifier = modifier;
        } else if ((changed & 384) == 0) {
            resolvedModifier = modifier;
            dirty |= startRestartGroup.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // 147 masks bit 0 and the "same" bit of each slot, and 146 is the value when all three
        // parameters report "same". For example, visible unchanged (2), the same callback (16) and
        // the same modifier (128) sum to 146, so the body can be skipped unless bit 0 forces a
        // run.
        if (startRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                // The substitution happens only on an executing run, so a skipped run keeps the
                // argument as it was passed for the restart lambda.
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1823773068, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.DebugPanelDialog (DebugPanelDialog.kt:46)");
            }
            // The type is computed even while the dialog is hidden. It is captured as lookup and
            // compared later to choose the dialog's width.
            final String lookup = NavigationSuiteScaffoldDefaults.INSTANCE.calculateFromAdaptiveInfo_JYfApLo(WindowAdaptiveInfoKt.currentWindowAdaptiveInfo(false, startRestartGroup, 0, 1));
            if (visible) {
                // The shown and hidden branches open groups with different keys, so switching
                // visible replaces the dialog's slots instead of mismatching them. endReplaceGroup
                // below closes whichever group was opened.
                startRestartGroup.startReplaceGroup(687521094);
                final Modifier contentModifier = resolvedModifier;
                // The two leading true arguments let a back press or an outside tap dismiss the
                // dialog through onDismissRequest. The flags shift onDismissRequest's change bits
                // from its slot in dirty down to the first slot, and 432 supplies fixed flags for
                // the other two arguments.
                AndroidDialog_androidKt.Dialog(onDismissRequest, new DialogProperties(true, true, null, false, false, null, 0, null, 228, null),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1179441854, true,
                        (Function2) (dialogComposer, dialogChanged) -> DebugPanelContent$lambda$6(lookup, onDismissRequest, contentModifier,
                        (Composer) dialogComposer, (Integer) dialogChanged), startRestartGroup, 54), startRestartGroup, ((dirty >> 3) & 14) | 432, 0);
            } else {
                startRestartGroup.startReplaceGroup(685253878);
            }
            startRestartGroup.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped run keeps the output of the previous composition unchanged.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // endRestartGroup returns null when this run read nothing that could invalidate it; in
        // that case no restart lambda is registered.
        if (endRestartGroup != null) {
            final Modifier scopeModifier = resolvedModifier;
            // The restart re-invokes DebugPanelDialog with the original changed and defaults, not
            // with the locally computed dirty.
            endRestartGroup.updateScope((scopeComposer, scopeChanged) -> DebugPanelDialog$lambda$7(visible, onDismissRequest, scopeModifier, changed, defaults,
                    scopeComposer, scopeChanged));
        }
    }

    /**
     * Builds the dialog container. (changed & 3) == 2 means nothing changed and nothing forces a
     * run, so the previous content is kept.
     */
    private static final Unit DebugPanelContent$lambda$6(String lookup, final Function0<Unit> onDismissRequest, final Modifier modifier, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1179441854, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.DebugPanelDialog.<anonymous> (DebugPanelDialog.kt:60)");
            }
            Modifier.Companion companion = Modifier.Companion;
            float shadowElevation = Dp.m(8);
            // The 25 dp radius builds the shape for both the shadow and the background, so their
            // corners match. The shadow uses an 8 dp elevation, and the width is bounded by the
            // max_width_tablet_land_alt dimension resource.
            float cornerRadius = 25;
            // On the matching window type the dialog takes 80% of the width, otherwise the full width.
            ScaffoldKt.f(WindowInsetsPadding_androidKt.imePadding(BackgroundKt.c(SizeKt.w(ShadowKt.b(companion, shadowElevation, RoundedCornerShapeKt.c(Dp.m(cornerRadius)), false, 0L, 0L, 28, null), 0.0f,
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.max_width_tablet_land_alt, composer, 6), 1, null)
                    .then(NavigationSuiteType.equals_impl0(lookup, NavigationSuiteType.Companion.getNavigationRail_QfFTkUs()) ? SizeKt.c(companion, 0.8f) : SizeKt.f(companion, 0.0f, 1, null)),
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSurface(), RoundedCornerShapeKt.c(Dp.m(cornerRadius)))),
                    ComposableLambdaKt.rememberComposableLambda(1384215682, true,
                    (Function2) (barComposer, barChanged) -> DebugPanelContent$lambda$6$lambda$5$lambda$4(onDismissRequest, (Composer) barComposer,
                    (Integer) barChanged), composer, 54), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(861498637, true,
                    (Function3) (innerPaddings, contentComposer, contentChanged) -> DebugPanelDialog$lambda$6$lambda$5$lambda$4$lambda$3$lambda$2$lambda$1$lambda$0(modifier,
                    (PaddingValues) innerPaddings, (Composer) contentComposer, (Integer) contentChanged), composer, 54), composer, 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the top bar. It receives onDismissRequest only so that it can pass it on to the close
     * button lambda.
     */
    private static final Unit DebugPanelContent$lambda$6$lambda$5$lambda$4(final Function0<Unit> onDismissRequest, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1384215682, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.DebugPanelDialog.<anonymous>.<anonymous> (DebugPanelDialog.kt:82)");
            }
            // The theme's surface colour, the same one painted behind the dialog, goes in as the
            // first colour argument; the others stay at 0L.
            TopAppBarColors topAppBarColors = TopAppBarDefaults.INSTANCE.i(ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSurface(), 0L, 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 18, 62);
            // The title comes from DebugPanelDialogSingletons, so the same lambda instance is
            // reused across recompositions.
            AppBarKt.o(DebugPanelDialogSingletons.INSTANCE.getTitleContent(), null,
                    ComposableLambdaKt.rememberComposableLambda(-156034391, true,
                    (Function2) (iconComposer, iconChanged) -> DebugPanelDialog$lambda$6$lambda$5$lambda$4$lambda$3$lambda$2(onDismissRequest, (Composer) iconComposer,
                    (Integer) iconChanged), composer, 54), null, 0.0f, null, topAppBarColors, null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit DebugPanelDialog$lambda$6$lambda$5$lambda$4$lambda$3$lambda$2(final Function0<Unit> onDismissRequest, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-156034391, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.DebugPanelDialog.<anonymous>.<anonymous>.<anonymous> (DebugPanelDialog.kt:93)");
            }
            // The close icon from DebugPanelDialogSingletons is passed with onDismissRequest, so
            // this button shares the dialog's dismissal callback.
            IconButtonKt.c(onDismissRequest, null, false, null, null, null, DebugPanelDialogSingletons.INSTANCE.getCloseIconContent(), composer, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the body, a box holding the fragment, inside the paddings the outer lambda passes in.
     */
    private static final Unit DebugPanelDialog$lambda$6$lambda$5$lambda$4$lambda$3$lambda$2$lambda$1$lambda$0(final Modifier modifier, PaddingValues innerPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // The paddings can differ between runs, so they are compared here: 4 means changed and 2
        // means the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(innerPaddings) ? 4 : 2;
        }
        // The body is skipped only when the paddings read as unchanged and bit 0 does not force a
        // run.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(861498637, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.DebugPanelDialog.<anonymous>.<anonymous> (DebugPanelDialog.kt:103)");
            }
            // The inner paddings are applied to the box itself and not to the caller's modifier,
            // which goes to the fragment further down.
            Modifier paddedModifier = PaddingKt.padding(Modifier.Companion, innerPaddings);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.getTopStart(), false);
            // The long returned by ComposablesKt.b is folded to an int hash, which is then stored
            // on the node.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.e(composer, paddedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.b();
            // A missing applier is reported through invalidApplier before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a new layout node is created from the companion constructor; on
            // later runs the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are written to the node in
            // this order, between startReusableNode and endNode.
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, companion.d());
            Updater.i(updater, currentCompositionLocalMap, companion.f());
            Updater.i(updater, currentCompositeKeyHash, companion.c());
            Updater.g(updater, companion.a());
            Updater.i(updater, materialize, companion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The caller's modifier ends up on the fragment, not on the box.
            Modifier fillModifier = SizeKt.f(modifier, 0.0f, 1, null);
            float contentPadding = 15;
            // 15 dp is passed for three of the four padding positions, and mask 2 leaves the
            // second position at its default.
            Modifier padding = PaddingKt.r(fillModifier, Dp.m(contentPadding), 0.0f, Dp.m(contentPadding), Dp.m(contentPadding), 2, null);
            composer.startReplaceableGroup(1765406104);
            // The fragment gets no arguments (Bundle.EMPTY). Its state is remembered in
            // composition, and DebugPanelFragmentInit serves as the callback that receives the
            // fragment.
            AndroidFragmentKt.AndroidFragment(DebugPanelFragment.class, padding, FragmentStateKt.rememberFragmentState(composer, 0), Bundle.EMPTY, DebugPanelFragmentInit.INSTANCE, composer, 0, 0);
            composer.endReplaceableGroup();
            // Closes the node opened by startReusableNode; a missing call would leave the node
            // tree unbalanced.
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
     * Setting bit 0 on changed forces the restarted call to execute instead of skipping.
     */
    private static final Unit DebugPanelDialog$lambda$7(boolean visible, Function0<Unit> onDismissRequest, Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        DebugPanelDialog(visible, onDismissRequest, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
