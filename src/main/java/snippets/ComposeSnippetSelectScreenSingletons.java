/*
 * Holds two shared composable lambdas for a snippet selection screen, a back icon and a search
 * icon, so callers reuse one instance instead of building a new lambda in each composition. The
 * static initializer wraps each private content method in
 * ComposableLambdaKt.composableLambdaInstance with its own fixed key, and the getters return those
 * same objects. Both bodies follow one pattern: skip, or emit one icon with a localized content
 * description inside optional trace events.
 */
package snippets;

import androidx.compose.material.icons.Icons;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import androidx.compose.material.icons.filled.SearchKt;

public final class ComposeSnippetSelectScreenSingletons {

    public static final ComposeSnippetSelectScreenSingletons INSTANCE;
    /**
     * Assigned only in the static block, so every getter call returns the same lambda object.
     */
    private static Function2 backIconLambda;
    private static Function2 searchIconLambda;

    static {
        ComposeSnippetSelectScreenSingletons composeSnippetSelectScreenSingletons = new ComposeSnippetSelectScreenSingletons();
        INSTANCE = composeSnippetSelectScreenSingletons;
        // The key given here is the same one searchIconContent passes to traceEventStart, so trace
        // events match this lambda.
        searchIconLambda = ComposableLambdaKt.composableLambdaInstance(-849557162, false, (Function2) (composer, changed) -> searchIconContent((Composer) composer, (Integer) changed));
        backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1269713989, false, (Function2) (composer, changed) -> backIconContent((Composer) composer, (Integer) changed));
    }

    private static final Unit backIconContent(Composer composer, int i) {
        // The test is false only when the low two bits of i equal 2; for example, i = 2 gives
        // false with bit 0 clear, and the group is skipped without rebuilding the icon.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            // The trace calls come in pairs and are guarded by isTraceInProgress, so they do
            // nothing when no trace is recording.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1269713989, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeSnippetSelectScreenKt.lambda$-1269713989.<anonymous> (ComposeSnippetSelectScreen.kt:389)");
            }
            // The content description comes from R.string.content_description_back, so it follows
            // the device locale.
            IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit searchIconContent(Composer composer, int i) {
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-849557162, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeSnippetSelectScreenKt.lambda$-849557162.<anonymous> (ComposeSnippetSelectScreen.kt:331)");
            }
            // Same steps as backIconContent, but with the default icon set and the R.string.search
            // description.
            IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }
}
