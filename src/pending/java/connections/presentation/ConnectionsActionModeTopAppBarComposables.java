package connections.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import b1.j5_2;

import com.server.auditor.ssh.client.R;

import lv.m0_2;

import v0.a_2;

import v1.m_2;

import x0.e_2;

import zv.p_2;

/**
 * Holds the close icon content for the action mode top app bar. It is built once in the static
 * initializer and reused across compositions.
 */
public final class ConnectionsActionModeTopAppBarComposables {

    public static final ConnectionsActionModeTopAppBarComposables INSTANCE;
    private static p_2 closeButtonComposable;

    static {
        INSTANCE = new ConnectionsActionModeTopAppBarComposables();
        closeButtonComposable = m_2.b(1604008191, false,
                (p_2) (composer, changed) -> actionModeCloseButton((Composer) composer, (Integer) changed));
    }

    private static final m0_2 actionModeCloseButton(Composer composer, int n) {
        // Content is emitted only when the caller flags a change or the composer cannot skip.
        // Otherwise the group is skipped.
        if (composer.p((n & 3) != 2, n & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1604008191, n, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ComposableSingletons$ConnectionsScreenActionModeTopAppBarKt.lambda$1604008191.<anonymous> (ConnectionsScreenActionModeTopAppBar.kt:46)");
            }
            j5_2.e(e_2.a(a_2.a.a()), h3.h_2.b(R.string.content_description_dismiss_action_mode, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    public final p_2 getCloseButtonComposable() {
        return closeButtonComposable;
    }

}
