package ui.chooseplan.presentation;

import a0.n3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import b1.pg_2;

import com.server.auditor.ssh.client.R;

import h3.h_2;

import v1.m_2;

import zv.a_2;
import zv.q_2;

/**
 * Holds singleton composable lambdas so the same instances are reused across recompositions
 * instead of being reallocated at each call site.
 */
public final class EndOfTrialWaitingComposables {
    public static final EndOfTrialWaitingComposables instance = new EndOfTrialWaitingComposables();
    private static q_2 backToPlansLambda = m_2.b(614192961, false,
            (q_2) (scope, composer, changed) -> backToPlansContent((n3_2) scope, (Composer) composer, (Integer) changed));
    private static zv.p_2 waitingScreenLambda = m_2.b(2140824729, false,
            (zv.p_2) (composer, changed) -> waitingScreenContent((Composer) composer, (Integer) changed));

    private static final lv.m0_2 waitingScreenContent(Composer composer, int changed) {
        // Bits 0 and 1 of changed encode the parameter state; the value 2 means nothing changed
        // and the composer may skip, unless bit 0 forces execution.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2140824729, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialWaitingForPaymentScreenKt.lambda$2140824729.<anonymous> (EndOfTrialWaitingForPaymentScreen.kt:201)");
            }
            // The three remembered values are read in a fixed order, and the slot table matches
            // them by that order. Reordering or removing one would hand a stored lambda to the
            // wrong parameter.
            Object firstRemembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (firstRemembered == companion.getEmpty()) {
                firstRemembered = (a_2) () -> emptyFirstAction();
                composer.updateRememberedValue(firstRemembered);
            }
            a_2 firstAction = (a_2) firstRemembered;
            Object secondRemembered = composer.rememberedValue();
            if (secondRemembered == companion.getEmpty()) {
                secondRemembered = (a_2) () -> emptySecondAction();
                composer.updateRememberedValue(secondRemembered);
            }
            a_2 secondAction = (a_2) secondRemembered;
            Object thirdRemembered = composer.rememberedValue();
            if (thirdRemembered == companion.getEmpty()) {
                thirdRemembered = (a_2) () -> emptyThirdAction();
                composer.updateRememberedValue(thirdRemembered);
            }
            // The no-op actions are stored once and then reused, so ScreenContent gets the same
            // instances on every pass and does not recompose for new lambda objects. 438 is the
            // packed changed flags for the three lambda arguments.
            EndOfTrialWaitingForPaymentScreenKt.ScreenContent(firstAction, secondAction, (a_2) thirdRemembered, composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return lv.m0_2.a;
    }

    private static final lv.m0_2 emptyFirstAction() {
        return lv.m0_2.a;
    }

    private static final lv.m0_2 emptySecondAction() {
        return lv.m0_2.a;
    }

    private static final lv.m0_2 emptyThirdAction() {
        return lv.m0_2.a;
    }

    private static final lv.m0_2 backToPlansContent(n3_2 buttonScope, Composer composer, int changed) {
        aw.t_2.g(buttonScope, "$this$AccentTermiusButton");
        // This lambda takes a scope plus changed, so the skip check masks 0x11 and compares
        // against 16 instead of the 3 and 2 used for a single parameter.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(614192961, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialWaitingForPaymentScreenKt.lambda$614192961.<anonymous> (EndOfTrialWaitingForPaymentScreen.kt:175)");
            }
            // 262142 is the default bitmask that marks every optional text parameter after the
            // string as unspecified.
            pg_2.j(h_2.b(R.string.back_to_plans, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return lv.m0_2.a;
    }

    public final q_2 getBackToPlansLambda() {
        return backToPlansLambda;
    }
}
