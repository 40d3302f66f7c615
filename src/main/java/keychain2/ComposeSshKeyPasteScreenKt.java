/*
 * Builds the paste-private-key screen and its navigation destination. registerPasteSshKeyRoute
 * adds a destination for PasteSshKeyRoute with dialog animations. Its content decodes the route
 * and passes it, through TabletPanelWrapper and PasteSshKeyRouteLambda, to
 * ComposeSshKeyPasteScreen. That composable binds a SshKeyPasteScreenViewModel and collects its
 * fragment actions, sending Back to onBackClick and ReturnResult to onResult. It then hands
 * ScaffoldKt.f an app-bar lambda (PasteSshKeyTopAppBar) and a body lambda that hosts the
 * SshPrivateKeyPasteScreen fragment inside the inner padding. isInPanel picks the app-bar color
 * and is also written into the fragment's arguments, while isFromPicker together with isInPanel
 * chooses the navigation icon.
 */
package keychain2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ScaffoldKt;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen;
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreenArgs;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyPasteScreenViewModel;

import app.utils.ComposeExtensionsKt;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import androidx.fragment.compose.FragmentStateKt;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Holds only static members; the two methods ending in Overload let restart scopes call the
 * composables again with their stored arguments.
 */
public abstract class ComposeSshKeyPasteScreenKt {

    /**
     * Entry composable for the screen. changed carries a three-bit slot per parameter, starting at
     * bit 1: privateKey 2/4, isInPanel 16/32, isFromPicker 128/256, modifier 1024/2048,
     * onBackClick 8192/16384, onResult 65536/131072 and viewModel 524288/1048576. Bit 0 forces the
     * body to run. In defaults, bit 8 means use Modifier.Companion and bit 64 means fetch the view
     * model from LocalViewModelStoreOwner. privateKey, onBackClick and onResult must be non-null.
     */
    public static final void ComposeSshKeyPasteScreen(
            String privateKey,
            boolean isInPanel,
            boolean isFromPicker,
            Modifier modifier,
            Function0 onBackClick,
            Function1 onResult,
            SshKeyPasteScreenViewModel viewModel,
            Composer composer,
            int changed,
            int defaults
    ) {
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Composer startRestartGroup = composer.g(-663272842);
        // A slot the caller left empty is filled here: 4 when the check on the value returns true
        // and 2 when it returns false. A slot the caller already filled is kept as is; the same
        // rule holds for every slot below.
        int dirty = (changed & 6) == 0 ? (startRestartGroup.V(privateKey) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.a(isInPanel) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.a(isFromPicker) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            // An omitted modifier is marked 3072 (1024 plus 2048) without looking at the argument,
            // since Modifier.Companion replaces it.
            dirty |= 3072;
        } else {
            if ((changed & 3072) == 0) {
                dirty |= startRestartGroup.V(modifier) ? 2048 : 1024;
            }
        }
        if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.E(onBackClick) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= startRestartGroup.E(onResult) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            // An omitted view model always gets 524288, the "same" value, because the argument is
            // not used; the instance is looked up further down.
            dirty |= (defaults & 64) == 0 ? startRestartGroup.E(viewModel) ? 1048576 : 524288 : 524288;
        }
        Modifier resolvedModifier = modifier;
        SshKeyPasteScreenViewModel resolvedViewModel = viewModel;
        // 599186 is the sum of the seven "same" values (2+16+128+1024+8192+65536+524288), and
        // 599187 adds bit 0. The first argument is false only when every slot has its "same" bit
        // set and the force bit is clear. Example: a new privateKey makes slot 0 hold 4, so the
        // masked value becomes 599184 and the argument is true.
        if (startRestartGroup.p((dirty & 599187) != 599186, dirty & 1)) {
            startRestartGroup.F();
            // On a restart, ComposeSshKeyPasteScreenOverload passes changed | 1 together with the
            // modifier and view model already resolved. Unless N() returns true, those values are
            // then kept as given rather than resolved again.
            if ((changed & 1) == 0 || startRestartGroup.N()) {
                if ((defaults & 8) != 0) {
                    resolvedModifier = Modifier.Companion;
                }
                if ((defaults & 64) != 0) {
                    // No view model was passed in, so obtain one from the current ViewModelStoreOwner
                    ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
                    // With no owner in composition there is nowhere to get the view model from, so
                    // this throws IllegalStateException.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // An owner with a default factory supplies its own creation extras; any other
                    // owner uses CreationExtras.Empty.
                    androidx.lifecycle.viewmodel.CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    // The lookup uses the class, the owner, no key and no explicit factory, so
                    // calls for the same owner and class return the instance already held in that
                    // owner's store.
                    resolvedViewModel = (SshKeyPasteScreenViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SshKeyPasteScreenViewModel.class), owner, null,
                            null, extras, startRestartGroup, 0, 0);
                    // -3670017 is the complement of 3670016 (524288+1048576+2097152). It clears
                    // the whole view-model slot, which described the unused argument and not the
                    // instance just obtained.
                    dirty &= -3670017;
                }
            } else {
                startRestartGroup.K();
                if ((defaults & 64) != 0) {
                    // The view-model slot is cleared the same way on the path that keeps the
                    // passed values.
                    dirty &= -3670017;
                }
            }
            startRestartGroup.w();
            // Every ComposerKt.p call here is paired with ComposerKt.o under the same k() check,
            // and uses the group key -663272842 that was also given to g at the top.
            if (ComposerKt.k()) {
                ComposerKt.p(-663272842, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyPasteScreen (ComposeSshKeyPasteScreen.kt:52)");
            }
            // bind receives the resolved instance, whether it was passed in or fetched above, and
            // fragmentActions is read from that same instance.
            SshKeyPasteScreenViewModel.Companion.bind(resolvedViewModel);
            kotlinx.coroutines.flow.Flow fragmentActions = resolvedViewModel.getFragmentActions();
            // 57344 (8192+16384+32768) and 458752 (65536+131072+262144) isolate the two callback
            // slots. The handler is rebuilt when either slot holds its "different" value (16384 or
            // 131072), or when C() returns Composer.Companion.a(). Otherwise the earlier handler
            // is reused.
            boolean callbacksChanged = ((dirty & 57344) == 16384) | ((dirty & 458752) == 131072);
            Object onAction = startRestartGroup.C();
            if (callbacksChanged || onAction == Composer.Companion.a()) {
                onAction = (Function1) action -> handleFragmentAction(onBackClick, onResult, (SshKeyPasteScreenViewModel.FragmentAction) action);
                startRestartGroup.t(onAction);
            }
            // In this file, actions from the view model reach onBackClick and onResult only
            // through this collectAsEffect call.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1) onAction, startRestartGroup, 0, 1);
            // This copy exists because resolvedModifier is reassigned above, and a Java lambda can
            // capture only effectively final locals.
            Modifier bodyModifier = resolvedModifier;
            // The first lambda (key 422882866) draws the app bar, and the second (key -1432308025)
            // receives PaddingValues for the body. ((dirty >> 9) & 14) moves the modifier slot
            // from bits 10–12 down to bits 1–3, matching resolvedModifier as the first argument.
            ScaffoldKt.f(resolvedModifier, ComposableLambdaKt.d(422882866, true,
                    (Function2) (scopeComposer, scopeChanged) -> ComposeSshKeyPasteScreenContent(onBackClick, isFromPicker, isInPanel, (Composer) scopeComposer, (Integer) scopeChanged),
                    startRestartGroup, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.d(-1432308025, true,
                    (Function3) (innerPaddings, scopeComposer, scopeChanged) -> ComposeSshKeyPasteScreenBody(privateKey, bodyModifier, isInPanel, (PaddingValues) innerPaddings, (Composer) scopeComposer, (Integer) scopeChanged),
                    startRestartGroup, 54), startRestartGroup, ((dirty >> 9) & 14) | 805306416, 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startRestartGroup.K();
        }
        // These are effectively final copies for the restart lambda, so a restart receives the
        // resolved modifier and view model rather than the raw arguments.
        Modifier restartModifier = resolvedModifier;
        ScopeUpdateScope restartScope = startRestartGroup.k();
        // When k() returns a scope, it gets a lambda that re-enters through
        // ComposeSshKeyPasteScreenOverload with the original changed and defaults; when it returns
        // null, nothing is registered.
        if (restartScope != null) {
            SshKeyPasteScreenViewModel restartViewModel = resolvedViewModel;
            restartScope.a((scopeComposer, scopeChanged) -> ComposeSshKeyPasteScreenOverload(privateKey, isInPanel, isFromPicker, restartModifier,
                    onBackClick, onResult, restartViewModel, changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Back is matched by equality with its singleton and runs onBackClick. ReturnResult is matched
     * by type and passes getResult() to onResult. Any other FragmentAction type throws
     * NoWhenBranchMatchedException.
     */
    private static final Unit handleFragmentAction(Function0 onBackClick, Function1 onResult, SshKeyPasteScreenViewModel.FragmentAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (Intrinsics.areEqual(action, SshKeyPasteScreenViewModel.FragmentAction.Back.INSTANCE)) {
            onBackClick.invoke();
        } else {
            if (!(action instanceof SshKeyPasteScreenViewModel.FragmentAction.ReturnResult)) {
                throw new NoWhenBranchMatchedException();
            }
            onResult.invoke(((SshKeyPasteScreenViewModel.FragmentAction.ReturnResult) action).getResult());
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the app-bar lambda. It passes 0 as changed, so PasteSshKeyTopAppBar fills all three
     * of its slots by itself.
     */
    private static final Unit ComposeSshKeyPasteScreenContent(Function0 onBackClick, boolean isFromPicker, boolean isInPanel, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(422882866, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyPasteScreen.<anonymous> (ComposeSshKeyPasteScreen.kt:72)");
            }
            PasteSshKeyTopAppBar(onBackClick, isFromPicker, isInPanel, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the body lambda. It turns privateKey into fragment arguments and hosts
     * SshPrivateKeyPasteScreen inside the area left by innerPaddings.
     */
    private static final Unit ComposeSshKeyPasteScreenBody(String privateKey, Modifier modifier, boolean isInPanel, PaddingValues innerPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // Only the innerPaddings slot is filled here, using the same 4/2 rule as the entry
        // composable.
        if ((changed & 6) == 0) {
            changed = (composer.V(innerPaddings) ? 4 : 2) | changed;
        }
        if (composer.p((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1432308025, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyPasteScreen.<anonymous> (ComposeSshKeyPasteScreen.kt:79)");
            }
            // The arguments are built by SshPrivateKeyPasteScreenArgs. isInPanel is added to the
            // resulting Bundle afterwards, so the fragment gets both from one Bundle.
            Bundle bundle = new SshPrivateKeyPasteScreenArgs.Builder(privateKey).build().toBundle();
            Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
            bundle.putBoolean("isInPanel", isInPanel);
            // Padding is applied to the caller's modifier before fillMaxSize, so the fragment
            // fills only what remains inside innerPaddings.
            Modifier fragmentModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize$default(PaddingKt.padding(modifier, innerPaddings), 0.0F, 1, null);
            // Hosts the fragment-based paste screen inside the scaffold content
            composer.startReplaceableGroup(1765406104);
            // The update callback is NoOpFragmentConsumer, which does nothing, so the fragment's
            // input comes only through bundle.
            androidx.fragment.compose.AndroidFragmentKt.AndroidFragment(SshPrivateKeyPasteScreen.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer, 0), bundle, NoOpFragmentConsumer.INSTANCE, composer, 0, 0);
            composer.endReplaceableGroup();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * The slots are onBackClick 2/4, isFromPicker 16/32 and isInPanel 128/256. 146 is 2+16+128, so
     * the first argument of p is false only when all three read "same" and bit 0 is clear.
     */
    private static final void PasteSshKeyTopAppBar(final Function0 onBackClick, final boolean isFromPicker, final boolean isInPanel, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.g(-453837412);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.E(onBackClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.a(isFromPicker) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.a(isInPanel) ? 256 : 128;
        }
        if (restartComposer.p((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-453837412, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshKeyTopAppBar (ComposeSshKeyPasteScreen.kt:104)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            // In a panel the app bar takes the theme's panel background; otherwise it takes the
            // regular background.
            if (isInPanel) {
                restartComposer.W(286927421);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getPanelBackground();
                restartComposer.Q();
            } else {
                restartComposer.W(287005758);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getBackground();
                restartComposer.Q();
            }
            // Only containerColor is given a real value; the other five color arguments are passed
            // as 0L.
            TopAppBarColors topAppBarColors = topAppBarDefaults.i(containerColor, 0L, 0L, 0L, 0L, 0L, restartComposer, TopAppBarDefaults.$stable << 18, 62);
            // The title comes from a shared lambda in ComposableSingletonsSshKeyPaste. The
            // navigation-icon lambda captures all three arguments so it can run onBackClick and
            // choose the icon.
            androidx.compose.material3.AppBarKt.TopAppBar_GHTll3U(
                    ComposableSingletonsSshKeyPaste.INSTANCE.getLambda$1498538584$impl_releaseRelease(),
                    null,
                    ComposableLambdaKt.d(-4559722, true,
                            (Function2) (scopeComposer, scopeChanged) -> TopAppBarNavigationIcon(onBackClick, isFromPicker, isInPanel, (Composer) scopeComposer, (Integer) scopeChanged),
                            restartComposer, 54),
                    null, 0.0f, null, topAppBarColors, null,
                    restartComposer, 390, 186
            );
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The restart path mirrors the entry composable: when a scope is present, it re-enters
        // through PasteSshKeyTopAppBarOverload with the original changed.
        ScopeUpdateScope restartScope = restartComposer.k();
        if (restartScope != null) {
            restartScope.a((scopeComposer, scopeChanged) -> PasteSshKeyTopAppBarOverload(onBackClick, isFromPicker, isInPanel, changed,
                    (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * The click lambda is rebuilt only when V(onBackClick) returns true or C() returns
     * Composer.Companion.a(). An unchanged onBackClick therefore keeps the same click object.
     */
    private static final Unit TopAppBarNavigationIcon(Function0 onBackClick, boolean isFromPicker, boolean isInPanel, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-4559722, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshKeyTopAppBar.<anonymous> (ComposeSshKeyPasteScreen.kt:122)");
            }
            boolean backClickChanged = composer.V(onBackClick);
            Object onClick = composer.C();
            if (backClickChanged || onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> invokeBackCallback(onBackClick);
                composer.t(onClick);
            }
            // The icon content is BackNavigationIcon, which receives isFromPicker and isInPanel;
            // the button itself only needs onClick.
            IconButtonKt.c((Function0) onClick, null, false, null, null,
                    null,
                    ComposableLambdaKt.d(-985266760, true,
                            (Function2) (scopeComposer, scopeChanged) -> BackNavigationIcon(isFromPicker, isInPanel, (Composer) scopeComposer, (Integer) scopeChanged),
                            composer, 54),
                    composer, 1572864, 62);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps onBackClick in a call that returns Unit.
     */
    private static final Unit invokeBackCallback(Function0 onBackClick) {
        onBackClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * The content description is content_description_back for both icons. The arrow comes from the
     * AutoMirrored set, so it flips with layout direction. Example: isFromPicker false with
     * isInPanel true gives the close icon, while the other three combinations give the arrow.
     */
    private static final Unit BackNavigationIcon(boolean isFromPicker, boolean isInPanel, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-985266760, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshKeyTopAppBar.<anonymous>.<anonymous> (ComposeSshKeyPasteScreen.kt:123)");
            }
            // A panel opened outside the picker shows a close icon, otherwise a back arrow
            IconKt.e(
                    (isFromPicker || !isInPanel)
                            ? androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.INSTANCE.getDefault())
                            : androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE),
                    StringResources_androidKt.b(R.string.content_description_back, composer, 6),
                    null, 0L, composer, 0, 12
            );
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds the PasteSshKeyRoute destination, resolved by its class, with an empty type map and no
     * deep links. Push and pop use the same DialogAnimationSpecs enter and exit animations.
     * navigationSuiteType, navController and dismissDetailPane are captured for
     * PasteSshKeyRouteContent.
     */
    public static final void registerPasteSshKeyRoute(NavGraphBuilder navGraphBuilder, NavController navController, final String navigationSuiteType, Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerPasteSshKeyRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        androidx.navigation.compose.NavGraphBuilderKt.composable(
                navGraphBuilder,
                Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.PasteSshKeyRoute.class),
                MapsKt.emptyMap(),
                CollectionsKt.emptyList(),
                given0 -> enterTransition((AnimatedContentTransitionScope) given0),
                given0 -> exitTransition((AnimatedContentTransitionScope) given0),
                given0 -> popEnterTransition((AnimatedContentTransitionScope) given0),
                given0 -> popExitTransition((AnimatedContentTransitionScope) given0),
                null,
                (Function4) ComposableLambdaKt.b(50336187, true,
                        (Function4) (animatedScope, backStackEntry, scopeComposer, scopeChanged) -> PasteSshKeyRouteContent(navigationSuiteType, navController, dismissDetailPane,
                                (AnimatedContentScope) animatedScope, (NavBackStackEntry) backStackEntry, (Composer) scopeComposer, (Integer) scopeChanged))
        );
    }

    /**
     * Pop transitions reuse the dialog animations, so coming back to this screen animates the same
     * way as opening it.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    /**
     * Forward enter and exit return the same two animations as the pop pair above.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    /**
     * Runs on each composition of the destination. It decodes the back-stack entry and wraps the
     * screen in TabletPanelWrapper. The wrapper's content is a new PasteSshKeyRouteLambda holding
     * the decoded route and the captured navigation objects.
     */
    private static final Unit PasteSshKeyRouteContent(final String navigationSuiteType, final NavController navController, final Function0 dismissDetailPane, AnimatedContentScope animatedScope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        if (ComposerKt.k()) {
            ComposerKt.p(50336187, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerPasteSshKeyRoute.<anonymous> (ComposeSshKeyPasteScreen.kt:147)");
        }
        // toRoute rebuilds the typed route from the entry's arguments, giving access to privateKey
        // and isFromPicker.
        KeychainNavGraphRoute.PasteSshKeyRoute args = (KeychainNavGraphRoute.PasteSshKeyRoute) NavBackStackEntryKt.toRoute(navBackStackEntry,
                Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.PasteSshKeyRoute.class));
        TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, (Function3) ComposableLambdaKt.d(-1329419754, true, new PasteSshKeyRouteLambda(args, navigationSuiteType, navController, dismissDetailPane), composer, 54), composer, 48);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point; RecomposeScopeImplKt.updateChangedFlags(changed | 1) sets the force bit so the restarted call does not
     * skip.
     */
    private static final Unit ComposeSshKeyPasteScreenOverload(String privateKey, boolean isInPanel, boolean isFromPicker, Modifier modifier, Function0 onBackClick, Function1 onResult, SshKeyPasteScreenViewModel viewModel, int changed, int defaults, Composer composer, int forceChanged) {
        ComposeSshKeyPasteScreen(privateKey, isInPanel, isFromPicker, modifier, onBackClick, onResult, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * This is the app bar's restart entry; like ComposeSshKeyPasteScreenOverload, it adds bit 0 to
     * the stored changed.
     */
    private static final Unit PasteSshKeyTopAppBarOverload(Function0 onBackClick, boolean isFromPicker, boolean isInPanel, int changed, Composer composer, int forceChanged) {
        PasteSshKeyTopAppBar(onBackClick, isFromPicker, isInPanel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
