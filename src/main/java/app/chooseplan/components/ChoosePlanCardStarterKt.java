/*
 * Builds the starter-plan card for the plan chooser. ChoosePlanCardStarter passes the selection
 * flag, click handler and modifier to ChoosePlanCardBoxKt.CardBox, and supplies a content lambda
 * for the card's inside. That lambda lays out the plan name and price, a free label, a selection
 * checkmark and a three-item benefit list. Only the price comes from the StarterCardModel; every
 * other text is a string resource. The same isSelected value goes to both the box and the
 * checkmark. At the end the method registers itself for another run, passing the modifier it
 * resolved so later runs rebuild the same card.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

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

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import app.billing.plan.ChoosePlanCardModel;

import app.theme.ExtendedMaterialTheme;

/**
 * Holds only static composables; being abstract, it is never instantiated.
 */
public abstract class ChoosePlanCardStarterKt {
    /**
     * Emits one starter card. Bit 8 of defaultFlags marks modifier as omitted, and then
     * Modifier.Companion is used. changed carries per-parameter state from the caller in three-bit
     * slots: bits 1–3 for isSelected, 4–6 for data, 7–9 for onClick and 10–12 for modifier. A zero
     * slot makes the method check that argument through the composer itself.
     */
    public static final void ChoosePlanCardStarter(
            final boolean isSelected,
            final ChoosePlanCardModel.StarterCardModel data,
            final Function0<Unit> onClick,
            Modifier modifier,
            Composer composer,
            final int changed,
            final int defaultFlags) {
        // data and onClick are non-null parameters, so a null here throws before any UI is built.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composer2 = composer.g(1987344488);
        // Track which parameters changed since the last composition.
        int dirty;
        // When the caller left the isSelected slot at zero, it is filled with 4 or 2 depending on
        // the composer check; otherwise the caller's bits are kept unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer2.a(isSelected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer2.V(data) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer2.E(onClick) ? 256 : 128;
        }
        // An omitted modifier fills its whole slot with 3072, so both upper bits of that slot are
        // set without any check of the argument.
        int modifierIsDefault = defaultFlags & 8;
        if (modifierIsDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer2.V(modifier) ? 2048 : 1024;
        }
        Modifier modifier2;
        // 1171 masks bit 0 plus the bits 2, 16, 128 and 1024. The body is skipped only when dirty
        // & 1171 equals 1170, meaning all four of those bits are set and bit 0 is clear. Example:
        // slots 2, 32, 128 and 1024 give 1186, and 1186 & 1171 = 1154. That is not 1170, so the
        // card is built because data's slot holds 32.
        if (composer2.p((dirty & 1171) != 1170, dirty & 1)) {
            modifier2 = modifierIsDefault != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.k()) {
                ComposerKt.p(1987344488, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanCardStarter (ChoosePlanCardStarter.kt:36)");
            }
            // The card body is a lambda that receives the ColumnScope from the box and reads
            // isSelected and data from the enclosing call. Its flags test (flags & 17) != 16
            // follows the same rule as the outer check, applied to this lambda's own single slot.
            androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.d(1220971301, true, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, composer3, flags) -> {
                Intrinsics.checkNotNullParameter(scope, "$this$ChoosePlanCardBox");
                if (composer3.p((flags & 17) != 16, flags & 1)) {
                    if (ComposerKt.k()) {
                        ComposerKt.p(1220971301, flags, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanCardStarter.<anonymous> (ChoosePlanCardStarter.kt:42)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    // Outer row: it holds the text column, a spacer and the checkmark, in that
                    // order.
                    Modifier rowModifier = SizeKt.h(companion, 0.0F, 1, null);
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Horizontal rowArrangement = arrangement.h();
                    Alignment.Companion alignment = Alignment.Companion;
                    MeasurePolicy rowPolicy = RowKt.b(rowArrangement, alignment.l(), composer3, 0);
                    int rowKeyHash = Long.hashCode(ComposablesKt.b(composer3, 0));
                    CompositionLocalMap rowLocals = composer3.r();
                    Modifier rowMaterialized = ComposedModifierKt.e(composer3, rowModifier);
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    Function0 rowFactory = node.b();
                    // This is the emit pattern every layout node here uses. It takes the node
                    // factory, then hands the measure policy, composition locals, key hash and
                    // materialized modifier to the updater in this fixed order. The inner column,
                    // title row and benefits column below repeat it with their own values.
                    if (composer3.j() == null) {
                        ComposablesKt.d();
                    }
                    composer3.H();
                    if (composer3.e()) {
                        composer3.X(rowFactory);
                    } else {
                        composer3.s();
                    }
                    Composer rowUpdater = Updater.c(composer3);
                    Updater.i(rowUpdater, rowPolicy, node.d());
                    Updater.i(rowUpdater, rowLocals, node.f());
                    Updater.i(rowUpdater, rowKeyHash, node.c());
                    Updater.g(rowUpdater, node.a());
                    Updater.i(rowUpdater, rowMaterialized, node.e());
                    RowScope rowScope = RowScopeInstance.INSTANCE;
                    Modifier columnModifier = RowScope.c(rowScope, companion, 1.0F, false, 2, null);
                    MeasurePolicy columnPolicy = ColumnKt.a(arrangement.i(), alignment.k(), composer3, 0);
                    int columnKeyHash = Long.hashCode(ComposablesKt.b(composer3, 0));
                    CompositionLocalMap columnLocals = composer3.r();
                    Modifier columnMaterialized = ComposedModifierKt.e(composer3, columnModifier);
                    Function0 columnFactory = node.b();
                    if (composer3.j() == null) {
                        ComposablesKt.d();
                    }
                    composer3.H();
                    if (composer3.e()) {
                        composer3.X(columnFactory);
                    } else {
                        composer3.s();
                    }
                    Composer columnUpdater = Updater.c(composer3);
                    Updater.i(columnUpdater, columnPolicy, node.d());
                    Updater.i(columnUpdater, columnLocals, node.f());
                    Updater.i(columnUpdater, columnKeyHash, node.c());
                    Updater.g(columnUpdater, node.a());
                    Updater.i(columnUpdater, columnMaterialized, node.e());
                    ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                    // gap (10) is used twice: in the title row's arrangement between the plan name
                    // and the price, and for the spacer between the top row and the benefit list.
                    float gap = 10;
                    MeasurePolicy titleRowPolicy = RowKt.b(arrangement.p(androidx.compose.ui.unit.Dp.m(gap)), alignment.l(), composer3, 6);
                    int titleRowKeyHash = Long.hashCode(ComposablesKt.b(composer3, 0));
                    CompositionLocalMap titleRowLocals = composer3.r();
                    Modifier titleRowMaterialized = ComposedModifierKt.e(composer3, companion);
                    Function0 titleRowFactory = node.b();
                    if (composer3.j() == null) {
                        ComposablesKt.d();
                    }
                    composer3.H();
                    if (composer3.e()) {
                        composer3.X(titleRowFactory);
                    } else {
                        composer3.s();
                    }
                    Composer titleRowUpdater = Updater.c(composer3);
                    Updater.i(titleRowUpdater, titleRowPolicy, node.d());
                    Updater.i(titleRowUpdater, titleRowLocals, node.f());
                    Updater.i(titleRowUpdater, titleRowKeyHash, node.c());
                    Updater.g(titleRowUpdater, node.a());
                    Updater.i(titleRowUpdater, titleRowMaterialized, node.e());
                    // The plan name and price share the HeaderMedium3 style and are both aligned
                    // by baseline, so they sit on one text line. Only the plan name's modifier is
                    // wrapped by the extra RowScope call.
                    String stringResource = androidx.compose.ui.res.StringResources_androidKt.b(R.string.starter_plan_name, composer3, 6);
                    ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
                    TextStyle planNameStyle = theme.getTypography(composer3, 6).getHeaderMedium3();
                    TextKt.j(stringResource, rowScope.alignByBaseline(RowScope.c(rowScope, companion, 1.0F, false, 2, null)), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, planNameStyle, composer3, 0, 0, 131068);
                    // The price is the only value taken from data, and it is shown exactly as the
                    // model returns it.
                    String price = data.getPrice();
                    TextStyle priceStyle = theme.getTypography(composer3, 6).getHeaderMedium3();
                    TextKt.j(price, rowScope.alignByBaseline(companion), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, priceStyle, composer3, 0, 27648, 106492);
                    composer3.v();
                    // Back in the inner column under the title row, the free label is drawn in the
                    // secondary text color with centered alignment and caption style.
                    String stringResource2 = androidx.compose.ui.res.StringResources_androidKt.b(R.string.get_for_free, composer3, 6);
                    TextStyle freeLabelStyle = theme.getTypography(composer3, 6).getCaption();
                    long freeLabelColor = theme.getColors(composer3, 6).getTextSecondary();
                    int textAlign = androidx.compose.ui.text.style.TextAlign.Companion.getCenter_e0LSkKk();
                    TextKt.j(stringResource2, columnScope.c(companion, alignment.j()), freeLabelColor, null, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, freeLabelStyle, composer3, 0, 0, 130040);
                    composer3.v();
                    // Spacer between the text column and the checkmark, sized by
                    // EndOfTrialFlowHelper.getInnerSpacing().
                    SpacerKt.a(SizeKt.u(companion, EndOfTrialFlowHelper.INSTANCE.getInnerSpacing()), composer3, 6);
                    // The checkmark reads the same isSelected passed to CardBox, so the mark and
                    // the card state always agree. The padding mask 13 leaves every value except
                    // the second at its default, so only the 7 is applied.
                    ChoosePlanCardCheckmarkKt.checkmark(isSelected, PaddingKt.r(companion, 0.0F, androidx.compose.ui.unit.Dp.m(7), 0.0F, 0.0F, 13, null), composer3, 48, 0);
                    composer3.v();
                    // Below the outer row, a spacer built from gap separates the header from the
                    // benefits column.
                    SpacerKt.a(SizeKt.i(companion, androidx.compose.ui.unit.Dp.m(gap)), composer3, 6);
                    // Benefits column: entries are separated by an arrangement built from 5. The
                    // "includes" heading comes first, in the secondary color and Subtitle1 style.
                    Arrangement.Vertical benefitsArrangement = arrangement.p(androidx.compose.ui.unit.Dp.m(5));
                    Modifier benefitsModifier = SizeKt.h(companion, 0.0F, 1, null);
                    MeasurePolicy benefitsPolicy = ColumnKt.a(benefitsArrangement, alignment.k(), composer3, 6);
                    int benefitsKeyHash = Long.hashCode(ComposablesKt.b(composer3, 0));
                    CompositionLocalMap benefitsLocals = composer3.r();
                    Modifier benefitsMaterialized = ComposedModifierKt.e(composer3, benefitsModifier);
                    Function0 benefitsFactory = node.b();
                    if (composer3.j() == null) {
                        ComposablesKt.d();
                    }
                    composer3.H();
                    if (composer3.e()) {
                        composer3.X(benefitsFactory);
                    } else {
                        composer3.s();
                    }
                    Composer benefitsUpdater = Updater.c(composer3);
                    Updater.i(benefitsUpdater, benefitsPolicy, node.d());
                    Updater.i(benefitsUpdater, benefitsLocals, node.f());
                    Updater.i(benefitsUpdater, benefitsKeyHash, node.c());
                    Updater.g(benefitsUpdater, node.a());
                    Updater.i(benefitsUpdater, benefitsMaterialized, node.e());
                    String stringResource3 = androidx.compose.ui.res.StringResources_androidKt.b(R.string.includes, composer3, 6);
                    TextStyle includesStyle = theme.getTypography(composer3, 6).getSubtitle1();
                    TextKt.j(stringResource3, companion, theme.getColors(composer3, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, includesStyle, composer3, 48, 0, 131064);
                    // The benefit list is fixed at three string resources, and each one becomes a
                    // CardBenefitItem in list order. Each item gets null for its second argument
                    // with mask 2, so that parameter falls back to the item's own default.
                    composer3.W(1517818267);
                    Iterator iterator = kotlin.collections.CollectionsKt.listOf(new String[]{androidx.compose.ui.res.StringResources_androidKt.b(R.string.starter_plan_card_benefit_1, composer3, 6),
                            androidx.compose.ui.res.StringResources_androidKt.b(R.string.starter_plan_card_benefit_2, composer3, 6),
                            androidx.compose.ui.res.StringResources_androidKt.b(R.string.starter_plan_card_benefit_3, composer3, 6)}).iterator();
                    while (iterator.hasNext()) {
                        ChoosePlanCardBenefitItemKt.CardBenefitItem((String) iterator.next(), null, composer3, 0, 2);
                    }
                    composer3.Q();
                    composer3.v();
                    if (ComposerKt.k()) {
                        ComposerKt.o();
                    }
                } else {
                    composer3.K();
                }
                return Unit.INSTANCE;
            }, composer2, 54);
            // shifted moves onClick bits 7–9 into 4–6 and modifier bits 10–12 into 7–9, which
            // matches CardBox's parameter order. dirty & 14 keeps isSelected in slot 1, and 3072
            // fills the content slot. data's slot is dropped. Example: dirty 1186 gives shifted
            // 148, so 148 & 112 = 16 for onClick and 148 & 896 = 128 for modifier.
            int shifted = dirty >> 3;
            ChoosePlanCardBoxKt.CardBox(isSelected, onClick, modifier2, content, composer2, dirty & 14 | 3072 | shifted & 112 | shifted & 896, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // On a skipped run nothing is emitted, and the caller's modifier is kept unchanged for
            // the re-invocation lambda.
            composer2.K();
            modifier2 = modifier;
        }
        // When a scope is returned, it gets a lambda that calls this method again with the same
        // arguments, modifier3 in place of modifier, and changed with bit 0 forced on.
        ScopeUpdateScope k = composer2.k();
        if (k != null) {
            final Modifier modifier3 = modifier2;
            k.a((composerArg, flagsArg) -> {
                ChoosePlanCardStarterKt.ChoosePlanCardStarter(isSelected, data, onClick, modifier3, (Composer) composerArg, RecomposeScopeImplKt.a(changed | 1), defaultFlags);
                return Unit.INSTANCE;
            });
        }
    }
}
