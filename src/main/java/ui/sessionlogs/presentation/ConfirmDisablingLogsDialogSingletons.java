/*
 * Holds one set of composable lambdas for the disabling-logs dialog as static fields: text for its
 * two buttons, its confirmation text, and two full renderings of the dialog that differ only in
 * vault name. The static initializer builds each lambda once by wrapping a private static method
 * with composableLambdaInstance. Each key it uses is the same number that the wrapped method
 * passes to traceEventStart. Every wrapped method follows one pattern: ask the composer whether to
 * run, trace around the body while tracing is active, otherwise skip to the group end, and return
 * Unit. Three getters hand the button and text lambdas to callers.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ConfirmDisablingLogsDialogSingletons {
    /**
     * Single instance through which callers reach the getters; the lambdas are static, so any
     * instance would return the same objects.
     */
    public static final ConfirmDisablingLogsDialogSingletons Instance = new ConfirmDisablingLogsDialogSingletons();
    /**
     * Each of these fields is assigned once in the static block below and never reassigned in this
     * class. The Function3 lambdas take a RowScope receiver, the composer and the changed flags,
     * while the Function2 lambdas take only the composer and the flags.
     */
    private static Function3 disableLogsButtonLambda;
    private static Function3 cancelButtonLambda;
    private static Function2 confirmDisablingLogsTextLambda;
    private static Function2 vaultPickerLambda;
    private static Function2 longVaultNameLambda;

    static {
        // The boxed Integer flags arriving through the Function3 interface are unboxed into the
        // int parameter of the wrapped method.
        disableLogsButtonLambda = ComposableLambdaKt.composableLambdaInstance(94673912, false, (Function3) (buttonScope, composer, changed) -> TransparentRedDisableLogsButton((RowScope) buttonScope, (Composer) composer, (Integer) changed));
        cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(-964803103, false, (Function3) (buttonScope2, composer2, changed2) -> CancelButton((RowScope) buttonScope2, (Composer) composer2, (Integer) changed2));
        confirmDisablingLogsTextLambda = ComposableLambdaKt.composableLambdaInstance(-1432315158, false, (Function2) (composer3, changed3) -> {
            return ConfirmDisablingLogsText((Composer) composer3, (Integer) changed3);
        });
        vaultPickerLambda = ComposableLambdaKt.composableLambdaInstance(-277153920, false, (Function2) (composer4, changed4) -> {
            return PersonalVaultPicker((Composer) composer4, (Integer) changed4);
        });
        longVaultNameLambda = ComposableLambdaKt.composableLambdaInstance(-966911911, false, (Function2) (composer5, changed5) -> {
            return LongVaultNamePicker((Composer) composer5, (Integer) changed5);
        });
    }

    /**
     * Row-scoped content for the disable-logs button. A null RowScope receiver fails at the
     * not-null check before the composer is touched; otherwise the disable_logs string resource is
     * handed to TextKt.j.
     */
    private static final Unit TransparentRedDisableLogsButton(RowScope TransparentRedTermiusButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TransparentRedTermiusButton, "$this$TransparentRedTermiusButton");
        // Runs the body unless the composer reports from the flags that nothing needs to run. The
        // skip branch must call skipToGroupEnd so the composer stays aligned with the slots
        // written on the previous pass.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(94673912, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$ConfirmDisablingLogsDialogKt.lambda$94673912.<anonymous> (ConfirmDisablingLogsDialog.kt:49)");
            }
            // Only the resolved string and the composer are supplied; every other argument stays
            // at null, zero or false, followed by the trailing int values.
            TextKt.j(StringResources_androidKt.stringResource(R.string.disable_logs, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow without a receiver. The confirm_disabling_logs string is passed together with the
     * subtitle style taken from ExtendedMaterialTheme's typography.
     */
    private static final Unit ConfirmDisablingLogsText(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1432315158, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$ConfirmDisablingLogsDialogKt.lambda$-1432315158.<anonymous> (ConfirmDisablingLogsDialog.kt:62)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.confirm_disabling_logs, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getSubtitle(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls the full ConfirmDisablingLogsDialog with a Visible state built from 0L, "Personal" and
     * false, plus two callbacks that do nothing.
     */
    private static final Unit PersonalVaultPicker(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-277153920, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$ConfirmDisablingLogsDialogKt.lambda$-277153920.<anonymous> (ConfirmDisablingLogsDialog.kt:127)");
            }
            ConfirmDisablingLogsDialogState.Visible visible = new ConfirmDisablingLogsDialogState.Visible(0L, "Personal", false);
            // Each callback is created on the first run and stored in the composition slot, then
            // read back on later passes, so the dialog receives the same instance on every
            // recomposition instead of a fresh lambda. The two remembered reads must keep this
            // order because slots are matched by position.
            Object selectionRememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (selectionRememberedValue == companion.getEmpty()) {
                // The boxed Long coming from the dialog is unboxed into ignoreVaultSelection,
                // which keeps nothing.
                selectionRememberedValue = (Function1) vaultId -> ignoreVaultSelection((Long) vaultId);
                composer.updateRememberedValue(selectionRememberedValue);
            }
            Function1 onVaultSelected = (Function1) selectionRememberedValue;
            Object clickRememberedValue = composer.rememberedValue();
            if (clickRememberedValue == companion.getEmpty()) {
                clickRememberedValue = (Function0) () -> ignoreVaultClick();
                composer.updateRememberedValue(clickRememberedValue);
            }
            ConfirmDisablingLogsDialogKt.ConfirmDisablingLogsDialog(visible, onVaultSelected, (Function0) clickRememberedValue, composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Accepts any id and returns Unit, so a selection in this rendering changes no state.
     */
    private static final Unit ignoreVaultSelection(long vaultId) {
        return Unit.INSTANCE;
    }

    /**
     * A click here returns Unit and has no effect.
     */
    private static final Unit ignoreVaultClick() {
        return Unit.INSTANCE;
    }

    /**
     * Row-scoped content for the cancel button, built like the disable-logs button but with the
     * cancel string resource.
     */
    private static final Unit CancelButton(RowScope TransparentTermiusButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TransparentTermiusButton, "$this$TransparentTermiusButton");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-964803103, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$ConfirmDisablingLogsDialogKt.lambda$-964803103.<anonymous> (ConfirmDisablingLogsDialog.kt:58)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.cancel, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as PersonalVaultPicker except that the Visible state carries a long vault name; its
     * callbacks are separate no-op methods, remembered the same way.
     */
    private static final Unit LongVaultNamePicker(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-966911911, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$ConfirmDisablingLogsDialogKt.lambda$-966911911.<anonymous> (ConfirmDisablingLogsDialog.kt:143)");
            }
            ConfirmDisablingLogsDialogState.Visible visible = new ConfirmDisablingLogsDialogState.Visible(0L, "This is a very long vault name that should be truncated", false);
            Object selectionRememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (selectionRememberedValue == companion.getEmpty()) {
                selectionRememberedValue = (Function1) vaultId -> ignoreLongVaultSelection((Long) vaultId);
                composer.updateRememberedValue(selectionRememberedValue);
            }
            Function1 onVaultSelected = (Function1) selectionRememberedValue;
            Object clickRememberedValue = composer.rememberedValue();
            if (clickRememberedValue == companion.getEmpty()) {
                clickRememberedValue = (Function0) () -> ignoreLongVaultClick();
                composer.updateRememberedValue(clickRememberedValue);
            }
            ConfirmDisablingLogsDialogKt.ConfirmDisablingLogsDialog(visible, onVaultSelected, (Function0) clickRememberedValue, composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores the selected id; returning Unit is all it does.
     */
    private static final Unit ignoreLongVaultSelection(long vaultId) {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreLongVaultClick() {
        return Unit.INSTANCE;
    }

    /**
     * These getters return the shared static lambdas, which the static block has already assigned
     * before any getter can run.
     */
    public final Function2 getConfirmDisablingLogsTextLambda() {
        return confirmDisablingLogsTextLambda;
    }

    public final Function3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final Function3 getDisableLogsButtonLambda() {
        return disableLogsButtonLambda;
    }
}
