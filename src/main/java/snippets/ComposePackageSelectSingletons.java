/*
 * Holds two shared composable lambdas for the package-selection screen. One draws the
 * select_package string as title-styled text. The other draws the auto-mirrored back arrow with
 * the back content description. Both are built once when the class initializes and capture no
 * values. The getters on INSTANCE hand out these same objects, so callers reuse them rather than
 * building new ones on each composition.
 */
package snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import kotlin.jvm.functions.Function2;

public final class ComposePackageSelectSingletons {
    public static final ComposePackageSelectSingletons INSTANCE = new ComposePackageSelectSingletons();
    /**
     * Built with key 2012686706, the same key its body passes to ComposerKt.p, so the two stay
     * paired; both lambdas in this class pass false as the second argument.
     */
    private static Function2 selectPackageTitleLambda = ComposableLambdaKt.b(2012686706, false, (Function2) (nextComposer, nextChanged) -> selectPackageTitleContent((Composer) nextComposer, (Integer) nextChanged));
    private static Function2 backIconLambda = ComposableLambdaKt.b(-951845678, false, (Function2) (nextComposer, nextChanged) -> backIconContent((Composer) nextComposer, (Integer) nextChanged));

    private static final Unit selectPackageTitleContent(Composer composer, int changed) {
        // The first argument is false only when the low two bits of changed equal 2. For example,
        // changed 2 gives false and the else branch calls K, while changed 0 or 1 draws the text.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2012686706, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposePackageSelectScreenKt.lambda$2012686706.<anonymous> (ComposePackageSelectScreen.kt:104)");
            }
            TextKt.j(
                    StringResources_androidKt.b(R.string.select_package, composer, 6),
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

    /**
     * Gated the same way as the title lambda; the content description is resolved from a string
     * resource through the composer on each run rather than stored.
     */
    private static final Unit backIconContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-951845678, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposePackageSelectScreenKt.lambda$-951845678.<anonymous> (ComposePackageSelectScreen.kt:111)");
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

    /**
     * Returns the same object every time, since the field is assigned only at class
     * initialization.
     */
    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public final Function2 getSelectPackageTitleLambda() {
        return selectPackageTitleLambda;
    }
}
