package ui.chooseplan.presentation;

import a0.n3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import aw.Intrinsics;

import b1.pg_2;

import com.server.auditor.ssh.client.R;

import h3.h_2;

import values.Unit;

import v1.m_2;

import zv.Function0;
import zv.Function2;
import zv.Function3;

/**
 * Fixed content pieces for the error screen: the retry label, the back-to-plans label and a
 * preview. The lambdas are built once in static fields.
 */
public final class EndOfTrialCommonErrorComposables {
    public static final EndOfTrialCommonErrorComposables INSTANCE = new EndOfTrialCommonErrorComposables();

    /**
     * Each key here matches the trace key inside its content method; change them in pairs.
     */
    private static Function3 retryButtonLambda = m_2.b(767659214, false,
            (Function3) (scope, composer, changed) -> retryButtonContent((n3_2) scope, (Composer) composer, (Integer) changed));

    private static Function3 backToPlansButtonLambda = m_2.b(787376633, false,
            (Function3) (scope, composer, changed) -> backToPlansButtonContent((n3_2) scope, (Composer) composer, (Integer) changed));

    private static Function2 screenPreviewLambda = m_2.b(-200174522, false,
            (Function2) (composer, changed) -> screenPreviewContent((Composer) composer, (Integer) changed));

    private static final Unit retryButtonContent(n3_2 buttonScope, Composer composer, int changed) {
        Intrinsics.g(buttonScope, "$this$AccentTermiusButton");
        // For example, changed 16 sends false to p and the else branch runs K() instead; 17 or 0
        // sends true.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(767659214, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialCommonErrorScreenKt.lambda$767659214.<anonymous> (EndOfTrialCommonErrorScreen.kt:144)");
            }
            pg_2.j(h_2.b(R.string.retry, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.a;
    }

    private static final Unit backToPlansButtonContent(n3_2 buttonScope, Composer composer, int changed) {
        // The name in this null check refers to the transparent button, while retry uses the
        // accent button. Keep each lambda with its button kind.
        Intrinsics.g(buttonScope, "$this$TransparentTermiusButton");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(787376633, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialCommonErrorScreenKt.lambda$787376633.<anonymous> (EndOfTrialCommonErrorScreen.kt:157)");
            }
            pg_2.j(h_2.b(R.string.back_to_plans, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.a;
    }

    private static final Unit screenPreviewContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-200174522, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialCommonErrorScreenKt.lambda$-200174522.<anonymous> (EndOfTrialCommonErrorScreen.kt:191)");
            }
            // Each no-op is stored on the first pass, when C() returns the sentinel, and reused
            // afterwards.
            Object rememberedPrimary = composer.C();
            Composer.a_2 composerCompanion = Composer.a;
            if (rememberedPrimary == composerCompanion.a()) {
                rememberedPrimary = (Function0) () -> previewPrimaryAction();
                composer.t(rememberedPrimary);
            }
            Function0 primaryAction = (Function0) rememberedPrimary;
            Object rememberedSecondary = composer.C();
            if (rememberedSecondary == composerCompanion.a()) {
                rememberedSecondary = (Function0) () -> previewSecondaryAction();
                composer.t(rememberedSecondary);
            }
            EndOfTrialCommonErrorScreenKt.showScreenContent(primaryAction, (Function0) rememberedSecondary, composer, 54);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.a;
    }

    /**
     * These no-op actions let the preview render without a view model.
     */
    private static final Unit previewPrimaryAction() {
        return Unit.a;
    }

    private static final Unit previewSecondaryAction() {
        return Unit.a;
    }

    public final Function3 getBackToPlansButtonLambda() {
        return backToPlansButtonLambda;
    }

    public final Function3 getRetryButtonLambda() {
        return retryButtonLambda;
    }
}
