/*
 * Holds three composable lambdas, created once in static fields. Two draw the Cancel and Continue
 * labels for text buttons. The third shows SftpSelectEditorDialogContent with a fixed command,
 * five editor options with only "vi" flagged, and four remembered handlers that ignore their
 * input. The Cancel and Continue lambdas have getters; the dialog lambda has none.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.TextOverflow;

import app.theme.ExtendedMaterialTheme;

import sftp.ui.EditorOption;

import com.server.auditor.ssh.client.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SftpSelectEditorDialogSingletons {

    public static final SftpSelectEditorDialogSingletons INSTANCE = new SftpSelectEditorDialogSingletons();

    /**
     * Each key given here equals the number its content method passes to traceEventStart.
     */
    private static Function3 cancelButtonComposable = ComposableLambdaKt.composableLambdaInstance(-1969894789, false,
            (Function3) (scope, composer, changed) -> cancelButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));

    private static Function3 continueButtonComposable = ComposableLambdaKt.composableLambdaInstance(2070508580, false,
            (Function3) (scope, composer, changed) -> continueButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));

    private static Function2 editorSelectComposable = ComposableLambdaKt.composableLambdaInstance(61619164, false,
            (Function2) (composer, changed) -> editorSelectContent((Composer) composer, (Integer) changed));

    public final Function3 getCancelButtonComposable() {
        return cancelButtonComposable;
    }

    private static Unit cancelButtonContent(RowScope TextButton, Composer composer, int changed) {
        // The label is drawn unless the change bits report no change. changed = 16 gives 16 & 17 =
        // 16, a false first argument, and the skipToGroupEnd path.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1969894789, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpSelectEditorDialogKt.lambda$-1969894789.<anonymous> (SftpSelectEditorDialog.kt:242)");
            }
            String cancelLabel = StringResources_androidKt.stringResource(R.string.cancel, composer, 6);
            TextOverflow.Companion companion = TextOverflow.Companion;
            int overflow = companion.b();
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // Unlike the OK label in the error dialog, this call passes an overflow value and a 1
            // in the later arguments, with different flag values.
            TextKt.j(cancelLabel, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, extendedMaterialTheme.getTypography(composer, 6).getButton(), composer, 0, 24960, 110590);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    public final Function3 getContinueButtonComposable() {
        return continueButtonComposable;
    }

    private static Unit continueButtonContent(RowScope TextButton, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2070508580, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpSelectEditorDialogKt.lambda$2070508580.<anonymous> (SftpSelectEditorDialog.kt:253)");
            }
            String continueLabel = StringResources_androidKt.stringResource(R.string.continue_title, composer, 6);
            int overflow = TextOverflow.Companion.b();
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // Uses the same arguments as the Cancel label, except for the string resource.
            TextKt.j(continueLabel, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, extendedMaterialTheme.getTypography(composer, 6).getButton(), composer, 0, 24960, 110590);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    private static Unit editorSelectContent(Composer composer, int changed) {
        // changed = 2 gives 2 & 3 = 2, so the first argument is false and the whole dialog is
        // skipped.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(61619164, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpSelectEditorDialogKt.lambda$61619164.<anonymous> (SftpSelectEditorDialog.kt:270)");
        }
        // The command text is fixed rather than derived from a file or an editor choice.
        TextFieldValue commandValue = new TextFieldValue("edit /root/user/hello.txt; exit", 0L, null, 6, null);
        // The list order is the order passed to the dialog. Only "vi" is constructed with true and
        // the other four with false.
        List editorOptions = CollectionsKt.listOf(new EditorOption[]{new EditorOption("vi", true), new EditorOption("vim", false), new EditorOption("nano", false), new EditorOption("emacs", false), new EditorOption("custom command", false)});
        // Each rememberedValue call reads the next remembered slot in turn. The four lookups must
        // keep this order and stay unconditional, or later recompositions would hand a stored
        // lambda to the wrong parameter.
        Object rememberedEditorClick = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // Only the first composition finds the empty marker; later ones reuse the stored lambda.
        if (rememberedEditorClick == companion.getEmpty()) {
            rememberedEditorClick = (Function1) name -> editorSelectOnEditorClick((String) name);
            composer.updateRememberedValue(rememberedEditorClick);
        }
        Function1 onEditorClick = (Function1) rememberedEditorClick;
        Object rememberedCommandChange = composer.rememberedValue();
        if (rememberedCommandChange == companion.getEmpty()) {
            rememberedCommandChange = (Function1) value -> editorSelectOnCommandChange((TextFieldValue) value);
            composer.updateRememberedValue(rememberedCommandChange);
        }
        Function1 onCommandChange = (Function1) rememberedCommandChange;
        Object rememberedDismiss = composer.rememberedValue();
        if (rememberedDismiss == companion.getEmpty()) {
            rememberedDismiss = (Function0) () -> editorSelectOnDismiss();
            composer.updateRememberedValue(rememberedDismiss);
        }
        Function0 onDismiss = (Function0) rememberedDismiss;
        Object rememberedContinue = composer.rememberedValue();
        if (rememberedContinue == companion.getEmpty()) {
            rememberedContinue = (Function0) () -> editorSelectOnContinue();
            composer.updateRememberedValue(rememberedContinue);
        }
        // The options, the command value, the four remembered handlers and the change flags are
        // passed in this order.
        SftpSelectEditorDialogKt.SftpSelectEditorDialogContent(editorOptions, commandValue, onEditorClick, onCommandChange, onDismiss, (Function0) rememberedContinue, composer, 224688);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Receives the clicked editor's name and ignores it; the other three handlers likewise return
     * Unit without acting.
     */
    private static Unit editorSelectOnEditorClick(String it) {
        return Unit.INSTANCE;
    }

    private static Unit editorSelectOnCommandChange(TextFieldValue it) {
        return Unit.INSTANCE;
    }

    private static Unit editorSelectOnDismiss() {
        return Unit.INSTANCE;
    }

    private static Unit editorSelectOnContinue() {
        return Unit.INSTANCE;
    }
}
