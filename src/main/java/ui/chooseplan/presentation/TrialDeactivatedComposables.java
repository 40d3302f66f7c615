/*
 * Holds composable lambdas that are built once at class load and shared through a static instance.
 * One lambda renders the done label as the content of a row-scoped button. Two others call
 * TrialDeactivatedScreen.ScreenContentEntry, one with the DeactivateToPro plan type and one with
 * DeactivateToStarter, each passing two remembered no-op callbacks. Every body decides whether to
 * run or skip to the group end, and it wraps its work in trace events only while tracing is on.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TrialDeactivatedComposables {
    public static final TrialDeactivatedComposables instance = new TrialDeactivatedComposables();
    /**
     * The key 1380048962 equals the key its body traces with, and getDoneButtonLambda returns this
     * object.
     */
    private static Function3 doneButtonLambda = ComposableLambdaKt.b(1380048962, false,
            (Function3) (scope, composer, changed) -> doneButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Both plan-type lambdas follow the same pattern, each keyed like its own trace event.
     */
    private static kotlin.jvm.functions.Function2 deactivateToProLambda = ComposableLambdaKt.b(1227650402, false,
            (kotlin.jvm.functions.Function2) (composer, changed) -> deactivateToProContent((Composer) composer, (Integer) changed));
    private static kotlin.jvm.functions.Function2 deactivateToStarterLambda = ComposableLambdaKt.b(996891933, false,
            (kotlin.jvm.functions.Function2) (composer, changed) -> deactivateToStarterContent((Composer) composer, (Integer) changed));

    private static final kotlin.Unit deactivateToProContent(Composer composer, int changed) {
        // The body runs unless changed & 3 equals 2; changed = 2 lets the composer skip and reuse
        // the earlier output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1227650402, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialDeactivatedScreenKt.lambda$1227650402.<anonymous> (TrialDeactivatedScreen.kt:153)");
            }
            // The plan type is a singleton object, so every composition passes the same instance.
            DeactivateToPlanType.DeactivateToPro deactivateToPro = DeactivateToPlanType.DeactivateToPro.INSTANCE;
            // The two remember calls read consecutive slots, so they must stay in this order. Each
            // stores a no-op lambda on first composition, when its slot holds Composer.Empty, and
            // hands the same lambda back on later passes.
            Object firstRemembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (firstRemembered == companion.getEmpty()) {
                firstRemembered = (Function0) () -> emptyProFirstAction();
                composer.updateRememberedValue(firstRemembered);
            }
            Function0 firstAction = (Function0) firstRemembered;
            Object secondRemembered = composer.rememberedValue();
            if (secondRemembered == companion.getEmpty()) {
                secondRemembered = (Function0) () -> emptyProSecondAction();
                composer.updateRememberedValue(secondRemembered);
            }
            // The flags combine the plan type's $stable value with 0x1b0 by bitwise OR. The
            // callbacks follow the plan type in first, then second order.
            TrialDeactivatedScreen.ScreenContentEntry(deactivateToPro, firstAction, (Function0) secondRemembered, composer,
                    DeactivateToPlanType.DeactivateToPro.$stable | 0x1b0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * These no-op bodies serve only as the remembered callbacks for the pro entry.
     */
    private static final kotlin.Unit emptyProFirstAction() {
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit emptyProSecondAction() {
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit doneButtonContent(RowScope buttonScope, Composer composer, int changed) {
        // A null button scope fails here with an exception before the composer is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentTermiusButton");
        // Receiver lambdas test mask 0x11 instead. For example, changed = 16 gives 16, so skipping
        // is allowed, while changed = 1 gives 1 and the body runs.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1380048962, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialDeactivatedScreenKt.lambda$1380048962.<anonymous> (TrialDeactivatedScreen.kt:144)");
            }
            // Shows the text of the done string resource, with every other text argument left null
            // or zero.
            TextKt.j(StringResources_androidKt.b(R.string.done, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Mirrors deactivateToProContent except for the DeactivateToStarter plan type, its own trace
     * key and its own no-op callbacks. Keep the two in step when editing either.
     */
    private static final kotlin.Unit deactivateToStarterContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(996891933, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialDeactivatedScreenKt.lambda$996891933.<anonymous> (TrialDeactivatedScreen.kt:166)");
            }
            DeactivateToPlanType.DeactivateToStarter deactivateToStarter = DeactivateToPlanType.DeactivateToStarter.INSTANCE;
            Object firstRemembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (firstRemembered == companion.getEmpty()) {
                firstRemembered = (Function0) () -> emptyStarterFirstAction();
                composer.updateRememberedValue(firstRemembered);
            }
            Function0 firstAction = (Function0) firstRemembered;
            Object secondRemembered = composer.rememberedValue();
            if (secondRemembered == companion.getEmpty()) {
                secondRemembered = (Function0) () -> emptyStarterSecondAction();
                composer.updateRememberedValue(secondRemembered);
            }
            // The $stable value here comes from DeactivateToStarter, so the flag value follows
            // that type rather than the pro one.
            TrialDeactivatedScreen.ScreenContentEntry(deactivateToStarter, firstAction, (Function0) secondRemembered, composer,
                    DeactivateToPlanType.DeactivateToStarter.$stable | 0x1b0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * These no-op bodies serve only as the remembered callbacks for the starter entry.
     */
    private static final kotlin.Unit emptyStarterFirstAction() {
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit emptyStarterSecondAction() {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Returns the done-label lambda cached at class load, so every caller gets the same instance.
     */
    public final Function3 getDoneButtonLambda() {
        return doneButtonLambda;
    }
}
