/*
 * Renders the bottom button of the business plan card, choosing one of three full-width buttons
 * from the BusinessButton value. Unavailable gives a buy button wired to onBuyClick. Available
 * gives a try-free button wired to onTryFreeClick, whose label shows the trial days. Upgrade gives
 * a current-plan button with a do-nothing handler. The buy and current-plan labels come from
 * BusinessBottomButtonsSingletons. The try-free label is built per call because it needs the trial
 * days.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButton;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.billing.plan.BusinessButton;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

public abstract class ChoosePlanBusinessBottomButtonsKt {
    public static final void BusinessBottomButtons(final BusinessButton businessButton, final Function0<Unit> onBuyClick, final Function0<Unit> onTryFreeClick, Composer $composer, final int $changed) {
        int i;
        Intrinsics.checkNotNullParameter(businessButton, "button");
        Intrinsics.checkNotNullParameter(onBuyClick, "onBuyClick");
        Intrinsics.checkNotNullParameter(onTryFreeClick, "onTryFreeClick");
        Composer $composer2 = $composer.g(-1244284483);
        // Each parameter owns a slot in $changed and i: button masks 6, onBuyClick masks 48,
        // onTryFreeClick masks 384. A slot the caller already filled is copied as is. An empty
        // slot is filled with the higher value (4, 32, 256) or the lower one (2, 16, 128) from a
        // composer check. For button, bit 8 picks which of two checks is used.
        if (($changed & 6) == 0) {
            if (($changed & 8) == 0) {
                i = $composer2.V(businessButton) ? 4 : 2;
            } else {
                i = $composer2.E(businessButton) ? 4 : 2;
            }
            i |= $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.E(onBuyClick) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= $composer2.E(onTryFreeClick) ? 256 : 128;
        }
        // 147 is 1+2+16+128, meaning bit 0 plus the low bit of each slot. The body runs unless
        // those bits read exactly 146, so i = 146 takes the else path while i = 147 does not.
        if ($composer2.p((i & 147) != 146, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1244284483, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanBusinessBottomButtons (ChoosePlanBusinessBottomButtons.kt:32)");
            }
            // Unavailable calls for purchase. (i >> 3) & 14 moves onBuyClick's slot down into the
            // callee's first slot, so 32 becomes 4.
            if (Intrinsics.areEqual(businessButton, BusinessButton.Unavailable.INSTANCE)) {
                $composer2.W(1383914051);
                ComposeButton.accentTermiusButton(onBuyClick, SizeKt.h(Modifier.Companion, 0.0f, 1, null), false, BusinessBottomButtonsSingletons.INSTANCE.getBuyBusinessPlanButton(), $composer2, (i >> 3) & 14 | 3120, 4);
                $composer2.Q();
            } else if (businessButton instanceof BusinessButton.Available) {
                $composer2.W(1384531881);
                ComposeButton.accentTermiusButton(onTryFreeClick, SizeKt.h(Modifier.Companion, 0.0f, 1, null), false, ComposableLambdaKt.d(-1202537905, true,
                        (Function3) (given0, given1, given2) -> BusinessBottomButtons$lambda$0(businessButton, (RowScope) given0, (Composer) given1, (Integer) given2), $composer2, 54), $composer2, ((i >> 6) & 14) | 3120, 4);
                $composer2.Q();
            } else if (Intrinsics.areEqual(businessButton, BusinessButton.Upgrade.INSTANCE)) {
                $composer2.W(1385031198);
                Modifier h = SizeKt.h(Modifier.Companion, 0.0f, 1, null);
                // Remembered no-op click handler
                Object activity4$iv = $composer2.C();
                if (activity4$iv == Composer.Companion.a()) {
                    activity4$iv = (Function0) () -> BusinessBottomButtons$lambda$1();
                    $composer2.t(activity4$iv);
                }
                ComposeButton.accentTermiusButton((Function0) activity4$iv, h, false, BusinessBottomButtonsSingletons.INSTANCE.getCurrentPlanButton(), $composer2, 3510, 0);
                $composer2.Q();
            } else {
                $composer2.W(-1756473797);
                $composer2.Q();
                throw new NoWhenBranchMatchedException();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
        }
        ScopeUpdateScope endRestartGroup = $composer2.k();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> BusinessBottomButtonsUpdate$lambda$3(businessButton, onBuyClick, onTryFreeClick, $changed, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Content of the try-free button. The cast to Available holds because this lambda is only
     * created in the Available branch, capturing the button that passed that check.
     */
    private static final Unit BusinessBottomButtons$lambda$0(BusinessButton businessbutton, RowScope $this$AccentTermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        if ($composer.p(($changed & 17) != 16, 1 & $changed)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1202537905, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanBusinessBottomButtons.<anonymous> (ChoosePlanBusinessBottomButtons.kt:61)");
            }
            BusinessButton.Available tryFree = (BusinessButton.Available) businessbutton;
            // getTrialDays() is passed as both format arguments, so a 14-day trial fills both
            // argument positions of end_of_trial_try_free_for_n_days with 14.
            TextKt.j(StringResources_androidKt.c(R.string.end_of_trial_try_free_for_n_days, new Object[]{tryFree.getTrialDays(), tryFree.getTrialDays()}, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit BusinessBottomButtons$lambda$1() {
        return Unit.INSTANCE;
    }

    private static final Unit BusinessBottomButtonsUpdate$lambda$3(BusinessButton button, Function0 onBuyClick, Function0 onTryFreeClick, int $changed, Composer $composer, int i) {
        BusinessBottomButtons(button, onBuyClick, onTryFreeClick, $composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }
}
