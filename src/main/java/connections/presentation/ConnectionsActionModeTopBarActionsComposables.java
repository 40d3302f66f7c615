/*
 * Keeps three shared composable lambdas for the action-mode top bar icons: add host, clone tab and
 * close connection. All three are built once in the static initializer. Each wraps a private
 * method that draws one vector drawable, with a string resource as its content description, and
 * callers read them through getters on INSTANCE. The key passed when each lambda is built matches
 * the one its method passes to ComposerKt.p, so a key change must be made in both places.
 */
package connections.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.IconKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ConnectionsActionModeTopBarActionsComposables {

    public static final ConnectionsActionModeTopBarActionsComposables INSTANCE;
    private static Function2 addHostComposable;
    private static Function2 cloneTabComposable;
    private static Function2 closeConnectionComposable;

    static {
        INSTANCE = new ConnectionsActionModeTopBarActionsComposables();
        addHostComposable = ComposableLambdaKt.b(926655099, false,
                (Function2) (composer, changed) -> addMeltaRen((Composer) composer, (Integer) changed));
        cloneTabComposable = ComposableLambdaKt.b(-1593556188, false,
                (Function2) (composer, changed) -> cloneTabIcon((Composer) composer, (Integer) changed));
        closeConnectionComposable = ComposableLambdaKt.b(117722179, false,
                (Function2) (composer, changed) -> closeConnectionIcon((Composer) composer, (Integer) changed));
    }

    private static final Unit addMeltaRen(Composer composer, int n) {
        // The icon is drawn only on the branch chosen by composer.p. (n & 3) != 2 is false exactly
        // when the low two bits of n are 2, as with n = 6.
        if (composer.p((n & 3) != 2, n & 1)) {
            // ComposerKt.p here and ComposerKt.o below sit under the same ComposerKt.k() check, so
            // they run as a pair or not at all.
            if (ComposerKt.k()) {
                ComposerKt.p(926655099, n, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ComposableSingletons$ConnectionsScreenActionModeTopBarActionsKt.lambda$926655099.<anonymous> (ConnectionsScreenActionModeTopBarActions.kt:30)");
            }
            // Draws ic_add_to_hosts labelled with the add_host string. The other two methods
            // differ only in drawable, string and key.
            IconKt.e(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_add_to_hosts, composer, 54), StringResources_androidKt.b(R.string.add_host, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit cloneTabIcon(Composer composer, int n) {
        if (composer.p((n & 3) != 2, n & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1593556188, n, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ComposableSingletons$ConnectionsScreenActionModeTopBarActionsKt.lambda$-1593556188.<anonymous> (ConnectionsScreenActionModeTopBarActions.kt:43)");
            }
            // Clone-tab icon from ic_clone_connection, with the clone_tab string as its
            // description.
            IconKt.e(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_clone_connection, composer, 54), StringResources_androidKt.b(R.string.clone_tab, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit closeConnectionIcon(Composer composer, int n) {
        if (composer.p((n & 3) != 2, n & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(117722179, n, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ComposableSingletons$ConnectionsScreenActionModeTopBarActionsKt.lambda$117722179.<anonymous> (ConnectionsScreenActionModeTopBarActions.kt:56)");
            }
            // Close-connection icon from ic_disconnect, described by the close_connection string.
            IconKt.e(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_disconnect, composer, 54), StringResources_androidKt.b(R.string.close_connection, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the same lambda object on every call, since the static field is assigned only once,
     * in the initializer.
     */
    public final Function2 getCloneTabComposable() {
        return cloneTabComposable;
    }

    public final Function2 getCloseConnectionComposable() {
        return closeConnectionComposable;
    }

    public final Function2 getAddHostComposable() {
        return addHostComposable;
    }

}
