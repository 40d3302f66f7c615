/*
 * Renders the session logs top bar, but only when isNavigationIconVisible is true; otherwise the
 * body emits nothing. The entry point computes a change mask for its four parameters and
 * substitutes Modifier.Companion when value 8 is set in the defaults mask i. It builds
 * center-aligned bar colors from the Material scheme's background and surface, then passes the
 * shared title lambda, the modifier and a navigation lambda to AppBarKt.o. The navigation lambda
 * places a VaultsSelector that receives the selector state and the back callback.
 * rerenderTopAppBar calls the entry point again with the same arguments and defaults mask.
 */
package ui.sessionlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.vaults.selector.VaultsSelectorState;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.components.VaultsSelectorKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class SessionLogsTopAppBarKt {
    public static final void SessionLogsTopAppBar(
            final boolean isNavigationIconVisible,
            final VaultsSelectorState vaultsSelectorState,
            final Function0 onNavigateBack,
            Modifier modifier,
            Composer composer,
            final int $changed,
            final int i) {

        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");

        Composer startedComposer = composer.g(-1305747030);
        
        // Slot values: 4 or 2 for the flag, 32 or 16 for the selector state, 256 or 128 for the
        // back callback, and 2048 or 1024 for the modifier, or 3072 when the modifier is omitted.
        int dirty = $changed;
        if (($changed & 6) == 0) {
            dirty = (startedComposer.a(isNavigationIconVisible) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            // When bit 64 of $changed is set, E is used instead of V for the selector state.
            dirty |= (($changed & 64) == 0 ? startedComposer.V(vaultsSelectorState) : startedComposer.E(vaultsSelectorState)) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            dirty |= startedComposer.E(onNavigateBack) ? 256 : 128;
        }
        // Bit 8 of the defaults mask marks the modifier as not passed.
        if ((i & 8) != 0) {
            // Filling the whole slot with 3072 means V is never called on a modifier that was not
            // passed.
            dirty |= 3072;
            modifier = modifier;
        } else if (($changed & 3072) == 0) {
            dirty |= startedComposer.V(modifier) ? 2048 : 1024;
        }

        Modifier modifier2 = modifier;

        // 1170 is 2 | 16 | 128 | 1024, and 1171 adds bit 1. Example: $changed = 0, i = 0 and every
        // check false give dirty = 1170, so p receives false.
        if (startedComposer.p(((dirty & 1171) != 1170), (dirty & 1))) {
            // The default is substituted only on the executed branch. When the body is skipped,
            // modifier2 keeps the passed value.
            if ((i & 8) != 0) {
                modifier2 = Modifier.Companion;
            }


            if (ComposerKt.k()) {
                ComposerKt.p(-1305747030, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsTopAppBar (SessionLogsTopAppBar.kt:31)");
            }


            // Different W keys in the two branches keep the bar in its own group. With the flag
            // false, no bar is drawn at all.
            if (isNavigationIconVisible) {
                startedComposer.W(9264186);


                TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;

                MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                int themeFlags = MaterialTheme.$stable;

                // The background color is passed first and the surface color second; the other
                // three colors are left as 0L.
                TopAppBarColors topAppBarColors = topAppBarDefaults.centerAlignedTopAppBarColors_zjMxDiM(materialTheme.getColorScheme(startedComposer, themeFlags).getBackground_0d7_KjU(),
                        materialTheme.getColorScheme(startedComposer, themeFlags).getSurface_0d7_KjU(),
                        0L, 0L, 0L, startedComposer,
                        TopAppBarDefaults.$stable << 15, 28);


                // In the mask, (dirty >> 6) & 112 moves the modifier slot down. For example, 2048
                // >> 6 = 32 and 1024 >> 6 = 16.
                AppBarKt.o(SessionLogsTopAppBarSingletons.instance.getTitleComposable(),
                        modifier2,
                        ComposableLambdaKt.d(915359084, true,
                                new Function2() {
                                    public final Object invoke(Object obj, Object obj2) {
                                        return navigationIcon(vaultsSelectorState, onNavigateBack,
                                                (Composer) obj, ((Integer) obj2).intValue());
                                    }
                                },
                                startedComposer, 54),
                        null, 0.0f, null, topAppBarColors,
                        null,
                        startedComposer,
                        ((dirty >> 6) & 112) | 390,
                        184);

            } else {
                startedComposer.W(7920088);
            }

            startedComposer.Q();

            if (ComposerKt.k()) {
                ComposerKt.o();
            }

        } else {
            startedComposer.K();
        }


        // modifier2 is reassigned above and so cannot be captured by the anonymous class. The
        // final copy modifier3 is captured instead.
        Modifier modifier3 = modifier2;
        ScopeUpdateScope recomposeScope = startedComposer.k();
        if (recomposeScope != null) {
            recomposeScope.a(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return SessionLogsTopAppBarKt.rerenderTopAppBar(isNavigationIconVisible, vaultsSelectorState, onNavigateBack, modifier3, $changed, i, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Places the VaultsSelector with false as its first argument and hands the back callback to it
     * unchanged. The Unit return lets this serve as a Function2 body.
     */
    private static final Unit navigationIcon(
            VaultsSelectorState vaultsSelectorState,
            Function0 onNavigateBack,
            Composer composer,
            int i) {

        Composer navigationComposer = composer;
        if (navigationComposer.p(
                (i & 3) != 2,
                (i & 1))) {

            if (ComposerKt.k()) {
                ComposerKt.p(915359084, i, -1,
                        "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsTopAppBar.<anonymous> (SessionLogsTopAppBar.kt:49)");
            }

            boolean forwardNavigation = false;


            // The mask shifts VaultsSelectorState.$stable left by 3, and 1 is passed as the final
            // argument.
            VaultsSelectorKt.VaultsSelector(forwardNavigation, vaultsSelectorState, onNavigateBack,
                    composer, VaultsSelectorState.$stable << 3, 1);


            if (ComposerKt.k()) {
                ComposerKt.o();
            }

        } else {
            navigationComposer.K();
        }


        return Unit.INSTANCE;
    }

    /**
     * Re-enters the entry point with $changed | 1 passed through RecomposeScopeImplKt.a and with
     * the unchanged defaults mask i, so an omitted modifier is treated as omitted again. i2 is
     * ignored.
     */
    private static final Unit rerenderTopAppBar(
            boolean isNavigationIconVisible,
            VaultsSelectorState vaultsSelectorState,
            Function0 onNavigateBack,
            Modifier modifier,
            int $changed,
            int i,
            Composer composer,
            int i2) {

        SessionLogsTopAppBar(isNavigationIconVisible, vaultsSelectorState, onNavigateBack,
                modifier, composer, RecomposeScopeImplKt.a($changed | 1),
                i);

        return Unit.INSTANCE;
    }

}
