/*
 * Renders the single full-width accent button at the bottom of the Pro plan chooser, picking its
 * label and click action from the PricedButton case. The team-owner and active cases get a button
 * whose click does nothing. The trial-team-owner case forwards to onStayClick. The monthly and
 * annual cases forward to the matching buy callback, with a price label drawn by MonthlyPriceLabel
 * or YearlyPriceLabel. Fixed labels come from the shared lambdas in
 * ChoosePlanProBottomButtonsLambdas, and each pass registers ChoosePlanProBottomButtonsRecomposed
 * so Compose can run it again with the same four arguments.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButton;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import plans.PricedButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class ChoosePlanProBottomButtonsKt {
    /**
     * The caller's flags in i hold two change bits per parameter. A slot the caller left at zero
     * is filled in below by asking the composer whether that argument differs from the last
     * composition.
     */
    public static final void ChoosePlanProBottomButtons(PricedButton button,
                                                        Function0 onBuyMonthly,
                                                        Function0 onBuyYearly,
                                                        Function0 onStayClick,
                                                        Composer composer,
                                                        int i) {
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(onBuyMonthly, "onBuyMonthly");
        Intrinsics.checkNotNullParameter(onBuyYearly, "onBuyYearly");
        Intrinsics.checkNotNullParameter(onStayClick, "onStayClick");

        Composer composer2 = composer.startRestartGroup(-2137599062);
        int dirty = i;
        if ((dirty & 6) == 0) {
            // Bit 3 of the caller's flags chooses between an equality check and an instance check
            // for button. The result writes 4 (changed) or 2 (unchanged) into the button's slot.
            dirty |= ((i & 8) == 0 ? composer2.changed(button) : composer2.changedInstance(button)) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            dirty |= composer2.changedInstance(onBuyMonthly) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer2.changedInstance(onBuyYearly) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer2.changedInstance(onStayClick) ? 2048 : 1024;
        }
        // When all four arguments are unchanged, dirty holds 2+16+128+1024 = 1170, so dirty & 1171
        // equals 1170 and the body may be skipped. Any changed slot, or bit 0 set by the caller
        // (1170 + 1 = 1171), makes the body run.
        if (composer2.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2137599062, dirty, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanProBottomButtons (ChoosePlanProBottomButtons.kt:26)");
            }

            // Each branch opens its own replace group with a distinct key. Switching between
            // button cases then replaces the previous case's slots instead of reusing them.
            if (Intrinsics.areEqual(button, PricedButton.TeamOwner.INSTANCE)) {
                composer2.startReplaceGroup(266679770);
                Modifier modifier = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
                // The no-op click handler is stored in the composition the first time and read
                // back on later passes. The button therefore receives the same function instance
                // on every recomposition.
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> ignoreMonthlyClick();
                    composer2.updateRememberedValue(remembered);
                }
                ComposeButton.accentTermiusButton((Function0) remembered, modifier, false,
                    ChoosePlanProBottomButtonsLambdas.INSTANCE.getIncludedLambda(),
                    composer2,
                    3510, 0);
                composer2.endReplaceGroup();
            } else if (Intrinsics.areEqual(button, PricedButton.Active.INSTANCE)) {
                composer2.startReplaceGroup(267032209);
                Modifier modifier = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
                // Same remembered no-op handler as the team-owner branch, here for the
                // current-plan label.
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> ignoreYearlyClick();
                    composer2.updateRememberedValue(remembered);
                }
                ComposeButton.accentTermiusButton((Function0) remembered, modifier, false,
                    ChoosePlanProBottomButtonsLambdas.INSTANCE.getCurrentPlanLambda(),
                    composer2,
                    3510, 0);
                composer2.endReplaceGroup();
            } else if (Intrinsics.areEqual(button, PricedButton.TrialTeamOwnerWithPro.INSTANCE)) {
                composer2.startReplaceGroup(267372744);
                ComposeButton.accentTermiusButton(onStayClick, SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null),
                    false, ChoosePlanProBottomButtonsLambdas.INSTANCE.getStayOnProLambda(), composer2,
                    ((dirty >> 9) & 0xE) | 0xC30, 4);
                composer2.endReplaceGroup();
            } else if (button instanceof PricedButton.MonthlyPrice) {
                composer2.startReplaceGroup(267730236);
                ComposeButton.accentTermiusButton(onBuyMonthly, SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null),
                    false,
                    ComposableLambdaKt.rememberComposableLambda(-732656106, true, (Function3) (innerScope, innerComposer, innerChanged) ->
                        MonthlyPriceLabel(button, (RowScope) innerScope, (Composer) innerComposer, (Integer) innerChanged),
                        composer2, 54),
                    composer2,
                    ((dirty >> 3) & 0xE) | 0xC30, 4);
                composer2.endReplaceGroup();
            } else if (button instanceof PricedButton.AnnualPrice) {
                composer2.startReplaceGroup(268374974);
                ComposeButton.accentTermiusButton(onBuyYearly, SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null),
                    false,
                    ComposableLambdaKt.rememberComposableLambda(1290843445, true, (Function3) (innerScope, innerComposer, innerChanged) ->
                        YearlyPriceLabel(button, (RowScope) innerScope, (Composer) innerComposer, (Integer) innerChanged),
                        composer2, 54),
                    composer2,
                    ((dirty >> 6) & 0xE) | 0xC30, 4);
                composer2.endReplaceGroup();
            } else {
                // Reached only when button is none of the five cases above. The empty group is
                // closed before throwing so group starts and ends stay paired.
                composer2.startReplaceGroup(-1238323565);
                composer2.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }

        // endRestartGroup returns null when this pass cannot trigger a rerun. Otherwise the
        // registered lambda calls the function again with the captured arguments and the original
        // flags.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((innerComposer, innerChanged) ->
                ChoosePlanProBottomButtonsRecomposed(button, onBuyMonthly, onBuyYearly, onStayClick, i, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Both handlers just return Unit. They back the team-owner and active-plan buttons, which only
     * show a label.
     */
    private static final Unit ignoreMonthlyClick() {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreYearlyClick() {
        return Unit.INSTANCE;
    }

    /**
     * Draws the monthly button text. The cast to MonthlyPrice holds because only the MonthlyPrice
     * branch creates this lambda.
     */
    private static final Unit MonthlyPriceLabel(PricedButton button, RowScope scope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(scope, "$this$AccentTermiusButton");
        // The content is skipped when bit 4 of i is set without bit 0, and the composer allows
        // skipping.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-732656106, i, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanProBottomButtons.<anonymous> (ChoosePlanProBottomButtons.kt:72)");
            }

            PricedButton.MonthlyPrice monthly = (PricedButton.MonthlyPrice) button;
            String label;
            // A blank price (empty or whitespace only) falls back to the plain buy label.
            // Otherwise the price is passed twice as the format arguments of the per-month string.
            if (StringsKt.isBlank(monthly.getPrice())) {
                composer.startReplaceGroup(465825276);
                label = StringResources_androidKt.stringResource(R.string.buy_pro, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(465915393);
                label = StringResources_androidKt.stringResource(R.string.buy_pro_price_per_month, new Object[]{monthly.getPrice(), ((PricedButton.MonthlyPrice) button).getPrice()}, composer, 6);
                composer.endReplaceGroup();
            }

            TextKt.Text_Nvy7gAk(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x3FFFE);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirrors MonthlyPriceLabel for AnnualPrice, using the per-year string. The cast holds because
     * only the AnnualPrice branch creates this lambda.
     */
    private static final Unit YearlyPriceLabel(PricedButton button, RowScope scope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(scope, "$this$AccentTermiusButton");
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1290843445, i, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanProBottomButtons.<anonymous> (ChoosePlanProBottomButtons.kt:92)");
            }

            PricedButton.AnnualPrice yearly = (PricedButton.AnnualPrice) button;
            String label;
            // A blank yearly price shows the plain buy label; otherwise the price fills both
            // format arguments of the per-year string.
            if (StringsKt.isBlank(yearly.getPrice())) {
                composer.startReplaceGroup(-1620017539);
                label = StringResources_androidKt.stringResource(R.string.buy_pro, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1619927453);
                label = StringResources_androidKt.stringResource(R.string.buy_pro_price_per_year, new Object[]{yearly.getPrice(), ((PricedButton.AnnualPrice) button).getPrice()}, composer, 6);
                composer.endReplaceGroup();
            }

            TextKt.Text_Nvy7gAk(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x3FFFE);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit ChoosePlanProBottomButtonsRecomposed(PricedButton button,
                                                                   Function0 onBuyMonthly,
                                                                   Function0 onBuyYearly,
                                                                   Function0 onStayClick,
                                                                   int i,
                                                                   Composer composer,
                                                                   int changed) {
        // Setting bit 0 makes dirty & 1171 come out as 1171 when nothing else changed, so the
        // rerun requested by the scope passes the skip check. The same bit also reaches
        // shouldExecute as dirty & 1.
        ChoosePlanProBottomButtons(button, onBuyMonthly, onBuyYearly, onStayClick, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
