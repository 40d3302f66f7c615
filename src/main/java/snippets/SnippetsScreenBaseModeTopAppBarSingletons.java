/*
 * Keeps one shared Compose lambda that draws a search icon from the default icon set, created once
 * in a static field and returned by getSearchIcon().
 */
package snippets;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.server.auditor.ssh.client.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnippetsScreenBaseModeTopAppBarSingletons {
    public static final SnippetsScreenBaseModeTopAppBarSingletons INSTANCE = new SnippetsScreenBaseModeTopAppBarSingletons();

    private static Function2 searchIcon = ComposableLambdaKt.b(-1359497552, false,
            (Function2) (composer, changed) -> searchIconContent((Composer) composer, (Integer) changed));

    private static final Unit searchIconContent(Composer $composer, int $changed) {
        // $changed values whose low two bits are 2, such as 2 or 6, take the else branch and only
        // K runs.
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1359497552, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$SnippetsScreenBaseModeTopAppBarKt.lambda$-1359497552.<anonymous> (SnippetsScreenBaseModeTopAppBar.kt:237)");
            }
            // The image comes from SearchKt.a over Icons.INSTANCE.getDefault() rather than
            // Icons.Filled.INSTANCE, and the second argument of IconKt.e is read from
            // R.string.search through the composer.
            IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.b(R.string.search, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getSearchIcon() {
        return searchIcon;
    }
}
