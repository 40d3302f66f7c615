/*
 * Keeps the composable lambdas for the end-of-trial team screen as static fields. Each is built
 * once when the class loads and forwards to a static method of this class. doneButtonLambda draws
 * the done label inside a button row and is returned by getDoneButtonLambda. endOfTrialLambda
 * draws showScreenContent with two no-op callbacks held in the composer's memory.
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

public final class EndOfTrialTeamSingletons {
    public static final EndOfTrialTeamSingletons INSTANCE = new EndOfTrialTeamSingletons();
    /**
     * The key -266114320 is also the trace key used in doneButtonLambda$lambda$3.
     */
    private static Function3 doneButtonLambda = ComposableLambdaKt.composableLambdaInstance(-266114320, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit doneButtonLambda$lambda$3;
            doneButtonLambda$lambda$3 = EndOfTrialTeamSingletons.doneButtonLambda$lambda$3((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            return doneButtonLambda$lambda$3;
        }
    });
    private static Function2 endOfTrialLambda = ComposableLambdaKt.composableLambdaInstance(1615254027, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit endOfTrialLambda$lambda$4;
            endOfTrialLambda$lambda$4 = EndOfTrialTeamSingletons.endOfTrialLambda$lambda$4((Composer) obj, ((Integer) obj2).intValue());
            return endOfTrialLambda$lambda$4;
        }
    });

    /**
     * No-op callbacks that endOfTrialLambda stores, so the screen receives actions that do
     * nothing.
     */
    private static Unit emptyAction1() {
        return Unit.INSTANCE;
    }

    private static Unit emptyAction2() {
        return Unit.INSTANCE;
    }

    public static Unit doneButtonLambda$lambda$3(RowScope buttonScope, Composer composer, int i) {
        // Throws if the button scope is null; the message names the receiver
        // $this$AccentBrandButton.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentBrandButton");
        // Mask 17 covers the values 1 and 16. With i of 16 the first argument is false and the low
        // bit is 0, so the composer may skip; with i of 0 the text is drawn.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-266114320, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialTeamTrialStartedScreenKt.lambda$-266114320.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:135)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.done, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously drawn label in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit endOfTrialLambda$lambda$4(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1615254027, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialTeamTrialStartedScreenKt.lambda$1615254027.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:145)");
            }
            // Each rememberedValue call reads the next slot in order, so the two lookups must keep
            // their order. The first composition finds the empty marker and stores a new no-op;
            // later compositions get the same instance back, so showScreenContent sees unchanged
            // callbacks.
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
            EndOfTrialTeamTrialStartedScreenKt.showScreenContent(14, function0, (Function0) remembered2, composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getDoneButtonLambda() {
        return doneButtonLambda;
    }
}
