/*
 * Provides three shared Compose lambdas: a back arrow icon and two button labels, Cancel and Done,
 * each built once in a static field and returned by a getter of matching name. The icon lambda
 * takes only the composer and flags, while the labels also take a RowScope receiver that is
 * null-checked before anything is emitted. Every body tests $changed first and either emits its
 * content or calls K.
 */
package snippets;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.theme.ExtendedMaterialTheme;
import com.server.auditor.ssh.client.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ExecuteSnippetConnectionsScreenSingletons {
    public static final ExecuteSnippetConnectionsScreenSingletons INSTANCE = new ExecuteSnippetConnectionsScreenSingletons();

    /**
     * The number given to ComposableLambdaKt.b matches the one in the ComposerKt.p call of
     * backIconContent; cancelLabel and doneLabel pair their numbers the same way.
     */
    private static Function2 backIcon = ComposableLambdaKt.b(332167934, false,
            (Function2) (composer, changed) -> backIconContent((Composer) composer, (Integer) changed));

    private static Function3 cancelLabel = ComposableLambdaKt.b(-1269765759, false,
            (Function3) (scope, composer, changed) -> cancelLabelContent((RowScope) scope, (Composer) composer, (Integer) changed));

    private static Function3 doneLabel = ComposableLambdaKt.b(-1274020093, false,
            (Function3) (scope, composer, changed) -> doneLabelContent((RowScope) scope, (Composer) composer, (Integer) changed));

    private static final Unit backIconContent(Composer $composer, int $changed) {
        // Without a receiver the test uses mask 3 and value 2, so $changed = 2 or 6 goes to K
        // while 0, 1 and 3 draw the arrow.
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(332167934, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeExecuteSnippetConnectionsScreenKt.lambda$332167934.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:117)");
            }
            // The second argument to IconKt.e is read from R.string.content_description_back
            // through the composer, unlike the literal "Save" passed with the check icon.
            IconKt.e(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), StringResources_androidKt.b(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit cancelLabelContent(RowScope RedTermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(RedTermiusButton, "$this$RedTermiusButton");
        // With a RowScope receiver the mask widens to 17 and the compared value to 16, so $changed
        // = 16 goes to K while 17 emits the Cancel text.
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1269765759, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeExecuteSnippetConnectionsScreenKt.lambda$-1269765759.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:197)");
            }
            // The text comes from R.string.cancel with the theme's button typography;
            // doneLabelContent does the same with R.string.done, differing only in its receiver
            // name and number.
            TextKt.j(StringResources_androidKt.b(R.string.cancel, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getButton(), $composer, 0, 0, 131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit doneLabelContent(RowScope AccentTermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(AccentTermiusButton, "$this$AccentTermiusButton");
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1274020093, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeExecuteSnippetConnectionsScreenKt.lambda$-1274020093.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:215)");
            }
            TextKt.j(StringResources_androidKt.b(R.string.done, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getButton(), $composer, 0, 0, 131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getBackIcon() {
        return backIcon;
    }

    public final Function3 getCancelLabel() {
        return cancelLabel;
    }

    public final Function3 getDoneLabel() {
        return doneLabel;
    }
}
