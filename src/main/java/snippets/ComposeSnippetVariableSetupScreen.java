/*
 * Shows a snippet-variable setup screen and registers it as a typed navigation destination.
 * ComposeSnippetVariableSetupScreen resolves its defaulted arguments and binds the view model. It
 * collects the view model's fragment actions, turning NavigateToRunSnippetHostSelect or Close into
 * the matching callback. It also lays out a Scaffold whose top bar holds a close icon and a submit
 * control, and whose body hosts the SnippetVariableSetup fragment built from the snippet with the
 * given local id. registerSetupSnippetsVariablesRoute adds the SetupSnippetVariablesRoute
 * destination with dialog transitions. Its content decodes the route and renders
 * SetupSnippetsRouteContent inside TabletPanelWrapper, which in turn calls the screen.
 */
package snippets;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.navigation.compose.NavGraphBuilderKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavBackStackEntryKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.ScaffoldKt;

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

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import androidx.fragment.compose.FragmentStateKt;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Every member is static and the class is abstract, so it is never instantiated; it only groups
 * the screen, its lambdas and the route registration.
 */
public abstract class ComposeSnippetVariableSetupScreen {

    /**
     * Push and pop use the same pair of specs: enterTransition and popEnterTransition both return
     * the dialog enter spec, and exitTransition and popExitTransition both return the dialog exit
     * spec.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.enterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.exitTransition();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.enterTransition();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.exitTransition();
    }

    /**
     * $default marks omitted arguments: bit 1 gives Modifier.Companion, bit 2 makes multiExecution
     * true, and bit 128 gets the view model from LocalViewModelStoreOwner. $changed holds
     * per-parameter slots from the caller, and $dirty starts from it and fills any slot the caller
     * left at zero.
     */
    public static final void ComposeSnippetVariableSetupScreen(Modifier modifier,
                                         boolean multiExecution,
                                         SnippetSourceOrigin snippetSourceOrigin,
                                         long snippetId,
                                         boolean inPanel,
                                         Function0 onBackClick,
                                         Function2 onNavigateToRunSnippetHostSelect,
                                         SnippetVariableSetupScreenViewModel viewModel,
                                         Composer $composer,
                                         int $changed,
                                         int $default) {
        Intrinsics.checkNotNullParameter(snippetSourceOrigin, "snippetSourceOrigin");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onNavigateToRunSnippetHostSelect, "onNavigateToRunSnippetHostSelect");
        Composer $composer2 = $composer.g(-246674040);
        int $dirty = $changed;
        SnippetVariableSetupScreenViewModel viewModel2 = viewModel;
        // Each parameter owns a slot in $dirty, with a low and a high value: modifier 2/4,
        // multiExecution 16/32, origin 128/256, snippetId 1024/2048, inPanel 8192/16384,
        // onBackClick 65536/131072, the navigate callback 524288/1048576 and viewModel
        // 4194304/8388608; a defaulted parameter gets both bits of its slot (6 or 48).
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
        // snippetSourceOrigin has no default, so only the caller's slot or the check on its
        // ordinal fills this slot.
        if (($changed & 384) == 0) {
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
            // viewModel takes its high value 8388608 only when it was passed (default bit 128
            // clear) and the check returns true; caller bit 16777216 selects E instead of V as
            // that check.
            $dirty |= (($default & 128) == 0 && (($changed & 16777216) == 0 ? $composer2.V(viewModel) : $composer2.E(viewModel))) ? 8388608 : 4194304;
        }
        // 4793490 is the sum of every slot's low value (2+16+128+1024+8192+65536+524288+4194304),
        // and the mask adds bit 0; the body below is composed unless p decides otherwise given
        // whether that sum is matched exactly.
        if ($composer2.p(($dirty & 4793491) != 4793490, $dirty & 1)) {
            $composer2.F();
            // Defaults are applied when the caller's bit 0 is clear or N() is true; on the other
            // branch the passed viewModel2 is kept, but the viewModel slot is still cleared if it
            // was defaulted.
            if (($changed & 1) == 0 || $composer2.N()) {
                if (($default & 1) != 0) {
                    modifier = Modifier.Companion;
                }
                if (($default & 2) != 0) {
                    multiExecution = true;
                }
                if (($default & 128) != 0) {
                    // A missing owner fails at once with IllegalStateException instead of
                    // producing a view model without a store.
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.c($composer2, 6);
                    if (current == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that expose default creation extras supply them, and any other owner
                    // gets CreationExtras.Empty.
                    CreationExtras defaultExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    SnippetVariableSetupScreenViewModel viewModel3 = (SnippetVariableSetupScreenViewModel) ViewModelKt.b(Reflection.getOrCreateKotlinClass(SnippetVariableSetupScreenViewModel.class), current, null, null, defaultExtras, $composer2, 0, 0);
                    // -29360129 is ~(4194304|8388608|16777216), so this clears the viewModel slot
                    // because the value now comes from the owner, not from the caller.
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
            // bind and setInPanel run each time this body runs, before the action flow is
            // collected, so the view model always sees the current inPanel value.
            SnippetVariableSetupScreenViewModel.Companion.bind(viewModel2);
            viewModel2.setInPanel(inPanel);
            // The controller may be null; onFragmentAction and closeScreen skip the keyboard step
            // in that case.
            SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) $composer2.n(CompositionLocalsKt.r());
            Flow fragmentActions = viewModel2.getFragmentActions();
            // Mask 3670016 isolates the navigate-callback slot (1048576 is its high value) and
            // mask 458752 isolates onBackClick (131072). The action handler is rebuilt and stored
            // with t when either slot is high, when V(keyboardController) is true, or when C()
            // returns Composer.Companion.a(); otherwise the stored Function1 is reused.
            boolean invalid = ($dirty & 3670016) == 1048576 | $composer2.V(keyboardController) | ($dirty & 458752) == 131072;
            Object it$iv = $composer2.C();
            if (invalid || it$iv == Composer.Companion.a()) {
                it$iv = (Function1) action -> onFragmentAction(keyboardController, onNavigateToRunSnippetHostSelect, onBackClick, (SnippetVariableSetupScreenViewModel.FragmentAction) action);
                $composer2.t(it$iv);
            }
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1) it$iv, $composer2, 0, 1);
            Modifier modifier2 = SizeKt.f(modifier, 0.0f, 1, null);
            // The caller's modifier reaches only the Scaffold through modifier2; the fragment body
            // starts from a fresh Modifier.Companion.
            final Modifier finalModifier = Modifier.Companion;
            final SnippetVariableSetupScreenViewModel finalViewModel = viewModel2;
            final boolean finalMultiExecution = multiExecution;
            // The lambdas capture the resolved values after defaults, so the top bar and body see
            // the same multiExecution and view model that the restart path later passes back.
            ComposableLambda topBarContent = ComposableLambdaKt.d(1806467916, true, (Function2) (composer, changed) -> scaffoldContent(inPanel, keyboardController, onBackClick, finalMultiExecution, finalViewModel, (Composer) composer, (Integer) changed), $composer2, 54);
            ComposableLambda bodyContent = ComposableLambdaKt.d(-389879593, true, (Function3) (paddings, composer, changed) -> setupFragmentContent(finalMultiExecution, snippetId, snippetSourceOrigin, finalModifier, (PaddingValues) paddings, (Composer) composer, (Integer) changed), $composer2, 54);
            // Only the top bar slot and the body slot are filled; the other Scaffold arguments are
            // null or zero.
            ScaffoldKt.f(modifier2, topBarContent, null, null, null, 0, 0L, 0L, null, bodyContent, $composer2, 805306416, 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
        }
        // When a restart scope is returned, it re-calls the screen with the resolved modifier,
        // multiExecution and viewModel but the original $changed and $default.
        ScopeUpdateScope scopeUpdateScope = $composer2.k();
        if (scopeUpdateScope != null) {
            final Modifier $modifier = modifier;
            final boolean $multiExecution = multiExecution;
            final SnippetVariableSetupScreenViewModel $viewModel = viewModel2;
            scopeUpdateScope.a((composer, force) -> restartComposeSnippetVariableSetupScreen($modifier, $multiExecution, snippetSourceOrigin, snippetId, inPanel, onBackClick, onNavigateToRunSnippetHostSelect, $viewModel, $changed, $default, (Composer) composer, (Integer) force));
        }
    }

    // Hides the keyboard before leaving the screen.
    private static final Unit onFragmentAction(SoftwareKeyboardController keyboardController, Function2 onNavigateToRunSnippetHostSelect, Function0 onBackClick, SnippetVariableSetupScreenViewModel.FragmentAction it) {
        // Only two action kinds are handled. NavigateToRunSnippetHostSelect passes its snippet id
        // and script to the callback, and Close calls onBackClick. Any other FragmentAction throws
        // NoWhenBranchMatchedException, so a new subtype must be added here.
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof SnippetVariableSetupScreenViewModel.FragmentAction.NavigateToRunSnippetHostSelect) {
            if (keyboardController != null) {
                keyboardController.a();
            }
            SnippetVariableSetupScreenViewModel.FragmentAction.NavigateToRunSnippetHostSelect navigateAction = (SnippetVariableSetupScreenViewModel.FragmentAction.NavigateToRunSnippetHostSelect) it;
            onNavigateToRunSnippetHostSelect.invoke(navigateAction.getSnippetId(), navigateAction.getScript());
        } else if (Intrinsics.areEqual(it, SnippetVariableSetupScreenViewModel.FragmentAction.Close.INSTANCE)) {
            if (keyboardController != null) {
                keyboardController.a();
            }
            onBackClick.invoke();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the top bar: the container color is the theme's panel background when inPanel and the
     * normal background otherwise, and the five other color arguments are passed as 0L.
     */
    private static final Unit scaffoldContent(boolean inPanel, SoftwareKeyboardController keyboardController, Function0 onBackClick, boolean multiExecution, SnippetVariableSetupScreenViewModel viewModel, Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1806467916, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous> (ComposeSnippetVariableSetupScreen.kt:78)");
            }
            TopAppBarDefaults $this$TopAppBar_u24default$iv = TopAppBarDefaults.INSTANCE;
            long containerColor$iv;
            if (inPanel) {
                $composer.W(545605341);
                containerColor$iv = ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getPanelBackground();
                $composer.Q();
            } else {
                $composer.W(545699550);
                containerColor$iv = ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getBackground();
                $composer.Q();
            }
            TopAppBarColors colors = $this$TopAppBar_u24default$iv.i(containerColor$iv, 0L, 0L, 0L, 0L, 0L, $composer, TopAppBarDefaults.$stable << 18, 62);
            // The title and close icon come from ComposeSnippetVariableSetupSingletons;
            // navigationIcon supplies the leading close button, and topAppBar supplies RowScope
            // content that depends on multiExecution.
            AppBarKt.u(ComposeSnippetVariableSetupSingletons.INSTANCE.getTitleLambda(), null,
                    ComposableLambdaKt.d(-1500438970, true, (Function2) (composer, changed) -> navigationIcon(keyboardController, onBackClick, (Composer) composer, (Integer) changed), $composer, 54),
                    ComposableLambdaKt.d(1624024765, true, (Function3) (rowScope, composer, changed) -> topAppBar(multiExecution, viewModel, (RowScope) rowScope, (Composer) composer, (Integer) changed), $composer, 54),
                    0.0f, null, colors, null, $composer, 3462, 178);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * The close callback is stored with t and rebuilt only when V(keyboardController) or
     * V(onBackClick) is true, or when C() returns Composer.Companion.a().
     */
    private static final Unit navigationIcon(SoftwareKeyboardController keyboardController, Function0 onBackClick, Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1500438970, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous>.<anonymous> (ComposeSnippetVariableSetupScreen.kt:93)");
            }
            boolean changedInstance$iv = $composer.V(keyboardController) | $composer.V(onBackClick);
            Object value$iv = $composer.C();
            if (changedInstance$iv || value$iv == Composer.Companion.a()) {
                value$iv = (Function0) () -> closeScreen(keyboardController, onBackClick);
                $composer.t(value$iv);
            }
            IconButtonKt.c((Function0) value$iv, null, false, null, null, null, ComposeSnippetVariableSetupSingletons.INSTANCE.getCloseIconLambda(), $composer, 1572864, 62);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Leaves the screen the same way as the Close fragment action, so the close icon and the view
     * model's Close behave alike.
     */
    private static final Unit closeScreen(SoftwareKeyboardController keyboardController, Function0 onBackClick) {
        if (keyboardController != null) {
            keyboardController.a();
        }
        onBackClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * With multiExecution a button with the continue content is shown, and otherwise an icon
     * button with the run icon. Both send the same ComposeAction.Submit, so only the control
     * differs; each click lambda is cached while E(viewModel) is false.
     */
    private static final Unit topAppBar(boolean multiExecution, SnippetVariableSetupScreenViewModel viewModel, RowScope $this$TopAppBar, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1624024765, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous>.<anonymous> (ComposeSnippetVariableSetupScreen.kt:104)");
            }
            if (multiExecution) {
                $composer.W(-1484753044);
                boolean changedInstance$iv$iv = $composer.E(viewModel);
                Object value$iv$iv$iv = $composer.C();
                if (changedInstance$iv$iv || value$iv$iv$iv == Composer.Companion.a()) {
                    value$iv$iv$iv = (Function0) () -> onContinueClick(viewModel);
                    $composer.t(value$iv$iv$iv);
                }
                ButtonKt.g((Function0) value$iv$iv$iv, null, false, null, null, null, null, null, null, ComposeSnippetVariableSetupSingletons.INSTANCE.getContinueButtonLambda(), $composer, 805306368, 510);
                $composer.Q();
            } else {
                $composer.W(-1484151613);
                boolean changedInstance$iv$iv2 = $composer.E(viewModel);
                Object value$iv$iv$iv3 = $composer.C();
                if (changedInstance$iv$iv2 || value$iv$iv$iv3 == Composer.Companion.a()) {
                    value$iv$iv$iv3 = (Function0) () -> onRunClick(viewModel);
                    $composer.t(value$iv$iv$iv3);
                }
                IconButtonKt.c((Function0) value$iv$iv$iv3, null, false, null, null, null, ComposeSnippetVariableSetupSingletons.INSTANCE.getRunIconLambda(), $composer, 1572864, 62);
                $composer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends exactly the same action as onRunClick; what happens after Submit is up to the view
     * model.
     */
    private static final Unit onContinueClick(SnippetVariableSetupScreenViewModel $viewModel) {
        $viewModel.sendComposeAction(SnippetVariableSetupScreenViewModel.ComposeAction.Submit.INSTANCE);
        return Unit.INSTANCE;
    }

    private static final Unit onRunClick(SnippetVariableSetupScreenViewModel $viewModel) {
        $viewModel.sendComposeAction(SnippetVariableSetupScreenViewModel.ComposeAction.Submit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Hosts SnippetVariableSetup inside the Scaffold body, padded by innerPaddings. The snippet is
     * read again by local id through ServiceContainer's DB adapter each time this body runs, and
     * the builder also receives a fixed -1 and false.
     */
    private static final Unit setupFragmentContent(boolean multiExecution, long snippetId, SnippetSourceOrigin snippetSourceOrigin, Modifier modifier, PaddingValues innerPaddings, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // innerPaddings fills its slot with 4 or 2 like the screen's parameters; the body then
        // runs unless p decides otherwise given whether ($changed & 19) equals 18.
        if (($changed & 6) == 0) {
            $changed |= $composer.V(innerPaddings) ? 4 : 2;
        }
        if ($composer.p(($changed & 19) != 18, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-389879593, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous> (ComposeSnippetVariableSetupScreen.kt:135)");
            }
            // The DB result is wrapped in a new SnippetItem, and the built args are turned into a
            // Bundle; the next line asserts that toBundle did not return null.
            Bundle fragmentArgs = new SnippetVariableSetupArgs.Builder(multiExecution, -1, new SnippetItem(ServiceContainer.getInstance().getSnippetDBAdapter().getItemByLocalId(snippetId)), false, snippetSourceOrigin).build().toBundle();
            Intrinsics.checkNotNullExpressionValue(fragmentArgs, "toBundle(...)");
            // Paddings are applied to the Modifier.Companion passed in from the screen, and
            // SizeKt.f is then applied on top.
            Modifier fragmentModifier = PaddingKt.l(modifier, innerPaddings);
            Modifier $this$FragmentHostComposableModifierScope$iv$iv = SizeKt.f(fragmentModifier, 0.0f, 1, null);
            $composer.startReplaceableGroup(1765406104);
            // The fragment gets only the Bundle built above as its configuration;
            // FragmentNoOpCallback.INSTANCE fills the callback argument.
            AndroidFragmentKt.a(SnippetVariableSetup.class, $this$FragmentHostComposableModifierScope$iv$iv, FragmentStateKt.b($composer, 0), fragmentArgs, FragmentNoOpCallback.INSTANCE, $composer, 0, 0);
            $composer.endReplaceableGroup();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters the screen with the captured arguments; $changed gets bit 0 set before
     * RecomposeScopeImplKt.a, and $default is passed through unchanged.
     */
    private static final Unit restartComposeSnippetVariableSetupScreen(Modifier modifier, boolean multiExecution, SnippetSourceOrigin snippetSourceOrigin, long snippetId, boolean inPanel, Function0 onBackClick, Function2 onNavigateToRunSnippetHostSelect, SnippetVariableSetupScreenViewModel viewModel, int $changed, int $default, Composer $composer, int $force) {
        ComposeSnippetVariableSetupScreen(modifier, multiExecution, snippetSourceOrigin, snippetId, inPanel, onBackClick, onNavigateToRunSnippetHostSelect, viewModel, $composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Registers the destination typed by SetupSnippetVariablesRoute with the route's type map, no
     * deep links, the four dialog transitions and routeContent as its body. navigationSuiteType is
     * a String that is forwarded to TabletPanelWrapper and into the route content.
     */
    public static final void registerSetupSnippetsVariablesRoute(NavGraphBuilder $this$registerSetupSnippetsVariablesRoute, NavController navController, String navigationSuiteType, Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter($this$registerSetupSnippetsVariablesRoute, "$this$registerSetupSnippetsVariablesRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        Map typeMap = SnippetsNavGraphRoute.SetupSnippetVariablesRoute.Companion.getTypeMap();
        Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        // The content lambda captures navigationSuiteType, navController and dismissDetailPane and
        // forwards each navigation call to routeContent.
        ComposableLambda content = ComposableLambdaKt.b(1523659077, true,
                (Function4) (scope, entry, composer, changed) -> routeContent(navigationSuiteType, navController, dismissDetailPane,
                (AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, (Integer) changed));
        List deepLinks = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable($this$registerSetupSnippetsVariablesRoute,
                Reflection.getOrCreateKotlinClass(SnippetsNavGraphRoute.SetupSnippetVariablesRoute.class), typeMap, deepLinks, enter, exit, popEnter, popExit, null, (Function4) content);
    }

    /**
     * Runs for each composition of the destination and renders the route content inside
     * TabletPanelWrapper, sized by the navigation suite type.
     */
    private static final Unit routeContent(String navigationSuiteType, NavController navController, Function0 dismissDetailPane, AnimatedContentScope $this$composable, NavBackStackEntry navBackStackEntry, Composer $composer2, int $changed2) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        if (ComposerKt.k()) {
            ComposerKt.p(1523659077, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSetupSnippetsVariablesRoute.<anonymous> (ComposeSnippetVariableSetupScreen.kt:166)");
        }
        // toRoute rebuilds the typed route from the entry's arguments, relying on the type map
        // registered above for non-primitive fields.
        SnippetsNavGraphRoute.SetupSnippetVariablesRoute route = (SnippetsNavGraphRoute.SetupSnippetVariablesRoute) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(SnippetsNavGraphRoute.SetupSnippetVariablesRoute.class));
        // SetupSnippetsRouteContent receives the decoded route, the suite type string, the
        // controller and the dismiss callback; the wrapper invokes it later with a
        // NavigationSuiteType.
        TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, (Function3) ComposableLambdaKt.d(-541651424, true, new SetupSnippetsRouteContent(route, navigationSuiteType, navController, dismissDetailPane), $composer2, 54), $composer2, 48);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }
}
