/*
 * Builds the default color set for the delete-snippet confirmation dialog from the current
 * Material theme, and records a trace event while a trace is in progress.
 */
package app.rensaza.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.AlertDialogDefaults;
import androidx.compose.material3.MaterialTheme;

public final class DeleteSnippetConfirmationDialogDefaults {
    public static final DeleteSnippetConfirmationDialogDefaults INSTANCE = new DeleteSnippetConfirmationDialogDefaults();

    private DeleteSnippetConfirmationDialogDefaults() {
    }

    /**
     * Creates a new DeleteSnippetConfirmationDialogColors on each call and caches nothing. The
     * container color comes from AlertDialogDefaults, the title and text colors from two further
     * AlertDialogDefaults reads, and the button takes the theme's error color. The changed flags
     * are used only for tracing.
     */
    public final DeleteSnippetConfirmationDialogColors getDefaultColors(Composer composer, int changed) {
        DeleteSnippetConfirmationDialogColors deleteSnippetConfirmationDialogColors;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1341569677, changed, -1, "com.server.auditor.ssh.client.ui.rensaza.presentation.DeleteSnippetConfirmationDialogDefaults.<get-defaultColors> (DeleteSnippetConfirmationDialog.kt:125)");
        }
        AlertDialogDefaults dialogDefaults = AlertDialogDefaults.INSTANCE;
        // The same stability flag is passed to each AlertDialogDefaults read.
        int stability = AlertDialogDefaults.$stable;
        deleteSnippetConfirmationDialogColors = new DeleteSnippetConfirmationDialogColors(dialogDefaults.getContainerColor(composer, stability), dialogDefaults.e(composer, stability), dialogDefaults.d(composer, stability), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getError_0d7_KjU(), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return deleteSnippetConfirmationDialogColors;
    }
}
