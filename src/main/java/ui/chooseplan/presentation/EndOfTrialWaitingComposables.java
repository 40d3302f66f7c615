/*
 * Holds composable lambdas that are built once when the class loads and shared through a single
 * static instance. One lambda renders the back-to-plans label as the content of a row-scoped
 * button. The other renders the end-of-trial waiting screen by passing three remembered no-op
 * callbacks to EndOfTrialWaitingForPaymentScreenKt.ScreenContent. Both bodies first decide whether
 * to run or skip to the group end, and they wrap their work in trace events only while tracing is
 * active.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class EndOfTrialWaitingComposables {
    public static final EndOfTrialWaitingComposables instance = new EndOfTrialWaitingComposables();
    /**
     * The key given here matches the key its body passes to traceEventStart, and
     * getBackToPlansLambda hands out this same object.
     */
    private static Function3 backToPlansLambda = ComposableLambdaKt.b(614192961, false,
            (Function3) (scope, composer, changed) -> backToPlansContent((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * The waiting-screen lambda follows the same pattern, with a key equal to the key of its own
     * trace event.
     */
    private static kotlin.jvm.functions.Function2 waitingScreenLambda = ComposableLambdaKt.b(2140824729, false,
            (kotlin.jvm.functions.Function2) (composer, changed) -> waitingScreenContent((Composer) composer, (Integer) changed));

    private static final kotlin.Unit waitingScreenContent(Composer composer, int changed) {
        // The first argument is false only when the low two bits of changed equal 2. For example,
        // changed = 2 gives 2 & 3 = 2, so the composer may skip and the else branch reuses the
        // earlier output. With changed = 0 or 1 the argument is true and the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2140824729, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialWaitingForPaymentScreenKt.lambda$2140824729.<anonymous> (EndOfTrialWaitingForPaymentScreen.kt:201)");
            }
            // Each rememberedValue call reads the next slot, so the three remember blocks must
            // keep this order. Composer.Empty means the slot is unset on first composition, so a
            // new no-op lambda is stored; later passes get back the same instance, which keeps the
            // callback arguments stable.
            Object firstRemembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (firstRemembered == companion.getEmpty()) {
                firstRemembered = (Function0) () -> emptyFirstAction();
                composer.updateRememberedValue(firstRemembered);
            }
            Function0 firstAction = (Function0) firstRemembered;
            Object secondRemembered = composer.rememberedValue();
            if (secondRemembered == companion.getEmpty()) {
                secondRemembered = (Function0) () -> emptySecondAction();
                composer.updateRememberedValue(secondRemembered);
            }
            Function0 secondAction = (Function0) secondRemembered;
            Object thirdRemembered = composer.rememberedValue();
            if (thirdRemembered == companion.getEmpty()) {
                thirdRemembered = (Function0) () -> emptyThirdAction();
                composer.updateRememberedValue(thirdRemembered);
            }
            // The three stored callbacks go in order as the first, second and third actions, so
            // the screen renders with every action doing nothing.
            EndOfTrialWaitingForPaymentScreenKt.ScreenContent(firstAction, secondAction, (Function0) thirdRemembered, composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * These are the no-op bodies behind the remembered callbacks; each returns Unit and has no
     * other effect.
     */
    private static final kotlin.Unit emptyFirstAction() {
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit emptySecondAction() {
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit emptyThirdAction() {
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit backToPlansContent(RowScope buttonScope, Composer composer, int changed) {
        // A null button scope is rejected with an exception before any composition work starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentTermiusButton");
        // Receiver lambdas test mask 0x11 instead of 3. Here changed = 16 gives 16 & 0x11 = 16, so
        // the body may be skipped, while changed = 17 gives 17 and the body runs.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(614192961, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialWaitingForPaymentScreenKt.lambda$614192961.<anonymous> (EndOfTrialWaitingForPaymentScreen.kt:175)");
            }
            // Emits the text of the back_to_plans string resource, with every other text argument
            // left null or zero.
            TextKt.j(StringResources_androidKt.b(R.string.back_to_plans, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Returns the lambda cached at class load, so every call gets the same object.
     */
    public final Function3 getBackToPlansLambda() {
        return backToPlansLambda;
    }
}
