/*
 * Renders the bottom button of the starter plan card from a PlanChangeKind. Downgrade gives a
 * button wired to onDowngradeClick. Included and CurrentPlan each give a button whose remembered
 * handler does nothing. All labels come from the static lambdas in StarterBottomButtonsSingletons,
 * and any other kind throws NoWhenBranchMatchedException. A restart lambda replays the call with
 * the same arguments.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import app.ui.components.ComposeButton;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.billing.plan.PlanChangeKind;

import kotlin.jvm.functions.Function0;

public abstract class ChoosePlanStarterBottomButtonsKt {
    public static final void StarterBottomButtons(final PlanChangeKind button, final Function0<Unit> onDowngradeClick, Composer $composer, final int $changed) {
        int i;
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(onDowngradeClick, "onDowngradeClick");
        Composer $composer2 = $composer.g(-1279858972);
        // button's slot (mask 6) is filled with 4 or 2 when the caller left it empty, and bit 8 of
        // $changed picks which composer check is used. onDowngradeClick owns the 48 slot.
        if (($changed & 6) == 0) {
            if (($changed & 8) == 0) {
                i = $composer2.V(button) ? 4 : 2;
            } else {
                i = $composer2.E(button) ? 4 : 2;
            }
            i |= $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.E(onDowngradeClick) ? 32 : 16;
        }
        // 19 is 1+2+16. The body runs unless bit 0 and the low bits of the two slots read 18.
        if ($composer2.p((i & 19) != 18, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1279858972, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanStarterBottomButtons (ChoosePlanStarterBottomButtons.kt:24)");
            }
            if (Intrinsics.areEqual(button, PlanChangeKind.Downgrade.INSTANCE)) {
                $composer2.W(-1853764056);
                // (i >> 3) & 14 moves onDowngradeClick's slot down into the callee's first slot,
                // so 32 becomes 4.
                ComposeButton.accentTermiusButton(onDowngradeClick, SizeKt.h(Modifier.Companion, 0.0f, 1, null), false, StarterBottomButtonsSingletons.INSTANCE.getDowngradeContent(), $composer2, (i >> 3) & 14 | 3120, 4);
                $composer2.Q();
            } else if (Intrinsics.areEqual(button, PlanChangeKind.Included.INSTANCE)) {
                $composer2.W(-1853397760);
                // Included and CurrentPlan build the same full-width button. They differ only in
                // the label and in which no-op lambda they supply.
                Modifier h2 = SizeKt.h(Modifier.Companion, 0.0f, 1, null);
                // Remembered no-op click handler
                Object activity2$iv = $composer2.C();
                // A new handler is built and passed to t only when C() returns the
                // Composer.Companion.a() marker. Otherwise the earlier object is passed on.
                if (activity2$iv == Composer.Companion.a()) {
                    activity2$iv = (Function0) () -> StarterBottomButtons$lambda$0();
                    $composer2.t(activity2$iv);
                }
                ComposeButton.accentTermiusButton((Function0) activity2$iv, h2, false, StarterBottomButtonsSingletons.INSTANCE.getIncludedContent(), $composer2, 3510, 0);
                $composer2.Q();
            } else if (Intrinsics.areEqual(button, PlanChangeKind.CurrentPlan.INSTANCE)) {
                $composer2.W(-1853041353);
                Modifier h3 = SizeKt.h(Modifier.Companion, 0.0f, 1, null);
                Object activity3$iv = $composer2.C();
                if (activity3$iv == Composer.Companion.a()) {
                    activity3$iv = (Function0) () -> StarterBottomButtons$lambda$1();
                    $composer2.t(activity3$iv);
                }
                ComposeButton.accentTermiusButton((Function0) activity3$iv, h3, false, StarterBottomButtonsSingletons.INSTANCE.getCurrentPlanContent(), $composer2, 3510, 0);
                $composer2.Q();
            } else {
                // A PlanChangeKind that is none of the three objects throws here, so adding a kind
                // requires a new branch.
                $composer2.W(-1583820655);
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
            // The restart lambda captures $changed, not i, and re-enters with $changed | 1 through
            // RecomposeScopeImplKt.a.
            endRestartGroup.a((given0, given1) -> StarterBottomButtonsUpdate$lambda$1(button, onDowngradeClick, $changed, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Click handler for the Included button; it returns Unit and does nothing else.
     */
    private static final Unit StarterBottomButtons$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Click handler for the CurrentPlan button, identical in effect to the Included one.
     */
    private static final Unit StarterBottomButtons$lambda$1() {
        return Unit.INSTANCE;
    }

    private static final Unit StarterBottomButtonsUpdate$lambda$1(PlanChangeKind button, Function0 onDowngradeClick, int $changed, Composer $composer, int i) {
        StarterBottomButtons(button, onDowngradeClick, $composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }
}
