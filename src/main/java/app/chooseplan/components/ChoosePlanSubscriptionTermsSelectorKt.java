/*
 * Composes a full-width row of segmented buttons, one per ChoosePlanSubscriptionTerm entry.
 * ChoosePlanSubscriptionTermsSelector handles the change flags and hands SegmentedButtonKt.l a
 * remembered lambda that calls subscriptionTermButtons. That method walks the enum entries in
 * order and shapes each button by its index and the entry count. It binds Annual to onAnnualSelect
 * and Monthly to onMonthlySelect, and marks as selected the entry equal to
 * subscriptionTerms.getSelectedTerm(). Each label comes from subscriptionTermLabel, which picks a
 * string resource per term, and a restart lambda lets Compose rerun the selector with the same
 * arguments.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;

import app.billing.plan.ChoosePlanSubscriptionTermData;

import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm;

import androidx.compose.ui.res.StringResources_androidKt;

import java.util.Iterator;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ChoosePlanSubscriptionTermsSelectorKt {
    /**
     * changed uses three bits per parameter starting at bit 1, with bit 0 forcing a run. Both
     * callbacks are compared by instance, and bit 3 of defaults substitutes Modifier.Companion for
     * modifier.
     */
    public static final void ChoosePlanSubscriptionTermsSelector(ChoosePlanSubscriptionTermData subscriptionTerms, Function0 onMonthlySelect, Function0 onAnnualSelect, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(subscriptionTerms, "subscriptionTerms");
        Intrinsics.checkNotNullParameter(onMonthlySelect, "onMonthlySelect");
        Intrinsics.checkNotNullParameter(onAnnualSelect, "onAnnualSelect");
        Composer startRestartGroup = composer.startRestartGroup(-1236605737);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(subscriptionTerms) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.changedInstance(onMonthlySelect) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startRestartGroup.changedInstance(onAnnualSelect) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 2048 : 1024;
        }
        Modifier resolvedModifier;
        // The body is skipped only when dirty & 0x493 equals 0x492, meaning all four parameters
        // are unchanged and no run is forced. Example: a new onAnnualSelect instance sets 256
        // instead of 128, and the body runs.
        if (startRestartGroup.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            } else {
                resolvedModifier = modifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1236605737, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanSubscriptionTermsSelector (ChoosePlanSubscriptionTermsSelector.kt:33)");
            }
            // The caller's modifier is extended with fillMaxWidth. Flags value 384 (0x180) fills
            // the third slot for the lambda, and defaults value 2 marks the second argument as
            // defaulted.
            SegmentedButtonKt.l(SizeKt.fillMaxWidth$default(resolvedModifier, 0.0F, 1, null), 0.0F,
                    ComposableLambdaKt.rememberComposableLambda(-214883732, true,
                    (Function3) (scope, rowComposer, rowChanged) -> subscriptionTermButtons(onAnnualSelect, onMonthlySelect,
                    subscriptionTerms, (SingleChoiceSegmentedButtonRowScope) scope, (Composer) rowComposer,
                    (Integer) rowChanged), startRestartGroup, 54), startRestartGroup, 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The original changed and defaults are captured, so a rerun redoes its own
            // comparisons.
            endRestartGroup.updateScope((restartComposer, restartChanged) -> restartChoosePlanSubscriptionTermsSelector(
                    subscriptionTerms, onMonthlySelect, onAnnualSelect, resolvedModifier, changed, defaults,
                    (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * The scope's change bits occupy slot 0, and the body is skipped only when i12 & 0x13 equals
     * 18.
     */
    private static final Unit subscriptionTermButtons(Function0 onAnnualSelect, Function0 onMonthlySelect, ChoosePlanSubscriptionTermData subscriptionTerms, SingleChoiceSegmentedButtonRowScope SingleChoiceSegmentedButtonRow, Composer composer3, int i12) {
        Intrinsics.checkNotNullParameter(SingleChoiceSegmentedButtonRow, "$this$SingleChoiceSegmentedButtonRow");
        if ((i12 & 6) == 0) {
            i12 |= composer3.changed(SingleChoiceSegmentedButtonRow) ? 4 : 2;
        }
        if (composer3.shouldExecute((i12 & 0x13) != 18, i12 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-214883732, i12, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanSubscriptionTermsSelector.<anonymous> (ChoosePlanSubscriptionTermsSelector.kt:38)");
            }
            // Entries are walked in enum order, and that order fixes each button's position and
            // shape.
            Iterator iterator = ChoosePlanSubscriptionTerm.getEntries().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                int nextIndex = index + 1;
                // An index that wrapped negative past Integer.MAX_VALUE is reported through
                // throwIndexOverflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ChoosePlanSubscriptionTerm choosePlanSubscriptionTerm = (ChoosePlanSubscriptionTerm) obj;
                SegmentedButtonDefaults shapeDefaults = SegmentedButtonDefaults.INSTANCE;
                // itemShape receives the index and the entry count so the outermost buttons get
                // edge shapes; with two entries, index 0 is the start piece and index 1 the end
                // piece.
                Shape itemShape = shapeDefaults.itemShape(index, ChoosePlanSubscriptionTerm.getEntries().size(), null, composer3, 3072, 4);
                ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
                long surface = extendedMaterialTheme.getColors(composer3, 6).getSurface();
                long onSurface = extendedMaterialTheme.getColors(composer3, 6).getTextPrimary();
                long inactiveContainer = extendedMaterialTheme.getColors(composer3, 6).getSurface();
                SegmentedButtonColors segmentedButtonColors = shapeDefaults.j(onSurface, 0L, surface, Color.Companion.f(), 0L, inactiveContainer, 0L, 0L, 0L, 0L, 0L, 0L, composer3, 3072, 384, 4050);
                Function0 onClick;
                // Any term other than Annual or Monthly throws NoWhenBranchMatchedException, so a
                // new enum entry needs a branch here and in subscriptionTermLabel.
                switch (choosePlanSubscriptionTerm) {
                    case Annual:
                        onClick = onAnnualSelect;
                        break;
                    case Monthly:
                        onClick = onMonthlySelect;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // A button is selected exactly when its term equals the selected term; with
                // Monthly selected, only the Monthly button is marked.
                ChoosePlanSubscriptionTerm selectedTerm = subscriptionTerms.getSelectedTerm();
                // i12 & 0xe forwards the scope's flags as SegmentedButton's first parameter. The
                // label lambda is remembered per button and captures that button's term.
                SegmentedButtonKt.SegmentedButton(SingleChoiceSegmentedButtonRow, selectedTerm == choosePlanSubscriptionTerm, onClick, itemShape, null, false, segmentedButtonColors, null, null, null, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1776460156, true,
                        (Function2) (labelComposer, labelChanged) -> subscriptionTermLabel(choosePlanSubscriptionTerm, (Composer) labelComposer, (Integer) labelChanged), composer3, 54),
                        composer3, i12 & 0xe, 48, 984);
                index = nextIndex;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each branch opens a replace group with its own key, so Annual and Monthly never share slots
     * when the term changes.
     */
    private static final Unit subscriptionTermLabel(ChoosePlanSubscriptionTerm term, Composer composer4, int i16) {
        if (composer4.shouldExecute((i16 & 3) != 2, i16 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1776460156, i16, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanSubscriptionTermsSelector.<anonymous>.<anonymous>.<anonymous> (ChoosePlanSubscriptionTermsSelector.kt:56)");
            }
            String stringResource;
            switch (term) {
                case Annual:
                    composer4.startReplaceGroup(2076197851);
                    stringResource = StringResources_androidKt.stringResource(R.string.annual, composer4, 6);
                    composer4.endReplaceGroup();
                    break;
                case Monthly:
                    composer4.startReplaceGroup(2076200988);
                    stringResource = StringResources_androidKt.stringResource(R.string.monthly, composer4, 6);
                    composer4.endReplaceGroup();
                    break;
                // The fallback still opens and closes a group before throwing, keeping starts and
                // ends balanced.
                default:
                    composer4.startReplaceGroup(2076195527);
                    composer4.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            // The chosen string is passed to TextKt.j together with the theme's button1
            // typography.
            TextKt.j(stringResource, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer4, 6).getButton1(), composer4, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer4.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * changed | 1 forces the rerun through ChoosePlanSubscriptionTermsSelector; i12 is not read.
     */
    private static final Unit restartChoosePlanSubscriptionTermsSelector(ChoosePlanSubscriptionTermData subscriptionTerms, Function0 onMonthlySelect, Function0 onAnnualSelect, Modifier modifier, int changed, int defaults, Composer composer3, int i12) {
        ChoosePlanSubscriptionTermsSelector(subscriptionTerms, onMonthlySelect, onAnnualSelect, modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
