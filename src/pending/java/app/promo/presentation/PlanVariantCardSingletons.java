package app.promo.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.billing.ProSubscriptionType;
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan;

import lv.m0_2;

import v1.m_2;

import zv.l_2;
import zv.p_2;
import zv.q_2;

/**
 * Holds the composable lambdas for plan cards so each is built once and reused instead of being
 * recreated on every recomposition. The integer passed with each lambda is its group key and
 * matches the key traced in the body.
 */
public final class PlanVariantCardSingletons {
    public static final PlanVariantCardSingletons INSTANCE = new PlanVariantCardSingletons();

    /**
     * Lambda for the icon that shows whether a plan is selected. It takes the selected flag as its
     * only argument.
     */
    private static q_2 toggledPlanLambda = m_2.b(447855182, false,
            (q_2) (obj, composer, num) -> {
                return selectionIcon((Boolean) obj, (Composer) composer, ((Integer) num).intValue());
            });

    private static p_2 highlightedMonthlyPlanLambda = m_2.b(493153385, false,
            (p_2) (composer, num) -> {
                return highlightedPlanPreview((Composer) composer, ((Integer) num).intValue());
            });

    private static p_2 standardMonthlyPlanLambda = m_2.b(478903240, false,
            (p_2) (composer, num) -> {
                return standardPlanPreview((Composer) composer, ((Integer) num).intValue());
            });

    private static p_2 trialPlanLambda = m_2.b(464653095, false, (p_2) (composer, num) -> {
        return trialPlanPreview((Composer) composer, ((Integer) num).intValue());
    });

    /**
     * Bit 1 of i2 asks for the body to run, and bits 2 to 3 hold the flag's change state. When the
     * flag is unchanged (value 2 in those bits), the body may be skipped.
     */
    private static final m0_2 selectionIcon(boolean isSelected, Composer composer, int i2) {
        // The caller sets a 4 or 2 in these bits when it already knows whether the flag changed.
        // Otherwise the flag is compared here and the result is recorded the same way.
        if ((i2 & 6) == 0) {
            i2 |= composer.a(isSelected) ? 4 : 2;
        }
        if (composer.p((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(447855182, i2, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$PlanVariantCardKt.lambda$447855182.<anonymous> (PlanVariantCard.kt:92)");
            }
            // Each branch opens its own group under a distinct key. This keeps the selected and
            // unselected icons from sharing remembered state when the flag flips.
            if (isSelected) {
                composer.W(1885357110);
                PlanVariantCardKt.SelectedIcon(composer, 0);
                composer.Q();
            } else {
                composer.W(1885424628);
                PlanVariantCardKt.UnselectedIcon(composer, 0);
                composer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // Skipping keeps the output of the last composition.
            composer.K();
        }
        return m0_2.a;
    }

    /**
     * Preview of a highlighted trial plan whose price texts are blank. It shows how the card lays
     * out with no price shown.
     */
    private static final m0_2 trialPlanPreview(Composer composer, int i2) {
        if (composer.p((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(464653095, i2, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$PlanVariantCardKt.lambda$464653095.<anonymous> (PlanVariantCard.kt:247)");
            }
            SubscriptionPlan subscriptionPlan = new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE), "Annual", true, "Annual", "That’s only   ", "                  ", "", null, null, 14, 384, null);
            // The no-op select callback is stored in the composition on first run. Later runs
            // reuse it, so the card gets the same instance each time.
            Object cached = composer.C();
            if (cached == Composer.a.a()) {
                cached = (l_2) (obj -> {
                    return trialPlanPreviewOnSelect(((Integer) obj).intValue());
                });
                composer.t(cached);
            }
            // Unlike the other previews, this one passes true as the fifth argument. The flag set
            // 28080 reflects that extra static argument.
            PlanVariantCardKt.PlanVariantCard(subscriptionPlan, false, 0, (l_2) cached, true, null, composer, 28080, 32);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 trialPlanPreviewOnSelect(int i2) {
        return m0_2.a;
    }

    /**
     * Same plan as the highlighted preview, but with the third constructor argument set to false.
     */
    private static final m0_2 standardPlanPreview(Composer composer, int i2) {
        if (composer.p((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(478903240, i2, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$PlanVariantCardKt.lambda$478903240.<anonymous> (PlanVariantCard.kt:223)");
            }
            SubscriptionPlan subscriptionPlan = new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE), "Annual", false, "Annual", "That’s only $10/month", "$120/year", "$180/year", null, null, 14, 384, null);
            Object cached = composer.C();
            if (cached == Composer.a.a()) {
                cached = (l_2) (obj -> {
                    return standardPlanPreviewOnSelect(((Integer) obj).intValue());
                });
                composer.t(cached);
            }
            PlanVariantCardKt.PlanVariantCard(subscriptionPlan, false, 0, (l_2) cached, false, null, composer, 3504, 48);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 standardPlanPreviewOnSelect(int i2) {
        return m0_2.a;
    }

    /**
     * Preview of an annual plan with the third constructor argument set to true. Worked numbers:
     * $10/month times 12 is $120/year, shown next to $180/year.
     */
    private static final m0_2 highlightedPlanPreview(Composer composer, int i2) {
        if (composer.p((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(493153385, i2, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$PlanVariantCardKt.lambda$493153385.<anonymous> (PlanVariantCard.kt:199)");
            }
            SubscriptionPlan subscriptionPlan = new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE), "Annual", true, "Annual", "That’s only $10/month", "$120/year", "$180/year", null, null, 14, 384, null);
            Object cached = composer.C();
            if (cached == Composer.a.a()) {
                cached = (l_2) (obj -> {
                    return highlightedPlanPreviewOnSelect(((Integer) obj).intValue());
                });
                composer.t(cached);
            }
            PlanVariantCardKt.PlanVariantCard(subscriptionPlan, false, 0, (l_2) cached, false, null, composer, 3504, 48);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 highlightedPlanPreviewOnSelect(int i2) {
        return m0_2.a;
    }

    public final q_2 getToggledPlanLambda() {
        return toggledPlanLambda;
    }
}
