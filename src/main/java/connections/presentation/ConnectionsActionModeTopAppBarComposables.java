/*
 * Holds one shared composable lambda for the close icon of the action-mode top app bar. It is
 * built once in the static initializer, and callers fetch it through getCloseButtonComposable on
 * INSTANCE.
 */
package connections.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.IconKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.filled.CloseKt;

import kotlin.jvm.functions.Function2;

public final class ConnectionsActionModeTopAppBarComposables {

    public static final ConnectionsActionModeTopAppBarComposables INSTANCE;
    private static Function2 closeButtonComposable;

    static {
        INSTANCE = new ConnectionsActionModeTopAppBarComposables();
        closeButtonComposable = ComposableLambdaKt.b(1604008191, false,
                (Function2) (composer, changed) -> actionModeCloseButton((Composer) composer, (Integer) changed));
    }

    private static final Unit actionModeCloseButton(Composer composer, int n) {
        // (n & 3) != 2 is false only when the low two bits of n equal 2, e.g. n = 2 or n = 6. The
        // result of composer.p decides between drawing the icon and the else branch.
        if (composer.p((n & 3) != 2, n & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1604008191, n, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ComposableSingletons$ConnectionsScreenActionModeTopAppBarKt.lambda$1604008191.<anonymous> (ConnectionsScreenActionModeTopAppBar.kt:46)");
            }
            // The icon is the default Close vector, and its content description comes from the
            // dismiss-action-mode string resource.
            IconKt.e(CloseKt.a(Icons.INSTANCE.getDefault()), androidx.compose.ui.res.StringResources_androidKt.b(R.string.content_description_dismiss_action_mode, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getCloseButtonComposable() {
        return closeButtonComposable;
    }

}
