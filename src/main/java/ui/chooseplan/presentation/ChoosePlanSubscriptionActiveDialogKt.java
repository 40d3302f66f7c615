/*
 * Shows a dialog about a subscription trial that is still running, but only when given a visible
 * TrialTimeLeft state; any other state emits nothing. ChoosePlanSubscriptionActiveDialog takes the
 * minutes, hours and days from the visible state and passes them, with the dismiss callback, to
 * renderContent. renderContent picks one message string and opens an Android Dialog. The dialog
 * body nests two composable lambdas: dialogSurfaceContent builds the surface, and
 * dialogColumnContent lays out the chosen message, an explanatory paragraph and a button aligned
 * to the end. The same callback serves as the dialog's dismiss request and as the button's click.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButton;

import kotlin.Unit;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import app.billing.plan.TrialTimeLeft;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedMaterialTheme;

/**
 * Holds only static composable functions; being abstract, it is never instantiated.
 */
public abstract class ChoosePlanSubscriptionActiveDialogKt {

    /**
     * The int parameter carries Compose's changed flags: bits 1 to 3 for dialogState, bits 4 to 6
     * for onDismissRequest, and bit 0 to force recomposition.
     */
    public static final void ChoosePlanSubscriptionActiveDialog(TrialTimeLeft dialogState, Function0 onDismissRequest, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(dialogState, "dialogState");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer g10 = composer.startRestartGroup(-1055755769);
        int i11;
        // When the caller left dialogState's state unknown, it is compared with the last
        // composition: 4 records a change and 2 records no change. When bit 3 is set, the
        // comparison is by instance rather than by equality.
        if ((i10 & 6) == 0) {
            i11 = (((i10 & 8) == 0 ? g10.changed(dialogState) : g10.changedInstance(dialogState)) ? 4 : 2) | i10;
        } else {
            i11 = i10;
        }
        // The same check for onDismissRequest, always by instance: 32 records a change and 16
        // records no change.
        if ((i10 & 0x30) == 0) {
            i11 |= g10.changedInstance(onDismissRequest) ? 32 : 16;
        }
        // The mask keeps bit 0 and the low bit of each slot. When both parameters are unchanged
        // the result is 2 | 16 = 18, and the body is skipped; otherwise it runs.
        if (g10.shouldExecute((i11 & 0x13) != 18, i11 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1055755769, i11, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ChoosePlanSubscriptionActiveDialog (ChoosePlanSubscriptionActiveDialog.kt:33)");
            }
            // Each branch opens its own replace group, so switching between visible and hidden
            // swaps whole groups instead of mixing their slots.
            if (dialogState instanceof TrialTimeLeft.Visible) {
                g10.startReplaceGroup(25607673);
                TrialTimeLeft.Visible visible = (TrialTimeLeft.Visible) dialogState;
                // The shift moves onDismissRequest's flags from bits 4 to 6 into bits 10 to 12,
                // the slot of renderContent's fourth parameter. The three counts get no flags, so
                // renderContent compares them itself.
                renderContent(visible.getMinutesLeft(), visible.getHoursLeft(), visible.getDaysLeft(), onDismissRequest, g10, i11 << 6 & 0x1c00);
            } else {
                // The hidden case opens an empty group, so the endReplaceGroup below pairs with
                // either branch.
                g10.startReplaceGroup(24094811);
            }
            g10.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            g10.skipToGroupEnd();
        }
        // When Compose returns a restart scope, this registers a lambda that reruns the function
        // with the same arguments.
        ScopeUpdateScope l10 = g10.endRestartGroup();
        if (l10 != null) {
            l10.updateScope((Function2) (obj, obj2) -> rerenderDialog(dialogState, onDismissRequest, i10, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * Reruns the dialog with the originally captured flags, with bit 0 set so the body is forced
     * to execute.
     */
    private static final Unit rerenderDialog(TrialTimeLeft dialogState, Function0 onDismissRequest, int i10, Composer composer, int i11) {
        ChoosePlanSubscriptionActiveDialog(dialogState, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
        return Unit.INSTANCE;
    }

    /**
     * changed packs four 3-bit slots starting at bit 1: minutes, hours, days and the callback.
     * Slots the caller left unknown are filled in below by comparing with the last composition.
     */
    static final void renderContent(int minutesLeft, int hoursLeft, int daysLeft, Function0 onStarterPlanClick, Composer composer, int changed) {
        Composer g10 = composer.startRestartGroup(-1676058330);
        int i10;
        if ((changed & 6) == 0) {
            i10 = (g10.changed(minutesLeft) ? 4 : 2) | changed;
        } else {
            i10 = changed;
        }
        if ((changed & 0x30) == 0) {
            i10 |= g10.changed(hoursLeft) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            i10 |= g10.changed(daysLeft) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            i10 |= g10.changedInstance(onStarterPlanClick) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus the low bit of each slot, and 1170 is the all-unchanged pattern 2
        // + 16 + 128 + 1024. So the body is skipped only when all four parameters are unchanged
        // and recomposition is not forced.
        if (g10.shouldExecute((i10 & 0x493) != 1170, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1676058330, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.Content (ChoosePlanSubscriptionActiveDialog.kt:50)");
            }
            // The largest non-zero unit of remaining time is shown; with none left the starter plan text is used.
            String str;
            // Example: days 0, hours 3, minutes 45 skips this branch and takes the hours plural
            // with 3. Negative counts fall through exactly as zero does.
            if (daysLeft > 0) {
                g10.startReplaceGroup(1836223471);
                // The count is both the plural quantity and the format argument. The days flags
                // move from bits 7 to 9 down into the quantity slot at bits 4 to 6, and 6 marks
                // the resource id as static.
                str = StringResources_androidKt.pluralStringResource(R.plurals.you_still_have_n_days_left, daysLeft, new Object[]{daysLeft}, g10, 6 | i10 >> 3 & 0x70);
                g10.endReplaceGroup();
            } else if (hoursLeft > 0) {
                g10.startReplaceGroup(1836388236);
                // The hours flags already sit in bits 4 to 6, so they pass through unshifted.
                str = StringResources_androidKt.pluralStringResource(R.plurals.you_still_have_n_hours_left, hoursLeft, new Object[]{hoursLeft}, g10, 6 | i10 & 0x70);
                g10.endReplaceGroup();
            } else if (minutesLeft > 0) {
                g10.startReplaceGroup(1836558054);
                // The minutes flags move up from bits 1 to 3 into the quantity slot.
                str = StringResources_androidKt.pluralStringResource(R.plurals.you_still_have_n_minutes_left, minutesLeft, new Object[]{minutesLeft}, g10, 6 | i10 << 3 & 0x70);
                g10.endReplaceGroup();
            } else {
                g10.startReplaceGroup(1836710109);
                // With no time left in any unit, a fixed string replaces the plural.
                str = StringResources_androidKt.stringResource(R.string.switch_to_starter_plan, g10, 6);
                g10.endReplaceGroup();
            }
            String str2 = str;
            // onStarterPlanClick becomes the dialog's dismiss request as well as the button
            // action, so a dismissal runs the same callback. The final flags move the callback's
            // bits 10 to 12 into Dialog's first slot. Default mask 2 leaves the second argument,
            // passed as null, at its default.
            AndroidDialog_androidKt.Dialog(onStarterPlanClick, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1416565905, true,
                    (Function2) (obj, obj2) -> dialogSurfaceContent(str2, onStarterPlanClick, (Composer) obj, (Integer) obj2), g10, 54), g10,
                    i10 >> 9 & 0xe | 0x180, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            g10.skipToGroupEnd();
        }
        ScopeUpdateScope l10 = g10.endRestartGroup();
        if (l10 != null) {
            // Captures the caller's original changed value, not the computed i10, so a rerun fills
            // in the unknown slots again.
            l10.updateScope((Function2) (obj, obj2) -> rerenderContent(minutesLeft, hoursLeft, daysLeft, onStarterPlanClick, changed, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * Builds a modifier from fillMaxWidth and wrapContentHeight and a shape from the value 24. It
     * hands both, with the nested column lambda, to SurfaceKt.c.
     */
    private static final Unit dialogSurfaceContent(String str2, Function0 function0, Composer composer2, int i12) {
        // Skips when the caller reports no change and does not force a run.
        if (composer2.shouldExecute((i12 & 3) != 2, i12 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1416565905, i12, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.Content.<anonymous> (ChoosePlanSubscriptionActiveDialog.kt:76)");
            }
            Shape c10 = RoundedCornerShapeKt.c(Dp.m(24));
            // fillMaxWidth$default with mask 1 keeps its fraction at the default.
            // wrapContentHeight$default with mask 3 keeps both its alignment and its unbounded
            // arguments at their defaults.
            SurfaceKt.c(SizeKt.wrapContentHeight$default(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), null, false, 3, null), c10, 0L, 0L, 0.0F, 0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(1168585780, true,
                    (Function2) (obj, obj2) -> dialogColumnContent(str2, function0, (Composer) obj, (Integer) obj2), composer2, 54), composer2,
                    12582918, 124);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits one column node directly, arranged at the top and aligned to the start. Its children
     * are the message, a spacer, the explanation, another spacer and the button.
     */
    private static final Unit dialogColumnContent(String str3, Function0 function02, Composer composer3, int i13) {
        if (composer3.shouldExecute((i13 & 3) != 2, i13 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1168585780, i13, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.Content.<anonymous>.<anonymous> (ChoosePlanSubscriptionActiveDialog.kt:82)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // One spacing value is shared by both PaddingKt.p calls and both spacer heights.
            float spacing = 20;
            // The inner call passes spacing as its second argument and leaves the first at its
            // default (mask 1). The outer call passes spacing as its first argument and leaves the
            // second at its default (mask 2).
            Modifier p10 = PaddingKt.p(PaddingKt.p(companion, 0.0F, Dp.m(spacing), 1, null), Dp.m(spacing), 0.0F, 2, null);
            Arrangement.Vertical i14 = Arrangement.INSTANCE.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy a13 = ColumnKt.columnMeasurePolicy(i14, alignment.getStart(), composer3, 0);
            // The key hash, the current locals and the materialized modifier are read before the
            // node starts, then written onto it below.
            int a14 = Long.hashCode(ComposablesKt.currentCompositeKeyHashCode(composer3, 0));
            CompositionLocalMap r10 = composer3.getCurrentCompositionLocalMap();
            Modifier e10 = ComposedModifierKt.materializeModifier(composer3, p10);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 b10 = companion2.getConstructor();
            // A missing applier is reported through invalidApplier before any node is emitted.
            if (composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer3.startReusableNode();
            // On first insertion a node is built from the ComposeUiNode constructor; on
            // recomposition the existing node is reused.
            if (composer3.getInserting()) {
                composer3.createNode(b10);
            } else {
                composer3.useNode();
            }
            Composer a15 = Updater.c(composer3);
            Updater.i(a15, a13, companion2.getSetMeasurePolicy());
            Updater.i(a15, r10, companion2.getSetResolvedCompositionLocals());
            Updater.i(a15, a14, companion2.getSetCompositeKeyHash());
            Updater.g(a15, companion2.getApplyOnDeactivatedNodeAssertion());
            Updater.i(a15, e10, companion2.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // The chosen message uses the theme's title style. Flags 48 mark the modifier argument
            // as static.
            TextKt.j(str3, companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedMaterialTheme.getTypography(composer3, 6).getTitle(), composer3, 48, 0, 131068);
            SpacerKt.a(SizeKt.height_3ABfNKs(companion, Dp.m(spacing)), composer3, 6);
            TextKt.j(StringResources_androidKt.stringResource(R.string.you_will_be_able_to_switch_to_the_starter_plan_after_the_trial_ends, composer3, 6), companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedMaterialTheme.getTypography(composer3, 6).getBody(), composer3, 48, 0, 131068);
            SpacerKt.a(SizeKt.height_3ABfNKs(companion, Dp.m(spacing)), composer3, 6);
            // function02 is the same callback given to the Dialog. The button sits at the column's
            // end, and its label comes from ChoosePlanDialogComposables.
            ComposeButton.transparentTermiusButton(function02, columnScope.align(companion, alignment.getEnd()), false, null, null, null, null, null, null, ChoosePlanDialogComposables.INSTANCE.getButtonLambda(), composer3, 805306368, 508);
            // Closes the node opened by startReusableNode, so every call since then has emitted
            // into it.
            composer3.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit rerenderContent(int i10, int i11, int i12, Function0 function0, int i13, Composer composer, int i14) {
        renderContent(i10, i11, i12, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i13 | 1));
        return Unit.INSTANCE;
    }

    /**
     * A public entry point that forwards arguments and flags unchanged to the package-private
     * renderContent.
     */
    public static final void showContent(int minutesLeft, int hoursLeft, int daysLeft, Function0 onStarterPlanClick, Composer composer, int changed) {
        renderContent(minutesLeft, hoursLeft, daysLeft, onStarterPlanClick, composer, changed);
    }
}
