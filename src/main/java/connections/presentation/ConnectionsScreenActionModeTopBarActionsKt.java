/*
 * Draws the action buttons of the connections top bar while in action mode, one icon button for
 * each option the given ActionMode lists. Each shown button uses an icon lambda from
 * ConnectionsActionModeTopBarActionsComposables. Its click handler passes the matching option id
 * to onActionModeClick, so the caller learns which action was picked through the same id that made
 * the button appear. After the body runs, a restart lambda is registered that calls this
 * composable again with the same arguments.
 */
package connections.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconButtonKt;

import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuOptionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ConnectionsScreenActionModeTopBarActionsKt {

    public static final void connectionsScreenActionModeTopBarActions(ActionModeState.ActionMode topBarMode, Function1 onActionModeClick, Composer composer, int changed) {
        Composer composer2;
        boolean invalid;
        Object onClick;
        int dirty = changed;
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        composer2 = composer.g(822460692);
        // Fills dirty from the arguments only when the caller left their bits clear. With changed
        // = 0, topBarMode adds 4 or 2 and the callback adds 32 or 16, depending on composer2.V and
        // composer2.E.
        if ((changed & 6) == 0) {
            dirty |= composer2.V(topBarMode) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer2.E(onActionModeClick) ? 32 : 16;
        }
        // (dirty & 0x13) equals 18 when bits 2 and 16 are set and bit 1 is clear. For example,
        // changed = 0 with V and E both false gives dirty = 18, which takes the else branch.
        if (composer2.p((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(822460692, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsScreenActionModeTopBarActions (ConnectionsScreenActionModeTopBarActions.kt:23)");
            }
            // Each action button is shown only when the top bar mode offers its option id.
            if (MenuOptionsKt.containsOptionsItem(topBarMode.getOptions(), 1822129158)) {
                composer2.W(-861725106);
                // invalid is true when the callback bits of dirty read 32. A new handler is built
                // then, or when composer2.C() returns Composer.Companion.a(). Otherwise the object
                // from composer2.C() is used as the handler.
                invalid = (dirty & 0x70) == 32;
                onClick = composer2.C();
                if (invalid || onClick == Composer.Companion.a()) {
                    onClick = (Function0) () -> onAddHostClick(onActionModeClick);
                    composer2.t(onClick);
                }
                IconButtonKt.c((Function0) onClick, null, false, null, null, null, ConnectionsActionModeTopBarActionsComposables.INSTANCE.getAddHostComposable(), composer2, 1572864, 62);
                composer2.Q();
            } else {
                // Both branches call W and Q as a pair, so the call sequence stays balanced. Every
                // hidden button uses the same key.
                composer2.W(-862994866);
                composer2.Q();
            }
            if (MenuOptionsKt.containsOptionsItem(topBarMode.getOptions(), 1194479747)) {
                composer2.W(-861296469);
                invalid = (dirty & 0x70) == 32;
                onClick = composer2.C();
                if (invalid || onClick == Composer.Companion.a()) {
                    onClick = (Function0) () -> onCloneTabClick(onActionModeClick);
                    composer2.t(onClick);
                }
                IconButtonKt.c((Function0) onClick, null, false, null, null, null, ConnectionsActionModeTopBarActionsComposables.INSTANCE.getCloneTabComposable(), composer2, 1572864, 62);
                composer2.Q();
            } else {
                composer2.W(-862994866);
                composer2.Q();
            }
            if (MenuOptionsKt.containsOptionsItem(topBarMode.getOptions(), -1414504400)) {
                composer2.W(-860869010);
                invalid = (dirty & 0x70) == 32;
                onClick = composer2.C();
                if (invalid || onClick == Composer.Companion.a()) {
                    onClick = (Function0) () -> onCloseConnectionClick(onActionModeClick);
                    composer2.t(onClick);
                }
                IconButtonKt.c((Function0) onClick, null, false, null, null, null, ConnectionsActionModeTopBarActionsComposables.INSTANCE.getCloseConnectionComposable(), composer2, 1572864, 62);
                composer2.Q();
            } else {
                composer2.W(-862994866);
                composer2.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer2.K();
        }
        // When composer2.k() returns no scope, no restart lambda is registered.
        ScopeUpdateScope scope = composer2.k();
        if (scope != null) {
            scope.updateScope((restartComposer, force) -> recomposeActions(topBarMode, onActionModeClick, changed, restartComposer, force));
        }
    }

    private static final Unit onAddHostClick(Function1 onActionModeClick) {
        // Sends the same option id that gated the add-host button.
        onActionModeClick.invoke(1822129158);
        return Unit.INSTANCE;
    }

    private static final Unit onCloneTabClick(Function1 onActionModeClick) {
        // Same id as the clone-tab check above.
        onActionModeClick.invoke(1194479747);
        return Unit.INSTANCE;
    }

    private static final Unit onCloseConnectionClick(Function1 onActionModeClick) {
        // Same id as the close-connection check above.
        onActionModeClick.invoke(-1414504400);
        return Unit.INSTANCE;
    }

    // Runs the composable again when its restart group is recomposed.
    private static final Unit recomposeActions(ActionModeState.ActionMode topBarMode, Function1 onActionModeClick, int changed, Composer composer, int force) {
        // changed | 1 sets the lowest bit before RecomposeScopeImplKt.a, e.g. changed = 4 becomes
        // 5. topBarMode and onActionModeClick are the captured originals.
        connectionsScreenActionModeTopBarActions(topBarMode, onActionModeClick, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

}
