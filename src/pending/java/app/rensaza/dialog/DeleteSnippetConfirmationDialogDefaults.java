package app.rensaza.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import b1.a_2;
import b1.b6_2;

public final class DeleteSnippetConfirmationDialogDefaults {
    public static final DeleteSnippetConfirmationDialogDefaults INSTANCE = new DeleteSnippetConfirmationDialogDefaults();

    private DeleteSnippetConfirmationDialogDefaults() {
    }

    /**
     * Must be called during composition, because it reads theme values through composer.
     */
    public final DeleteSnippetConfirmationDialogColors getDefaultColors(Composer composer, int changed) {
        DeleteSnippetConfirmationDialogColors deleteSnippetConfirmationDialogColors;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1341569677, changed, -1, "com.server.auditor.ssh.client.ui.rensaza.presentation.DeleteSnippetConfirmationDialogDefaults.<get-defaultColors> (DeleteSnippetConfirmationDialog.kt:125)");
        }
        a_2 dialogDefaults = a_2.a;
        int stability = a_2.c;
        // Container, title and text colors come from the a_2 defaults, and the button color comes
        // from the b6_2 source.
        deleteSnippetConfirmationDialogColors = new DeleteSnippetConfirmationDialogColors(dialogDefaults.a(composer, stability), dialogDefaults.e(composer, stability), dialogDefaults.d(composer, stability), b6_2.a.a(composer, b6_2.b).R(), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return deleteSnippetConfirmationDialogColors;
    }
}
