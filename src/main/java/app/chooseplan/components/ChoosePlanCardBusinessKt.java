/*
 * Builds the business plan card. ChoosePlanCardBusiness reads Compose's change flags to decide
 * whether to rerun. When it runs, it passes ChoosePlanCardBoxKt.CardBox the selection flag, the
 * click callback, the modifier and a remembered lambda that calls businessCardContent.
 * businessCardContent nests layout nodes in the card's column: a header row holding a weighted
 * title column and a checkmark, then a benefits column listing fixed string resources. Every
 * startReusableNode is closed by an endNode in reverse order, so moving an endNode changes which
 * node later children belong to. After each pass a restart lambda is registered so Compose can
 * rerun the card with the same arguments.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.Arrangement;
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
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.node.ComposeUiNode;

import app.billing.plan.ChoosePlanCardModel;
import ui.chooseplan.util.EndOfTrialFlowHelper;
import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import java.util.Iterator;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class ChoosePlanCardBusinessKt {
    /**
     * changed holds three bits per parameter starting at bit 1, and bit 0 forces a run. Bit 3 of
     * defaults means modifier was omitted, in which case Modifier.Companion is used.
     */
    public static final void ChoosePlanCardBusiness(boolean isSelected, ChoosePlanCardModel.BusinessCardModel data, Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer startRestartGroup = composer.startRestartGroup(214751069);
        // A parameter whose bits the caller left unset is compared with its remembered value. For
        // isSelected, 4 means changed and 2 means unchanged; the same pattern repeats three bits
        // higher for data (32/16), onClick (256/128, compared by instance) and modifier
        // (2048/1024).
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(isSelected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.changed(data) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startRestartGroup.changedInstance(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            // An omitted modifier gets 0xc00, which includes bit 10, so the skip test below treats
            // it as unchanged.
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 2048 : 1024;
        }
        // Masking with 0x493 keeps bit 0 and each parameter's "unchanged" bit, and the body is
        // skipped only when the result is exactly 0x492. Example: if only data changed, dirty
        // holds 32 instead of 16, the masked value is 0x482, and the body runs.
        if (startRestartGroup.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(214751069, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanCardBusiness (ChoosePlanCardBusiness.kt:38)");
            }
            // The content lambda is remembered under its own key, so CardBox receives one instance
            // across recompositions while the captured isSelected and data stay current.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1237282688, true,
                    (Function3) (scope, contentComposer, contentChanged) -> businessCardContent(isSelected, data,
                    (ColumnScope) scope, (Composer) contentComposer, (Integer) contentChanged), startRestartGroup, 54);
            // CardBox takes no data argument, so dirty is shifted right by three bits. onClick's
            // bits move from 0x380 to slot 1 (0x70), and modifier's bits move from 0x1c00 to slot
            // 2 (0x380); isSelected stays at 0xe and slot 3 gets 0xc00 for the lambda. Example: a
            // changed onClick sets 256, which becomes 32 in CardBox's flags.
            int shiftedDirty = dirty >> 3;
            ChoosePlanCardBoxKt.CardBox(isSelected, onClick, modifier2, content, startRestartGroup, dirty & 0xe | 0xc00 | shiftedDirty & 0x70 | shiftedDirty & 0x380, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
            // On a skip the raw modifier is kept; because defaults travels with the restart, a
            // later run substitutes Modifier.Companion again.
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda captures the caller's changed and defaults rather than dirty, so a rerun
            // repeats the comparisons instead of reusing old results.
            endRestartGroup.updateScope((restartComposer, restartChanged) -> restartChoosePlanCardBusiness(isSelected,
                    data, onClick, modifier2, changed, defaults, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * The column scope from CardBox is only null-checked. The body is skipped only when changed
     * masked with 0x11 equals 16, which means bit 4 is set and bit 0 is clear.
     */
    private static final Unit businessCardContent(boolean isSelected, ChoosePlanCardModel.BusinessCardModel data, ColumnScope cardBoxScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(cardBoxScope, "$this$ChoosePlanCardBox");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1237282688, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanCardBusiness.<anonymous> (ChoosePlanCardBusiness.kt:44)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier headerRowModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal headerArrangement = arrangement.h();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy headerRowPolicy = RowKt.rowMeasurePolicy(headerArrangement, alignment.l(), composer, 0);
            // Each node stores the composite key hash, narrowed from long to int with
            // Long.hashCode.
            int headerRowHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap headerRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerRowMaterialized = ComposedModifierKt.e(composer, headerRowModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 headerRowFactory = uiNode.getConstructor();
            // A layout node cannot be built without an applier; ComposablesKt.invalidApplier is
            // called when none is attached.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition (inserting) a node is built from the ComposeUiNode constructor;
            // otherwise the existing node is reused. This header node stays open until the endNode
            // after the checkmark.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerRowFactory);
            } else {
                composer.useNode();
            }
            // Updater.i pairs each value with its ComposeUiNode setter, in order: measure policy,
            // composition locals, key hash, then the modifier.
            Composer headerRowUpdater = Updater.c(composer);
            Updater.i(headerRowUpdater, headerRowPolicy, uiNode.getSetMeasurePolicy());
            Updater.i(headerRowUpdater, headerRowLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.i(headerRowUpdater, headerRowHash, uiNode.getSetCompositeKeyHash());
            Updater.g(headerRowUpdater, uiNode.a());
            Updater.i(headerRowUpdater, headerRowMaterialized, uiNode.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Weight 1 gives the title column the row width left over after the spacer and
            // checkmark.
            Modifier titleColumnModifier = RowScope.weight$default(rowScope, modifierCompanion, 1.0F, false, 2, null);
            MeasurePolicy titleColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.i(), alignment.k(), composer, 0);
            int titleColumnHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap titleColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleColumnMaterialized = ComposedModifierKt.e(composer, titleColumnModifier);
            Function0 titleColumnFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // This is the same node sequence as the header row; the title column stays open until
            // after the description.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(titleColumnFactory);
            } else {
                composer.useNode();
            }
            Composer titleColumnUpdater = Updater.c(composer);
            Updater.i(titleColumnUpdater, titleColumnPolicy, uiNode.getSetMeasurePolicy());
            Updater.i(titleColumnUpdater, titleColumnLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.i(titleColumnUpdater, titleColumnHash, uiNode.getSetCompositeKeyHash());
            Updater.g(titleColumnUpdater, uiNode.a());
            Updater.i(titleColumnUpdater, titleColumnMaterialized, uiNode.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The value 10 is used both for the title row's arrangement and for the spacer above
            // the benefits column.
            float spacing = 10;
            MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(arrangement.p(Dp.m(spacing)), alignment.l(), composer, 6);
            int titleRowHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap titleRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleRowMaterialized = ComposedModifierKt.e(composer, modifierCompanion);
            Function0 titleRowFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(titleRowFactory);
            } else {
                composer.useNode();
            }
            Composer titleRowUpdater = Updater.c(composer);
            Updater.i(titleRowUpdater, titleRowPolicy, uiNode.getSetMeasurePolicy());
            Updater.i(titleRowUpdater, titleRowLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.i(titleRowUpdater, titleRowHash, uiNode.getSetCompositeKeyHash());
            Updater.g(titleRowUpdater, uiNode.a());
            Updater.i(titleRowUpdater, titleRowMaterialized, uiNode.getSetModifier());
            String planName = StringResources_androidKt.stringResource(R.string.business_plan_name, composer, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle planNameStyle = theme.getTypography(composer, 6).getHeader2();
            // The plan name's modifier carries weight 1, so the name takes the width the price
            // leaves in the title row.
            TextKt.j(planName, RowScope.weight$default(rowScope, modifierCompanion, 1.0F, false, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, planNameStyle, composer, 0, 0, 131068);
            TextKt.j(data.getPricing().getPrice(), modifierCompanion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(composer, 6).getHeader2(), composer, 48, 0, 131068);
            // This closes the title row, so the description below becomes a sibling of that row
            // inside the title column.
            composer.endNode();
            String description = data.getAdditionalInfo();
            TextStyle descriptionStyle = theme.getTypography(composer, 6).getBody();
            long descriptionColor = theme.getColors(composer, 6).getTextSecondary();
            int centerAlign = TextAlign.Companion.getCenter_e0LSkKk();
            TextKt.j(description, SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), descriptionColor, null, 0L, null, null, null, 0L,
                    null, TextAlign.h(centerAlign), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 130040);
            // This closes the title column; the spacer and checkmark that follow are its siblings
            // in the header row.
            composer.endNode();
            SpacerKt.Spacer(SizeKt.u(modifierCompanion, EndOfTrialFlowHelper.INSTANCE.getSmallSpacing()), composer, 6);
            // The checkmark receives the same isSelected flag that CardBox got.
            ChoosePlanCardCheckmarkKt.checkmark(isSelected, PaddingKt.r(modifierCompanion, 0.0F, Dp.m(7), 0.0F, 0.0F, 13, null), composer, 48, 0);
            // This closes the header row; everything after it stacks below in the card's column.
            composer.endNode();
            SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.m(spacing)), composer, 6);
            Arrangement.HorizontalOrVertical benefitsArrangement = arrangement.p(Dp.m(5));
            Modifier benefitsModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
            MeasurePolicy benefitsPolicy = ColumnKt.columnMeasurePolicy(benefitsArrangement, alignment.k(), composer, 6);
            int benefitsHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap benefitsLocals = composer.getCurrentCompositionLocalMap();
            Modifier benefitsMaterialized = ComposedModifierKt.e(composer, benefitsModifier);
            Function0 benefitsFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(benefitsFactory);
            } else {
                composer.useNode();
            }
            Composer benefitsUpdater = Updater.c(composer);
            Updater.i(benefitsUpdater, benefitsPolicy, uiNode.getSetMeasurePolicy());
            Updater.i(benefitsUpdater, benefitsLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.i(benefitsUpdater, benefitsHash, uiNode.getSetCompositeKeyHash());
            Updater.g(benefitsUpdater, uiNode.a());
            Updater.i(benefitsUpdater, benefitsMaterialized, uiNode.getSetModifier());
            String everythingInTeamPlus = StringResources_androidKt.stringResource(R.string.everything_in_team_plus, composer, 6);
            TextStyle sectionStyle = theme.getTypography(composer, 6).getCaption();
            TextKt.j(everythingInTeamPlus, modifierCompanion, theme.getColors(composer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionStyle,
                    composer, 48, 0, 131064);
            // A replace group with a fixed key brackets the loop, so its CardBenefitItem calls
            // occupy one unit in the slot table.
            composer.startReplaceGroup(26898370);
            // Both benefit strings are resolved on each pass and each becomes one CardBenefitItem.
            // Defaults value 2 leaves the item's second argument at its default.
            Iterator benefits = CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(R.string.business_plan_card_benefit_1, composer, 6),
                    StringResources_androidKt.stringResource(R.string.business_plan_card_benefit_2, composer, 6)}).iterator();
            while (benefits.hasNext()) {
                ChoosePlanCardBenefitItemKt.CardBenefitItem((String) benefits.next(), null, composer, 0, 2);
            }
            composer.endReplaceGroup();
            String availableAddOns = StringResources_androidKt.stringResource(R.string.available_add_ons, composer, 6);
            ExtendedMaterialTheme addOnsTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle addOnsStyle = addOnsTheme.getTypography(composer, 6).getCaption();
            long addOnsColor = addOnsTheme.getColors(composer, 6).getTextSecondary();
            TextKt.j(availableAddOns, Modifier.Companion, addOnsColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, addOnsStyle, composer,
                    48, 0, 131064);
            // A second group with a different key keeps the add-on list's slots separate from the
            // benefit list.
            composer.startReplaceGroup(26912802);
            // Only one add-on string is listed, so this loop runs exactly once.
            Iterator addOns = CollectionsKt.listOf(StringResources_androidKt.stringResource(R.string.business_plan_card_benefit_3, composer, 6)).iterator();
            while (addOns.hasNext()) {
                ChoosePlanCardBenefitItemKt.CardBenefitItem((String) addOns.next(), null, composer, 0, 2);
            }
            composer.endReplaceGroup();
            // This closes the benefits column, matching its startReusableNode.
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
     * Setting bit 0 with changed | 1 forces the body to run, and updateChangedFlags adjusts the
     * other flags before ChoosePlanCardBusiness is re-entered with the captured arguments. i13 is
     * not read.
     */
    private static final Unit restartChoosePlanCardBusiness(boolean isSelected, ChoosePlanCardModel.BusinessCardModel data, Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer2, int i13) {
        ChoosePlanCardBusiness(isSelected, data, onClick, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
