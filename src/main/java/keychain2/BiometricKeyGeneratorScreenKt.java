/*
 * Builds the screen for generating a biometric SSH key and registers it as a navigation
 * destination. registerGenerateBiometricKeyRoute adds the route with dialog animations; its
 * destination reads the typed route from the back stack entry and renders
 * GenerateBiometricKeyRouteContent inside TabletPanelWrapper. ComposeBiometricKeyGeneratorScreen
 * takes or resolves its view model, collects the generate-button state and the fragment actions,
 * and lays out a Scaffold whose top bar is BiometricKeyGeneratorTopAppBar and whose body hosts the
 * GenerateBiometricKeyScreen fragment. The save button sends ActionButtonClicked to the view
 * model, and the resulting FragmentAction values are mapped by handleViewModelAction onto the
 * back, data-changed and key-edit callbacks.
 */
package keychain2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.PaddingKt;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.ScaffoldKt;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.fragments.sshkeys.GenerateBiometricKeyScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyGeneratorScreenViewModel;

import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.SharedFlow;

import androidx.fragment.compose.FragmentStateKt;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import app.theme.ExtendedMaterialTheme;

import app.utils.ComposeExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Holds only static functions, so there are no instances and no fields shared between calls.
 */
public abstract class BiometricKeyGeneratorScreenKt {

    /**
     * Body of the remembered save-click lambda built in ComposeBiometricKeyGeneratorScreen; every
     * click sends the same ActionButtonClicked instance, and the view model's reply arrives later
     * through getFragmentActions.
     */
    private static final Unit sendActionButtonClick(BiometricKeyGeneratorScreenViewModel biometricKeyGeneratorScreenViewModel) {
        biometricKeyGeneratorScreenViewModel.sendComposeAction(BiometricKeyGeneratorScreenViewModel.ComposeAction.ActionButtonClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Top-bar slot of the Scaffold. The enabled flag is read from the collected State here, inside
     * the slot, so the bar follows isGenerateButtonEnabled; function0 is the back handler and
     * function02 the save handler.
     */
    private static final Unit BiometricKeyGeneratorContent(Function0 function0, Function0 function02, boolean z11, boolean z12, State l6_2Var, Composer composer, int i11) {
        if (composer.p((i11 & 3) != 2, i11 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1431324370, i11, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeBiometricKeyGeneratorScreen.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:92)");
            }
            BiometricKeyGeneratorTopAppBar(readEnabledState(l6_2Var), function0, function02, z11, z12, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Content slot of the Scaffold. The two flags reach the fragment only as Bundle arguments
     * under the keys is_from_key_picker and isInPanel, and the caller's modifier is padded by the
     * Scaffold's inner padding before filling the width.
     */
    private static final Unit GenerateKeyFragmentHost(Modifier modifier, boolean z11, boolean z12, PaddingValues innerPaddings, Composer composer, int i11) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");

        // The padding gets change bits only when the caller left its slot (mask 6) empty: 4 or 2,
        // picked by the result of composer.V.
        if ((i11 & 6) == 0) {
            i11 |= composer.V(innerPaddings) ? 4 : 2;
        }
        if (composer.p((i11 & 19) != 18, i11 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(984402115, i11, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeBiometricKeyGeneratorScreen.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:101)");
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_key_picker", z11);
            bundle.putBoolean("isInPanel", z12);
            Modifier h11 = SizeKt.fillMaxWidth$default(PaddingKt.padding(modifier, innerPaddings), 0.0f, 1, null);
            composer.startReplaceableGroup(1765406104);
            // The fragment state comes from rememberFragmentState, so it is kept across
            // recompositions of this slot rather than created on each run.
            AndroidFragmentKt.AndroidFragment(GenerateBiometricKeyScreen.class, h11, FragmentStateKt.rememberFragmentState(composer, 0), bundle, ComposeSshKeyGeneratorScreenKt.NoOpFragmentConsumer.INSTANCE, composer, 0, 0);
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
     * Replay target for the screen's recompose scope: re-runs it with the captured arguments, with
     * bit 1 added to the original flags and the default mask i12 passed on unchanged.
     */
    private static final Unit recomposeScreen(String str, boolean z11, boolean z12, Modifier modifier, Function0 function0, Function0 function02, Function1 function1, BiometricKeyGeneratorScreenViewModel biometricKeyGeneratorScreenViewModel, int i11, int i12, Composer composer, int i13) {
        ComposeBiometricKeyGeneratorScreen(str, z11, z12, modifier, function0, function02, function1, biometricKeyGeneratorScreenViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(i11 | 1), i12);
        return Unit.INSTANCE;
    }

    /**
     * str carries the navigation suite type as a String and is handed on unchanged to the
     * destination and to TabletPanelWrapper; function0 is the data-changed callback and function02
     * dismisses the detail pane.
     */
    public static final void registerGenerateBiometricKeyRoute(NavGraphBuilder o1_2Var, final NavController r1_2Var, final String str, final Function0 function0, final Function0 function02) {
        Intrinsics.checkNotNullParameter(o1_2Var, "$this$registerGenerateBiometricKeyRoute");
        Intrinsics.checkNotNullParameter(r1_2Var, "navController");
        Intrinsics.checkNotNullParameter(str, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(function0, "onDataChanged");
        Intrinsics.checkNotNullParameter(function02, "dismissDetailPane");
        // The route's type map tells the navigation library how to encode and decode the route's
        // argument types.
        Map a11 = KeychainNavGraphRoute.GenerateBiometricKeyRoute.Companion.getTypeMap();
        Function1 function1 = obj -> enterTransition((AnimatedContentTransitionScope) obj);
        Function1 function12 = obj -> exitTransition((AnimatedContentTransitionScope) obj);
        Function1 function13 = obj -> popEnterTransition((AnimatedContentTransitionScope) obj);
        Function1 function14 = obj -> popExitTransition((AnimatedContentTransitionScope) obj);
        ComposableLambda s_2Var = ComposableLambdaKt.composableLambdaInstance(-1080810783, true,
                (Function4) (obj, obj2, obj3, obj4) -> GenerateBiometricKeyDestination(str, r1_2Var, function02, function0, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4));
        // No deep links are registered for this destination.
        List o11 = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(o1_2Var, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateBiometricKeyRoute.class), a11, o11, function1, function12, function13, function14, null, (Function4) s_2Var);
    }

    /**
     * Forward and back navigation share the same animations: both enter lambdas return
     * getEnterAnimation and both exit lambdas return getExitAnimation.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    /**
     * Destination body. toRoute decodes the typed GenerateBiometricKeyRoute from the back stack
     * entry on each run, and a new GenerateBiometricKeyRouteContent holding it is wrapped in the
     * remembered lambda with key 72977510.
     */
    private static final Unit GenerateBiometricKeyDestination(final String str, final NavController r1_2Var, final Function0 function0, final Function0 function02, AnimatedContentScope d_2Var, NavBackStackEntry navBackStackEntry, Composer composer, int i11) {
        Intrinsics.checkNotNullParameter(d_2Var, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        if (ComposerKt.k()) {
            ComposerKt.p(-1080810783, i11, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateBiometricKeyRoute.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:185)");
        }
        final KeychainNavGraphRoute.GenerateBiometricKeyRoute generateBiometricKeyRoute = (KeychainNavGraphRoute.GenerateBiometricKeyRoute) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateBiometricKeyRoute.class));
        TabletPanelWrapper.TabletPanelWrapper(str, (Function3) ComposableLambdaKt.rememberComposableLambda(72977510, true, new GenerateBiometricKeyRouteContent(generateBiometricKeyRoute, str, r1_2Var, function0, function02), composer, 54), composer, 48);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    /**
     * z11 shows the save action, z12 is the from-picker flag and z13 the in-panel flag; the last
     * two only affect the colours and the navigation icon.
     */
    private static final void BiometricKeyGeneratorTopAppBar(final boolean z11, final Function0 onBackClick, final Function0 function0, final boolean z12, final boolean z13, Composer composer, final int i11) {
        int i12;
        Composer g11 = composer.g(-1479950810);
        // Each parameter has a three-bit slot in the flags, starting at bit 1; when the caller's
        // slot is empty it is filled from the check on that argument, for example onBackClick gets
        // 32 or 16 in slot 48.
        if ((i11 & 6) == 0) {
            i12 = (g11.a(z11) ? 4 : 2) | i11;
        } else {
            i12 = i11;
        }
        if ((i11 & 48) == 0) {
            i12 |= g11.E(onBackClick) ? 32 : 16;
        }
        if ((i11 & 384) == 0) {
            i12 |= g11.E(function0) ? 256 : 128;
        }
        if ((i11 & 3072) == 0) {
            i12 |= g11.a(z12) ? 2048 : 1024;
        }
        if ((i11 & 24576) == 0) {
            i12 |= g11.a(z13) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, the lower value of all five slots with bit 0 clear; any
        // other combination makes the first argument to g11.p true.
        if (g11.p((i12 & 9363) != 9362, i12 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1479950810, i12, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BiometricKeyGeneratorTopAppBar (ComposeBiometricKeyGeneratorScreen.kt:130)");
            }
            TopAppBarDefaults lh_2Var = TopAppBarDefaults.INSTANCE;
            long p11;
            // In a panel the bar uses the panel background colour, otherwise the screen
            // background.
            if (z13) {
                g11.W(-1374990381);
                p11 = ExtendedMaterialTheme.INSTANCE.getColors(g11, 6).getPanelBackground();
                g11.Q();
            } else {
                g11.W(-1374912044);
                p11 = ExtendedMaterialTheme.INSTANCE.getColors(g11, 6).getBackground();
                g11.Q();
            }
            int i13 = TopAppBarDefaults.$stable;
            // Only the container colour is passed; the default mask 62 covers the next five
            // arguments, so the five 0L colours are not used as values.
            TopAppBarColors i14 = lh_2Var.i(p11, 0L, 0L, 0L, 0L, 0L, g11, i13 << 18, 62);
            ComposableSingletonsBiometricKeyGenerator composableSingletonsBiometricKeyGenerator = ComposableSingletonsBiometricKeyGenerator.INSTANCE;
            // The navigation-icon lambda captures onBackClick, z12 and z13, and the actions lambda
            // captures z11 and function0, so each slot receives only the values it uses.
            AppBarKt.TopAppBar_GHTll3U(composableSingletonsBiometricKeyGenerator.getTitleLambda(), null,
                    ComposableLambdaKt.rememberComposableLambda(713040288, true, (Function2) (obj, obj2) -> topAppBarNavigationIcon(onBackClick, z12, z13, (Composer) obj, (Integer) obj2), g11, 54),
                    ComposableLambdaKt.rememberComposableLambda(-146909481, true, (Function3) (obj, obj2, obj3) -> topAppBarActions(z11, function0, (RowScope) obj, (Composer) obj2, (Integer) obj3), g11, 54),
                    0.0f, null, i14, null, g11, 3462, 178);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            g11.K();
        }
        // Registers a replay with the original i11 so that a later recomposition can re-run this
        // bar on its own.
        ScopeUpdateScope j11 = g11.k();
        if (j11 != null) {
            j11.updateScope((obj, obj2) -> replayTopAppBar(z11, onBackClick, function0, z12, z13, i11, obj, obj2));
        }
    }

    /**
     * The click lambda is stored in the composer and rebuilt only when composer.V on function0 is
     * true or the stored value equals Composer.Companion.a().
     */
    private static final Unit topAppBarNavigationIcon(final Function0 function0, final boolean z11, final boolean z12, Composer composer, int i11) {
        if (composer.p((i11 & 3) != 2, i11 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(713040288, i11, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BiometricKeyGeneratorTopAppBar.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:148)");
            }
            boolean V = composer.V(function0);
            Object C = composer.C();
            if (V || C == Composer.Companion.a()) {
                C = (Function0) () -> onNavigationClick(function0);
                composer.t(C);
            }
            IconButtonKt.c((Function0) C, null, false, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1246637758, true, (Function2) (obj, obj2) -> navigationIconContent(z11, z12, (Composer) obj, (Integer) obj2), composer, 54),
                    composer, 1572864, 62);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onNavigationClick(Function0 function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * z11 is the from-picker flag and z12 the in-panel flag; the content description is the back
     * string even when the close icon is drawn.
     */
    private static final Unit navigationIconContent(boolean z11, boolean z12, Composer composer, int i11) {
        if (composer.p((i11 & 3) != 2, i11 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1246637758, i11, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BiometricKeyGeneratorTopAppBar.<anonymous>.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:149)");
            }
            // A close icon inside a panel unless opened from the key picker, otherwise a back arrow.
            IconKt.e((z11 || !z12) ? ArrowBackKt.getArrowBack(Icons.AutoMirrored.INSTANCE.getDefault()) : CloseKt.getClose(Icons.Filled.INSTANCE),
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
     * With z11 false nothing is placed in the actions row, so the save button is removed rather
     * than shown disabled.
     */
    private static final Unit topAppBarActions(boolean z11, final Function0 function0, RowScope topAppBarScope, Composer composer, int i11) {
        Intrinsics.checkNotNullParameter(topAppBarScope, "$this$TopAppBar");
        if (composer.p((i11 & 17) != 16, i11 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-146909481, i11, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BiometricKeyGeneratorTopAppBar.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:160)");
            }
            if (z11) {
                composer.W(-8623470);
                boolean V = composer.V(function0);
                Object C = composer.C();
                if (V || C == Composer.Companion.a()) {
                    C = (Function0) () -> onActionClick(function0);
                    composer.t(C);
                }
                // The save icon itself comes from the shared getSaveLambda instance, so only the
                // click handler depends on this call.
                IconButtonKt.c((Function0) C, null, false, null, null, null, ComposableSingletonsBiometricKeyGenerator.INSTANCE.getSaveLambda(), composer, 1572864, 62);
                composer.Q();
            } else {
                composer.W(-14794485);
                composer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onActionClick(Function0 function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Replay target for the top bar's recompose scope; bit 1 is added to the original flags before
     * the bar is run again.
     */
    private static final Unit replayTopAppBar(boolean z11, Function0 function0, Function0 function02, boolean z12, boolean z13, int i11, Composer composer, int i12) {
        BiometricKeyGeneratorTopAppBar(z11, function0, function02, z12, z13, composer, RecomposeScopeImplKt.updateChangedFlags(i11 | 1));
        return Unit.INSTANCE;
    }

    /**
     * Main screen entry. isFromPicker defaults to false, the modifier to Modifier.Companion and
     * the view model to the one resolved from LocalViewModelStoreOwner; the flags i13 collect one
     * three-bit slot per parameter for the checks below.
     */
    public static final void ComposeBiometricKeyGeneratorScreen(final String funnelId, boolean z11, final boolean z12, Modifier modifier, final Function0 function0, final Function0 function02, final Function1 function1, BiometricKeyGeneratorScreenViewModel biometricKeyGeneratorScreenViewModel, Composer composer, final int i11, final int i12) {
        int i13 = i11;
        Intrinsics.checkNotNullParameter(funnelId, "funnelId");
        Intrinsics.checkNotNullParameter(function0, "onBackClick");
        Intrinsics.checkNotNullParameter(function02, "onDataChanged");
        Intrinsics.checkNotNullParameter(function1, "onNavigateToKeyEdit");
        Composer g11 = composer.g(1935260018);
        // Bits of i12 mark parameters left at their defaults: 2 for isFromPicker, 8 for the modifier, 128 for the view model.
        int i14 = i12 & 2;
        if (i14 != 0) {
            i13 = i11 | 48;
        } else if ((i11 & 48) == 0) {
            i13 = (g11.a(z11) ? 32 : 16) | i11;
        }
        if ((i11 & 384) == 0) {
            i13 |= g11.a(z12) ? 256 : 128;
        }
        int i15 = i12 & 8;
        Modifier modifier2 = modifier;
        if (i15 != 0) {
            i13 |= 3072;
        } else if ((i11 & 3072) == 0) {
            i13 |= g11.V(modifier) ? 2048 : 1024;
        }
        if ((i11 & 24576) == 0) {
            i13 |= g11.E(function0) ? 16384 : 8192;
        }
        if ((i11 & 196608) == 0) {
            i13 |= g11.E(function02) ? 131072 : 65536;
        }
        if ((i11 & 1572864) == 0) {
            i13 |= g11.E(function1) ? 1048576 : 524288;
        }
        BiometricKeyGeneratorScreenViewModel biometricKeyGeneratorScreenViewModel2 = biometricKeyGeneratorScreenViewModel;
        if ((i11 & 12582912) == 0) {
            int i16;
            if ((i12 & 128) == 0) {
                i16 = g11.E(biometricKeyGeneratorScreenViewModel) ? 8388608 : 4194304;
            } else {
                i16 = 4194304;
            }
            i13 |= i16;
        }
        boolean z13 = z11;
        // 4793488 is the sum 16+128+1024+8192+65536+524288+4194304, the lower value of the seven
        // checked slots with bit 0 clear; any other combination makes the first argument to g11.p
        // true.
        if (g11.p((i13 & 4793489) != 4793488, i13 & 1)) {
            g11.F();
            // When bit 0 of i11 is set and g11.N() is false, the defaults are not applied again
            // and the values already held are used.
            if ((i11 & 1) != 0 && !g11.N()) {
                g11.K();
                if ((i12 & 128) != 0) {
                    // -29360129 is the complement of 29360128 (7 shifted left by 22), so this
                    // clears the view model's slot when the model came from the defaults.
                    i13 &= -29360129;
                }
            } else {
                if (i14 != 0) {
                    z13 = false;
                }
                modifier2 = i15 != 0 ? Modifier.Companion : modifier2;
                if ((i12 & 128) != 0) {
                    // Without a ViewModelStoreOwner the screen throws IllegalStateException;
                    // creation extras come from the owner's default factory when it has one and
                    // are empty otherwise.
                    ViewModelStoreOwner g12 = LocalViewModelStoreOwner.INSTANCE.getCurrent(g11, 6);
                    if (g12 == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras defaultViewModelCreationExtras = g12 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) g12).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    biometricKeyGeneratorScreenViewModel2 = (BiometricKeyGeneratorScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(BiometricKeyGeneratorScreenViewModel.class), g12, null, null, defaultViewModelCreationExtras, g11, 0, 0);
                    i13 &= -29360129;
                }
            }
            g11.w();
            if (ComposerKt.k()) {
                ComposerKt.p(1935260018, i13, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeBiometricKeyGeneratorScreen (ComposeBiometricKeyGeneratorScreen.kt:54)");
            }
            // attach runs on every pass of the body, before the view model's flows are read.
            BiometricKeyGeneratorScreenViewModel.Companion.attach(biometricKeyGeneratorScreenViewModel2);
            // Only the top-bar lambda reads this State, through readEnabledState.
            final State b12 = FlowExtKt.collectAsStateWithLifecycle(biometricKeyGeneratorScreenViewModel2.isGenerateButtonEnabled(), (androidx.lifecycle.LifecycleOwner) null, null, null, g11, 0, 7);
            SharedFlow fragmentActions = biometricKeyGeneratorScreenViewModel2.getFragmentActions();
            // The handler is rebuilt when onBackClick, onDataChanged, onNavigateToKeyEdit or
            // isFromPicker sits at its upper slot value (16384, 131072, 1048576, 32), the four
            // values it captures.
            boolean z17 = ((i13 & 57344) == 16384) | ((i13 & 458752) == 131072) | ((i13 & 3670016) == 1048576) | ((i13 & 112) == 32);
            Object C = g11.C();
            if (z17 || C == Composer.Companion.a()) {
                final boolean z18 = z13;
                C = (Function1) obj -> handleViewModelAction(function0, function02, function1, z18, (BiometricKeyGeneratorScreenViewModel.FragmentAction) obj);
                g11.t(C);
            }
            // Each FragmentAction emitted by the view model is passed to the remembered handler.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1) C, g11, 0, 1);
            boolean E = g11.E(biometricKeyGeneratorScreenViewModel2);
            Object C3 = g11.C();
            if (E || C3 == Composer.Companion.a()) {
                // The save lambda is rebuilt only when the check on the view model is true or
                // nothing usable is stored, so a new view model gets its own lambda.
                final BiometricKeyGeneratorScreenViewModel biometricKeyGeneratorScreenViewModel3 = biometricKeyGeneratorScreenViewModel2;
                C3 = (Function0) () -> sendActionButtonClick(biometricKeyGeneratorScreenViewModel3);
                g11.t(C3);
            }
            final Function0 function03 = (Function0) C3;
            final boolean z15 = z13;
            final Modifier modifier3 = modifier2;
            ComposableLambda d11 = ComposableLambdaKt.rememberComposableLambda(-1431324370, true,
                    (Function2) (obj, obj2) -> BiometricKeyGeneratorContent(function0, function03, z15, z12, b12, (Composer) obj, (Integer) obj2), g11, 54);
            ComposableLambda contentProvider = ComposableLambdaKt.rememberComposableLambda(984402115, true,
                    (Function3) (obj, obj2, obj3) -> GenerateKeyFragmentHost(modifier3, z15, z12, (PaddingValues) obj, (Composer) obj2, (Integer) obj3), g11, 54);
            // Shifting i13 right by 9 and masking with 14 moves the modifier slot from bits 10 to
            // 12 down to bits 1 to 3, e.g. 1024 becomes 2; 508 marks the seven arguments between
            // the top bar and the content as defaults.
            ScaffoldKt.f(modifier3, d11, null, null, null, 0, 0L, 0L, null, contentProvider, g11, i13 >> 9 & 14 | 805306416, 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            g11.K();
        }
        // The replay captures the resolved isFromPicker, modifier and view model but the original
        // i11 and i12. Bit 0 is set on replay, so the defaults branch is skipped unless g11.N() is
        // true.
        ScopeUpdateScope j11 = g11.k();
        if (j11 != null) {
            final boolean z16 = z13;
            final Modifier modifier4 = modifier2;
            final BiometricKeyGeneratorScreenViewModel biometricKeyGeneratorScreenViewModel4 = biometricKeyGeneratorScreenViewModel2;
            j11.updateScope((obj, obj2) -> recomposeScreen(funnelId, z16, z12, modifier4, function0, function02, function1, biometricKeyGeneratorScreenViewModel4, i11, i12, obj, obj2));
        }
    }

    /**
     * Unboxes the collected Boolean; it is called inside the top-bar slot, not in the screen body.
     */
    private static final boolean readEnabledState(State l6_2Var) {
        return ((Boolean) l6_2Var.getValue()).booleanValue();
    }

    /**
     * Finish calls the back callback and then onDataChanged. OpenKeyEdit builds an
     * EditBiometricKeyRoute and then calls onDataChanged. Any other action throws
     * NoWhenBranchMatchedException.
     */
    private static final Unit handleViewModelAction(final Function0 function0, Function0 function02, final Function1 function1, boolean z11, BiometricKeyGeneratorScreenViewModel.FragmentAction action) {
        SyncableModel sshKeyDBModel;
        SshKeyDBModel sshKeyDBModel2;
        String label;
        SshKeyDBModel sshKeyDBModel3;
        String publicKey;
        SshKeyDBModel sshKeyDBModel4;
        String datetime;
        Intrinsics.checkNotNullParameter(action, "it");
        if (Intrinsics.areEqual(action, BiometricKeyGeneratorScreenViewModel.FragmentAction.Finish.INSTANCE)) {
            function0.invoke();
            function02.invoke();
        } else if (action instanceof BiometricKeyGeneratorScreenViewModel.FragmentAction.OpenKeyEdit) {
            BiometricKeyGeneratorScreenViewModel.FragmentAction.OpenKeyEdit openKeyEdit = (BiometricKeyGeneratorScreenViewModel.FragmentAction.OpenKeyEdit) action;
            // Missing database fields fall back per field: with no SshKeyDBModel the route is
            // built as (null, "", "", "", certificate, extras, z11). The certificate and edit
            // extras are passed as they are, and z11 carries isFromPicker.
            function1.invoke(new KeychainNavGraphRoute.EditBiometricKeyRoute(
                    (sshKeyDBModel = openKeyEdit.getGeneratedKey().getSshKeyDBModel()) == null ? null : Long.valueOf(sshKeyDBModel.getIdInDatabase()),
                    ((sshKeyDBModel2 = openKeyEdit.getGeneratedKey().getSshKeyDBModel()) == null || (label = sshKeyDBModel2.getLabel()) == null) ? "" : label,
                    ((sshKeyDBModel3 = openKeyEdit.getGeneratedKey().getSshKeyDBModel()) == null || (publicKey = sshKeyDBModel3.getPublicKey()) == null) ? "" : publicKey,
                    ((sshKeyDBModel4 = openKeyEdit.getGeneratedKey().getSshKeyDBModel()) == null || (datetime = sshKeyDBModel4.getDatetime()) == null) ? "" : datetime,
                    openKeyEdit.getGeneratedKey().getCertificate(), openKeyEdit.getEditExtras(), z11));
            function02.invoke();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
