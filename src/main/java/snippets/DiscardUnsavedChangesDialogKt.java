/*
 * Shows the alert dialog that asks whether to discard unsaved changes, wiring two caller callbacks
 * into its buttons. The restartable DiscardUnsavedChangesDialog first computes change bits for
 * both callbacks. It then builds two composable lambdas that capture them and passes these,
 * together with the shared title and question lambdas from DiscardUnsavedChangesDialogSingletons,
 * to AndroidAlertDialog_androidKt.b. After the body it registers dialogContent with the restart
 * scope, so a restart re-enters with the same callbacks.
 */
package snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.components.ComposeButton;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.AndroidAlertDialog_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class DiscardUnsavedChangesDialogKt {
    public static final void DiscardUnsavedChangesDialog(Function0 onDismiss, Function0 onConfirm, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Composer restartComposer = composer.g(-76471381);
        // When bits 6 of changed are 0, the result of E on onDismiss picks 4 or 2. Likewise, when
        // bits 48 are 0, E on onConfirm picks 32 or 16.
        int dismissChanged = changed & 6;
        if (dismissChanged == 0) {
            dirty = changed | (restartComposer.E(onDismiss) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onConfirm) ? 32 : 16;
        }
        // Worked example: with changed 0, onDismiss giving 4 and onConfirm giving 16, dirty is 20,
        // and 20 & 19 = 16 differs from 18, so the body runs. If both give the low values, dirty
        // is 18 and the body is skipped.
        if (restartComposer.p((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-76471381, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.DiscardUnsavedChangesDialog (DiscardUnsavedChangesDialog.kt:21)");
            }
            // The confirm slot is filled by dismissButtonContent running onConfirm, and the
            // dismiss slot by confirmButtonContent running onDismiss. These lambdas capture the
            // callbacks, so they are built through the composer on each run instead of living in
            // the singletons.
            ComposableLambda confirmButton = ComposableLambdaKt.d(-1013695389, true, (Function2) (nextComposer, nextChanged) -> dismissButtonContent(onConfirm, (Composer) nextComposer, (Integer) nextChanged), restartComposer, 54);
            ComposableLambda dismissButton = ComposableLambdaKt.d(-407920607, true, (Function2) (nextComposer, nextChanged) -> confirmButtonContent(onDismiss, (Composer) nextComposer, (Integer) nextChanged), restartComposer, 54);
            DiscardUnsavedChangesDialogSingletons singletons = DiscardUnsavedChangesDialogSingletons.INSTANCE;
            // onDismiss is passed as the dialog's own dismiss handler as well as inside the
            // dismiss button, and dirty & 14 forwards its change bits to the dialog.
            AndroidAlertDialog_androidKt.b(
                    onDismiss, confirmButton, null, dismissButton, null, singletons.getTitleLambda(), singletons.getQuestionLambda(), null, 0L, 0L, 0L, 0L, 0.0f, null, restartComposer, (dirty & 14) | 0x1b0c30, 0, 16276
            );
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // Registered whether or not the body ran; the lambda passes the original changed and both
        // callbacks back into dialogContent.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> dialogContent(onDismiss, onConfirm, changed, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    private static final Unit dismissButtonContent(Function0 onClick, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1013695389, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.DiscardUnsavedChangesDialog.<anonymous> (DiscardUnsavedChangesDialog.kt:25)");
            }
            // An accent button that runs the captured callback, labelled by the confirm lambda
            // from the singletons.
            ComposeButton.accentTermiusButton(
                    onClick,
                    null,
                    false,
                    DiscardUnsavedChangesDialogSingletons.INSTANCE.getConfirmButtonLambda(),
                    composer,
                    3072,
                    6
            );
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit confirmButtonContent(Function0 onClick, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-407920607, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.DiscardUnsavedChangesDialog.<anonymous> (DiscardUnsavedChangesDialog.kt:35)");
            }
            // A transparent button that runs the captured callback, labelled by the cancel lambda
            // from the singletons.
            ComposeButton.transparentTermiusButton(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    DiscardUnsavedChangesDialogSingletons.INSTANCE.getCancelButtonLambda(),
                    composer,
                    805306368,
                    510
            );
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit dialogContent(Function0 onDismiss, Function0 onConfirm, int changed, Composer composer, int force) {
        // Sets bit 1 of changed before RecomposeScopeImplKt.a; that bit reaches the p check as
        // dirty & 1.
        DiscardUnsavedChangesDialog(onDismiss, onConfirm, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}
