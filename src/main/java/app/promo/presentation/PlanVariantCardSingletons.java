/*
 * Holds four static Compose lambdas, each built by ComposableLambdaKt.b from a fixed integer key
 * and a lambda that unboxes its arguments and forwards them to a private method. One lambda picks
 * PlanVariantCardKt's selected or unselected icon from a Boolean. The other three each build a
 * fixed annual SubscriptionPlan and pass it to PlanVariantCardKt.PlanVariantCard with a selection
 * callback that ignores its index. Each body calls composer.p as a guard, does its work only when
 * that returns true, and calls composer.K otherwise. Only toggledPlanLambda is exposed, through
 * getToggledPlanLambda on the shared INSTANCE.
 */
package app.promo.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.billing.ProSubscriptionType;
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PlanVariantCardSingletons {
    public static final PlanVariantCardSingletons INSTANCE = new PlanVariantCardSingletons();

    /**
     * The key 447855182 is the same key selectionIcon passes to ComposerKt.p. The other three
     * fields pair with their methods in the same way.
     */
    private static Function3 toggledPlanLambda = ComposableLambdaKt.b(447855182, false,
            (Function3) (obj, composer, num) -> {
                return selectionIcon((Boolean) obj, (Composer) composer, ((Integer) num).intValue());
            });

    private static Function2 highlightedMonthlyPlanLambda = ComposableLambdaKt.b(493153385, false,
            (Function2) (composer, num) -> {
                return highlightedPlanPreview((Composer) composer, ((Integer) num).intValue());
            });

    private static Function2 standardMonthlyPlanLambda = ComposableLambdaKt.b(478903240, false,
            (Function2) (composer, num) -> {
                return standardPlanPreview((Composer) composer, ((Integer) num).intValue());
            });

    private static Function2 trialPlanLambda = ComposableLambdaKt.b(464653095, false, (Function2) (composer, num) -> {
        return trialPlanPreview((Composer) composer, ((Integer) num).intValue());
    });

    /**
     * i2 packs a two-bit slot for isSelected under mask 6. When the caller leaves that slot at
     * zero, the method fills it with 4 or 2, depending on what composer.a(isSelected) returns.
     */
    private static final Unit selectionIcon(boolean isSelected, Composer composer, int i2) {
        if ((i2 & 6) == 0) {
            i2 |= composer.a(isSelected) ? 4 : 2;
        }
        // Mask 19 reads bit 0, the isSelected slot and bit 4. The first argument is false only
        // when those bits read exactly 18. For example, i2 = 18 gives false, while i2 = 20 or i2 =
        // 19 gives true.
        if (composer.p((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(447855182, i2, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$PlanVariantCardKt.lambda$447855182.<anonymous> (PlanVariantCard.kt:92)");
            }
            // Each branch sits between composer.W with its own key and a matching composer.Q, so
            // the selected and unselected icons are emitted under different keys.
            if (isSelected) {
                composer.W(1885357110);
                PlanVariantCardKt.access$SelectedIcon(composer, 0);
                composer.Q();
            } else {
                composer.W(1885424628);
                PlanVariantCardKt.access$UnselectedIcon(composer, 0);
                composer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit trialPlanPreview(Composer composer, int i2) {
        // There is no argument slot here, so the mask is 3. The guard's first argument is false
        // only when i2 & 3 equals 2.
        if (composer.p((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(464653095, i2, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$PlanVariantCardKt.lambda$464653095.<anonymous> (PlanVariantCard.kt:247)");
            }
            // In this trial sample the third SubscriptionPlan argument is true and the price texts
            // are blank or padded with spaces, unlike in the other two samples.
            SubscriptionPlan subscriptionPlan = new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE), "Annual", true, "Annual", "That’s only   ", "                  ", "", null, null, 14, 384, null);
            // The callback is created only when composer.C() returns Composer.Companion.a(), and
            // it is then handed to composer.t. On any other return value, the object from
            // composer.C() is passed on as it is.
            Object cached = composer.C();
            if (cached == Composer.Companion.a()) {
                cached = (Function1) (obj -> {
                    return trialPlanPreviewOnSelect(((Integer) obj).intValue());
                });
                composer.t(cached);
            }
            // Only this sample passes true as the fifth PlanVariantCard argument. The standard and
            // highlighted samples pass false.
            PlanVariantCardKt.PlanVariantCard(subscriptionPlan, false, 0, (Function1) cached, true, null, composer, 28080, 32);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores the selected index and returns Unit, so choosing a card in this sample has no
     * effect.
     */
    private static final Unit trialPlanPreviewOnSelect(int i2) {
        return Unit.INSTANCE;
    }

    private static final Unit standardPlanPreview(Composer composer, int i2) {
        if (composer.p((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(478903240, i2, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$PlanVariantCardKt.lambda$478903240.<anonymous> (PlanVariantCard.kt:223)");
            }
            // Uses the same plan and price strings as highlightedPlanPreview. The two differ only
            // in the third SubscriptionPlan argument, which is false here and true there.
            SubscriptionPlan subscriptionPlan = new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE), "Annual", false, "Annual", "That’s only $10/month", "$120/year", "$180/year", null, null, 14, 384, null);
            Object cached = composer.C();
            if (cached == Composer.Companion.a()) {
                cached = (Function1) (obj -> {
                    return standardPlanPreviewOnSelect(((Integer) obj).intValue());
                });
                composer.t(cached);
            }
            PlanVariantCardKt.PlanVariantCard(subscriptionPlan, false, 0, (Function1) cached, false, null, composer, 3504, 48);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit standardPlanPreviewOnSelect(int i2) {
        return Unit.INSTANCE;
    }

    private static final Unit highlightedPlanPreview(Composer composer, int i2) {
        if (composer.p((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(493153385, i2, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$PlanVariantCardKt.lambda$493153385.<anonymous> (PlanVariantCard.kt:199)");
            }
            SubscriptionPlan subscriptionPlan = new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE), "Annual", true, "Annual", "That’s only $10/month", "$120/year", "$180/year", null, null, 14, 384, null);
            Object cached = composer.C();
            if (cached == Composer.Companion.a()) {
                cached = (Function1) (obj -> {
                    return highlightedPlanPreviewOnSelect(((Integer) obj).intValue());
                });
                composer.t(cached);
            }
            PlanVariantCardKt.PlanVariantCard(subscriptionPlan, false, 0, (Function1) cached, false, null, composer, 3504, 48);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit highlightedPlanPreviewOnSelect(int i2) {
        return Unit.INSTANCE;
    }

    /**
     * The returned Function3 takes the Boolean, the Composer and the boxed change flags, in that
     * order.
     */
    public final Function3 getToggledPlanLambda() {
        return toggledPlanLambda;
    }
}
