/*
 * Draws the top app bar shown while the connections screen is in action mode. The title shows
 * BasicActionBarContent for the given mode, and the navigation slot holds an icon button that
 * calls the navigation callback. The actions row is filled by
 * connectionsScreenActionModeTopBarActions, using the same mode and click callback. The public
 * function records change flags for each argument and fills in the two optional arguments. It then
 * hands three composable lambdas to AppBarKt.u and registers a lambda that calls it again with the
 * same captured arguments.
 */
package connections.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState;

import keychain2.BasicActionBarContentKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ConnectionsScreenActionModeTopAppBarKt {
    /**
     * topBarMode and onActionModeClick must be non-null. onNavigationClick and modifier may be
     * left out, which bits 2 and 8 of defaults signal. In changed and dirty, each argument owns a
     * field: bits 1–2 for topBarMode, 4–5 for the navigation callback, 7–8 for the action callback
     * and 10–11 for the modifier.
     */
    public static final void actionModeTopAppBar(final ActionModeState.ActionMode topBarMode, Function0 onNavigationClick, final Function1 onActionModeClick, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        Function0 navigationClick;
        androidx.compose.ui.Modifier resolvedModifier;
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        Composer currentComposer = composer.g(-1698706461);
        if ((changed & 6) == 0) {
            dirty = (currentComposer.V(topBarMode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            // An omitted navigation callback fills its field with 48, both bits, so no comparison
            // is made for it.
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
        // 1171 keeps bit 0 and the low bit of each field. 1170 is the value when the fields read
        // 2, 16, 128 and 1024 with bit 0 clear, and only that exact pattern makes the first
        // argument false. For example, dirty 1172 (4 + 16 + 128 + 1024) gives 1172 & 1171 = 1168,
        // so the first argument is true.
        if (currentComposer.p((dirty & 1171) != 1170, dirty & 1)) {
            if ((defaults & 2) != 0) {
                // Without a navigation handler a remembered no-op is used.
                Object remembered = currentComposer.C();
                // The slot is filled only when it equals Composer.Companion.a(), so later passes
                // read back the same no-op instance instead of building a new lambda.
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> actionModeTopAppBar$lambda$1$lambda$0();
                    currentComposer.t(remembered);
                }
                navigationClick = (Function0) remembered;
            }
            androidx.compose.ui.Modifier appliedModifier = (defaults & 8) != 0 ? androidx.compose.ui.Modifier.Companion : resolvedModifier;
            if (ComposerKt.k()) {
                ComposerKt.p(-1698706461, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsScreenActionModeTopAppBar (ConnectionsScreenActionModeTopAppBar.kt:28)");
            }
            // The theme background and surface colors are passed as the first two colors. The mask
            // 60 sets bits 2 to 5, marking the four 0L colors as left out.
            TopAppBarColors colors = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(MaterialTheme.INSTANCE.getColorScheme(currentComposer, MaterialTheme.$stable).getBackground_0d7_KjU(), MaterialTheme.INSTANCE.getColorScheme(currentComposer, MaterialTheme.$stable).getSurface_0d7_KjU(), 0L, 0L, 0L, 0L, currentComposer, TopAppBarDefaults.$stable << 18, 60);
            androidx.compose.runtime.internal.ComposableLambda titleContent = androidx.compose.runtime.internal.ComposableLambdaKt.d(1836846495, true, (Function2) (obj, obj2) -> actionModeTopAppBar$lambda$3(topBarMode, (Composer) obj, (Integer) obj2), currentComposer, 54);
            // A final copy lets the lambda capture the resolved callback, including the remembered
            // no-op.
            final Function0 navigationAction = navigationClick;
            // ((dirty >> 6) & 112) moves the modifier field into the second argument's field,
            // because the modifier is the second argument here: 2048 >> 6 is 32 and 1024 >> 6 is
            // 16. 3462 is 6 | 384 | 3072, which gives fixed flags for the first, third and fourth
            // arguments.
            AppBarKt.u(titleContent, appliedModifier, androidx.compose.runtime.internal.ComposableLambdaKt.d(-833900963, true, (Function2) (obj, obj2) -> actionModeTopAppBar$lambda$5(navigationAction, (Composer) obj, (Integer) obj2), currentComposer, 54), androidx.compose.runtime.internal.ComposableLambdaKt.d(800727572, true, (Function3) (obj, obj2, obj3) -> actionModeTopAppBar$lambda$7(topBarMode, onActionModeClick, (RowScope) obj, (Composer) obj2, (Integer) obj3), currentComposer, 54), 0.0f, null, colors, null, currentComposer, ((dirty >> 6) & 112) | 3462, 176);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            // The modifier actually applied is kept, so the re-run passes Modifier.Companion
            // rather than an omitted value.
            resolvedModifier = appliedModifier;
        } else {
            currentComposer.K();
        }
        ScopeUpdateScope endScope = currentComposer.k();
        if (endScope != null) {
            final Function0 finalNavigationClick = navigationClick;
            final androidx.compose.ui.Modifier finalModifier = resolvedModifier;
            endScope.a((nextComposer, force) -> {
                return actionModeTopAppBar$lambda$9(topBarMode, finalNavigationClick, onActionModeClick, finalModifier, changed, defaults, (Composer) nextComposer, (Integer) force);
            });
        }
    }

    private static final Unit actionModeTopAppBar$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Title lambda, which only forwards the action mode. changed & 3 equal to 2 is the one case
     * where the first argument to p is false.
     */
    private static final Unit actionModeTopAppBar$lambda$3(ActionModeState.ActionMode actionMode, Composer composer, int changed) {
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
        return Unit.INSTANCE;
    }

    private static final Unit actionModeTopAppBar$lambda$5(Function0 navigationClick, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-833900963, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsScreenActionModeTopAppBar.<anonymous> (ConnectionsScreenActionModeTopAppBar.kt:45)");
            }
            // The icon button calls navigationClick and shows the close button content. 1572864 is
            // 3 << 19, both bits of the seventh argument's field, which is that content.
            IconButtonKt.c(navigationClick, null, false, null, null, null, ConnectionsActionModeTopAppBarComposables.INSTANCE.getCloseButtonComposable(), composer, 1572864, 62);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit actionModeTopAppBar$lambda$7(ActionModeState.ActionMode actionMode, Function1 onActionModeClick, RowScope topAppBarScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(topAppBarScope, "$this$TopAppBar");
        // Only bits 0 and 4 are tested here, so the row scope's field at bits 1–2 plays no part.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(800727572, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsScreenActionModeTopAppBar.<anonymous> (ConnectionsScreenActionModeTopAppBar.kt:39)");
            }
            ConnectionsScreenActionModeTopBarActionsKt.connectionsScreenActionModeTopBarActions(actionMode, onActionModeClick, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-run entry that calls actionModeTopAppBar again with the captured arguments and with bit 0
     * of changed set; force is not used.
     */
    private static final Unit actionModeTopAppBar$lambda$9(ActionModeState.ActionMode actionMode, Function0 navigationClick, Function1 onActionModeClick, androidx.compose.ui.Modifier modifier, int changed, int defaults, Composer composer, int force) {
        actionModeTopAppBar(actionMode, navigationClick, onActionModeClick, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
