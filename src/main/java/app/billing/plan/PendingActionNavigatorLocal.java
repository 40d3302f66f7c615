/*
 * Holds a Compose composition local that carries a PendingActionRouteHolder down the UI tree.
 * provide wraps a non-null holder as a ProvidedValue for use in a provider. getCurrentNavigator
 * reads the value back through the current Composer. Because the local's default is null, reading
 * it where no provider supplied a holder throws IllegalStateException instead of returning null.
 */
package app.billing.plan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.internal.Intrinsics;

public final class PendingActionNavigatorLocal {

    public static final PendingActionNavigatorLocal INSTANCE = new PendingActionNavigatorLocal();

    private PendingActionNavigatorLocal() {
    }

    /**
     * The factory passed here yields the value seen when no provider is present, which is null via
     * defaultNavigator.
     */
    private static final ProvidableCompositionLocal localNavigator = CompositionLocalKt.compositionLocalOf$default(null, () -> defaultNavigator(), 1, null);

    // No navigator by default; reading it without a provider fails in getCurrentNavigator.
    private static final PendingActionRouteHolder defaultNavigator() {
        return null;
    }

    /**
     * Must be called with the Composer of an active composition. The int argument is passed only
     * to the ComposerKt.p call.
     */
    public final PendingActionRouteHolder getCurrentNavigator(Composer composer, int i) {
        if (ComposerKt.k()) {
            ComposerKt.p(-105861599, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.data.LocalPerformTeamPendingActionNavigator.<get-current> (PerformTeamPendingActionNavigator.kt:21)");
        }

        PendingActionRouteHolder pendingActionRouteHolder = (PendingActionRouteHolder) composer.n(localNavigator);
        // A null here means no provide value is in effect for this composition, so the method
        // fails fast with a clear message.
        if (pendingActionRouteHolder == null) {
            throw new IllegalStateException("No PerformTeamPendingActionNavigator has been provided");
        }

        if (ComposerKt.k()) {
            ComposerKt.o();
        }

        return pendingActionRouteHolder;
    }

    public final ProvidedValue provide(PendingActionRouteHolder bus) {
        // Rejects a null holder, which would otherwise look the same as "not provided" to
        // getCurrentNavigator and make it throw.
        Intrinsics.checkNotNullParameter(bus, "bus");
        return localNavigator.provides(bus);
    }

}
