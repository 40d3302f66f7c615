/*
 * Holds two composable lambdas, created once in static fields. One draws the OK label for a text
 * button, using the string resource and the theme's button typography. The other shows
 * SftpErrorAlertDialog with a fixed title and message and a dismiss handler that does nothing.
 * Only the OK lambda has a getter.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SftpErrorAlertDialogSingletons {

    public static final SftpErrorAlertDialogSingletons INSTANCE = new SftpErrorAlertDialogSingletons();

    /**
     * The key passed here is the same number that okButtonContent passes to traceEventStart; the
     * two values are kept equal.
     */
    private static Function3 okButtonComposable = ComposableLambdaKt.composableLambdaInstance(1008608410, false,
            (Function3) (scope, composer, changed) -> okButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));

    private static Function2 dialogComposable = ComposableLambdaKt.composableLambdaInstance(1696258620, false,
            (Function2) (composer, changed) -> dialogContent((Composer) composer, (Integer) changed));

    public final Function3 getOkButtonComposable() {
        return okButtonComposable;
    }

    private static Unit okButtonContent(RowScope TextButton, Composer composer, int changed) {
        // The body is skipped when the change bits say nothing changed. For example, changed = 16
        // gives 16 & 17 = 16, so the first argument is false, while changed = 0 gives 0, so it is
        // true.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1008608410, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpErrorAlertDialogKt.lambda$1008608410.<anonymous> (SftpErrorAlertDialog.kt:80)");
            }
            String okLabel = StringResources_androidKt.stringResource(R.string.sftp_error_ok, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // The label and the theme's button typography are passed to TextKt.j; the other
            // arguments are fixed values.
            TextKt.j(okLabel, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedMaterialTheme.getTypography(composer, 6).getButton(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    private static Unit dialogContent(Composer composer, int changed) {
        // Same skip rule with mask 3. changed = 2 gives a false first argument and ends in
        // skipToGroupEnd, while changed = 3 gives 3, so the dialog is emitted.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1696258620, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpErrorAlertDialogKt.lambda$1696258620.<anonymous> (SftpErrorAlertDialog.kt:94)");
        }
        // The dismiss lambda is created on the first composition only and reused afterwards, so
        // every recomposition passes the same instance.
        Object onDismiss = composer.rememberedValue();
        if (onDismiss == Composer.Companion.getEmpty()) {
            onDismiss = (Function0) () -> dialogOnDismiss();
            composer.updateRememberedValue(onDismiss);
        }
        SftpErrorAlertDialogKt.SftpErrorAlertDialog("Error title", "Error message", (Function0) onDismiss, composer, 438, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    private static Unit dialogOnDismiss() {
        return Unit.INSTANCE;
    }
}
