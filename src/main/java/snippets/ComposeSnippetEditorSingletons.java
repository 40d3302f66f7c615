/*
 * Provides the one shared composable lambda for the snippet editor's save button: a filled save
 * icon with the literal content description Save. It is built once at class initialization and
 * exposed through getSaveButtonLambda on INSTANCE.
 */
package snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.IconKt;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.filled.SaveKt;

import kotlin.jvm.functions.Function2;

public final class ComposeSnippetEditorSingletons {
    public static final ComposeSnippetEditorSingletons INSTANCE = new ComposeSnippetEditorSingletons();
    private static Function2 saveButtonLambda = ComposableLambdaKt.b(2044286853, false, (Function2) (nextComposer, nextChanged) -> saveButtonContent((Composer) nextComposer, (Integer) nextChanged));

    private static final Unit saveButtonContent(Composer composer, int changed) {
        // Same check as the other singleton lambdas: changed 2 goes to K, while changed 0 draws
        // the icon.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2044286853, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeSnippetEditorScreenKt.lambda$2044286853.<anonymous> (ComposeSnippetEditorScreen.kt:239)");
            }
            // The content description is a fixed string rather than a string resource, so it does
            // not come from the app's string table like the other icons here.
            IconKt.e(SaveKt.a(Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getSaveButtonLambda() {
        return saveButtonLambda;
    }
}
