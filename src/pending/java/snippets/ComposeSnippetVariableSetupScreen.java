package snippets;

import a0.b3_2;
import a0.n3_2;
import a0.y2_2;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.g4_2;
import androidx.compose.ui.platform.m1_2;
import androidx.compose.ui.platform.t2_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.e0_2;

import aw.n0_2;
import aw.t_2;

import b1.b1_2;
import b1.d0_2;
import b1.f5_2;
import b1.jh_2;
import b1.lh_2;
import b1.uc_2;

import com.server.auditor.ssh.client.fragments.snippets.SnippetVariableSetup;
import com.server.auditor.ssh.client.fragments.snippets.SnippetVariableSetupArgs;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel;

import app.di.ServiceContainer;
import app.theme.ExtendedMaterialTheme;
import app.utils.ComposeExtensionsKt;

import java.util.List;
import java.util.Map;

import lv.m0_2;
import lv.s_2;

import mv.v_2;

import p5.e_2;

import r.d_2;
import r.f_2;
import r.w_2;
import r.y_2;

import w5.b_2;

import zv.a_2;
import zv.l_2;
import zv.q_2;

/**
 * Registers the snippet-variable setup destination and draws its screen: a scaffold whose top bar
 * closes or submits, and whose body hosts the SnippetVariableSetup fragment.
 */
public abstract class ComposeSnippetVariableSetupScreen {

    /**
     * The push and pop transitions reuse the dialog animation specs, so this route animates in and
     * out like a dialog both ways.
     */
    private static final w_2 enterTransition(f_2 $this$composable) {
        t_2.g($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.enterTransition();
    }

    private static final y_2 exitTransition(f_2 $this$composable) {
        t_2.g($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.exitTransition();
    }

    private static final w_2 popEnterTransition(f_2 $this$composable) {
        t_2.g($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.enterTransition();
    }

    private static final y_2 popExitTransition(f_2 $this$composable) {
        t_2.g($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.exitTransition();
    }

    /**
     * The defaults bitmask selects the parameters to replace: bit 1 gives modifier, bit 2 gives
     * multiExecution (true), and bit 128 gives viewModel, which comes from the local
     * ViewModelStoreOwner.
     */
    public static final void ComposeSnippetVariableSetupScreen(c2.m_2 modifier,
                                         boolean multiExecution,
                                         SnippetSourceOrigin snippetSourceOrigin,
                                         long snippetId,
                                         boolean inPanel,
                                         a_2 onBackClick,
                                         zv.p_2 onNavigateToRunSnippetHostSelect,
                                         SnippetVariableSetupScreenViewModel viewModel,
                                         Composer $composer,
                                         int $changed,
                                         int $default) {
        t_2.g(snippetSourceOrigin, "snippetSourceOrigin");
        t_2.g(onBackClick, "onBackClick");
        t_2.g(onNavigateToRunSnippetHostSelect, "onNavigateToRunSnippetHostSelect");
        Composer $composer2 = $composer.g(-246674040);
        int $dirty = $changed;
        SnippetVariableSetupScreenViewModel viewModel2 = viewModel;
        // Each parameter takes a slot in $dirty. The upper of its two bits (4, 32, 256, ...) means
        // "changed" and the lower (2, 16, 128, ...) means "same", so recomposition can be skipped
        // per argument.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer2.V(modifier) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.a(multiExecution) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            // The enum is compared by ordinal, so origins with the same ordinal count as
            // unchanged.
            $dirty |= $composer2.c(snippetSourceOrigin.ordinal()) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.d(snippetId) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.a(inPanel) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer2.E(onBackClick) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= $composer2.E(onNavigateToRunSnippetHostSelect) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            // The viewModel slot only counts as changed when it was passed explicitly. A defaulted
            // view model always counts as "same" here, because it is resolved later from the store
            // owner.
            $dirty |= (($default & 128) == 0 && (($changed & 16777216) == 0 ? $composer2.V(viewModel) : $composer2.E(viewModel))) ? 8388608 : 4194304;
        }
        // The mask 4793491 covers the "changed" bits of all slots except the view model slot, plus
        // bit 1. The body is skipped only when every one of these slots is "same".
        if ($composer2.p(($dirty & 4793491) != 4793490, $dirty & 1)) {
            $composer2.F();
            // Defaults are applied on the first composition, or when the composer requests fresh
            // default values. Otherwise the previous values carry over and only the view model's
            // dirty bits are cleared.
            if (($changed & 1) == 0 || $composer2.N()) {
                if (($default & 1) != 0) {
                    modifier = c2.m_2.a_5;
                }
                if (($default & 2) != 0) {
                    multiExecution = true;
                }
                if (($default & 128) != 0) {
                    // Without a ViewModelStoreOwner in composition the view model cannot be
                    // created, so this fails fast and does not fall back to a new instance.
                    ViewModelStoreOwner current = b_2.a.c($composer2, 6);
                    if (current == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    v5.a_2 defaultExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : v5.a_2.b_2.c;
                    SnippetVariableSetupScreenViewModel viewModel3 = (SnippetVariableSetupScreenViewModel) w5.d_2.b(n0_2.b(SnippetVariableSetupScreenViewModel.class), current, null, null, defaultExtras, $composer2, 0, 0);
                    // Clears both viewModel slot bits, so later remembered lambdas do not see the
                    // resolved view model as a changed argument.
                    $dirty &= -29360129;
                    viewModel2 = viewModel3;
                }
            } else {
                $composer2.K();
                if (($default & 128) != 0) {
                    $dirty &= -29360129;
                }
            }
            $composer2.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-246674040, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen (ComposeSnippetVariableSetupScreen.kt:54)");
            }
            // Binding and setting inPanel run on every recomposition, so the view model always
            // reflects the current panel mode.
            SnippetVariableSetupScreenViewModel.Companion.bind(viewModel2);
            viewModel2.setInPanel(inPanel);
            t2_2 keyboardController = (t2_2) $composer2.n(m1_2.r());
            qw.e0_2 fragmentActions = viewModel2.getFragmentActions();
            // The handler is rebuilt only when the navigate callback, keyboard controller or back
            // callback changes. 3670016 and 458752 isolate their slots, and 1048576 and 131072 are
            // the "changed" values.
            boolean invalid = ($dirty & 3670016) == 1048576 | $composer2.V(keyboardController) | ($dirty & 458752) == 131072;
            Object it$iv = $composer2.C();
            if (invalid || it$iv == Composer.a.a()) {
                // One-shot fragment actions from the view model are turned into navigation calls.
                it$iv = (l_2) action -> onFragmentAction(keyboardController, onNavigateToRunSnippetHostSelect, onBackClick, (SnippetVariableSetupScreenViewModel.FragmentAction) action);
                $composer2.t(it$iv);
            }
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (l_2) it$iv, $composer2, 0, 1);
            c2.m_2 modifier2 = androidx.compose.foundation.layout.d_2.f(modifier, 0.0f, 1, null);
            // Effectively-final copies are needed because these parameters may have been
            // reassigned by the defaults above.
            final c2.m_2 finalModifier = modifier;
            final SnippetVariableSetupScreenViewModel finalViewModel = viewModel2;
            final boolean finalMultiExecution = multiExecution;
            v1.f_2 topBarContent = v1.m_2.d(1806467916, true, (zv.p_2) (composer, changed) -> scaffoldContent(inPanel, keyboardController, onBackClick, finalMultiExecution, finalViewModel, (Composer) composer, (Integer) changed), $composer2, 54);
            v1.f_2 bodyContent = v1.m_2.d(-389879593, true, (q_2) (paddings, composer, changed) -> setupFragmentContent(finalMultiExecution, snippetId, snippetSourceOrigin, finalModifier, (b3_2) paddings, (Composer) composer, (Integer) changed), $composer2, 54);
            // Flags 805306416 and 508 tell the scaffold which of its arguments are supplied. Only
            // the modifier, top bar and body are passed here; the rest keep their defaults.
            uc_2.f(modifier2, topBarContent, null, null, null, 0, 0L, 0L, null, bodyContent, $composer2, 805306416, 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
        }
        // The restart scope re-invokes this function with the same arguments when only this scope
        // is invalidated.
        ScopeUpdateScope scopeUpdateScope = $composer2.k();
        if (scopeUpdateScope != null) {
            final c2.m_2 $modifier = modifier;
            final boolean $multiExecution = multiExecution;
            final SnippetVariableSetupScreenViewModel $viewModel = viewModel2;
            scopeUpdateScope.a((composer, force) -> restartComposeSnippetVariableSetupScreen($modifier, $multiExecution, snippetSourceOrigin, snippetId, inPanel, onBackClick, onNavigateToRunSnippetHostSelect, $viewModel, $changed, $default, (Composer) composer, (Integer) force));
        }
    }

    // Hides the keyboard before leaving the screen.
    private static final m0_2 onFragmentAction(t2_2 keyboardController, zv.p_2 onNavigateToRunSnippetHostSelect, a_2 onBackClick, SnippetVariableSetupScreenViewModel.FragmentAction it) {
        t_2.g(it, "it");
        // An unknown action type throws, because both known actions must be handled here.
        if (it instanceof SnippetVariableSetupScreenViewModel.FragmentAction.NavigateToRunSnippetHostSelect) {
            if (keyboardController != null) {
                keyboardController.a();
            }
            SnippetVariableSetupScreenViewModel.FragmentAction.NavigateToRunSnippetHostSelect navigateAction = (SnippetVariableSetupScreenViewModel.FragmentAction.NavigateToRunSnippetHostSelect) it;
            onNavigateToRunSnippetHostSelect.invoke(navigateAction.getSnippetId(), navigateAction.getScript());
        } else if (t_2.c(it, SnippetVariableSetupScreenViewModel.FragmentAction.Close.INSTANCE)) {
            if (keyboardController != null) {
                keyboardController.a();
            }
            onBackClick.a();
        } else {
            throw new s_2();
        }
        return m0_2.a;
    }

    private static final m0_2 scaffoldContent(boolean inPanel, t2_2 keyboardController, a_2 onBackClick, boolean multiExecution, SnippetVariableSetupScreenViewModel viewModel, Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1806467916, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous> (ComposeSnippetVariableSetupScreen.kt:78)");
            }
            lh_2 $this$TopAppBar_u24default$iv = lh_2.a;
            long containerColor$iv;
            // In a panel the top bar takes the panel background, so it blends with the tablet side
            // pane.
            if (inPanel) {
                $composer.W(545605341);
                containerColor$iv = ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getPanelBackground();
                $composer.Q();
            } else {
                $composer.W(545699550);
                containerColor$iv = ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getBackground();
                $composer.Q();
            }
            // Only the container color is overridden. The mask 62 keeps the remaining five colors
            // at their defaults.
            jh_2 colors = $this$TopAppBar_u24default$iv.i(containerColor$iv, 0L, 0L, 0L, 0L, 0L, $composer, lh_2.k << 18, 62);
            d0_2.u(ComposeSnippetVariableSetupSingletons.INSTANCE.getTitleLambda(), null,
                    v1.m_2.d(-1500438970, true, (zv.p_2) (composer, changed) -> navigationIcon(keyboardController, onBackClick, (Composer) composer, (Integer) changed), $composer, 54),
                    v1.m_2.d(1624024765, true, (q_2) (rowScope, composer, changed) -> topAppBar(multiExecution, viewModel, (n3_2) rowScope, (Composer) composer, (Integer) changed), $composer, 54),
                    0.0f, null, colors, null, $composer, 3462, 178);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 navigationIcon(t2_2 keyboardController, a_2 onBackClick, Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1500438970, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous>.<anonymous> (ComposeSnippetVariableSetupScreen.kt:93)");
            }
            // The close lambda is remembered until the keyboard controller or back callback
            // instance changes.
            boolean changedInstance$iv = $composer.V(keyboardController) | $composer.V(onBackClick);
            Object value$iv = $composer.C();
            if (changedInstance$iv || value$iv == Composer.a.a()) {
                value$iv = (a_2) () -> closeScreen(keyboardController, onBackClick);
                $composer.t(value$iv);
            }
            f5_2.c((a_2) value$iv, null, false, null, null, null, ComposeSnippetVariableSetupSingletons.INSTANCE.getCloseIconLambda(), $composer, 1572864, 62);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return m0_2.a;
    }

    /**
     * The keyboard is hidden before leaving, so it is not left open over the previous screen.
     */
    private static final m0_2 closeScreen(t2_2 keyboardController, a_2 onBackClick) {
        if (keyboardController != null) {
            keyboardController.a();
        }
        onBackClick.a();
        return m0_2.a;
    }

    private static final m0_2 topAppBar(boolean multiExecution, SnippetVariableSetupScreenViewModel viewModel, n3_2 $this$TopAppBar, Composer $composer, int $changed) {
        t_2.g($this$TopAppBar, "$this$TopAppBar");
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1624024765, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous>.<anonymous> (ComposeSnippetVariableSetupScreen.kt:104)");
            }
            // With multiple executions a "Continue" text button is shown, otherwise a run icon.
            // Both send the same Submit action.
            if (multiExecution) {
                $composer.W(-1484753044);
                boolean changedInstance$iv$iv = $composer.E(viewModel);
                Object value$iv$iv$iv = $composer.C();
                if (changedInstance$iv$iv || value$iv$iv$iv == Composer.a.a()) {
                    value$iv$iv$iv = (a_2) () -> onContinueClick(viewModel);
                    $composer.t(value$iv$iv$iv);
                }
                b1_2.g((a_2) value$iv$iv$iv, null, false, null, null, null, null, null, null, ComposeSnippetVariableSetupSingletons.INSTANCE.getContinueButtonLambda(), $composer, 805306368, 510);
                $composer.Q();
            } else {
                $composer.W(-1484151613);
                boolean changedInstance$iv$iv2 = $composer.E(viewModel);
                Object value$iv$iv$iv3 = $composer.C();
                if (changedInstance$iv$iv2 || value$iv$iv$iv3 == Composer.a.a()) {
                    value$iv$iv$iv3 = (a_2) () -> onRunClick(viewModel);
                    $composer.t(value$iv$iv$iv3);
                }
                f5_2.c((a_2) value$iv$iv$iv3, null, false, null, null, null, ComposeSnippetVariableSetupSingletons.INSTANCE.getRunIconLambda(), $composer, 1572864, 62);
                $composer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return m0_2.a;
    }

    /**
     * Submit leaves the view model to decide the next step, which then arrives through its
     * FragmentAction stream.
     */
    private static final m0_2 onContinueClick(SnippetVariableSetupScreenViewModel $viewModel) {
        $viewModel.sendComposeAction(SnippetVariableSetupScreenViewModel.ComposeAction.Submit.INSTANCE);
        return m0_2.a;
    }

    private static final m0_2 onRunClick(SnippetVariableSetupScreenViewModel $viewModel) {
        $viewModel.sendComposeAction(SnippetVariableSetupScreenViewModel.ComposeAction.Submit.INSTANCE);
        return m0_2.a;
    }

    private static final m0_2 setupFragmentContent(boolean multiExecution, long snippetId, SnippetSourceOrigin snippetSourceOrigin, c2.m_2 modifier, b3_2 innerPaddings, Composer $composer, int $changed) {
        t_2.g(innerPaddings, "innerPaddings");
        if (($changed & 6) == 0) {
            $changed |= $composer.V(innerPaddings) ? 4 : 2;
        }
        if ($composer.p(($changed & 19) != 18, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-389879593, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous> (ComposeSnippetVariableSetupScreen.kt:135)");
            }
            // The snippet is loaded by local id on every recomposition of this body. The -1 and
            // false arguments are passed to the builder unchanged.
            Bundle fragmentArgs = new SnippetVariableSetupArgs.Builder(multiExecution, -1, new SnippetItem(ServiceContainer.getInstance().getSnippetDbAdapter().getItemByLocalId(snippetId)), false, snippetSourceOrigin).build().toBundle();
            t_2.f(fragmentArgs, "toBundle(...)");
            // The scaffold padding goes to the fragment host, so the fragment is not drawn under
            // the top bar.
            c2.m_2 fragmentModifier = y2_2.l(modifier, innerPaddings);
            c2.m_2 $this$FragmentHostComposableModifierScope$iv$iv = androidx.compose.foundation.layout.d_2.f(fragmentModifier, 0.0f, 1, null);
            $composer.B(1765406104);
            // The fragment is created with the built arguments. The callback does nothing after
            // creation.
            p5.a_2.a(SnippetVariableSetup.class, $this$FragmentHostComposableModifierScope$iv$iv, e_2.b($composer, 0), fragmentArgs, FragmentNoOpCallback.INSTANCE, $composer, 0, 0);
            $composer.U();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 restartComposeSnippetVariableSetupScreen(c2.m_2 modifier, boolean multiExecution, SnippetSourceOrigin snippetSourceOrigin, long snippetId, boolean inPanel, a_2 onBackClick, zv.p_2 onNavigateToRunSnippetHostSelect, SnippetVariableSetupScreenViewModel viewModel, int $changed, int $default, Composer $composer, int $force) {
        // Forcing bit 1 in $changed makes the restarted call recompose even if its arguments look
        // unchanged.
        ComposeSnippetVariableSetupScreen(modifier, multiExecution, snippetSourceOrigin, snippetId, inPanel, onBackClick, onNavigateToRunSnippetHostSelect, viewModel, $composer, g4_2.a($changed | 1), $default);
        return m0_2.a;
    }

    /**
     * Registers the typed SetupSnippetVariablesRoute with its type map, no deep links, and
     * dialog-style transitions.
     */
    public static final void registerSetupSnippetsVariablesRoute(NavGraphBuilder $this$registerSetupSnippetsVariablesRoute, NavController navController, String navigationSuiteType, a_2 dismissDetailPane) {
        t_2.g($this$registerSetupSnippetsVariablesRoute, "$this$registerSetupSnippetsVariablesRoute");
        t_2.g(navController, "navController");
        t_2.g(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        t_2.g(dismissDetailPane, "dismissDetailPane");
        Map typeMap = SnippetsNavGraphRoute.SetupSnippetVariablesRoute.Companion.getTypeMap();
        l_2 enter = scope -> enterTransition((f_2) scope);
        l_2 exit = scope -> exitTransition((f_2) scope);
        l_2 popEnter = scope -> popEnterTransition((f_2) scope);
        l_2 popExit = scope -> popExitTransition((f_2) scope);
        v1.f_2 content = v1.m_2.b(1523659077, true,
                (zv.r_2) (scope, entry, composer, changed) -> routeContent(navigationSuiteType, navController, dismissDetailPane,
                (d_2) scope, (NavBackStackEntry) entry, (Composer) composer, (Integer) changed));
        List deepLinks = v_2.o();
        androidx.navigation.compose.r_2.a($this$registerSetupSnippetsVariablesRoute,
                n0_2.b(SnippetsNavGraphRoute.SetupSnippetVariablesRoute.class), typeMap, deepLinks, enter, exit, popEnter, popExit, null, content);
    }

    private static final m0_2 routeContent(String navigationSuiteType, NavController navController, a_2 dismissDetailPane, d_2 $this$composable, NavBackStackEntry navBackStackEntry, Composer $composer2, int $changed2) {
        t_2.g($this$composable, "$this$composable");
        t_2.g(navBackStackEntry, "navBackStackEntry");
        if (ComposerKt.k()) {
            ComposerKt.p(1523659077, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSetupSnippetsVariablesRoute.<anonymous> (ComposeSnippetVariableSetupScreen.kt:166)");
        }
        // The route object is rebuilt from the back-stack entry's arguments using the type map
        // registered above.
        SnippetsNavGraphRoute.SetupSnippetVariablesRoute route = (SnippetsNavGraphRoute.SetupSnippetVariablesRoute) e0_2.a(navBackStackEntry, n0_2.b(SnippetsNavGraphRoute.SetupSnippetVariablesRoute.class));
        TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, v1.m_2.d(-541651424, true, new SetupSnippetsRouteContent(route, navigationSuiteType, navController, dismissDetailPane), $composer2, 54), $composer2, 48);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return m0_2.a;
    }
}
