/*
 * Registers the key-host exporter destination on a navigation graph and composes its screen: a
 * scaffold with a back-button top bar around a hosted export fragment. The typed route is decoded
 * from the back stack entry and passed, with the panel flag, to composeSshKeyExporterScreen
 * through KeyHostExporterContent. That screen resolves a view model and passes its fragment
 * actions to handleExporterEvent, which turns NavigateBack and FinishFlow into the caller's
 * callbacks followed by onDataChanged. The fragment's arguments come from the SSH key looked up by
 * the route's local id, the route's host id, and an isInPanel flag. The same flag selects the top
 * bar's container color.
 */
package keychain2;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntryKt;
import kotlinx.coroutines.flow.Flow;

import com.server.auditor.ssh.client.navigation.sshkey.ExportSshKeyScreen;
import com.server.auditor.ssh.client.navigation.sshkey.ExportSshKeyScreenArgs;
import com.server.auditor.ssh.client.navigation.ui.compose.DefaultAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyExporterScreenViewModel;

import app.di.ServiceContainer;
import app.theme.ExtendedMaterialTheme;
import app.utils.ComposeExtensionsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class SshKeyExporterScreens {
    /**
     * str is the navigation suite type value. It reaches both TabletPanelWrapper and
     * KeyHostExporterContent, which derives the panel flag from it. All five arguments are
     * null-checked before the destination is added, so a null throws here rather than when the
     * route is shown.
     */
    public static final void registerKeyHostExporterRoute(NavGraphBuilder navGraphBuilder, final NavController navController, final String str, final Function0<Unit> onDataChanged, final Function0<Unit> dismissDetailPane) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerKeyHostExporterRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(str, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // With the typed composable overload, the arguments are: the route class, an empty type
        // map and no deep links. Then come the enter, exit, pop-enter and pop-exit transitions, a
        // null size transform, and the content.
        NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.KeyHostExporterRoute.class), MapsKt.emptyMap(), CollectionsKt.emptyList(), new Function1() {
            @Override
            public final Object invoke(Object obj) {
                EnterTransition registerKeyHostExporterRoute$lambda$0;
                registerKeyHostExporterRoute$lambda$0 = SshKeyExporterScreens.registerKeyHostExporterRoute$lambda$0((AnimatedContentTransitionScope) obj);
                return registerKeyHostExporterRoute$lambda$0;
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                ExitTransition registerKeyHostExporterRoute$lambda$1;
                registerKeyHostExporterRoute$lambda$1 = SshKeyExporterScreens.registerKeyHostExporterRoute$lambda$1((AnimatedContentTransitionScope) obj);
                return registerKeyHostExporterRoute$lambda$1;
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                EnterTransition registerKeyHostExporterRoute$lambda$2;
                registerKeyHostExporterRoute$lambda$2 = SshKeyExporterScreens.registerKeyHostExporterRoute$lambda$2((AnimatedContentTransitionScope) obj);
                return registerKeyHostExporterRoute$lambda$2;
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                ExitTransition registerKeyHostExporterRoute$lambda$3;
                registerKeyHostExporterRoute$lambda$3 = SshKeyExporterScreens.registerKeyHostExporterRoute$lambda$3((AnimatedContentTransitionScope) obj);
                return registerKeyHostExporterRoute$lambda$3;
            }
        }, null, (Function4) ComposableLambdaKt.b(-1827280683, true, new Function4() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                Unit registerKeyHostExporterRoute$lambda$8;
                registerKeyHostExporterRoute$lambda$8 = SshKeyExporterScreens.registerKeyHostExporterRoute$lambda$8(str, navController, dismissDetailPane, onDataChanged, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return registerKeyHostExporterRoute$lambda$8;
            }
        }));
    }

    /**
     * This destination enters and pop-exits with the default specs. It exits and pop-enters with
     * the dialog specs, which apply while another destination covers it and when it is shown
     * again.
     */
    private static final EnterTransition registerKeyHostExporterRoute$lambda$0(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return DefaultAnimationSpecs.INSTANCE.getEnterSpec();
    }

    private static final ExitTransition registerKeyHostExporterRoute$lambda$1(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    private static final EnterTransition registerKeyHostExporterRoute$lambda$2(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    private static final ExitTransition registerKeyHostExporterRoute$lambda$3(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return DefaultAnimationSpecs.INSTANCE.getExitSpec();
    }

    private static final Unit registerKeyHostExporterRoute$lambda$8(final String str, final NavController navController, final Function0 dismissDetailPane, final Function0 onDataChanged, AnimatedContentScope composable, final NavBackStackEntry navBackStackEntry, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        if (ComposerKt.k()) {
            ComposerKt.p(-1827280683, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerKeyHostExporterRoute.<anonymous> (ComposeSshKeyExporterScreen.kt:143)");
        }
        // toRoute rebuilds the typed route from the entry's arguments, so id and hostId are
        // whatever the navigation call supplied.
        final KeychainNavGraphRoute.KeyHostExporterRoute keyHostExporterRoute = (KeychainNavGraphRoute.KeyHostExporterRoute) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.KeyHostExporterRoute.class));
        // dismissDetailPane fills KeyHostExporterContent's onBackClick slot. As a result, back
        // pops the stack or dismisses the pane, and finish always dismisses the pane. Key
        // 1605480922 matches the trace key used in composeContent.
        TabletPanelWrapper.TabletPanelWrapper(str, (Function3) ComposableLambdaKt.d(1605480922, true, new KeyHostExporterContent(str, keyHostExporterRoute, navController, dismissDetailPane, onDataChanged), composer, 54), composer, 48);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    /**
     * i10 holds three bits per parameter starting at bit 1: route at bits 1–3, z10 at 4–6,
     * modifier at 7–9, onBackClick at 10–12, and so on. i11 marks defaulted parameters, with 4 for
     * the modifier and 64 for the view model.
     */
    public static final void composeSshKeyExporterScreen(final KeychainNavGraphRoute.KeyHostExporterRoute route, final boolean z10, Modifier modifier, final Function0<Unit> onBackClick, final Function0<Unit> onDataChanged, final Function0<Unit> onFinishFlow, SshKeyExporterScreenViewModel sshKeyExporterScreenViewModel, Composer composer, final int i10, final int i11) {
        int i12 = i10;
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(onFinishFlow, "onFinishFlow");
        Composer g10 = composer.g(-252426543);
        // Bit 3 of i10 chooses between g10.V and g10.E for the route. The result writes 4 when the
        // chosen call returns true and 2 otherwise, and i10's own bits are kept.
        if ((i10 & 6) == 0) {
            i12 = (((i10 & 8) == 0 ? g10.V(route) : g10.E(route)) ? 4 : 2) | i10;
        }
        if ((i10 & 48) == 0) {
            i12 |= g10.a(z10) ? 32 : 16;
        }
        int i13 = i11 & 4;
        if (i13 != 0) {
            // A defaulted modifier gets 384 without any check, because the value used will be
            // Modifier.Companion.
            i12 |= 384;
        } else if ((i10 & 384) == 0) {
            i12 |= g10.V(modifier) ? 256 : 128;
        }
        if ((i10 & 3072) == 0) {
            i12 |= g10.E(onBackClick) ? 2048 : 1024;
        }
        if ((i10 & 24576) == 0) {
            i12 |= g10.E(onDataChanged) ? 16384 : 8192;
        }
        if ((196608 & i10) == 0) {
            i12 |= g10.E(onFinishFlow) ? 131072 : 65536;
        }
        SshKeyExporterScreenViewModel sshKeyExporterScreenViewModel2 = sshKeyExporterScreenViewModel;
        if ((1572864 & i10) == 0) {
            // The && skips g10.E when bit 6 of i11 is set, so a defaulted view model always
            // records 524288.
            i12 |= ((i11 & 64) == 0 && g10.E(sshKeyExporterScreenViewModel2)) ? 1048576 : 524288;
        }
        Modifier modifier2 = modifier;
        // 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, the lower flag for each of the
        // seven parameters. The first argument is false only when all of those bits are set and
        // bit 0 is clear.
        if (g10.p((599187 & i12) != 599186, i12 & 1)) {
            g10.F();
            // When bit 0 of i10 is set and g10.N() is false, defaults are not recomputed.
            // Otherwise a defaulted modifier becomes Modifier.Companion and a defaulted view model
            // is created.
            if ((i10 & 1) != 0 && !g10.N()) {
                g10.K();
                if ((i11 & 64) != 0) {
                    // 0x380000 is 524288 + 1048576 + 2097152, which is bits 19–21. Clearing them
                    // drops the view model's flags when the instance in use was not the caller's
                    // argument.
                    i12 &= ~0x380000;
                }
            } else {
                if (i13 != 0) {
                    modifier2 = Modifier.Companion;
                }
                if ((i11 & 64) != 0) {
                    // Default view model comes from the current ViewModelStoreOwner.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.c(g10, 6);
                    if (owner == null) {
                        // A default view model cannot be created without an owner, so composing
                        // outside any ViewModelStoreOwner fails here.
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // An owner with a default factory supplies its creation extras; any other
                    // owner gets CreationExtras.Empty.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    sshKeyExporterScreenViewModel2 = (SshKeyExporterScreenViewModel) ViewModelKt.b(Reflection.getOrCreateKotlinClass(SshKeyExporterScreenViewModel.class), owner, null, null, extras, g10, 0, 0);
                    i12 &= ~0x380000;
                }
            }
            g10.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-252426543, i12, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyExporterScreen (ComposeSshKeyExporterScreen.kt:50)");
            }
            // bind runs on every pass through this branch, before the fragment action flow is
            // read.
            SshKeyExporterScreenViewModel.Companion.bind(sshKeyExporterScreenViewModel2);
            Flow fragmentActions = sshKeyExporterScreenViewModel2.getFragmentActions();
            // 7168, 57344 and 458752 cover the groups of onBackClick, onDataChanged and
            // onFinishFlow. Each comparison is true when its group holds the higher flag (2048,
            // 16384 or 131072), and | evaluates all three.
            boolean changedCallbacks = ((i12 & 7168) == 2048) | ((57344 & i12) == 16384) | ((458752 & i12) == 131072);
            Object C = g10.C();
            // The handler is rebuilt only when a callback changed or the value read back equals
            // Composer.Companion.a(). Otherwise the one from g10.C is reused.
            if (changedCallbacks || C == Composer.Companion.a()) {
                C = new Function1() {
                    @Override
                    public Object invoke(Object obj2) {
                        Unit handled;
                        handled = SshKeyExporterScreens.handleExporterEvent(onBackClick, onDataChanged, onFinishFlow, (SshKeyExporterScreenViewModel.FragmentAction) obj2);
                        return handled;
                    }
                };
                g10.t(C);
            }
            // The flow and the handler go to collectAsEffect; this is the only path from fragment
            // actions to handleExporterEvent.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1) C, g10, 0, 1);
            ComposableLambda topBar = ComposableLambdaKt.d(1076774549, true, new Function2() {
                @Override
                public Object invoke(Object obj2, Object obj3) {
                    Unit exporterScreenContent$lambda$1;
                    exporterScreenContent$lambda$1 = SshKeyExporterScreens.exporterScreenContent$lambda$1(onBackClick, z10, (Composer) obj2, ((Integer) obj3).intValue());
                    return exporterScreenContent$lambda$1;
                }
            }, g10, 54);
            // modifier3 is a final copy, so the content lambda captures the modifier after the
            // default was applied.
            final Modifier modifier3 = modifier2;
            // The same modifier is given to the scaffold and again, padded, to the fragment inside
            // it.
            ScaffoldKt.f(modifier2, topBar, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.d(-1101488224, true, new Function3() {
                @Override
                public Object invoke(Object obj2, Object obj3, Object obj4) {
                    Unit exporterScreenContent$lambda$2;
                    exporterScreenContent$lambda$2 = SshKeyExporterScreens.exporterScreenContent$lambda$2(route, modifier3, z10, (PaddingValues) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                    return exporterScreenContent$lambda$2;
                }
            }, g10, 54), g10, ((i12 >> 6) & 14) | 805306416, 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            g10.K();
        }
        final Modifier modifier4 = modifier2;
        // When g10.k() returns a scope, it gets a lambda that calls this method again with the
        // same arguments, i10 with bit 0 set, and the unchanged default mask i11.
        ScopeUpdateScope k10 = g10.k();
        if (k10 != null) {
            final SshKeyExporterScreenViewModel sshKeyExporterScreenViewModel3 = sshKeyExporterScreenViewModel2;
            k10.a(new Function2() {
                @Override
                public final Object invoke(Object obj2, Object obj3) {
                    Unit composeSshKeyExporterScreenRecomposed;
                    composeSshKeyExporterScreenRecomposed = SshKeyExporterScreens.composeSshKeyExporterScreenRecomposed(route, z10, modifier4, onBackClick, onDataChanged, onFinishFlow, sshKeyExporterScreenViewModel3, i10, i11, (Composer) obj2, ((Integer) obj3).intValue());
                    return composeSshKeyExporterScreenRecomposed;
                }
            });
        }
    }

    private static final Unit composeSshKeyExporterScreenRecomposed(KeychainNavGraphRoute.KeyHostExporterRoute route, boolean z10, Modifier modifier, Function0 onBackClick, Function0 onDataChanged, Function0 onFinishFlow, SshKeyExporterScreenViewModel sshKeyExporterScreenViewModel, int i10, int i11, Composer composer, int i12) {
        // Bit 0 of the original flags is forced on before they pass through
        // RecomposeScopeImplKt.a. i11 passes through unchanged.
        composeSshKeyExporterScreen(route, z10, modifier, onBackClick, onDataChanged, onFinishFlow, sshKeyExporterScreenViewModel, composer, RecomposeScopeImplKt.a(i10 | 1), i11);
        return Unit.INSTANCE;
    }

    private static final Unit exporterScreenContent$lambda$1(Function0 function0, boolean z10, Composer composer, int i10) {
        if (composer.p((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1076774549, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyExporterScreen.<anonymous> (ComposeSshKeyExporterScreen.kt:71)");
            }
            // The top bar is passed flags 0, so it computes its own change bits for both
            // arguments.
            sshKeyHostExporterTopAppBar(function0, z10, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Events are matched by equality against the two singleton instances, and any other
     * FragmentAction throws NoWhenBranchMatchedException. In both branches, onDataChanged
     * (function02) runs after the navigation callback.
     */
    private static final Unit handleExporterEvent(Function0 function0, Function0 function02, Function0 function03, SshKeyExporterScreenViewModel.FragmentAction event) {
        Intrinsics.checkNotNullParameter(event, "it");
        if (Intrinsics.areEqual(event, SshKeyExporterScreenViewModel.FragmentAction.NavigateBack.INSTANCE)) {
            // NavigateBack runs onBackClick (function0) first.
            function0.invoke();
            function02.invoke();
        } else {
            if (!Intrinsics.areEqual(event, SshKeyExporterScreenViewModel.FragmentAction.FinishFlow.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            // FinishFlow runs onFinishFlow (function03) instead of onBackClick.
            function03.invoke();
            function02.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit exporterScreenContent$lambda$2(KeychainNavGraphRoute.KeyHostExporterRoute keyHostExporterRoute, Modifier modifier, boolean z10, PaddingValues innerPaddings, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // Only innerPaddings gets a flag of its own: 4 when g10.V returns true, 2 otherwise. The
        // captured route, modifier and flag are not compared.
        if ((i10 & 6) == 0) {
            i10 |= composer.V(innerPaddings) ? 4 : 2;
        }
        // 19 = 16 + 2 + 1, so the condition is false only when bits 4 and 1 are set and bit 0 is
        // clear, as with flags 18.
        if (composer.p((i10 & 19) != 18, i10 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1101488224, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyExporterScreen.<anonymous> (ComposeSshKeyExporterScreen.kt:77)");
            }
            // The key record is read through ServiceContainer's adapter by the route's id on every
            // pass through this branch. It is then paired with the route's host id before the
            // bundle is built.
            Bundle bundle = new ExportSshKeyScreenArgs.Builder(ServiceContainer.getInstance().getSshKeyDBAdapter().getItemByLocalId(keyHostExporterRoute.getId()), keyHostExporterRoute.getHostId()).build().toBundle();
            Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
            // isInPanel is added after toBundle, beside the builder's arguments. It carries the
            // same z10 that picks the top bar color.
            bundle.putBoolean("isInPanel", z10);
            // The scaffold's paddings are applied to the caller's modifier first, and SizeKt.h is
            // applied to the result.
            Modifier fragmentModifier = SizeKt.h(PaddingKt.l(modifier, innerPaddings), 0.0f, 1, null);
            // The fragment call sits in its own replaceable group with key 1765406104.
            composer.startReplaceableGroup(1765406104);
            // FragmentNoOpAction is the Function1 given here, so the fragment gets its input only
            // from bundle.
            AndroidFragmentKt.a(ExportSshKeyScreen.class, fragmentModifier, FragmentStateKt.b(composer, 0), bundle, FragmentNoOpAction.INSTANCE, composer, 0, 0);
            composer.endReplaceableGroup();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final void sshKeyHostExporterTopAppBar(final Function0<Unit> function0, final boolean z10, Composer composer, final int i10) {
        int i11;
        Composer g10 = composer.g(341279352);
        // i10 carries function0 in bits 1–3 and z10 in bits 4–6. An empty group is filled from
        // g10.E or g10.a: 4 or 2 for the callback, 32 or 16 for the flag.
        if ((i10 & 6) == 0) {
            if (g10.E(function0)) {
                i11 = 4;
            } else {
                i11 = 2;
            }
            i11 |= i10;
        } else {
            i11 = i10;
        }
        if ((i10 & 48) == 0) {
            i11 |= g10.a(z10) ? 32 : 16;
        }
        // False only when the low five bits read 18: the callback's 2 and the flag's 16 with bit 0
        // clear.
        if (g10.p((i11 & 19) != 18, i11 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(341279352, i11, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyHostExporterTopAppBar (ComposeSshKeyExporterScreen.kt:103)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            // The panel variant takes panelBackground and the other takes background. Each sits
            // inside its own g10.W/g10.Q pair with a distinct key.
            if (z10) {
                g10.W(865786465);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(g10, 6).getPanelBackground();
                g10.Q();
            } else {
                g10.W(865864802);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(g10, 6).getBackground();
                g10.Q();
            }
            // containerColor is the only color given; the remaining color arguments are 0L.
            TopAppBarColors i12 = topAppBarDefaults.i(containerColor, 0L, 0L, 0L, 0L, 0L, g10, TopAppBarDefaults.$stable << 18, 62);
            ComposableLambda d10 = ComposableLambdaKt.d(-1694557454, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    Unit sshKeyHostExporterTopAppBar$lambda$0;
                    sshKeyHostExporterTopAppBar$lambda$0 = SshKeyExporterScreens.sshKeyHostExporterTopAppBar$lambda$0(function0, (Composer) obj, ((Integer) obj2).intValue());
                    return sshKeyHostExporterTopAppBar$lambda$0;
                }
            }, g10, 54);
            // The title comes from SshKeyExporterSingletons, the navigation slot from d10, and the
            // colors from i12.
            AppBarKt.u(SshKeyExporterSingletons.INSTANCE.getExportTitleLambda(), null, d10, null, 0.0f, null, i12, null, g10, 390, 186);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            g10.K();
        }
        // When a scope is returned, it gets a lambda that calls this method again with the same
        // callback and flag and with i10's bit 0 set.
        ScopeUpdateScope k10 = g10.k();
        if (k10 != null) {
            k10.a(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    Unit sshKeyHostExporterTopAppBar$lambda$1;
                    sshKeyHostExporterTopAppBar$lambda$1 = SshKeyExporterScreens.sshKeyHostExporterTopAppBar$lambda$1(function0, z10, i10, (Composer) obj, ((Integer) obj2).intValue());
                    return sshKeyHostExporterTopAppBar$lambda$1;
                }
            });
        }
    }

    private static final Unit sshKeyHostExporterTopAppBar$lambda$0(final Function0 function0, Composer composer, int i10) {
        if (composer.p((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1694557454, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyHostExporterTopAppBar.<anonymous> (ComposeSshKeyExporterScreen.kt:121)");
            }
            // The click lambda depends only on function0. A new one is made when g10.V returns
            // true or the value read back equals Composer.Companion.a().
            boolean V = composer.V(function0);
            Object C = composer.C();
            if (V || C == Composer.Companion.a()) {
                C = new Function0() {
                    @Override
                    public Object invoke() {
                        Unit sshKeyHostExporterTopAppBar$lambda$0$lambda$0;
                        sshKeyHostExporterTopAppBar$lambda$0$lambda$0 = SshKeyExporterScreens.sshKeyHostExporterTopAppBar$lambda$0$lambda$0(function0);
                        return sshKeyHostExporterTopAppBar$lambda$0$lambda$0;
                    }
                };
                composer.t(C);
            }
            // The icon lambda comes from SshKeyExporterSingletons. The click forwards to
            // function0, which is the screen's onBackClick.
            IconButtonKt.c((Function0) C, null, false, null, null, null, SshKeyExporterSingletons.INSTANCE.getBackIconLambda(), composer, 1572864, 62);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit sshKeyHostExporterTopAppBar$lambda$0$lambda$0(Function0 function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit sshKeyHostExporterTopAppBar$lambda$1(Function0 function0, boolean z10, int i10, Composer composer, int i11) {
        sshKeyHostExporterTopAppBar(function0, z10, composer, RecomposeScopeImplKt.a(i10 | 1));
        return Unit.INSTANCE;
    }
}
