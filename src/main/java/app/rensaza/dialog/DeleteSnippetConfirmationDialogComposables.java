/*
 * Supplies composable lambdas for the delete-snippet confirmation dialog: label content for its
 * cancel and remove buttons, and two previews that render the dialog Content. Each lambda is
 * created once, when the class initialises, in a static field through composableLambdaInstance,
 * under the same numeric key that its body passes to traceEventStart. The button lambdas are
 * reachable through getters on INSTANCE; the two preview lambdas have no getter. The previews
 * differ only in their colors: one takes theme defaults from
 * DeleteSnippetConfirmationDialogDefaults, and the other maps a terminal palette onto the four
 * dialog colors.
 */
package app.rensaza.dialog;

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

import ui.theme.TerminalPalette;
import ui.theme.TerminalPalettes;

public final class DeleteSnippetConfirmationDialogComposables {
    public static final DeleteSnippetConfirmationDialogComposables INSTANCE = new DeleteSnippetConfirmationDialogComposables();
    /**
     * The key 218730973 is the same one that cancelButton passes to traceEventStart.
     */
    private static Function3 cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(218730973, false, (Function3) (scope, composer, changed) -> {
        return cancelButton((RowScope) scope, (Composer) composer, (Integer) changed);
    });
    private static Function3 removeButtonLambda = ComposableLambdaKt.composableLambdaInstance(-96316076, false, (Function3) (scope, composer, changed) -> {
        return removeButton((RowScope) scope, (Composer) composer, (Integer) changed);
    });
    /**
     * Both preview lambdas are private, and no getter in this class exposes them.
     */
    private static Function2 dialogPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-184808633, false, (Function2) (composer, changed) -> {
        return dialogPreview((Composer) composer, (Integer) changed);
    });
    private static Function2 colorsPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-2044429630, false, (Function2) (composer, changed) -> {
        return colorsPreview((Composer) composer, (Integer) changed);
    });

    /**
     * Body of the cancel button's label; the RowScope receiver is null-checked and not otherwise
     * used.
     */
    private static final Unit cancelButton(RowScope TextButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Runs the body unless the changed flags show there is nothing to redo. With changed = 16,
        // changed & 17 is 16 and changed & 1 is 0, so the composer may skip, and skipToGroupEnd
        // then keeps its position in step with the skipped content.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Tracing runs only while a trace is in progress, and each traceEventStart is paired
            // with a traceEventEnd after the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(218730973, changed, -1, "com.server.auditor.ssh.client.ui.rensaza.presentation.ComposableSingletons$DeleteSnippetConfirmationDialogKt.lambda$218730973.<anonymous> (DeleteSnippetConfirmationDialog.kt:105)");
            }
            // The label text comes from R.string.cancel through stringResource with the current
            // composer.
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
     * Preview of the dialog that uses the theme default colors and callbacks that do nothing.
     */
    private static final Unit dialogPreview(Composer composer, int changed) {
        // These lambdas have no RowScope receiver, so their skip test masks changed with 3 and
        // compares the result with 2, instead of the 17 and 16 used by the button bodies.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-184808633, changed, -1, "com.server.auditor.ssh.client.ui.rensaza.presentation.ComposableSingletons$DeleteSnippetConfirmationDialogKt.lambda$-184808633.<anonymous> (DeleteSnippetConfirmationDialog.kt:148)");
            }
            DeleteSnippetConfirmationDialogColors defaultColors = DeleteSnippetConfirmationDialogDefaults.INSTANCE.getDefaultColors(composer, 6);
            // On first composition the slot holds the Empty sentinel, so a new callback is created
            // and stored. Later recompositions read back the same instance, so Content receives an
            // unchanged callback each time.
            Object rememberedConfirm = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedConfirm == companion.getEmpty()) {
                rememberedConfirm = (Function0) () -> {
                    return onConfirm();
                };
                composer.updateRememberedValue(rememberedConfirm);
            }
            Function0 confirmAction = (Function0) rememberedConfirm;
            // Remembered slots are read in call order, so the dismiss callback must be remembered
            // after the confirm callback on every pass.
            Object rememberedDismiss = composer.rememberedValue();
            if (rememberedDismiss == companion.getEmpty()) {
                rememberedDismiss = (Function0) () -> {
                    return onDismiss();
                };
                composer.updateRememberedValue(rememberedDismiss);
            }
            // Content gets the colors, the remembered confirm and dismiss callbacks, and null in
            // the fourth position.
            DeleteSnippetConfirmationDialogKt.Content(defaultColors, confirmAction, (Function0) rememberedDismiss, null, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op confirm callback for the preview; returning Unit satisfies Function0.
     */
    private static final Unit onConfirm() {
        return Unit.INSTANCE;
    }

    private static final Unit onDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Second preview, built from the default terminal palette instead of the Material theme.
     */
    private static final Unit colorsPreview(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2044429630, changed, -1, "com.server.auditor.ssh.client.ui.rensaza.presentation.ComposableSingletons$DeleteSnippetConfirmationDialogKt.lambda$-2044429630.<anonymous> (DeleteSnippetConfirmationDialog.kt:160)");
            }
            TerminalPalette defaultPalette = TerminalPalettes.INSTANCE.getDefaultPalette();
            // Maps the palette in constructor order: hover color for the container, UI color for
            // the title, muted UI color for the text and UI color again for the button, so the
            // title and the button share one color. Null fills the marker argument.
            DeleteSnippetConfirmationDialogColors deleteSnippetConfirmationDialogColors = new DeleteSnippetConfirmationDialogColors(defaultPalette.getHoverColor(), defaultPalette.getUiColor(), defaultPalette.getUiMutedColor(), defaultPalette.getUiColor(), null);
            // Same remember pattern as dialogPreview: a callback is created when the slot is Empty
            // and reused afterwards.
            Object rememberedConfirm = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedConfirm == companion.getEmpty()) {
                rememberedConfirm = (Function0) () -> {
                    return onPreviewConfirm();
                };
                composer.updateRememberedValue(rememberedConfirm);
            }
            Function0 confirmAction = (Function0) rememberedConfirm;
            Object rememberedDismiss = composer.rememberedValue();
            if (rememberedDismiss == companion.getEmpty()) {
                rememberedDismiss = (Function0) () -> {
                    return onPreviewDismiss();
                };
                composer.updateRememberedValue(rememberedDismiss);
            }
            DeleteSnippetConfirmationDialogKt.Content(deleteSnippetConfirmationDialogColors, confirmAction, (Function0) rememberedDismiss, null, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onPreviewConfirm() {
        return Unit.INSTANCE;
    }

    private static final Unit onPreviewDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Same structure as cancelButton, but the label comes from R.string.remove and the trace key
     * is -96316076, matching removeButtonLambda.
     */
    private static final Unit removeButton(RowScope TextButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-96316076, changed, -1, "com.server.auditor.ssh.client.ui.rensaza.presentation.ComposableSingletons$DeleteSnippetConfirmationDialogKt.lambda$-96316076.<anonymous> (DeleteSnippetConfirmationDialog.kt:114)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.remove, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared static lambda, so each call yields the same instance.
     */
    public final Function3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final Function3 getRemoveButtonLambda() {
        return removeButtonLambda;
    }
}
