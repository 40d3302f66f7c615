/*
 * Gives composable code a NavigationStack through a Compose composition local. An ancestor passes
 * the result of provides to CompositionLocalProvider, and descendants read the stack with
 * getCurrent. The default value is null, so reading without a provider fails.
 */
package app.billing.plan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack;

import kotlin.jvm.internal.Intrinsics;

public final class LocalEndOfTrialNavigator {
    public static final LocalEndOfTrialNavigator INSTANCE = new LocalEndOfTrialNavigator();
    /**
     * Mask 1 leaves the equality policy at its default, structural equality. The factory supplies
     * null when no ancestor has provided a value.
     */
    private static final ProvidableCompositionLocal defaultNavigator = CompositionLocalKt.compositionLocalOf$default(null, () -> createDefaultNavigator(), 1, null);

    private LocalEndOfTrialNavigator() {
    }

    private static final NavigationStack createDefaultNavigator() {
        return null;
    }

    public final NavigationStack getCurrent(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(751756598, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.data.LocalEndOfTrialNavigator.<get-current> (EndOfTrialNavigator.kt:21)");
        }
        // consume also subscribes this composition to the local, so providing a different stack
        // recomposes the reader.
        NavigationStack navigationStack = (NavigationStack) composer.consume(defaultNavigator);
        // Fails instead of returning null, so callers get either a NavigationStack or an
        // IllegalStateException.
        if (navigationStack == null) {
            throw new IllegalStateException("No EndOfTrialNavigator has been provided");
        } else if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return navigationStack;
        } else {
            return navigationStack;
        }
    }

    public final ProvidedValue provides(NavigationStack navigationStack) {
        Intrinsics.checkNotNullParameter(navigationStack, "bus");
        return defaultNavigator.provides(navigationStack);
    }
}
