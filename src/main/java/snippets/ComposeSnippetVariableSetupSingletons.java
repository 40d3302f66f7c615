/*
 * Supplies four shared composable lambdas for a snippet variable setup screen: a title, a close
 * icon, a continue button label and a run icon. The static initializer builds each one once with
 * composableLambdaInstance and a fixed key. It stores each in a static field that the getters
 * return, so every composition receives the same instance. Three of the lambdas take only a
 * Composer and changed flags. continueButtonLambda is a Function3 whose first argument is a
 * RowScope receiver. Each body either skips or emits one Text or Icon, wrapped in trace events
 * that run only while tracing.
 */
package snippets;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material.icons.filled.CloseKt;

public final class ComposeSnippetVariableSetupSingletons {

    public static final ComposeSnippetVariableSetupSingletons INSTANCE;
    /**
     * These four fields are written only by the static block, and the getters return them
     * directly.
     */
    private static Function2 runIconLambda;
    private static Function2 closeIconLambda;
    private static Function2 titleLambda;
    private static Function3 continueButtonLambda;

    static {
        ComposeSnippetVariableSetupSingletons composeSnippetVariableSetupSingletons = new ComposeSnippetVariableSetupSingletons();
        INSTANCE = composeSnippetVariableSetupSingletons;
        titleLambda = ComposableLambdaKt.composableLambdaInstance(-537219064, false, (Function2) (composer, changed) -> titleContent((Composer) composer, (Integer) changed));
        closeIconLambda = ComposableLambdaKt.composableLambdaInstance(-1956244632, false, (Function2) (composer, changed) -> closeIconContent((Composer) composer, (Integer) changed));
        // Cast to Function3 because this lambda takes a RowScope before the composer and flags, so
        // callers must invoke it with three arguments.
        continueButtonLambda = ComposableLambdaKt.composableLambdaInstance(1263910933, false, (Function3) (rowScope, composer, changed) -> continueButtonContent((RowScope) rowScope, (Composer) composer, (Integer) changed));
        runIconLambda = ComposableLambdaKt.composableLambdaInstance(-1137804673, false, (Function2) (composer, changed) -> runIconContent((Composer) composer, (Integer) changed));
    }

    private static final Unit continueButtonContent(RowScope rowScope, Composer composer, int i) {
        // A null RowScope fails here, before any composer work happens.
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Uses mask 17 instead of the 3 used by the other lambdas, because the receiver adds its
        // own flag bits. With i = 16 the test is false, shouldExecute gets false, and the group is
        // skipped.
        if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1263910933, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeSnippetVariableSetupScreenKt.lambda$1263910933.<anonymous> (ComposeSnippetVariableSetupScreen.kt:112)");
            }
            // Only the text and the title style from ExtendedMaterialTheme's typography are set
            // here; every other argument is a zero or null placeholder.
            TextKt.j(StringResources_androidKt.stringResource(R.string.continue_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit closeIconContent(Composer composer, int i) {
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1956244632, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeSnippetVariableSetupScreenKt.lambda$-1956244632.<anonymous> (ComposeSnippetVariableSetupScreen.kt:97)");
            }
            // Uses the default icon set with a literal content description, which stays the same
            // in every locale.
            IconKt.e(CloseKt.a(Icons.INSTANCE.getDefault()), "Close", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit titleContent(Composer composer, int i) {
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-537219064, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeSnippetVariableSetupScreenKt.lambda$-537219064.<anonymous> (ComposeSnippetVariableSetupScreen.kt:87)");
            }
            // Matches the text call in continueButtonContent except for the string resource, so
            // both lambdas render with the theme's title style.
            TextKt.j(StringResources_androidKt.stringResource(R.string.snippet_variable_setup_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit runIconContent(Composer composer, int i) {
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1137804673, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeSnippetVariableSetupScreenKt.lambda$-1137804673.<anonymous> (ComposeSnippetVariableSetupScreen.kt:125)");
            }
            // Takes a Painter loaded from R.drawable.ic_play instead of a vector, and adds
            // Painter.$stable to the flags passed to IconKt.d.
            IconKt.d(PainterResources_androidKt.painterResource(R.drawable.ic_play, composer, 6), "Run", null, 0L, composer, Painter.$stable | 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public final Function2 getRunIconLambda() {
        return runIconLambda;
    }

    public final Function2 getCloseIconLambda() {
        return closeIconLambda;
    }

    public final Function2 getTitleLambda() {
        return titleLambda;
    }

    /**
     * The only getter that returns a Function3; the caller must supply the RowScope as the first
     * argument.
     */
    public final Function3 getContinueButtonLambda() {
        return continueButtonLambda;
    }
}
