/*
 * Registers a typed navigation destination for a charset picker and builds its screen. The route
 * content turns the back-stack entry into a `CharsetManagerRoute` and wraps the screen in
 * `TabletPanelWrapper`. It then calls `ComposeCharsetManagerScreen`, which feeds the route's
 * charsets and panel mode into a view model and lays out a `Scaffold` with a top bar and an
 * embedded `CharsetManagerFragment`. When the fragment reports a choice, `onResult` runs first and
 * `onNavigateBack` second. On this route, those callbacks store the charset and purpose in a
 * `SavedStateHandle`, then pop the back stack or dismiss the detail pane. Callback lambdas are
 * held in remembered slots and rebuilt only when their captured inputs report a change.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;

import android.os.Bundle;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import charset.CharsetManagerFragment;

import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import java.util.List;
import java.util.Map;

import listeners.OnCharsetChooseListener;

import kotlin.Unit;

import androidx.fragment.compose.FragmentStateKt;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import app.theme.ExtendedMaterialTheme;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static functions; being abstract, it cannot be instantiated directly.
 */
public abstract class CharsetManagerScreenKt {
    /**
     * Only `defaultCharset`, `onNavigateBack` and `onResult` are null-checked; `initialCharset`
     * may be null and is passed on to the view model as is. Bit 1 of `defaultFlags` selects the
     * default modifier and bit 64 selects a view model from `LocalViewModelStoreOwner`; the route
     * below passes null with 64 set.
     */
    public static final void ComposeCharsetManagerScreen(androidx.compose.ui.Modifier modifier, boolean inPanel, String initialCharset, String defaultCharset, Function0 onNavigateBack, Function1 onResult, CharsetManagerScreenViewModel viewModel, Composer composer, int changedFlags, int defaultFlags) {
        int dirty = changedFlags;
        Intrinsics.checkNotNullParameter(defaultCharset, "defaultCharset");
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Composer startRestartGroup = composer.g(-234206071);
        int modifierDefault = defaultFlags & 1;
        androidx.compose.ui.Modifier modifier2;
        // Change flags for each parameter
        if (modifierDefault != 0) {
            // A defaulted modifier has its slot filled directly, without asking the composer about
            // the caller's value.
            dirty = changedFlags | 6;
            modifier2 = modifier;
        } else if ((changedFlags & 6) == 0) {
            modifier2 = modifier;
            dirty = (startRestartGroup.V(modifier) ? 4 : 2) | changedFlags;
        } else {
            modifier2 = modifier;
        }
        // Each later parameter is checked only when the caller left its slot in `changedFlags`
        // empty; the composer call's result then picks one of two flag values for that slot.
        if ((changedFlags & 48) == 0) {
            dirty |= startRestartGroup.a(inPanel) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= startRestartGroup.V(initialCharset) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= startRestartGroup.V(defaultCharset) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirty |= startRestartGroup.E(onNavigateBack) ? 16384 : 8192;
        }
        if ((196608 & changedFlags) == 0) {
            dirty |= startRestartGroup.E(onResult) ? 131072 : 65536;
        }
        CharsetManagerScreenViewModel viewModel2;
        // When the view model is defaulted, the caller's null is not checked and the lower flag
        // value is used; the bits are cleared below once a real view model is resolved.
        if ((changedFlags & 1572864) == 0) {
            int viewModelFlag;
            if ((defaultFlags & 64) == 0) {
                viewModel2 = viewModel;
                if (startRestartGroup.E(viewModel)) {
                    viewModelFlag = 1048576;
                } else {
                    viewModelFlag = 524288;
                }
            } else {
                viewModel2 = viewModel;
                viewModelFlag = 524288;
            }
            dirty |= viewModelFlag;
        } else {
            viewModel2 = viewModel;
        }
        // When this composer call returns false, the body is skipped and only the else branch
        // runs, so none of the view model setters run on that pass.
        if (startRestartGroup.p((599187 & dirty) != 599186, dirty & 1)) {
            startRestartGroup.F();
            // When bit 1 of `changedFlags` is set and the `N()` check is false, defaults are not
            // recomputed. The `viewModel` argument passed in is kept as it stands.
            if ((changedFlags & 1) != 0 && !startRestartGroup.N()) {
                startRestartGroup.K();
                if ((defaultFlags & 64) != 0) {
                    dirty &= -3670017;
                }
            } else {
                if (modifierDefault != 0) {
                    // `Modifier.Companion` is the empty modifier that the parameter falls back to.
                    modifier2 = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaultFlags & 64) != 0) {
                    // Default view model from the current ViewModelStoreOwner
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.c(startRestartGroup, 6);
                    // There is no fallback here: using the default view model with no owner in
                    // scope fails with this exception.
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that provide a default factory contribute their own creation extras;
                    // any other owner gets the empty extras.
                    androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    // The view model is looked up in the owner's store by its Kotlin class, so
                    // repeated compositions under the same owner share one instance.
                    viewModel2 = (CharsetManagerScreenViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.b(Reflection.getOrCreateKotlinClass(CharsetManagerScreenViewModel.class), viewModelStoreOwner, null, null, defaultViewModelCreationExtras, startRestartGroup, 0, 0);
                    dirty &= -3670017;
                }
            }
            startRestartGroup.w();
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.p(-234206071, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen (ComposeCharsetManagerScreen.kt:45)");
            }
            // `prepare` runs before the three setters, and the sequence repeats on every
            // non-skipped pass. Route values that change between compositions therefore reach the
            // view model again.
            CharsetManagerScreenViewModel.Companion.prepare(viewModel2);
            viewModel2.setInPanel(inPanel);
            viewModel2.setInitialCharset(initialCharset);
            viewModel2.setDefaultCharset(defaultCharset);
            // The top bar captures `inPanel` and `onNavigateBack` directly; its colour and back
            // action follow whatever values this pass received.
            androidx.compose.runtime.internal.ComposableLambda topBar = androidx.compose.runtime.internal.ComposableLambdaKt.d(1992742477, true, (Function2) (composer1, flags) -> ComposeCharsetManagerTopBar(inPanel, onNavigateBack, (Composer) composer1, (Integer) flags), startRestartGroup, 54);
            androidx.compose.ui.Modifier contentModifier = modifier2;
            // The same modifier goes to the `Scaffold` and, through `contentModifier`, to the
            // content lambda. There it is combined with the scaffold's padding values before the
            // fragment is placed.
            androidx.compose.material3.ScaffoldKt.f(modifier2, topBar, null, null, null, 0, 0L, 0L, null, androidx.compose.runtime.internal.ComposableLambdaKt.d(-1914576168, true, (Function3) (paddingValues, composer1, flags) -> CharsetManagerContent(contentModifier, onResult, onNavigateBack, (PaddingValues) paddingValues, (Composer) composer1, (Integer) flags), startRestartGroup, 54), startRestartGroup, (dirty & 14) | 805306416, 508);
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.o();
            }
        } else {
            startRestartGroup.K();
        }
        // A non-null scope receives a lambda that reruns this function with the resolved view
        // model and the original `changedFlags` and `defaultFlags`.
        ScopeUpdateScope endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            androidx.compose.ui.Modifier modifier3 = modifier2;
            CharsetManagerScreenViewModel viewModel3 = viewModel2;
            endRestartGroup.a((composer1, flags) -> restartComposeCharsetManagerScreen(modifier3, inPanel, initialCharset, defaultCharset, onNavigateBack, onResult, viewModel3, changedFlags, defaultFlags, (Composer) composer1, (Integer) flags));
        }
    }

    /**
     * Builds the top app bar; only the container colour is set here, and each other colour
     * argument is passed as `0L`. Example: with `inPanel` true the bar uses
     * `getPanelBackground()`, otherwise `getBackground()` from `ExtendedMaterialTheme`.
     */
    private static final Unit ComposeCharsetManagerTopBar(boolean inPanel, Function0 onNavigateBack, Composer composer, int changedFlags) {
        if (composer.p((changedFlags & 3) != 2, changedFlags & 1)) {
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.p(1992742477, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen.<anonymous> (ComposeCharsetManagerScreen.kt:54)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            if (inPanel) {
                composer.W(753305660);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getPanelBackground();
                composer.Q();
            } else {
                composer.W(753399869);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground();
                composer.Q();
            }
            TopAppBarColors topAppBarColors = topAppBarDefaults.i(containerColor, 0L, 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 18, 62);
            // The title and back icon come from shared singleton lambdas; the navigation icon
            // lambda is created per pass and captures `onNavigateBack`.
            androidx.compose.material3.AppBarKt.u(ComposableSingletons$CharsetManagerScreenKt.INSTANCE.getTopBarTitle(), null, androidx.compose.runtime.internal.ComposableLambdaKt.d(17658695, true, (Function2) (composer1, flags) -> CharsetManagerNavigationIcon(onNavigateBack, (Composer) composer1, (Integer) flags), composer, 54), null, 0.0F, null, topAppBarColors, null, composer, 390, 186);
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the back button, whose click handler sits in a remembered slot.
     */
    private static final Unit CharsetManagerNavigationIcon(Function0 onNavigateBack, Composer composer, int changedFlags) {
        if (composer.p((changedFlags & 3) != 2, changedFlags & 1)) {
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.p(17658695, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen.<anonymous>.<anonymous> (ComposeCharsetManagerScreen.kt:71)");
            }
            boolean changed = composer.V(onNavigateBack);
            Object rememberedValue = composer.C();
            // The click lambda is rebuilt when the composer's check on `onNavigateBack` is true or
            // the slot is still empty, so a new callback replaces the old one.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> invokeNavigateBack(onNavigateBack);
                composer.t(rememberedValue);
            }
            IconButtonKt.c((Function0) rememberedValue, null, false, null, null, null, ComposableSingletons$CharsetManagerScreenKt.INSTANCE.getBackIcon(), composer, 1572864, 62);
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps the callback so it can be returned as a `Function0` producing `Unit`.
     */
    private static final Unit invokeNavigateBack(Function0 onNavigateBack) {
        onNavigateBack.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Hosts `CharsetManagerFragment` inside the scaffold body. `innerPaddings` is the only
     * parameter tracked in `dirty`; the captured modifier and callbacks are not checked here.
     */
    private static final Unit CharsetManagerContent(androidx.compose.ui.Modifier modifier, Function1 onResult, Function0 onNavigateBack, PaddingValues innerPaddings, Composer composer, int changedFlags) {
        int dirty = changedFlags;
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        if ((changedFlags & 6) == 0) {
            dirty = (composer.V(innerPaddings) ? 4 : 2) | changedFlags;
        }
        if (composer.p((dirty & 19) != 18, dirty & 1)) {
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.p(-1914576168, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen.<anonymous> (ComposeCharsetManagerScreen.kt:81)");
            }
            // Padding is applied first, and the result is then stretched to the full available
            // width.
            androidx.compose.ui.Modifier fillMaxWidthModifier = androidx.compose.foundation.layout.SizeKt.f(PaddingKt.l(modifier, innerPaddings), 0.0F, 1, null);
            // The non-short-circuit `|` makes both composer calls run on every pass, whatever the
            // first one returns.
            boolean changed = composer.V(onResult) | composer.V(onNavigateBack);
            Object rememberedValue = composer.C();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // The bind lambda depends on both callbacks, so it is rebuilt if either changes.
                rememberedValue = (Function1) fragment -> bindCharsetManagerFragment(onResult, onNavigateBack, (CharsetManagerFragment) fragment);
                composer.t(rememberedValue);
            }
            Function1 onUpdate = (Function1) rememberedValue;
            composer.W(1765406104);
            // The fragment receives an empty argument bundle; the charsets reach the view model,
            // not the fragment's arguments. `onUpdate` attaches the listener to the fragment
            // instance.
            androidx.fragment.compose.AndroidFragmentKt.a(CharsetManagerFragment.class, fillMaxWidthModifier, FragmentStateKt.b(composer, 0), Bundle.EMPTY, onUpdate, composer, 0, 0);
            composer.Q();
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Replaces the fragment's charset listener with one built from the current callbacks.
     */
    private static final Unit bindCharsetManagerFragment(Function1 onResult, Function0 onNavigateBack, CharsetManagerFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.setOnCharsetChooseListener(new OnCharsetChooseListener() {
            @Override
            public void onCharsetChoose(String charset) {
                // The result is handed over before navigating back, so `deliverCharsetResult`
                // reads `navController.A()` before the pop or dismissal runs.
                onResult.invoke(charset);
                onNavigateBack.invoke();
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Reruns the screen from its restart scope. Bit 1 is ORed into `changedFlags` before the
     * conversion; `defaultFlags` passes through unchanged.
     */
    private static final Unit restartComposeCharsetManagerScreen(androidx.compose.ui.Modifier modifier, boolean inPanel, String initialCharset, String defaultCharset, Function0 onNavigateBack, Function1 onResult, CharsetManagerScreenViewModel viewModel, int changedFlags, int defaultFlags, Composer composer, int flags) {
        ComposeCharsetManagerScreen(modifier, inPanel, initialCharset, defaultCharset, onNavigateBack, onResult, viewModel, composer, RecomposeScopeImplKt.a(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Adds the charset picker destination to the graph, keyed by the `CharsetManagerRoute` class,
     * with an empty type map and no deep links. The navigation suite type arrives as the `String`
     * that carries its value.
     */
    public static final void registerCharsetManagerRoute(androidx.navigation.NavGraphBuilder $this$registerCharsetManagerRoute, NavController navController, String navigationSuiteType, Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter($this$registerCharsetManagerRoute, "$this$registerCharsetManagerRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // Forward and pop transitions share the same specs: both enter lambdas use
        // `enterTransition()` and both exit lambdas use `exitTransition()`, so opening and going
        // back animate alike.
        Function1 enterTransition = scope -> composableEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 exitTransition = scope -> composableExitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnterTransition = scope -> composablePopEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExitTransition = scope -> composablePopExitTransition((AnimatedContentTransitionScope) scope);
        androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.b(-681183126, true, (kotlin.jvm.functions.Function4) (animatedContentScope, backStackEntry, composer, flags) -> charsetManagerRouteContent(navigationSuiteType, navController, dismissDetailPane, (AnimatedContentScope) animatedContentScope, (androidx.navigation.NavBackStackEntry) backStackEntry, (Composer) composer, (Integer) flags));
        Map typeMap = kotlin.collections.MapsKt.emptyMap();
        List deepLinks = kotlin.collections.CollectionsKt.emptyList();
        androidx.navigation.compose.NavGraphBuilderKt.composable($this$registerCharsetManagerRoute, Reflection.getOrCreateKotlinClass(HostsNavGraphRoute.CharsetManagerRoute.class), typeMap, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (kotlin.jvm.functions.Function4) content);
    }

    /**
     * Each transition helper ignores its scope beyond the null check.
     */
    private static final EnterTransition composableEnterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return DialogAnimationSpecs.enterTransition();
    }

    private static final ExitTransition composableExitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return DialogAnimationSpecs.exitTransition();
    }

    private static final EnterTransition composablePopEnterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return DialogAnimationSpecs.enterTransition();
    }

    private static final ExitTransition composablePopExitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return DialogAnimationSpecs.exitTransition();
    }

    /**
     * Builds the destination's body for one back-stack entry; the route is decoded from that
     * entry's arguments into a `CharsetManagerRoute`.
     */
    private static final Unit charsetManagerRouteContent(String navigationSuiteType, NavController navController, Function0 dismissDetailPane, AnimatedContentScope $this$composable, androidx.navigation.NavBackStackEntry navBackStackEntry, Composer composer, int changedFlags) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        if (androidx.compose.runtime.ComposerKt.k()) {
            androidx.compose.runtime.ComposerKt.p(-681183126, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerCharsetManagerRoute.<anonymous> (ComposeCharsetManagerScreen.kt:105)");
        }
        HostsNavGraphRoute.CharsetManagerRoute route = (HostsNavGraphRoute.CharsetManagerRoute) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(HostsNavGraphRoute.CharsetManagerRoute.class));
        TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.d(2141568559, true, new Function3() {
            public final void invoke(String it, Composer composer1, int flags) {
                Intrinsics.checkNotNullParameter(it, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
                if (composer1.p((flags & 17) != 16, flags & 1)) {
                    if (androidx.compose.runtime.ComposerKt.k()) {
                        androidx.compose.runtime.ComposerKt.p(2141568559, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerCharsetManagerRoute.<anonymous>.<anonymous> (ComposeCharsetManagerScreen.kt:107)");
                    }
                    // The screen always fills the width; `inPanel` is true only when the suite
                    // type equals `NavigationSuiteType.Companion.c()`.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.f(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null);
                    boolean inPanel = NavigationSuiteType.l(navigationSuiteType, NavigationSuiteType.Companion.c());
                    String initialCharset = route.getInitialCharset();
                    String defaultCharset = route.getDefaultCharset();
                    // The back callback is rebuilt when `navController` or `dismissDetailPane`
                    // reports a change, and is reused otherwise.
                    boolean changed = composer1.E(navController) | composer1.V(dismissDetailPane);
                    Object rememberedValue = composer1.C();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (Function0) () -> navigateBackOrDismiss(navController, dismissDetailPane);
                        composer1.t(rememberedValue);
                    }
                    Function0 onNavigateBack = (Function0) rememberedValue;
                    // The result callback is keyed on `navController` and `route`, so a newly
                    // decoded route object yields a new callback capturing its purpose.
                    boolean changed2 = composer1.E(navController) | composer1.E(route);
                    Object rememberedValue2 = composer1.C();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = (Function1) charset -> deliverCharsetResult(navController, route, (String) charset);
                        composer1.t(rememberedValue2);
                    }
                    // Passing null with bit 64 in the default flags makes the screen fetch its
                    // view model from `LocalViewModelStoreOwner`.
                    ComposeCharsetManagerScreen(modifier, inPanel, initialCharset, defaultCharset, onNavigateBack, (Function1) rememberedValue2, null, composer1, 6, 64);
                    if (androidx.compose.runtime.ComposerKt.k()) {
                        androidx.compose.runtime.ComposerKt.o();
                    }
                    return;
                }
                composer1.K();
            }

            @Override
            public Object invoke(Object it, Object composer1, Object flags) {
                // Bridges the generic `invoke`: `o()` turns the `NavigationSuiteType` argument
                // back into the `String` form the typed overload takes.
                invoke(((NavigationSuiteType) it).o(), (Composer) composer1, ((Number) flags).intValue());
                return Unit.INSTANCE;
            }
        }, composer, 54), composer, 48);
        if (androidx.compose.runtime.ComposerKt.k()) {
            androidx.compose.runtime.ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    /**
     * Chooses how to leave the screen. When `A()` returns an entry, the back stack is popped; when
     * it returns null, `dismissDetailPane` runs instead.
     */
    private static final Unit navigateBackOrDismiss(NavController navController, Function0 dismissDetailPane) {
        if (navController.A() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    // Passes the chosen charset and its purpose back to the previous screen
    private static final Unit deliverCharsetResult(NavController navController, HostsNavGraphRoute.CharsetManagerRoute route, String charset) {
        // Nothing is written if `A()` returns null or that entry's handle is null.
        androidx.navigation.NavBackStackEntry backStackEntry = navController.A();
        if (backStackEntry != null) {
            SavedStateHandle savedStateHandle = backStackEntry.j();
            if (savedStateHandle != null) {
                // A null charset skips the result key but still writes the purpose. Example:
                // `"UTF-8"` sets both keys, while null sets only `CHARSET_PURPOSE_KEY`, leaving
                // any earlier `CHARSET_RESULT_KEY` value in place.
                if (charset != null) {
                    savedStateHandle.set("CHARSET_RESULT_KEY", charset);
                }
                savedStateHandle.set("CHARSET_PURPOSE_KEY", route.getSelectPurpose());
            }
        }
        return Unit.INSTANCE;
    }
}
