/*
 * Keeps one shared Compose lambda that draws the filled check icon with the literal text "Save" as
 * its second argument; the lambda is created once when the class loads and handed out through
 * getSaveIcon(), so every caller gets the same Function2 object.
 */
package snippets;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposePackageEditorScreenSingletons {
    public static final ComposePackageEditorScreenSingletons INSTANCE = new ComposePackageEditorScreenSingletons();

    private static Function2 saveIcon = ComposableLambdaKt.b(788871447, false,
            (Function2) (composer, changed) -> saveIconContent((Composer) composer, (Integer) changed));

    private static final Unit saveIconContent(Composer $composer, int $changed) {
        // The first argument to p is false only when the low two bits of $changed are exactly 2
        // (for example 2 or 6) and true for 0, 1 or 3; when p returns false the else branch calls
        // K and no icon is emitted.
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(788871447, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposePackageEditorScreenKt.lambda$788871447.<anonymous> (ComposePackageEditorScreen.kt:174)");
            }
            IconKt.e(CheckKt.getCheck(Icons.Filled.INSTANCE), "Save", null, 0L, $composer, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getSaveIcon() {
        return saveIcon;
    }
}
