/*
 * Holds the shared composable lambdas for an end-of-trial error screen: one renders the localized
 * retry string as button text, one renders the back-to-plans string, and a third draws the screen
 * content with two actions that do nothing. Each lambda is built once into a static field through
 * ComposableLambdaKt.b, with a fixed key and an adapter that casts the untyped arguments before
 * calling the matching private method. Callers get the two button lambdas through the getters on
 * the shared INSTANCE.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EndOfTrialCommonErrorComposables {
    /**
     * The single shared instance; all state lives in static fields, so the instance serves only as
     * the receiver for the getters.
     */
    public static final EndOfTrialCommonErrorComposables INSTANCE = new EndOfTrialCommonErrorComposables();

    /**
     * The adapter unboxes the Integer flags to int before it delegates, and the same key reappears
     * in the ComposerKt.p call inside retryButtonContent.
     */
    private static Function3 retryButtonLambda = ComposableLambdaKt.b(767659214, false,
            (Function3) (scope, composer, changed) -> retryButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));

    private static Function3 backToPlansButtonLambda = ComposableLambdaKt.b(787376633, false,
            (Function3) (scope, composer, changed) -> backToPlansButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));

    private static Function2 screenPreviewLambda = ComposableLambdaKt.b(-200174522, false,
            (Function2) (composer, changed) -> screenPreviewContent((Composer) composer, (Integer) changed));

    /**
     * Receives the button's RowScope and emits only the retry text. The scope is null-checked and
     * not otherwise read. Bits 16 and 1 of changed feed composer.p: changed & 17 equals 16 only
     * when bit 16 is set and bit 0 is clear, so changed = 16 gives a false first argument, while 0
     * or 17 gives true.
     */
    private static final Unit retryButtonContent(RowScope buttonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentTermiusButton");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(767659214, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialCommonErrorScreenKt.lambda$767659214.<anonymous> (EndOfTrialCommonErrorScreen.kt:144)");
            }
            // The text comes from R.string.retry, resolved through the current composer. Only the
            // string and the composer carry data in this call.
            TextKt.j(StringResources_androidKt.b(R.string.retry, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // Taken when composer.p returns false, and no text is emitted on this path.
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Has the same structure and flag arithmetic as retryButtonContent, with
     * R.string.back_to_plans as the label.
     */
    private static final Unit backToPlansButtonContent(RowScope buttonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TransparentTermiusButton");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(787376633, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialCommonErrorScreenKt.lambda$787376633.<anonymous> (EndOfTrialCommonErrorScreen.kt:157)");
            }
            TextKt.j(StringResources_androidKt.b(R.string.back_to_plans, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * There is no scope parameter here, so only the low two bits matter. changed = 2 makes
     * (changed & 3) != 2 false, while 0 or 3 makes it true.
     */
    private static final Unit screenPreviewContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-200174522, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialCommonErrorScreenKt.lambda$-200174522.<anonymous> (EndOfTrialCommonErrorScreen.kt:191)");
            }
            // Each action is read back with composer.C(). A new lambda is built and stored with
            // composer.t only when the read value equals Composer.Companion.a(). Otherwise the
            // returned object is used as it is.
            Object rememberedPrimary = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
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
            // Both stored actions go to showScreenContent, so any call of either action inside
            // that content does nothing.
            EndOfTrialCommonErrorScreenKt.showScreenContent(primaryAction, (Function0) rememberedSecondary, composer, 54);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit.INSTANCE with no side effect, and previewSecondaryAction is the same.
     */
    private static final Unit previewPrimaryAction() {
        return Unit.INSTANCE;
    }

    private static final Unit previewSecondaryAction() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the static lambda built when the class loads, which is the same object on every
     * call.
     */
    public final Function3 getBackToPlansButtonLambda() {
        return backToPlansButtonLambda;
    }

    public final Function3 getRetryButtonLambda() {
        return retryButtonLambda;
    }
}
