/*
 * Holds the composable lambdas for the trial-extension screen as static fields built once when the
 * class loads. One fills an info container with three benefit rows, and two draw the request and
 * decline button labels. One more draws trialExtensionScreenContent with three no-op callbacks
 * kept in the composer's memory. The three content lambdas are handed out through getters, and
 * every lambda method gates its work on shouldExecute, wraps it in trace events while tracing is
 * on, and skips to the group end otherwise.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.chooseplan.components.EndOfTrialBenefitItemKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import app.icons.ClockKt;
import app.icons.IconPack;
import app.icons.KeyIcon;
import app.icons.VaultIcon;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TrialExtensionSingletons {
    /**
     * Instance used to reach the getters.
     */
    public static final TrialExtensionSingletons INSTANCE = new TrialExtensionSingletons();
    /**
     * Built at class load with key -1084905286, which is also the trace key of
     * endOfTrialInfoLambda$lambda$7. The anonymous function casts its arguments to ColumnScope,
     * Composer and Integer before forwarding.
     */
    private static Function3 endOfTrialInfoLambda = ComposableLambdaKt.b(-1084905286, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit endOfTrialInfoLambda$lambda$7;
            endOfTrialInfoLambda$lambda$7 = TrialExtensionSingletons.endOfTrialInfoLambda$lambda$7((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            return endOfTrialInfoLambda$lambda$7;
        }
    });
    /**
     * Forwards to requestExtensionLambda$lambda$8 with a RowScope receiver; a receiver of any
     * other type fails the cast.
     */
    private static Function3 requestExtensionLambda = ComposableLambdaKt.b(1755378513, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit requestExtensionLambda$lambda$8;
            requestExtensionLambda$lambda$8 = TrialExtensionSingletons.requestExtensionLambda$lambda$8((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            return requestExtensionLambda$lambda$8;
        }
    });
    /**
     * Forwards to declineButtonLambda$lambda$9; its key -2060565572 matches that method's trace
     * key.
     */
    private static Function3 declineButtonLambda = ComposableLambdaKt.b(-2060565572, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit declineButtonLambda$lambda$9;
            declineButtonLambda$lambda$9 = TrialExtensionSingletons.declineButtonLambda$lambda$9((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            return declineButtonLambda$lambda$9;
        }
    });
    /**
     * Takes only the composer and the flags, so it is a Function2 rather than a Function3.
     */
    private static Function2 extensionActionsLambda = ComposableLambdaKt.b(-353333074, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit extensionActionsLambda$lambda$13;
            extensionActionsLambda$lambda$13 = TrialExtensionSingletons.extensionActionsLambda$lambda$13((Composer) obj, ((Integer) obj2).intValue());
            return extensionActionsLambda$lambda$13;
        }
    });

    /**
     * No-op actions stored as the three callbacks of extensionActionsLambda$lambda$13, one each.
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

    public static Unit requestExtensionLambda$lambda$8(RowScope buttonScope, Composer composer, int i) {
        // A null receiver throws with the name $this$AccentBrandButton before any drawing.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentBrandButton");
        // When i & 17 equals 16, as with i of 16, the first argument is false and the low bit is
        // 0, so the composer may skip. With i of 0 or 17, R.string.request_trial_extension is
        // drawn.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1755378513, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialExtensionScreenKt.lambda$1755378513.<anonymous> (TrialExtensionScreen.kt:174)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.request_trial_extension, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit endOfTrialInfoLambda$lambda$7(ColumnScope containerScope, Composer composer, int i) {
        // The receiver is a ColumnScope named $this$EndOfTrialInfoContainer; a null receiver
        // throws.
        Intrinsics.checkNotNullParameter(containerScope, "$this$EndOfTrialInfoContainer");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1084905286, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialExtensionScreenKt.lambda$-1084905286.<anonymous> (TrialExtensionScreen.kt:146)");
            }
            IconPack iconPack = IconPack.INSTANCE;
            // Three benefit rows are emitted in a fixed order, vault, key and clock, paired with
            // the first, second and third extension strings; reordering them changes what the
            // container shows.
            EndOfTrialBenefitItemKt.endOfTrialBenefitItem(VaultIcon.getVaultIcon(iconPack), StringResources_androidKt.stringResource(R.string.end_of_trial_extension_first_argument, composer, 6), null, composer, 0, 4);
            EndOfTrialBenefitItemKt.endOfTrialBenefitItem(KeyIcon.getKeyIcon(iconPack), StringResources_androidKt.stringResource(R.string.end_of_trial_extension_second_argument, composer, 6), null, composer, 0, 4);
            EndOfTrialBenefitItemKt.endOfTrialBenefitItem(ClockKt.getClockIcon(iconPack), StringResources_androidKt.stringResource(R.string.end_of_trial_extension_third_argument, composer, 6), null, composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit declineButtonLambda$lambda$9(RowScope buttonScope, Composer composer, int i) {
        // Checks the transparent-button receiver for null; the label is R.string.i_don_t_need_it.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TransparentBrandButton");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2060565572, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialExtensionScreenKt.lambda$-2060565572.<anonymous> (TrialExtensionScreen.kt:187)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.i_don_t_need_it, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit extensionActionsLambda$lambda$13(Composer composer, int i) {
        // Only the low two bits are tested: i of 2 may skip, and i of 0 runs the body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-353333074, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialExtensionScreenKt.lambda$-353333074.<anonymous> (TrialExtensionScreen.kt:221)");
            }
            // The three rememberedValue reads hit consecutive slots in call order. The first
            // composition stores a fresh no-op in each; later ones return those same objects, so
            // trialExtensionScreenContent sees unchanged callbacks. The order of the reads must
            // therefore be kept.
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
            // Callbacks are passed in slot order: the first, second and third no-op.
            TrialExtensionScreenKt.trialExtensionScreenContent(function0, function02, (Function0) remembered3, composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously composed screen content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the single lambda created at class load, so repeated calls give the same
     * object.
     */
    public final Function3 getEndOfTrialInfoLambda() {
        return endOfTrialInfoLambda;
    }

    public final Function3 getDeclineButtonLambda() {
        return declineButtonLambda;
    }

    public final Function3 getRequestExtensionLambda() {
        return requestExtensionLambda;
    }
}
