/*
 * Renders the Pro plan card: ChoosePlanCardPro hands the selection flag, click handler and
 * modifier to CardBox, and cardContent fills CardBox's column scope with the card body. The body
 * is a header row and a benefits column below it. The header row holds the plan name and price,
 * the model's additional info under them, and a checkmark for the selected state. The benefits
 * column lists four benefit strings. ChoosePlanCardPro uses per-parameter change flags to decide
 * whether to run its body again, and registers restartChoosePlanCardPro so the runtime can
 * recompose it later with the same arguments. The public *Lambda methods are bridges that the
 * lambdas call to reach the private methods.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.Arrangement;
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
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import java.util.Iterator;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.billing.plan.ChoosePlanCardModel;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.collections.CollectionsKt;
import app.theme.ExtendedMaterialTheme;
import ui.chooseplan.util.EndOfTrialFlowHelper;

public abstract class ChoosePlanCardProKt {
    /**
     * Bridge called by the restart lambda registered in ChoosePlanCardPro; it forwards every
     * argument unchanged to restartChoosePlanCardPro.
     */
    public static Unit restartLambda(boolean selected, ChoosePlanCardModel.ProCardModel data, Function0 onClick, Modifier modifier, int $changed, int $default, Composer composer, int $changed2) {
        return restartChoosePlanCardPro(selected, data, onClick, modifier, $changed, $default, composer, $changed2);
    }

    /**
     * Bridge called by the remembered content lambda; the scope argument is the ColumnScope that
     * CardBox provides.
     */
    public static Unit cardContentLambda(boolean selected, ChoosePlanCardModel.ProCardModel data, ColumnScope cardBoxScope, Composer composer, int $changed) {
        return cardContent(selected, data, cardBoxScope, composer, $changed);
    }

    /**
     * data and onClick must be non-null and are checked up front; modifier2 counts as omitted when
     * bit 8 of $default is set, and it is then replaced by Modifier.Companion.
     */
    public static final void ChoosePlanCardPro(boolean selected, ChoosePlanCardModel.ProCardModel data, Function0<Unit> onClick, Modifier modifier2, Composer composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer $composer2 = composer.startRestartGroup(-2084918842);
        int $dirty;
        // Each parameter owns a 3-bit slot in $changed (selected masks 6, data 0x30, onClick
        // 0x180, modifier 0xc00). When the caller left a slot empty, the composer is asked and the
        // slot gets 4 for changed or 2 for same. For example, a new selected value gives 4 here.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(selected) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // data is compared with changed, which uses equality, while onClick uses
            // changedInstance, which compares identity, so a new but equal lambda still counts as
            // changed.
            $dirty |= $composer2.changed(data) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer2.changedInstance(onClick) ? 256 : 128;
        }
        // An omitted modifier gets 0xc00 in its slot. The skip test below only reads bit 10 of
        // that slot, so an omitted modifier never forces the body to run.
        int modifierDefault = $default & 8;
        if (modifierDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= $composer2.changed(modifier2) ? 2048 : 1024;
        }
        Modifier modifier3;
        // 0x493 keeps bit 0 and the low bit of each of the four slots, and 0x492 (2|16|128|1024)
        // is the value when every parameter reads "same" and nothing forces a run. Only that case
        // skips. Example: selected changed gives slot value 4, so the masked value is 0x490 and
        // the body runs.
        if ($composer2.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            modifier3 = modifierDefault != 0 ? Modifier.Companion : modifier2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2084918842, $dirty, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanCardPro (ChoosePlanCardPro.kt:38)");
            }
            // The lambda is remembered under a fixed key and captures selected and data, so
            // cardContent reads the card state from this call's arguments instead of from CardBox.
            ComposableLambda cardContent = ComposableLambdaKt.rememberComposableLambda(1718431747, true,
                    (Function3) (scope, innerComposer, innerChanged) -> cardContentLambda(selected, data,
                    (ColumnScope) scope, (Composer) innerComposer, (Integer) innerChanged), $composer2, 54);
            // Shifting by 3 moves onClick's flags (0x180) into CardBox's second slot (0x70) and
            // modifier's flags (0xc00) into its third slot (0x380). selected keeps slot one
            // through the 0xe mask, and 0xc00 fills the slot of the content lambda.
            int shifted = $dirty >> 3;
            ChoosePlanCardBoxKt.CardBox(selected, onClick, modifier3, cardContent, $composer2,
                    $dirty & 0xe | 0xc00 | shifted & 0x70 | shifted & 0x380, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body is skipped, the stored layout stays, and the raw modifier2 is what the
            // restart lambda captures.
            $composer2.skipToGroupEnd();
            modifier3 = modifier2;
        }
        // endRestartGroup returns null when no restart lambda is needed, so the restart
        // registration is optional.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier modifier4 = modifier3;
            // The original $changed and $default are passed on, so a restart re-applies the same
            // defaulting, including the modifier default.
            endRestartGroup.updateScope((innerComposer, innerChanged) -> restartLambda(selected, data, onClick, modifier4,
                    $changed, $default, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Builds the card body in CardBox's column. Each layout node opened with startReusableNode
     * must be closed by endNode in reverse order: title row, then text column, then outer row, and
     * finally the benefits column.
     */
    private static final Unit cardContent(boolean $selected, ChoosePlanCardModel.ProCardModel $data, ColumnScope cardBoxScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(cardBoxScope, "$this$ChoosePlanCardBox");
        // The body is skipped only when ($changed & 0x11) equals 16. selected and data arrive
        // through captures, so they do not appear in these flags.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1718431747, $changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanCardPro.<anonymous> (ChoosePlanCardPro.kt:44)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal horizontal = arrangement.getStart();
            Alignment.Companion alignment = Alignment.Companion;
            // The outer row spans the full width, starts its children at the start edge and
            // centres them vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontal, alignment.getCenterVertically(), $composer, 0);
            // Every node needs its composite key hash, current composition locals and a
            // materialized modifier before it is created or reused.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, fillMaxWidth);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // invalidApplier fails fast when there is no applier to attach nodes to.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // During first insertion a new node is built from the factory; otherwise the existing
            // node at this position is reused.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            // Updater.setImpl writes each property only when inserting or when the value differs
            // from the one stored, so recomposition does not reset unchanged node state.
            Composer rowUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(rowUpdater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(rowUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(rowUpdater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.initImpl(rowUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(rowUpdater, materialized, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // With weight 1 and the default fill, the text column takes all width left over after
            // the spacer and the checkmark.
            Modifier weight = RowScope.weight$default(rowScope, companion, 1.0F, false, 2, null);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getCenterHorizontally(), $composer, 0);
            int compositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, weight);
            Function0 factory2 = nodeCompanion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory2);
            } else {
                $composer.useNode();
            }
            Composer columnUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(columnUpdater, localMap2, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(columnUpdater, compositeKeyHash2, nodeCompanion.getSetCompositeKeyHash());
            Updater.initImpl(columnUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(columnUpdater, materialized2, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The same 10 dp is used for the gap inside the title row and for the vertical spacer
            // under the header.
            float spacing = 10;
            // Places the plan name and price side by side with 10 dp between them, centred
            // vertically.
            MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.spacedBy_0680j_4(Dp.constructorImpl(spacing)), alignment.getCenterVertically(), $composer, 6);
            int compositeKeyHash3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap3 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier($composer, companion);
            Function0 factory3 = nodeCompanion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory3);
            } else {
                $composer.useNode();
            }
            Composer titleRowUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(titleRowUpdater, rowMeasurePolicy2, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(titleRowUpdater, localMap3, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(titleRowUpdater, compositeKeyHash3, nodeCompanion.getSetCompositeKeyHash());
            Updater.initImpl(titleRowUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(titleRowUpdater, materialized3, nodeCompanion.getSetModifier());
            String stringResource = StringResources_androidKt.stringResource(R.string.pro_plan_name, $composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = extendedMaterialTheme.getTypography($composer, 6).getHeader3();
            // The plan name is weighted 1, so it takes the row's free width and pushes the price
            // to the end.
            TextKt.Text(stringResource, RowScope.weight$default(rowScope, companion, 1.0F, false, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, $composer, 0, 0, 131068);
            // The price text comes from the model's pricing and shares the header3 style with the
            // name.
            TextKt.Text($data.getPricing().getPrice(), companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    extendedMaterialTheme.getTypography($composer, 6).getHeader3(), $composer, 48, 0, 131068);
            // Closes the title row; the following text becomes the column's second child.
            $composer.endNode();
            String additionalInfo = $data.getAdditionalInfo();
            TextStyle textStyle = extendedMaterialTheme.getTypography($composer, 6).getBody();
            long textColor = extendedMaterialTheme.getColors($composer, 6).getTextPrimary();
            int textAlign = TextAlign.Companion.getUnspecified_e0LSkKk();
            // The additional info spans the column width in body style, using the theme's primary
            // text colour.
            TextKt.Text(additionalInfo, SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), textColor, null, 0L, null, null, null, 0L,
                    null, TextAlign.box_impl(textAlign), 0L, 0, false, 0, 0, null, textStyle, $composer, 48, 0, 130040);
            // Closes the text column so the spacer and checkmark are placed beside it in the outer
            // row.
            $composer.endNode();
            SpacerKt.Spacer(SizeKt.width(companion, EndOfTrialFlowHelper.INSTANCE.getInnerSpacing()), $composer, 6);
            // Mask 13 leaves start, end and bottom at their defaults, so only the top edge gets 7
            // dp.
            ChoosePlanCardCheckmarkKt.checkmark($selected, PaddingKt.padding_qDBjuR0$default(companion, 0.0F, Dp.constructorImpl(7), 0.0F, 0.0F, 13, null), $composer, 48, 0);
            // Closes the outer row; the next children go directly into CardBox's column.
            $composer.endNode();
            SpacerKt.Spacer(SizeKt.height(companion, Dp.constructorImpl(spacing)), $composer, 6);
            // The benefits column spans the full width and puts 5 dp between its items.
            Arrangement.HorizontalOrVertical benefitsArrangement = arrangement.spacedBy_0680j_4(Dp.constructorImpl(5));
            Modifier fillMaxWidth2 = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(benefitsArrangement, alignment.getCenterHorizontally(), $composer, 6);
            int compositeKeyHash4 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap4 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized4 = ComposedModifierKt.materializeModifier($composer, fillMaxWidth2);
            Function0 factory4 = nodeCompanion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory4);
            } else {
                $composer.useNode();
            }
            Composer benefitsUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(benefitsUpdater, columnMeasurePolicy2, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(benefitsUpdater, localMap4, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(benefitsUpdater, compositeKeyHash4, nodeCompanion.getSetCompositeKeyHash());
            Updater.initImpl(benefitsUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(benefitsUpdater, materialized4, nodeCompanion.getSetModifier());
            String everythingInStarter = StringResources_androidKt.stringResource(R.string.everything_in_starter_plus, $composer, 6);
            TextStyle captionStyle = extendedMaterialTheme.getTypography($composer, 6).getCaption();
            TextKt.Text(everythingInStarter, companion, extendedMaterialTheme.getColors($composer, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle,
                    $composer, 48, 0, 131064);
            // The replace group holds the loop's slots so that the item calls are grouped
            // together.
            $composer.startReplaceGroup(-1988518151);
            // The four benefit strings are resolved again on every run of this body, in a fixed
            // order.
            Iterator it = CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(R.string.pro_plan_card_benefit_1, $composer, 6),
                    StringResources_androidKt.stringResource(R.string.pro_plan_card_benefit_2, $composer, 6),
                    StringResources_androidKt.stringResource(R.string.pro_plan_card_benefit_3, $composer, 6),
                    StringResources_androidKt.stringResource(R.string.pro_plan_card_benefit_4, $composer, 6)}).iterator();
            while (it.hasNext()) {
                // Each item is called with its second argument left at its default (mask 2).
                ChoosePlanCardBenefitItemKt.CardBenefitItem((String) it.next(), null, $composer, 0, 2);
            }
            $composer.endReplaceGroup();
            // Closes the benefits column, which is the last node this body opens.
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
     * Called by the runtime on recomposition; setting bit 0 of $changed makes the skip test in
     * ChoosePlanCardPro fail, so the body runs.
     */
    private static final Unit restartChoosePlanCardPro(boolean $selected, ChoosePlanCardModel.ProCardModel $data, Function0 $onClick, Modifier $modifier, int $changed, int $default, Composer $composer, int $changed2) {
        ChoosePlanCardPro($selected, $data, $onClick, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
