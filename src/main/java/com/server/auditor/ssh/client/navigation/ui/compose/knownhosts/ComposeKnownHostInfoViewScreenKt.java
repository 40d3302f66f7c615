/*
 * Defines the Compose screen that shows one known host and the navigation destination that opens
 * it. registerViewKnownHostRoute adds a ViewKnownHostRoute destination. Its content decodes the
 * route from the back stack entry and renders ViewKnownHostContent inside TabletPanelWrapper, and
 * that content calls ComposeKnownHostInfoViewScreen. The screen resolves its defaulted arguments
 * and obtains a KnownHostInfoViewScreenViewModel. It loads the known host from the database into
 * the view model and forwards the view model's ShowHostEditor actions to onShowHostEditorRequest.
 * It then draws a Scaffold whose top bar is KnownHostInfoViewerTopBar and whose body hosts
 * KnownHostInfoFragment, with inPanel flowing down to pick the bar color and navigation icon.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;

import android.os.Bundle;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.compose.NavGraphBuilderKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.KnownHost;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute;

import app.di.ServiceContainer;

import androidx.compose.ui.res.StringResources_androidKt;

import app.knownhosts.KnownHostInfoFragment;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import app.theme.ExtendedMaterialTheme;

import app.utils.ComposeExtensionsKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.filled.CloseKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public abstract class ComposeKnownHostInfoViewScreenKt {

    /**
     * Runs a no-argument callback and returns Unit; it is the click action of the top bar's icon
     * button, so tapping the icon calls onBackClick.
     */
    private static final Unit invokeCallback(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Draws the icon inside the top bar's icon button; the content description is
     * content_description_back for both the arrow and the close icon.
     */
    private static final Unit BackIcon(boolean inPanel, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1349495804, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostInfoViewerTopBar.<anonymous>.<anonymous> (ComposeKnownHostInfoViewScreen.kt:106)");
            }
            // Back arrow on a full screen, close icon inside a panel
            IconKt.e(!inPanel ? androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE) : CloseKt.getClose(androidx.compose.material.icons.Icons.INSTANCE.getDefault()),
                    StringResources_androidKt.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point for the top bar: calls KnownHostInfoViewerTopBar again with the original
     * changed value with bit 0 set, and with the same defaults mask.
     */
    private static final Unit KnownHostInfoViewerTopBarUpdate(boolean inPanel, Function0 onBackClick, int changed,
            int defaults, Composer composer, int updateChanged) {
        KnownHostInfoViewerTopBar(inPanel, onBackClick, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Registers the known-host viewer destination, typed as ViewKnownHostRoute, with no custom
     * argument types and no deep links. navigationSuiteType, onDataChanged, dismissDetailPane and
     * navController are captured by the content lambda and passed on to ViewKnownHostContent.
     */
    public static final void registerViewKnownHostRoute(NavGraphBuilder $this$registerViewKnownHostRoute,
            NavHostController navController, String navigationSuiteType, Function0 onDataChanged,
            Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter($this$registerViewKnownHostRoute, "$this$registerViewKnownHostRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType,
                "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // Forward and back navigation share the dialog animations: enter and pop-enter both use
        // DialogAnimationSpecs.enterTransition, and exit and pop-exit both use exitTransition.
        Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        // Whenever the destination is shown, this lambda runs ViewKnownHostRouteContent with the
        // animated scope and the back stack entry.
        ComposableLambda content = ComposableLambdaKt.b(-1033643709, true,
                (Function4) (scope, entry, entryComposer, entryChanged) -> ViewKnownHostRouteContent(
                navigationSuiteType, onDataChanged, dismissDetailPane, navController, (AnimatedContentScope) scope,
                (NavBackStackEntry) entry, (Composer) entryComposer, (Integer) entryChanged));
        Map typeMap = MapsKt.emptyMap();
        List deepLinks = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable($this$registerViewKnownHostRoute,
                Reflection.getOrCreateKotlinClass(KnownHostsNavGraphRoute.ViewKnownHostRoute.class), typeMap, deepLinks, enter, exit,
                popEnter, popExit, null, (Function4) content);
    }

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
     * Destination body: turns the back stack entry into a typed route and hands it, with the
     * captured callbacks, to ViewKnownHostContent inside the tablet panel wrapper.
     */
    private static final Unit ViewKnownHostRouteContent(String navigationSuiteType, Function0 onDataChanged,
            Function0 dismissDetailPane, NavHostController navController, AnimatedContentScope $this$composable,
            NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        if (ComposerKt.k()) {
            ComposerKt.p(-1033643709, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.registerViewKnownHostRoute.<anonymous> (ComposeKnownHostInfoViewScreen.kt:131)");
        }
        // toRoute rebuilds the ViewKnownHostRoute from the entry's arguments; its knownHostId is
        // the id ViewKnownHostContent later passes to the screen.
        KnownHostsNavGraphRoute.ViewKnownHostRoute route = (KnownHostsNavGraphRoute.ViewKnownHostRoute) NavBackStackEntryKt.toRoute(
                navBackStackEntry, Reflection.getOrCreateKotlinClass(KnownHostsNavGraphRoute.ViewKnownHostRoute.class));
        // navigationSuiteType goes both to the wrapper and to ViewKnownHostContent, which derives
        // the screen's inPanel flag from it.
        TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, (Function3) ComposableLambdaKt.d(1196013086, true,
                new ViewKnownHostContent(navigationSuiteType, route, onDataChanged, dismissDetailPane, navController),
                composer, 54), composer, 48);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    /**
     * Known host detail screen. The defaults mask marks defaulted parameters by position: 0x1
     * modifier, 0x20 onBackClick, 0x40 onOpenHost, 0x100 model. For example, ViewKnownHostContent
     * passes defaults 256, so only the view model is defaulted and is looked up here, while every
     * callback comes from the caller.
     */
    public static final void ComposeKnownHostInfoViewScreen(
            Modifier modifier,
            boolean inPanel,
            long knownHostId,
            Function0 onDataChanged,
            Function0 onFinishFlow,
            Function0 onBackClick,
            Function1 onOpenHost,
            Function1 onShowHostEditorRequest,
            KnownHostInfoViewScreenViewModel model,
            Composer composer,
            int changed,
            int defaults
    ) {
        // dirty holds one slot per tracked parameter: modifier 2 or 4, inPanel 16 or 32,
        // knownHostId 128 or 256, onBackClick 65536 or 131072, onShowHostEditorRequest 4194304 or
        // 8388608, model 33554432 or 67108864. The larger value is picked when the check on that
        // parameter returns true, and a slot that changed already fills is left as given.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(onFinishFlow, "onFinishFlow");
        Intrinsics.checkNotNullParameter(onShowHostEditorRequest, "onShowHostEditorRequest");
        Composer restartComposer = composer.g(-1649604046);
        int modifierDefault = defaults & 1;
        Modifier screenModifier;
        // A defaulted modifier fills its slot with 6, so the modifier check below is skipped; the
        // real default, Modifier.Companion, is assigned only later, in the branch that draws.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            screenModifier = modifier;
        } else if ((changed & 6) == 0) {
            screenModifier = modifier;
            dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
        } else {
            screenModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.a(inPanel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.d(knownHostId) ? 256 : 128;
        }
        int backClickDefault = defaults & 0x20;
        Function0 backClick;
        // A defaulted onBackClick fills its slot with 0x30000; the emptyAction default is put in
        // place further down.
        if (backClickDefault != 0) {
            dirty |= 0x30000;
            backClick = onBackClick;
        } else if ((0x30000 & changed) == 0) {
            backClick = onBackClick;
            dirty |= restartComposer.E(onBackClick) ? 131072 : 65536;
        } else {
            backClick = onBackClick;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= restartComposer.E(onShowHostEditorRequest) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            // The model slot takes 33554432 whenever bit 0x100 of defaults is set, whatever object
            // was passed, and takes 67108864 only for a caller-supplied model whose check returns
            // true.
            dirty |= (defaults & 0x100) == 0 && restartComposer.E(model) ? 67108864 : 33554432;
        }
        KnownHostInfoViewScreenViewModel viewModel;
        Function1 openHost;
        // The mask 0x2410093 keeps bit 0 and the low bit of each tracked slot. It equals 37814418
        // (0x2410092) only when every slot holds its smaller value and bit 0 is clear, and only
        // that case goes to the else branch, which keeps the passed values without drawing.
        // onDataChanged, onFinishFlow and onOpenHost have no slot and play no part in this test.
        if (restartComposer.p((dirty & 0x2410093) != 37814418, dirty & 1)) {
            restartComposer.F();
            // Bit 0 of changed is set on re-entry through ComposeKnownHostInfoViewScreenUpdate;
            // the values handed back then are those resolved on an earlier pass, so they are kept
            // and defaults are not applied again.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                if ((defaults & 0x100) != 0) {
                    // 0xf1ffffff clears bits 25 to 27, the model slot, whenever the view model
                    // comes from the defaults path; the view model lookup below does the same.
                    dirty &= 0xf1ffffff;
                }
                openHost = onOpenHost;
                viewModel = model;
            } else {
                // Defaults resolved here, each only when its bit in defaults is set:
                // Modifier.Companion for the modifier, emptyAction for onBackClick and ignoreValue
                // for onOpenHost.
                if (modifierDefault != 0) {
                    screenModifier = Modifier.Companion;
                }
                if (backClickDefault != 0) {
                    Object remembered = restartComposer.C();
                    if (remembered == Composer.Companion.a()) {
                        remembered = (Function0) () -> emptyAction();
                        restartComposer.t(remembered);
                    }
                    backClick = (Function0) remembered;
                }
                if ((defaults & 0x40) != 0) {
                    Object remembered = restartComposer.C();
                    if (remembered == Composer.Companion.a()) {
                        remembered = (Function1) value -> ignoreValue(value);
                        restartComposer.t(remembered);
                    }
                    openHost = (Function1) remembered;
                } else {
                    openHost = onOpenHost;
                }
                if ((defaults & 0x100) != 0) {
                    // The view model comes from the current LocalViewModelStoreOwner; with no
                    // owner in scope the screen throws IllegalStateException.
                    ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // An owner with a default factory supplies its own creation extras; any other
                    // owner gets CreationExtras.Empty.
                    androidx.lifecycle.viewmodel.CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    viewModel = (KnownHostInfoViewScreenViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(KnownHostInfoViewScreenViewModel.class), owner, null, null, extras,
                            restartComposer, 0, 0);
                    dirty &= 0xf1ffffff;
                } else {
                    viewModel = model;
                }
            }
            restartComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-1649604046, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.ComposeKnownHostInfoViewScreen (ComposeKnownHostInfoViewScreen.kt:50)");
            }
            // These three calls run on every pass that reaches this branch. The view model is
            // registered with its companion, told whether it sits in a panel, and given a new
            // KnownHost built from the database row whose local id is knownHostId.
            KnownHostInfoViewScreenViewModel.Companion.register(viewModel);
            viewModel.setInPanel(inPanel);
            viewModel.setKnownHost(new KnownHost(
                    ServiceContainer.getInstance().getKnownHostsDBAdapter().getItemByLocalId(knownHostId)));
            kotlinx.coroutines.flow.Flow fragmentActions = viewModel.getFragmentActions();
            // The onShowHostEditorRequest slot spans bits 22 to 24 (0x1c00000) and equals 8388608
            // only when its check at the top picked the larger value. The handler is rebuilt
            // around the current callback in that case, and also when the stored object is still
            // the Composer.Companion.a() value.
            boolean editorRequestChanged = (0x1c00000 & dirty) == 8388608;
            Object actionHandler = restartComposer.C();
            if (editorRequestChanged || actionHandler == Composer.Companion.a()) {
                actionHandler = (Function1) action -> handleViewModelEvent(onShowHostEditorRequest,
                        (KnownHostInfoViewScreenViewModel.FragmentAction) action);
                restartComposer.t(actionHandler);
            }
            // Each action from the view model's fragmentActions flow goes through
            // handleViewModelEvent.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1) actionHandler, restartComposer, 0, 1);
            // backClick is copied to a local so the top-bar lambda captures the resolved callback,
            // which may be the emptyAction default.
            Function0 topBarBackClick = backClick;
            ComposableLambda topBar = ComposableLambdaKt.d(-721221138, true,
                    (Function2) (topBarComposer, topBarChanged) -> ComposeKnownHostInfoViewScreenContent(inPanel,
                    topBarBackClick, (Composer) topBarComposer, (Integer) topBarChanged), restartComposer, 54);
            Modifier bodyModifier = Modifier.Companion;
            // The modifier is applied to the Scaffold only; the body around the fragment starts
            // from a plain Modifier.
            ScaffoldKt.f(screenModifier, topBar, null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.d(1694505347, true,
                    (Function3) (paddings, bodyComposer, bodyChanged) -> ScreenBody(bodyModifier,
                    (PaddingValues) paddings, (Composer) bodyComposer, (Integer) bodyChanged),
                    restartComposer, 54), restartComposer, dirty & 0xe | 0x30000030, 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
            viewModel = model;
            openHost = onOpenHost;
        }
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            // The final copies give ComposeKnownHostInfoViewScreenUpdate the resolved modifier,
            // back callback, open-host callback and view model, along with the original changed
            // and defaults values, so a re-entry starts from them.
            Modifier finalModifier = screenModifier;
            Function0 finalBackClick = backClick;
            Function1 finalOpenHost = openHost;
            KnownHostInfoViewScreenViewModel finalViewModel = viewModel;
            updateScope.a((scopeComposer, scopeChanged) -> ComposeKnownHostInfoViewScreenUpdate(finalModifier,
                    inPanel, knownHostId, onDataChanged, onFinishFlow, finalBackClick, finalOpenHost,
                    onShowHostEditorRequest, finalViewModel, changed, defaults, (Composer) scopeComposer,
                    (Integer) scopeChanged));
        }
    }

    /**
     * Default for onBackClick when bit 0x20 of defaults is set; it returns Unit and has no effect.
     */
    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default for onOpenHost when bit 0x40 of defaults is set; it rejects a null argument and
     * otherwise ignores the value.
     */
    private static final Unit ignoreValue(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Maps a view model FragmentAction to a callback. ShowHostEditor passes its host id to
     * onShowHostEditorRequest, and any other subtype throws NoWhenBranchMatchedException, so a new
     * action type must be added here.
     */
    private static final Unit handleViewModelEvent(Function1 onShowHostEditorRequest,
            KnownHostInfoViewScreenViewModel.FragmentAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!(it instanceof KnownHostInfoViewScreenViewModel.FragmentAction.ShowHostEditor)) {
            throw new NoWhenBranchMatchedException();
        }
        onShowHostEditorRequest.invoke(((KnownHostInfoViewScreenViewModel.FragmentAction.ShowHostEditor) it).getHostId());
        return Unit.INSTANCE;
    }

    /**
     * Top-bar slot of the Scaffold: draws KnownHostInfoViewerTopBar with changed and defaults both
     * 0, so the bar always uses the onBackClick given here and never the emptyBackAction default.
     */
    private static final Unit ComposeKnownHostInfoViewScreenContent(boolean inPanel, Function0 onBackClick,
            Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-721221138, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.ComposeKnownHostInfoViewScreen.<anonymous> (ComposeKnownHostInfoViewScreen.kt:68)");
            }
            KnownHostInfoViewerTopBar(inPanel, onBackClick, composer, 0, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Scaffold body: hosts KnownHostInfoFragment, applying the Scaffold's inner padding to the
     * plain Modifier passed in by the screen.
     */
    private static final Unit ScreenBody(Modifier modifier, PaddingValues innerPaddings, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        if ((changed & 6) == 0) {
            changed |= composer.V(innerPaddings) ? 4 : 2;
        }
        if (composer.p((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1694505347, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.ComposeKnownHostInfoViewScreen.<anonymous> (ComposeKnownHostInfoViewScreen.kt:74)");
            }
            // The inner padding is applied before the size modifier, so the fragment stays clear
            // of the top bar.
            Modifier fragmentModifier = SizeKt.f(PaddingKt.l(modifier, innerPaddings), 0.0F, 1, null);
            composer.startReplaceableGroup(1765406104);
            // The fragment gets Bundle.EMPTY, so no known host id travels as a fragment argument;
            // the known host is set on the view model the screen registered. NoOpFragmentCallback
            // leaves the created fragment untouched.
            AndroidFragmentKt.a(KnownHostInfoFragment.class, fragmentModifier, FragmentStateKt.b(composer, 0),
                    Bundle.EMPTY, NoOpFragmentCallback.INSTANCE, composer, 0, 0);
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
     * Re-entry point for the screen: calls ComposeKnownHostInfoViewScreen with the saved
     * arguments, the original changed value with bit 0 set, and the same defaults mask.
     */
    private static final Unit ComposeKnownHostInfoViewScreenUpdate(Modifier modifier, boolean inPanel,
            long knownHostId, Function0 onDataChanged, Function0 onFinishFlow, Function0 onBackClick,
            Function1 onOpenHost, Function1 onShowHostEditorRequest, KnownHostInfoViewScreenViewModel model,
            int changed, int defaults, Composer composer, int updateChanged) {
        ComposeKnownHostInfoViewScreen(modifier, inPanel, knownHostId, onDataChanged, onFinishFlow, onBackClick,
                onOpenHost, onShowHostEditorRequest, model, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Top app bar for the screen. Bit 0x2 of defaults marks onBackClick as defaulted, which swaps
     * in emptyBackAction. inPanel picks the bar color and, through BackIcon, the navigation icon.
     * Slots in dirty: inPanel 2 or 4, onBackClick 16 or 32.
     */
    public static final void KnownHostInfoViewerTopBar(
            boolean inPanel,
            Function0 onBackClick,
            Composer composer,
            int changed,
            int defaults
    ) {
        int dirty = changed;
        Composer restartComposer = composer.g(2104928928);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(inPanel) ? 4 : 2) | changed;
        }
        int backClickDefault = defaults & 2;
        Function0 backClick;
        if (backClickDefault != 0) {
            dirty |= 0x30;
            backClick = onBackClick;
        } else if ((changed & 0x30) == 0) {
            backClick = onBackClick;
            dirty |= restartComposer.E(onBackClick) ? 32 : 16;
        } else {
            backClick = onBackClick;
        }
        // 0x13 keeps bit 0 and the low bits of both slots. The result is 18 only when both slots
        // hold their smaller values (2 and 16) and bit 0 is clear.
        if (restartComposer.p((dirty & 0x13) != 18, dirty & 1)) {
            if (backClickDefault != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> emptyBackAction();
                    restartComposer.t(remembered);
                }
                backClick = (Function0) remembered;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(2104928928, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostInfoViewerTopBar (ComposeKnownHostInfoViewScreen.kt:87)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            // Inside a panel the bar uses the theme's panel background color; on a full screen it
            // uses the container color.
            if (inPanel) {
                restartComposer.W(1415380057);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getPanelBackground();
                restartComposer.Q();
            } else {
                restartComposer.W(1415458394);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getContainer();
                restartComposer.Q();
            }
            TopAppBarColors colors = topAppBarDefaults.i(containerColor, 0L, 0L, 0L, 0L, 0L, restartComposer,
                    TopAppBarDefaults.$stable << 18, 62);
            Function0 navigationBackClick = backClick;
            // The title comes from KnownHostInfoComposableSingletons; the navigation icon lambda
            // captures the resolved back callback and inPanel.
            AppBarKt.u(KnownHostInfoComposableSingletons.INSTANCE.getTitle(), null,
                    ComposableLambdaKt.d(1723828198, true,
                    (Function2) (iconComposer, iconChanged) -> TopBarNavigationIcon(navigationBackClick, inPanel,
                    (Composer) iconComposer, (Integer) iconChanged), restartComposer, 54), null,
                    0.0F, null, colors, null, restartComposer, 390, 186);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            Function0 finalBackClick = backClick;
            updateScope.a((scopeComposer, scopeChanged) -> KnownHostInfoViewerTopBarUpdate(inPanel, finalBackClick,
                    changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Default back action used when bit 0x2 of defaults is set; it has no effect.
     */
    private static final Unit emptyBackAction() {
        return Unit.INSTANCE;
    }

    /**
     * Navigation icon slot: wraps onBackClick in the icon button's click action and draws BackIcon
     * as the button's content.
     */
    private static final Unit TopBarNavigationIcon(Function0 onBackClick, boolean inPanel, Composer composer,
            int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1723828198, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostInfoViewerTopBar.<anonymous> (ComposeKnownHostInfoViewScreen.kt:105)");
            }
            boolean backClickChanged = composer.V(onBackClick);
            Object onClick = composer.C();
            if (backClickChanged || onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> invokeCallback(onBackClick);
                composer.t(onClick);
            }
            IconButtonKt.c((Function0) onClick, null, false, null, null, null,
                    ComposableLambdaKt.d(-1349495804, true,
                    (Function2) (iconComposer, iconChanged) -> BackIcon(inPanel, (Composer) iconComposer,
                    (Integer) iconChanged), composer, 54), composer, 1572864,
                    62);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }
}
