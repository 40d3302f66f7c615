/*
 * Holds three composable lambdas for the new-connection screen: a title text, a back-arrow icon
 * and a close icon. Each is built once into a static field with composableLambdaInstance and
 * forwards to a private content method. The getters return those same instances, so every
 * composition reuses them rather than allocating new lambdas. The three content methods share one
 * pattern. Each draws only when the composer says the group must execute, brackets the drawing
 * with trace events while tracing is active, and otherwise skips to the group end.
 */
package app.ui.connections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.filled.CloseKt;

import kotlin.jvm.functions.Function2;

public final class NewConnectionScreenComposables {
    public static final NewConnectionScreenComposables INSTANCE = new NewConnectionScreenComposables();
    /**
     * The integer key is the same one the matching content method passes to traceEventStart, tying
     * the lambda to its trace group.
     */
    private static Function2 newTerminalConnectionTitleComposable = ComposableLambdaKt.composableLambdaInstance(1187102023, false, (Function2) (composer, changed) -> newTerminalConnectionTitleContent((Composer) composer, (Integer) changed));
    private static Function2 closeIconComposable = ComposableLambdaKt.composableLambdaInstance(1879604711, false, (Function2) (composer, changed) -> closeIconContent((Composer) composer, (Integer) changed));
    private static Function2 backButtonComposable = ComposableLambdaKt.composableLambdaInstance(1714446960, false, (Function2) (composer, changed) -> backButtonContent((Composer) composer, (Integer) changed));

    /**
     * Returns the shared static instance, never a new lambda.
     */
    public final Function2 getNewTerminalConnectionTitle() {
        return newTerminalConnectionTitleComposable;
    }

    public final Function2 getBackButton() {
        return backButtonComposable;
    }

    public final Function2 getCloseIcon() {
        return closeIconComposable;
    }

    private static final Unit newTerminalConnectionTitleContent(Composer $composer, int $changed) {
        // When $changed & 3 is 2, the first argument is false and the composer may skip the body.
        // Bit 0 of $changed is passed as the second argument.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1187102023, $changed, -1, "com.server.auditor.ssh.client.ui.connections.presentation.ComposableSingletons$NewConnectionScreenKt.lambda$1187102023.<anonymous> (NewConnectionScreen.kt:283)");
            }
            // Shows the new terminal connection string in the theme's titleMedium style. Every
            // other parameter is left at its default.
            TextKt.j(StringResources_androidKt.stringResource(R.string.new_terminal_connection, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getTitleMedium(), $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps what this group emitted in the previous composition.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit backButtonContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1714446960, $changed, -1, "com.server.auditor.ssh.client.ui.connections.presentation.ComposableSingletons$NewConnectionScreenKt.lambda$1714446960.<anonymous> (NewConnectionScreen.kt:338)");
            }
            // The back arrow comes from the auto-mirrored icon set, so it flips in right-to-left
            // layouts. It carries a localized content description for accessibility.
            IconKt.e(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit closeIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1879604711, $changed, -1, "com.server.auditor.ssh.client.ui.connections.presentation.ComposableSingletons$NewConnectionScreenKt.lambda$1879604711.<anonymous> (NewConnectionScreen.kt:301)");
            }
            // The close icon passes null as its content description, so accessibility services get
            // no label for it.
            IconKt.e(CloseKt.getClose(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
