package connections.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import b1.j5_2;

import com.server.auditor.ssh.client.R;

import h3.h_2;
import h3.i_2;

import lv.m0_2;

import p2.d_2;

import v1.m_2;

import zv.p_2;

/**
 * Holds the action icon content for the connections action mode top bar. Each one is built once
 * with a fixed key, and the buttons in ConnectionsScreenActionModeTopBarActionsKt read them
 * through the getters.
 */
public final class ConnectionsActionModeTopBarActionsComposables {

    public static final ConnectionsActionModeTopBarActionsComposables INSTANCE;
    private static p_2 addHostComposable;
    private static p_2 cloneTabComposable;
    private static p_2 closeConnectionComposable;

    static {
        INSTANCE = new ConnectionsActionModeTopBarActionsComposables();
        // The key passed here must match the one traced inside the matching icon function, so
        // tooling reports both under the same group.
        addHostComposable = m_2.b(926655099, false,
                (p_2) (composer, changed) -> addMeltaRen((Composer) composer, (Integer) changed));
        cloneTabComposable = m_2.b(-1593556188, false,
                (p_2) (composer, changed) -> cloneTabIcon((Composer) composer, (Integer) changed));
        closeConnectionComposable = m_2.b(117722179, false,
                (p_2) (composer, changed) -> closeConnectionIcon((Composer) composer, (Integer) changed));
    }

    private static final m0_2 addMeltaRen(Composer composer, int n) {
        // When the caller passes unchanged parameters (n & 3 == 2) and the composer can skip,
        // nothing is drawn and the group is skipped.
        if (composer.p((n & 3) != 2, n & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(926655099, n, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ComposableSingletons$ConnectionsScreenActionModeTopBarActionsKt.lambda$926655099.<anonymous> (ConnectionsScreenActionModeTopBarActions.kt:30)");
            }
            // The content description comes from a string resource, which gives the icon an
            // accessible label without showing any text.
            j5_2.e(i_2.b(d_2.k, R.drawable.ic_add_to_hosts, composer, 54), h_2.b(R.string.add_host, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 cloneTabIcon(Composer composer, int n) {
        if (composer.p((n & 3) != 2, n & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1593556188, n, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ComposableSingletons$ConnectionsScreenActionModeTopBarActionsKt.lambda$-1593556188.<anonymous> (ConnectionsScreenActionModeTopBarActions.kt:43)");
            }
            j5_2.e(i_2.b(d_2.k, R.drawable.ic_clone_connection, composer, 54), h_2.b(R.string.clone_tab, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 closeConnectionIcon(Composer composer, int n) {
        if (composer.p((n & 3) != 2, n & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(117722179, n, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ComposableSingletons$ConnectionsScreenActionModeTopBarActionsKt.lambda$117722179.<anonymous> (ConnectionsScreenActionModeTopBarActions.kt:56)");
            }
            j5_2.e(i_2.b(d_2.k, R.drawable.ic_disconnect, composer, 54), h_2.b(R.string.close_connection, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    public final p_2 getCloneTabComposable() {
        return cloneTabComposable;
    }

    public final p_2 getCloseConnectionComposable() {
        return closeConnectionComposable;
    }

    public final p_2 getAddHostComposable() {
        return addHostComposable;
    }

}
