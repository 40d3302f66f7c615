/*
 * Supplies five shared composable lambdas for the screen that picks hosts to run a snippet on: a
 * Run snippet button label, a Choose target title, two search icons and a back arrow. Each lambda
 * is created once at class initialization with its own key, captures nothing, and is exposed
 * through a getter on INSTANCE. Every body has the same shape. It checks the change bits, calls
 * ComposerKt.p with the matching key and a source string when ComposerKt.k() holds, draws one Text
 * or Icon, then calls ComposerKt.o, or calls K when the check fails.
 */
package snippets;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import androidx.compose.material.icons.filled.SearchKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeRunSnippetHostsSelectSingletons {
    public static final ComposeRunSnippetHostsSelectSingletons INSTANCE = new ComposeRunSnippetHostsSelectSingletons();
    /**
     * This is the only three-argument lambda. Its first parameter is the RowScope of the button it
     * fills, which changes the change-bit check in runSnippetButtonContent.
     */
    private static Function3 runSnippetButtonLambda = ComposableLambdaKt.b(-54267215, false, (Function3) (buttonScope, nextComposer, nextChanged) -> runSnippetButtonContent((RowScope) buttonScope, (Composer) nextComposer, (Integer) nextChanged));
    private static Function2 chooseTargetLambda = ComposableLambdaKt.b(-1499329947, false, (Function2) (nextComposer, nextChanged) -> chooseTargetContent((Composer) nextComposer, (Integer) nextChanged));
    /**
     * searchIconLambda and searchActionLambda render the same icon and string but keep separate
     * keys, so each call site gets its own lambda object.
     */
    private static Function2 searchIconLambda = ComposableLambdaKt.b(2002942386, false, (Function2) (nextComposer, nextChanged) -> searchIconContent((Composer) nextComposer, (Integer) nextChanged));
    private static Function2 backIconLambda = ComposableLambdaKt.b(1599912247, false, (Function2) (nextComposer, nextChanged) -> backIconContent((Composer) nextComposer, (Integer) nextChanged));
    private static Function2 searchActionLambda = ComposableLambdaKt.b(-1693427392, false, (Function2) (nextComposer, nextChanged) -> searchActionContent((Composer) nextComposer, (Integer) nextChanged));

    private static final Unit backIconContent(Composer composer, int changed) {
        // False only when changed & 3 equals 2: changed 2 goes to K, while changed 0 or 3 draws
        // the arrow.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1599912247, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$1599912247.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:605)");
            }
            IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit searchIconContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2002942386, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$2002942386.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:461)");
            }
            // Takes the icon from the default set via Icons.INSTANCE.getDefault(), unlike the back
            // arrow, which comes from the auto-mirrored set.
            IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit chooseTargetContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1499329947, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$-1499329947.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:442)");
            }
            // Uses the same getTitleStyle() typography as the package-selection title, so both
            // top-bar titles are styled from one theme entry.
            TextKt.j(
                    StringResources_androidKt.b(R.string.choose_target, composer, 6),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleStyle(),
                    composer,
                    0,
                    0,
                    131070
            );
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit searchActionContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1693427392, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$-1693427392.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:547)");
            }
            // Draws exactly what searchIconContent draws; only the key and source string passed to
            // ComposerKt.p differ.
            IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit runSnippetButtonContent(RowScope buttonScope, Composer composer, int changed) {
        // The receiver must be non-null; a null scope throws here before anything is drawn.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentTermiusButton");
        // The mask is 0x11 rather than 3 because the scope parameter adds its own bits. Changed 16
        // gives 16 & 0x11 = 16, so the label is skipped, while changed 0 or 17 gives a value other
        // than 16 and draws it.
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-54267215, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$-54267215.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:400)");
            }
            // Unlike the two title lambdas, the label takes getButton() from the theme typography
            // instead of getTitleStyle().
            TextKt.j(
                    StringResources_androidKt.b(R.string.run_snippet, composer, 6),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getButton(),
                    composer,
                    0,
                    0,
                    131070
            );
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter hands back the single instance built at class load; no field is reassigned
     * anywhere in this class.
     */
    public final Function2 getChooseTargetLambda() {
        return chooseTargetLambda;
    }

    public final Function2 getSearchActionLambda() {
        return searchActionLambda;
    }

    public final Function3 getRunSnippetButtonLambda() {
        return runSnippetButtonLambda;
    }

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }
}
