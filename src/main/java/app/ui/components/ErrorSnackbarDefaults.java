/*
 * Builds one composable lambda in static state, reached through the single INSTANCE, that draws a
 * snackbar from its SnackbarData with ErrorSnackbar. getDefaultTransform returns that same lambda
 * instance to every caller, so each use shares it rather than creating a new one.
 */
package app.ui.components;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The default snackbar of ErrorSnackbarHost: each snackbar the host state shows is drawn by
 * ErrorSnackbar.
 */
public final class ErrorSnackbarDefaults {
    public static final ErrorSnackbarDefaults INSTANCE = new ErrorSnackbarDefaults();

    private static final Function3 defaultTransform = ComposableLambdaKt.composableLambdaInstance(-1580243546, false,
            (Function3) (snackbarData, composer, changed) -> {
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                // The composer decides from the change bits whether the body must run. When it may
                // skip, skipToGroupEnd keeps what the lambda drew last time instead of calling
                // ErrorSnackbar again.
                if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    ErrorSnackbarKt.ErrorSnackbar((SnackbarData) snackbarData, $composer, $changed & 14);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });

    private ErrorSnackbarDefaults() {
    }

    public final Function3 getDefaultTransform() {
        return defaultTransform;
    }
}
