/*
 * Keeps three composable lambdas as static singletons for the content shown when a trial extension
 * is rejected. Two of them receive a RowScope and each shows one string: an upgrade label and a
 * contact label, exposed by getUpgradeNowLambda and getContactUsLambda. The third composes
 * showTrialExtensionRejectedScreenContent with three remembered callbacks that do nothing.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A singleton holder; callers reach the getters through INSTANCE.
 */
public final class TrialExtensionRejectedComposables {

    public static final TrialExtensionRejectedComposables INSTANCE = new TrialExtensionRejectedComposables();

    /**
     * Function3 because each button body receives the RowScope of the button it sits in, along
     * with the composer and flags. Neither button body captures anything, so each is created once,
     * untracked.
     */
    private static Function3 upgradeNowLambda = ComposableLambdaKt.composableLambdaInstance(2042870524, false,
            (Function3) (scope, composer, changed) -> upgradeNowContent((RowScope) scope, (Composer) composer, (Integer) changed));
    private static Function3 contactUsLambda = ComposableLambdaKt.composableLambdaInstance(-388672150, false,
            (Function3) (scope, composer, changed) -> contactUsContent((RowScope) scope, (Composer) composer, (Integer) changed));
    private static Function2 trialRejectedScreenLambda = ComposableLambdaKt.composableLambdaInstance(-743794992, false,
            (Function2) (composer, changed) -> trialRejectedScreenContent((Composer) composer, (Integer) changed));

    /**
     * The receiver must be non-null. Only the label text is emitted, with every other argument
     * left null or zero.
     */
    private static final Unit upgradeNowContent(RowScope accentTermiusButton, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(accentTermiusButton, "$this$AccentTermiusButton");
        // Skips the text when the caller reports nothing changed and recomposition is not forced.
        if (composer.shouldExecute((i10 & 0x11) != 16, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2042870524, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialExtensionRejectedScreenKt.lambda$2042870524.<anonymous> (TrialExtensionRejectedScreen.kt:156)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.upgrade_now, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Has the same shape as upgradeNowContent but emits the contact string.
     */
    private static final Unit contactUsContent(RowScope transparentTermiusButton, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(transparentTermiusButton, "$this$TransparentTermiusButton");
        if (composer.shouldExecute((i10 & 0x11) != 16, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-388672150, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialExtensionRejectedScreenKt.lambda$-388672150.<anonymous> (TrialExtensionRejectedScreen.kt:169)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.contact_us, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Composes the rejected-screen content with three placeholder callbacks.
     */
    private static final Unit trialRejectedScreenContent(Composer composer, int i10) {
        if (composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-743794992, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TrialExtensionRejectedScreenKt.lambda$-743794992.<anonymous> (TrialExtensionRejectedScreen.kt:203)");
            }
            // The three rememberedValue reads happen in a fixed order, and each has its own slot.
            // On later passes each read returns the lambda stored there the first time, so adding
            // or reordering reads would shift which stored value each one gets.
            Object C = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (C == companion.getEmpty()) {
                C = (Function0) () -> noOpFirst();
                composer.updateRememberedValue(C);
            }
            Function0 function0 = (Function0) C;
            Object C2 = composer.rememberedValue();
            if (C2 == companion.getEmpty()) {
                C2 = (Function0) () -> noOpSecond();
                composer.updateRememberedValue(C2);
            }
            Function0 function02 = (Function0) C2;
            Object C3 = composer.rememberedValue();
            if (C3 == companion.getEmpty()) {
                C3 = (Function0) () -> noOpThird();
                composer.updateRememberedValue(C3);
            }
            // 438 is 6 + 48 + 384, marking all three callback slots as static; the remembered
            // instances keep that true across recompositions.
            TrialExtensionRejectedScreenKt.showTrialExtensionRejectedScreenContent(function0, function02, (Function0) C3, composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit; used as the first placeholder callback.
     */
    private static final Unit noOpFirst() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpSecond() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpThird() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the same static instance on every call.
     */
    public final Function3 getContactUsLambda() {
        return contactUsLambda;
    }

    public final Function3 getUpgradeNowLambda() {
        return upgradeNowLambda;
    }
}
