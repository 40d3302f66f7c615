/*
 * Renders the team-plan option as a Compose card. TeamCard checks its arguments and records in the
 * bit mask i11 which of them may have changed. It then hands z, the click callback and the
 * modifier to ChoosePlanCardBoxKt.CardBox, together with a lambda that draws the body.
 * cardBoxContent builds that body from nested Row and Column nodes: the plan name and price, the
 * model's additional info, a checkmark driven by z, and a fixed list of four benefits taken from
 * string resources. updateCard lets the recompose scope call TeamCard again with the same
 * arguments and masks.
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

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class ChoosePlanCardTeam {
    /**
     * z is passed unchanged to CardBox and to the checkmark. i carries the change bits of each
     * parameter in slots masked by 6, 48, 384 and 3072. i10 flags omitted arguments, and only its
     * bit 8 (modifier) is read.
     */
    public static final void TeamCard(boolean z, ChoosePlanCardModel.TeamCardModel teamCardModel, Function0 function0, Modifier modifier, Composer composer, int i, int i10) {
        Modifier modifier2;
        Modifier modifier3;
        int i11;
        Intrinsics.checkNotNullParameter(teamCardModel, "data");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        Composer composerR = composer.g(-1998552256);
        // A slot the caller left at zero is filled here: 4 or 2 for z depending on composerR.a(z),
        // and likewise 32/16, 256/128 and 2048/1024 for the next three parameters.
        if ((i & 6) == 0) {
            i11 = (composerR.a(z) ? 4 : 2) | i;
        } else {
            i11 = i;
        }
        if ((i & 48) == 0) {
            i11 |= composerR.V(teamCardModel) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i11 |= composerR.E(function0) ? 256 : 128;
        }
        // Bit 8 of i10 means modifier was omitted. Its slot is then set to 3072 without any
        // comparison, and Modifier.Companion is substituted further down.
        int i12 = i10 & 8;
        if (i12 != 0) {
            i11 |= 3072;
            modifier2 = modifier;
        } else if ((i & 3072) == 0) {
            modifier2 = modifier;
            i11 |= composerR.V(modifier2) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // 1171 covers bit 0 and the low bit of each slot (1, 2, 16, 128, 1024). For example, i11 =
        // 2|16|128|1024 = 1170 makes the test false, so composerR.K() runs instead of the body.
        // Setting bit 0, or any slot holding 4, 32, 256 or 2048, makes the test true.
        if (composerR.p((i11 & 1171) != 1170, i11 & 1)) {
            // The default is applied only on this path. When the body is not drawn, modifier3
            // keeps the caller's value, and that value is what the scope lambda captures.
            modifier3 = i12 != 0 ? Modifier.Companion : modifier2;
            if (ComposerKt.k()) {
                ComposerKt.p(-1998552256, i11, -1, "com.example.app.ui.chooseplan.components.ChoosePlanCardTeam (ChoosePlanCardTeam.kt:38)");
            }
            // The CardBox flags are rebuilt from i11. z's slot stays in bits 1-3, onClick's slot
            // shifts down three bits into CardBox's second slot, and modifier's slot shifts into
            // its third. 3072 fills the content lambda's slot. For example, onClick bits 256
            // become 32 and modifier bits 2048 become 256. The lambda casts its receiver to
            // ColumnScope, so CardBox has to pass one.
            ChoosePlanCardBoxKt.CardBox(z, function0, modifier3, ComposableLambdaKt.d(-1913391133, true, (Function3) (boxScope, composer2, changed) -> cardBoxContent(z, teamCardModel, (ColumnScope) boxScope, (Composer) composer2, (Integer) changed), composerR, 54), composerR, i11 & 14 | 3072 | (i11 >> 3) & 112 | (i11 >> 3) & 896, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerR.K();
            modifier3 = modifier2;
        }
        // When composerR.k() returns a scope, it gets a lambda that calls updateCard with this
        // call's arguments and the modifier resolved above.
        ScopeUpdateScope scopeUpdateScope = composerR.k();
        if (scopeUpdateScope != null) {
            Modifier modifier4 = modifier3;
            scopeUpdateScope.a((composer2, changed) -> updateCard(z, teamCardModel, function0, modifier4, i, i10, (Composer) composer2, (Integer) changed));
        }
    }

    /**
     * Draws the card body inside the ColumnScope that CardBox supplies. i holds this lambda's own
     * change bits: i & 17 equal to 16, meaning bit 0 is clear and the slot is 16, sends control to
     * composer.K() instead of the body.
     */
    private static final Unit cardBoxContent(boolean z, ChoosePlanCardModel.TeamCardModel teamCardModel, ColumnScope cardBoxScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(cardBoxScope, "$this$ChoosePlanCardBox");
        if (composer.p((i & 17) != 16, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1913391133, i, -1, "com.example.app.ui.chooseplan.components.ChoosePlanCardTeam.<anonymous> (ChoosePlanCardTeam.kt:44)");
            }
            // The outer Row holds three children in order: a Column that receives a weight of 1.0,
            // a spacer, and the checkmark.
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierFillMaxWidth$default = SizeKt.h(companion, 0.0f, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal start = arrangement.h();
            Alignment.Companion companion2 = Alignment.Companion;
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.b(start, companion2.l(), composer, 0);
            // Every node below follows the same sequence. First it takes a hash of
            // ComposablesKt.b, the current CompositionLocalMap and the materialized modifier. It
            // then calls H(), followed by X(constructor) when composer.e() is true or s()
            // otherwise. Finally the Updater calls write the measure policy, map, hash and
            // modifier. Each such opening pairs with a later composer.v(), and the calls between
            // them are that node's children.
            int iA = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMapE = composer.r();
            Modifier modifierMaterialize = ComposedModifierKt.e(composer, modifierFillMaxWidth$default);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }
            Composer composerA = Updater.c(composer);
            Updater.i(composerA, measurePolicyRowMeasurePolicy, companion3.d());
            Updater.i(composerA, compositionLocalMapE, companion3.f());
            Updater.i(composerA, iA, companion3.c());
            Updater.g(composerA, companion3.a());
            Updater.i(composerA, modifierMaterialize, companion3.e());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // RowScope.c with 1.0 is applied to this Column only. The spacer and checkmark of the
            // outer Row get no weight.
            Modifier modifierWeight = RowScope.c(rowScopeInstance, companion, 1.0f, false, 2, null);
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.a(arrangement.i(), companion2.k(), composer, 0);
            int iA2 = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMapE2 = composer.r();
            Modifier modifierMaterialize2 = ComposedModifierKt.e(composer, modifierWeight);
            Function0 constructor2 = companion3.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(constructor2);
            } else {
                composer.s();
            }
            Composer composerA2 = Updater.c(composer);
            Updater.i(composerA2, measurePolicyColumnMeasurePolicy, companion3.d());
            Updater.i(composerA2, compositionLocalMapE2, companion3.f());
            Updater.i(composerA2, iA2, companion3.c());
            Updater.g(composerA2, companion3.a());
            Updater.i(composerA2, modifierMaterialize2, companion3.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The value 10 is used twice: as the spacing inside the name and price row, and as the
            // size of the spacer placed after the outer Row.
            float f = 10;
            MeasurePolicy measurePolicyRowMeasurePolicy2 = RowKt.b(arrangement.p(Dp.m(f)), companion2.l(), composer, 6);
            int iA3 = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMapE3 = composer.r();
            Modifier modifierMaterialize3 = ComposedModifierKt.e(composer, companion);
            Function0 constructor3 = companion3.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(constructor3);
            } else {
                composer.s();
            }
            Composer composerA3 = Updater.c(composer);
            Updater.i(composerA3, measurePolicyRowMeasurePolicy2, companion3.d());
            Updater.i(composerA3, compositionLocalMapE3, companion3.f());
            Updater.i(composerA3, iA3, companion3.c());
            Updater.g(composerA3, companion3.a());
            Updater.i(composerA3, modifierMaterialize3, companion3.e());
            // The plan name receives RowScope.c with weight 1.0 and the price does not. Both use
            // the header3 style. Mask 131068 marks every argument except the text and modifier as
            // defaulted.
            TextKt.j(StringResources_androidKt.b(R.string.team_plan_name, composer, 6), RowScope.c(rowScopeInstance, companion, 1.0f, false, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader3(), composer, 0, 0, 131068);
            TextKt.j(teamCardModel.getPricing().getPrice(), companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader3(), composer, 48, 0, 131068);
            // Pairs with the H() of the 10 dp row, so the additional-info text below becomes a
            // child of the weighted Column instead.
            composer.v();
            String additionalInfo = teamCardModel.getAdditionalInfo();
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle captionStyle = extendedMaterialTheme.getTypography(composer, 6).getCaption();
            long secondaryTextColor = extendedMaterialTheme.getColors(composer, 6).getTextSecondary();
            int center = TextAlign.Companion.getCenter_e0LSkKk();
            // Mask 130040 is 131068 minus 1028, which clears bit 2 (color) and bit 10 (textAlign).
            // Those are exactly the arguments this call supplies: secondary text color and centre
            // alignment.
            TextKt.j(additionalInfo, SizeKt.h(companion, 0.0f, 1, null), secondaryTextColor, null, 0L, null, null, null, 0L, null, TextAlign.h(center), 0L, 0, false, 0, 0, null, captionStyle, composer, 48, 0, 130040);
            composer.v();
            // This spacer separates the weighted Column from the checkmark. Its size comes from
            // EndOfTrialFlowHelper.getVerticalSpacing() through SizeKt.u.
            SpacerKt.a(SizeKt.u(companion, EndOfTrialFlowHelper.INSTANCE.getVerticalSpacing()), composer, 6);
            // The padding call gets 7 dp as its second value. Mask 13 (1 + 4 + 8) marks its first,
            // third and fourth values as defaults.
            ChoosePlanCardCheckmarkKt.checkmark(z, PaddingKt.r(companion, 0.0f, Dp.m(7), 0.0f, 0.0f, 13, null), composer, 48, 0);
            // Pairs with the H() of the outer Row. Everything after this point is a sibling of
            // that Row.
            composer.v();
            // This 10 dp spacer, applied through SizeKt.i, sits between the header Row and the
            // benefits Column.
            SpacerKt.a(SizeKt.i(companion, Dp.m(f)), composer, 6);
            Arrangement.HorizontalOrVertical verticalSpacedBy = arrangement.p(Dp.m(5));
            Modifier modifierFillMaxWidth$default2 = SizeKt.h(companion, 0.0f, 1, null);
            MeasurePolicy measurePolicyColumnMeasurePolicy2 = ColumnKt.a(verticalSpacedBy, companion2.k(), composer, 6);
            int iA4 = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMapE4 = composer.r();
            Modifier modifierMaterialize4 = ComposedModifierKt.e(composer, modifierFillMaxWidth$default2);
            Function0 constructor4 = companion3.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(constructor4);
            } else {
                composer.s();
            }
            Composer composerA4 = Updater.c(composer);
            Updater.i(composerA4, measurePolicyColumnMeasurePolicy2, companion3.d());
            Updater.i(composerA4, compositionLocalMapE4, companion3.f());
            Updater.i(composerA4, iA4, companion3.c());
            Updater.g(composerA4, companion3.a());
            Updater.i(composerA4, modifierMaterialize4, companion3.e());
            // The heading uses subtitle2 style. Mask 131064 clears bit 2 because a secondary color
            // is passed here.
            String everythingInProPlus = StringResources_androidKt.b(R.string.everything_in_pro_plus, composer, 6);
            TextStyle subtitleStyle = extendedMaterialTheme.getTypography(composer, 6).getSubtitle2();
            TextKt.j(everythingInProPlus, companion, extendedMaterialTheme.getColors(composer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 131064);
            // W(1554349061) and the Q() after the loop enclose the benefit items, so any change to
            // the loop has to stay between them.
            composer.W(1554349061);
            // The list is rebuilt on every pass from four fixed string resources. The card
            // therefore always shows four benefits, whatever teamCardModel holds.
            Iterator iterator = kotlin.collections.CollectionsKt.listOf(new String[]{StringResources_androidKt.b(R.string.team_plan_card_benefit_1, composer, 6), StringResources_androidKt.b(R.string.team_plan_card_benefit_2, composer, 6), StringResources_androidKt.b(R.string.team_plan_card_benefit_3, composer, 6), StringResources_androidKt.b(R.string.team_plan_card_benefit_4, composer, 6)}).iterator();
            while (iterator.hasNext()) {
                ChoosePlanCardBenefitItemKt.CardBenefitItem((String) iterator.next(), null, composer, 0, 2);
            }
            composer.Q();
            // Pairs with the H() of the benefits Column. After this call, no node opened in this
            // lambda is still open.
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores its own i11 and calls TeamCard again with i | 1 (passed through
     * RecomposeScopeImplKt.a) and the original i10. Because bit 8 is still set in i10, an omitted
     * modifier is replaced by Modifier.Companion again.
     */
    private static final Unit updateCard(boolean z, ChoosePlanCardModel.TeamCardModel teamCardModel, Function0 function0, Modifier modifier, int i, int i10, Composer composer, int i11) {
        TeamCard(z, teamCardModel, function0, modifier, composer, RecomposeScopeImplKt.a(i | 1), i10);
        return Unit.INSTANCE;
    }
}
