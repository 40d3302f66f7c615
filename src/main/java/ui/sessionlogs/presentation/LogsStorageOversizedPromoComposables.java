/*
 * Holds shared composable lambdas for the oversized-logs storage promotion: a create-account
 * button label from R.string.create_account, a content lambda whose body draws nothing, and a body
 * that calls LogsStorageOversizedUnsyncedLogsPromo with the value 120 and a remembered no-op
 * action. Each static field is created once at class initialization and delegates to a private
 * static method. That method asks shouldExecute whether to run and wraps its work in optional
 * trace events. Public getters exist only for the button label and the empty lambda.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LogsStorageOversizedPromoComposables {
    public static final LogsStorageOversizedPromoComposables INSTANCE = new LogsStorageOversizedPromoComposables();
    /**
     * Three-argument lambda, so createAccountButtonContent receives the RowScope of the button it
     * fills. The Integer changed is unboxed before the call.
     */
    private static Function3 createAccountButtonLambda = ComposableLambdaKt.composableLambdaInstance(-559000544, false, new Function3() {
        @Override
        public final Object invoke(Object buttonScope, Object composer, Object changed) {
            return LogsStorageOversizedPromoComposables.createAccountButtonContent((RowScope) buttonScope, (Composer) composer, ((Integer) changed).intValue());
        }
    });
    /**
     * Its method only opens and closes a trace section, so placing it in a slot emits no UI.
     */
    private static Function2 emptyPromoLambda = ComposableLambdaKt.composableLambdaInstance(1712685074, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit emptyPromoContent;
            emptyPromoContent = LogsStorageOversizedPromoComposables.emptyPromoContent((Composer) composer, ((Integer) changed).intValue());
            return emptyPromoContent;
        }
    });
    /**
     * Wraps promoButtonContent, the full promotion built with fixed arguments.
     */
    private static Function2 promoButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1662721278, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit promoButtonContent;
            promoButtonContent = LogsStorageOversizedPromoComposables.promoButtonContent((Composer) composer, ((Integer) changed).intValue());
            return promoButtonContent;
        }
    });

    /**
     * Decides whether to run by the RowScope mask 17. With changed = 16 and a clear low bit, the
     * first argument is false and the composer decides.
     */
    private static final Unit createAccountButtonContent(RowScope buttonScope, Composer composer, int changed) {
        // A null receiver scope throws here, before shouldExecute is consulted.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AcmeButton");
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.K();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-559000544, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageOversizedUnsyncedLogsPromoKt.lambda$-559000544.<anonymous> (LogsStorageOversizedUnsyncedLogsPromo.kt:69)");
            }
            // Label text comes from R.string.create_account via the composer; every styling
            // argument is left at null or zero.
            TextKt.j(StringResources_androidKt.stringResource(R.string.create_account, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * When it runs, the body only starts and ends tracing, so an executed call and a skipped one
     * both produce nothing visible.
     */
    private static final Unit emptyPromoContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1712685074, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageOversizedUnsyncedLogsPromoKt.lambda$1712685074.<anonymous> (LogsStorageOversizedUnsyncedLogsPromo.kt:72)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the promotion with a fixed first argument and a stored no-op callback.
     */
    private static final Unit promoButtonContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1662721278, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageOversizedUnsyncedLogsPromoKt.lambda$-1662721278.<anonymous> (LogsStorageOversizedUnsyncedLogsPromo.kt:84)");
            }
            // On the first run the slot is empty and a new no-op Function0 is stored. Later runs
            // reuse that instance, so the promotion sees the same action object each time.
            Object rememberedAction = composer.rememberedValue();
            if (rememberedAction == Composer.Companion.getEmpty()) {
                rememberedAction = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit noopPromoAction;
                        noopPromoAction = LogsStorageOversizedPromoComposables.noopPromoAction();
                        return noopPromoAction;
                    }
                };
                composer.updateRememberedValue(rememberedAction);
            }
            // The action that reaches the promotion is the stored no-op, so triggering it does
            // nothing.
            LogsStorageOversizedUnsyncedLogsPromoKt.LogsStorageOversizedUnsyncedLogsPromo(120, (Function0) rememberedAction, null, composer, 54, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Action for promoButtonContent; it returns Unit and changes no state.
     */
    private static final Unit noopPromoAction() {
        return Unit.INSTANCE;
    }

    /**
     * Exposes the create-account label for a button's RowScope content.
     */
    public final Function3 getCreateAccountButtonLambda() {
        return createAccountButtonLambda;
    }

    /**
     * Exposes the lambda whose body draws nothing, so a caller can fill a slot with no UI.
     */
    public final Function2 getEmptyPromoLambda() {
        return emptyPromoLambda;
    }
}
