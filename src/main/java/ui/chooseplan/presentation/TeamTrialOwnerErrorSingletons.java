/*
 * Keeps the composable lambdas for the team-trial owner's awaiting-downgrade error screen as
 * static fields built once when the class loads. Two of them draw button labels, retry and log
 * out, inside a row and are returned by the getters. The third draws screenContent with four no-op
 * callbacks that it stores in the composer's memory. Each lambda method checks its flags with
 * shouldExecute, wraps drawing in trace events while tracing is on, and otherwise skips to the
 * group end.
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

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TeamTrialOwnerErrorSingletons {
    /**
     * Single instance through which the getters are reached.
     */
    public static final TeamTrialOwnerErrorSingletons INSTANCE = new TeamTrialOwnerErrorSingletons();
    /**
     * Each field pairs a fixed key with an anonymous function that unboxes the Integer flags and
     * forwards to the static method of the same name; the key is also that method's trace key.
     */
    private static Function3 retryButtonLambda = ComposableLambdaKt.b(1596109142, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit retryButtonLambda$lambda$0;
            retryButtonLambda$lambda$0 = TeamTrialOwnerErrorSingletons.retryButtonLambda$lambda$0((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            return retryButtonLambda$lambda$0;
        }
    });
    private static Function3 logoutButtonLambda = ComposableLambdaKt.b(518414062, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit logoutButtonLambda$lambda$1;
            logoutButtonLambda$lambda$1 = TeamTrialOwnerErrorSingletons.logoutButtonLambda$lambda$1((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            return logoutButtonLambda$lambda$1;
        }
    });
    private static Function2 actionButtonsLambda = ComposableLambdaKt.b(-398210338, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit actionButtonsLambda$lambda$4;
            actionButtonsLambda$lambda$4 = TeamTrialOwnerErrorSingletons.actionButtonsLambda$lambda$4((Composer) obj, ((Integer) obj2).intValue());
            return actionButtonsLambda$lambda$4;
        }
    });

    /**
     * Four separate no-op actions, one for each callback slot that actionButtonsLambda$lambda$4
     * fills.
     */
    private static Unit emptyAction1() {
        return Unit.INSTANCE;
    }

    private static Unit emptyAction2() {
        return Unit.INSTANCE;
    }

    private static Unit emptyAction3() {
        return Unit.INSTANCE;
    }

    private static Unit emptyAction4() {
        return Unit.INSTANCE;
    }

    public static Unit retryButtonLambda$lambda$0(RowScope buttonScope, Composer composer, int i) {
        // A null RowScope throws before anything is drawn; the message uses the receiver name
        // $this$AccentBrandButton.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentBrandButton");
        // With i of 16, i & 17 equals 16 and the low bit is 0, so the composer may skip. With i of
        // 0 or 17 the first argument is true, and the retry label is drawn.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1596109142, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TeamTrialOwnerAwaitingDowngradeErrorScreenKt.lambda$1596109142.<anonymous> (TeamTrialOwnerAwaitingDowngradeErrorScreen.kt:221)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.retry, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit logoutButtonLambda$lambda$1(RowScope buttonScope, Composer composer, int i) {
        // Same shape as the retry label, but the null check names $this$TransparentBrandButton and
        // the text is R.string.logout_btn.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TransparentBrandButton");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(518414062, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TeamTrialOwnerAwaitingDowngradeErrorScreenKt.lambda$518414062.<anonymous> (TeamTrialOwnerAwaitingDowngradeErrorScreen.kt:234)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.logout_btn, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit actionButtonsLambda$lambda$4(Composer composer, int i) {
        // With no receiver, only the low two bits are tested: i of 2 gives a false first argument
        // and may skip, while i of 0 or 3 runs the body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-398210338, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TeamTrialOwnerAwaitingDowngradeErrorScreenKt.lambda$-398210338.<anonymous> (TeamTrialOwnerAwaitingDowngradeErrorScreen.kt:268)");
            }
            // The four rememberedValue reads hit consecutive slots in a fixed order. On first
            // composition each finds the empty marker and stores a fresh no-op; later compositions
            // return the same four instances, so screenContent gets identical callbacks each time.
            // Reordering them, or adding a remember between them, would hand stored values to the
            // wrong slots.
            Object remembered = composer.rememberedValue();
            Composer.Companion empty = Composer.Companion;
            if (remembered == empty.getEmpty()) {
                remembered = (Function0) () -> emptyAction1();
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty.getEmpty()) {
                remembered2 = (Function0) () -> emptyAction2();
                composer.updateRememberedValue(remembered2);
            }
            Function0 function02 = (Function0) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty.getEmpty()) {
                remembered3 = (Function0) () -> emptyAction3();
                composer.updateRememberedValue(remembered3);
            }
            Function0 function03 = (Function0) remembered3;
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == empty.getEmpty()) {
                remembered4 = (Function0) () -> emptyAction4();
                composer.updateRememberedValue(remembered4);
            }
            // Callbacks are passed in slot order, starting with emptyAction1.
            TeamTrialOwnerAwaitingDowngradeErrorScreenKt.screenContent(function0, function02, function03, (Function0) remembered4, composer, 3510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the earlier screenContent output stays as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the same lambda object on every call.
     */
    public final Function3 getRetryButtonLambda() {
        return retryButtonLambda;
    }

    public final Function3 getLogoutButtonLambda() {
        return logoutButtonLambda;
    }
}
