package connections.presentation;

import a0.n3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import aw.t_2;

import b1.b6_2;
import b1.d0_2;
import b1.f5_2;
import b1.jh_2;
import b1.lh_2;

import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState;

import keychain2.BasicActionBarContentKt;

import lv.m0_2;

import zv.a_2;
import zv.l_2;
import zv.p_2;
import zv.q_2;

/**
 * Contextual top bar shown while action mode is active. Its title and actions both come from the
 * given mode.
 */
public abstract class ConnectionsScreenActionModeTopAppBarKt {
    public static final void actionModeTopAppBar(final ActionModeState.ActionMode topBarMode, a_2 onNavigationClick, final l_2 onActionModeClick, c2.m_2 modifier, Composer composer, int changed, int defaults) {
        int dirty;
        a_2 navigationClick;
        c2.m_2 resolvedModifier;
        t_2.g(topBarMode, "topBarMode");
        t_2.g(onActionModeClick, "onActionModeClick");
        Composer currentComposer = composer.g(-1698706461);
        // Bit groups in changed are 6 for the mode, 48 for the navigation handler, 384 for the
        // action handler and 3072 for the modifier. Defaults bits 2 and 8 mark an omitted
        // navigation handler and an omitted modifier.
        if ((changed & 6) == 0) {
            dirty = (currentComposer.V(topBarMode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // An omitted navigation handler is treated as static, so it never triggers recomposition
        // by itself.
        if ((defaults & 2) != 0) {
            dirty |= 48;
            navigationClick = onNavigationClick;
        } else if ((changed & 48) == 0) {
            navigationClick = onNavigationClick;
            dirty |= currentComposer.E(navigationClick) ? 32 : 16;
        } else {
            navigationClick = onNavigationClick;
        }
        if ((changed & 384) == 0) {
            dirty |= currentComposer.E(onActionModeClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
            resolvedModifier = modifier;
        } else if ((changed & 3072) == 0) {
            resolvedModifier = modifier;
            dirty |= currentComposer.V(resolvedModifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        // The body is skipped only when all four groups are known unchanged and no forced run is
        // requested through bit 1.
        if (currentComposer.p((dirty & 1171) != 1170, dirty & 1)) {
            if ((defaults & 2) != 0) {
                // Without a navigation handler a remembered no-op is used.
                Object remembered = currentComposer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (a_2) () -> actionModeTopAppBar$lambda$1$lambda$0();
                    currentComposer.t(remembered);
                }
                navigationClick = (a_2) remembered;
            }
            c2.m_2 appliedModifier = (defaults & 8) != 0 ? c2.m_2.a_5 : resolvedModifier;
            if (ComposerKt.k()) {
                ComposerKt.p(-1698706461, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsScreenActionModeTopAppBar (ConnectionsScreenActionModeTopAppBar.kt:28)");
            }
            // Bar colors use two theme colors for the container and the title. The remaining
            // colors take the library defaults.
            jh_2 colors = lh_2.a.e(b6_2.a.a(currentComposer, b6_2.b).a0(), b6_2.a.a(currentComposer, b6_2.b).S(), 0L, 0L, 0L, currentComposer, lh_2.k << 15, 28);
            // The lambdas are wrapped as restartable composables with stable keys. This lets the
            // title, navigation and action slots recompose without rerunning the whole bar.
            v1.f_2 titleContent = v1.m_2.d(1836846495, true, (p_2) (obj, obj2) -> actionModeTopAppBar$lambda$3(topBarMode, (Composer) obj, (Integer) obj2), currentComposer, 54);
            final a_2 navigationAction = navigationClick;
            // The shift moves the modifier's change bits (3072) into the 112 group that the bar's
            // second parameter expects. 3462 marks the three slot lambdas as static.
            d0_2.u(titleContent, appliedModifier, v1.m_2.d(-833900963, true, (p_2) (obj, obj2) -> actionModeTopAppBar$lambda$5(navigationAction, (Composer) obj, (Integer) obj2), currentComposer, 54), v1.m_2.d(800727572, true, (q_2) (obj, obj2, obj3) -> actionModeTopAppBar$lambda$7(topBarMode, onActionModeClick, (n3_2) obj, (Composer) obj2, (Integer) obj3), currentComposer, 54), 0.0f, null, colors, null, currentComposer, ((dirty >> 6) & 112) | 3462, 176);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            // The resolved modifier is kept for the restart lambda, so a later restart skips the
            // default lookup.
            resolvedModifier = appliedModifier;
        } else {
            currentComposer.K();
        }
        ScopeUpdateScope endScope = currentComposer.k();
        if (endScope != null) {
            final a_2 finalNavigationClick = navigationClick;
            final c2.m_2 finalModifier = resolvedModifier;
            endScope.a((nextComposer, force) -> {
                return actionModeTopAppBar$lambda$9(topBarMode, finalNavigationClick, onActionModeClick, finalModifier, changed, defaults, (Composer) nextComposer, (Integer) force);
            });
        }
    }

    private static final m0_2 actionModeTopAppBar$lambda$1$lambda$0() {
        return m0_2.a;
    }

    /**
     * Title slot: 3 masks this slot's own change bits, and the slot is skipped when nothing
     * changed.
     */
    private static final m0_2 actionModeTopAppBar$lambda$3(ActionModeState.ActionMode actionMode, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1836846495, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsScreenActionModeTopAppBar.<anonymous> (ConnectionsScreenActionModeTopAppBar.kt:32)");
            }
            BasicActionBarContentKt.BasicActionBarContent(actionMode, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 actionModeTopAppBar$lambda$5(a_2 navigationClick, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-833900963, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsScreenActionModeTopAppBar.<anonymous> (ConnectionsScreenActionModeTopAppBar.kt:45)");
            }
            // 1572864 flags the close-icon content as static for the icon button.
            f5_2.c(navigationClick, null, false, null, null, null, ConnectionsActionModeTopAppBarComposables.INSTANCE.getCloseButtonComposable(), composer, 1572864, 62);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 actionModeTopAppBar$lambda$7(ActionModeState.ActionMode actionMode, l_2 onActionModeClick, n3_2 topAppBarScope, Composer composer, int changed) {
        t_2.g(topAppBarScope, "$this$TopAppBar");
        // The action slot has an extra scope parameter, so 17 and 16 replace the 3 and 2 used by
        // the other slots.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(800727572, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsScreenActionModeTopAppBar.<anonymous> (ConnectionsScreenActionModeTopAppBar.kt:39)");
            }
            ConnectionsScreenActionModeTopBarActionsKt.actionModeTopBarActions(actionMode, onActionModeClick, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    /**
     * Restart entry: reruns the bar with the stored arguments and forces the body to run through
     * bit 1.
     */
    private static final m0_2 actionModeTopAppBar$lambda$9(ActionModeState.ActionMode actionMode, a_2 navigationClick, l_2 onActionModeClick, c2.m_2 modifier, int changed, int defaults, Composer composer, int force) {
        actionModeTopAppBar(actionMode, navigationClick, onActionModeClick, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return m0_2.a;
    }
}
