package ui.chooseplan.presentation;

import a0.n3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import b1.pg_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType;

import h3.h_2;

import v1.m_2;

import zv.a_2;
import zv.q_2;

/**
 * Holds singleton composable lambdas for the trial-deactivated screen: the done button label and
 * one entry per deactivation target plan.
 */
public final class TrialDeactivatedComposables {
    public static final TrialDeactivatedComposables instance = new TrialDeactivatedComposables();
    /**
     * Each key passed to m_2.b equals the key given to traceEventStart in the matching content
     * method, which ties trace output to this lambda.
     */
    private static q_2 doneButtonLambda = m_2.b(1380048962, false,
            (q_2) (scope, composer, changed) -> doneButtonContent((n3_2) scope, (Composer) composer, (Integer) changed));
    private static zv.p_2 deactivateToProLambda = m_2.b(1227650402, false,
            (zv.p_2) (composer, changed) -> deactivateToProContent((Composer) composer, (Integer) changed));
    private static zv.p_2 deactivateToStarterLambda = m_2.b(996891933, false,
            (zv.p_2) (composer, changed) -> deactivateToStarterContent((Composer) composer, (Integer) changed));

    private static final lv.m0_2 deactivateToProContent(Composer composer, int changed) {
        // A changed value whose low two bits equal 2 means the inputs are unchanged, so rendering
        // is skipped unless bit 0 forces it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1227650402, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialDeactivatedScreenKt.lambda$1227650402.<anonymous> (TrialDeactivatedScreen.kt:153)");
            }
            DeactivateToPlanType.DeactivateToPro deactivateToPro = DeactivateToPlanType.DeactivateToPro.INSTANCE;
            // Remembered values are matched by the order they are read. The first read feeds the
            // first action and the second read feeds the second; swapping the reads would swap the
            // stored lambdas.
            Object firstRemembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (firstRemembered == companion.getEmpty()) {
                firstRemembered = (a_2) () -> emptyProFirstAction();
                composer.updateRememberedValue(firstRemembered);
            }
            a_2 firstAction = (a_2) firstRemembered;
            Object secondRemembered = composer.rememberedValue();
            if (secondRemembered == companion.getEmpty()) {
                secondRemembered = (a_2) () -> emptyProSecondAction();
                composer.updateRememberedValue(secondRemembered);
            }
            // The flag word combines the stability of the plan type with 0x1b0, which gives the
            // changed bits for the two lambda arguments. Changing the argument list means
            // recomputing this value.
            TrialDeactivatedScreen.ScreenContentEntry(deactivateToPro, firstAction, (a_2) secondRemembered, composer,
                    DeactivateToPlanType.DeactivateToPro.$stable | 0x1b0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return lv.m0_2.a;
    }

    private static final lv.m0_2 emptyProFirstAction() {
        return lv.m0_2.a;
    }

    private static final lv.m0_2 emptyProSecondAction() {
        return lv.m0_2.a;
    }

    private static final lv.m0_2 doneButtonContent(n3_2 buttonScope, Composer composer, int changed) {
        aw.t_2.g(buttonScope, "$this$AccentTermiusButton");
        // Scoped lambdas check the 0x11 mask against 16 because the scope and changed bits share
        // the word.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1380048962, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialDeactivatedScreenKt.lambda$1380048962.<anonymous> (TrialDeactivatedScreen.kt:144)");
            }
            // 262142 leaves every optional text parameter at its default, so only the localized
            // string is passed.
            pg_2.j(h_2.b(R.string.done, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return lv.m0_2.a;
    }

    private static final lv.m0_2 deactivateToStarterContent(Composer composer, int changed) {
        // This uses the same skip rule as the Pro variant. Only the plan type passed to
        // ScreenContentEntry differs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(996891933, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialDeactivatedScreenKt.lambda$996891933.<anonymous> (TrialDeactivatedScreen.kt:166)");
            }
            DeactivateToPlanType.DeactivateToStarter deactivateToStarter = DeactivateToPlanType.DeactivateToStarter.INSTANCE;
            // The read order must stay as in the Pro variant so each remembered no-op lambda keeps
            // its slot across recompositions.
            Object firstRemembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (firstRemembered == companion.getEmpty()) {
                firstRemembered = (a_2) () -> emptyStarterFirstAction();
                composer.updateRememberedValue(firstRemembered);
            }
            a_2 firstAction = (a_2) firstRemembered;
            Object secondRemembered = composer.rememberedValue();
            if (secondRemembered == companion.getEmpty()) {
                secondRemembered = (a_2) () -> emptyStarterSecondAction();
                composer.updateRememberedValue(secondRemembered);
            }
            // DeactivateToStarter.$stable is OR'ed with 0x1b0 in the same way as the Pro entry.
            // Both entries share one flag layout.
            TrialDeactivatedScreen.ScreenContentEntry(deactivateToStarter, firstAction, (a_2) secondRemembered, composer,
                    DeactivateToPlanType.DeactivateToStarter.$stable | 0x1b0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return lv.m0_2.a;
    }

    private static final lv.m0_2 emptyStarterFirstAction() {
        return lv.m0_2.a;
    }

    private static final lv.m0_2 emptyStarterSecondAction() {
        return lv.m0_2.a;
    }

    public final q_2 getDoneButtonLambda() {
        return doneButtonLambda;
    }
}
