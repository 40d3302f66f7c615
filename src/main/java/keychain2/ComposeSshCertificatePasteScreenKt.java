/*
 * Registers a navigation destination for pasting an SSH certificate and draws its screen.
 * registerPasteSshCertificateRoute adds the destination to a NavGraphBuilder with dialog
 * animations and routeContent as its content. routeContent decodes the route and hands it to
 * PasteSshCertificateRouteContent inside TabletPanelWrapper, which ends in
 * ComposeSshCertificatePasteScreen. That screen binds its view model, routes the view model's
 * fragment actions to the back and result callbacks, and lays out a Scaffold. The Scaffold's top
 * bar is PasteSshCertificateTopAppBar and its body hosts the CertificatePasteScreen fragment. Each
 * restartable composable registers a restart lambda that repeats the call with the same captured
 * arguments when only its own scope recomposes.
 */
package keychain2;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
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
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavGraphBuilderKt;

import app.theme.ExtendedMaterialTheme;
import app.utils.ComposeExtensionsKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen;
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreenArgs;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshCertificateScreenViewModel;

import java.util.List;
import java.util.Map;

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

/**
 * A static holder for the screen's composables and route registration; because it is abstract, it
 * is never instantiated.
 */
public abstract class ComposeSshCertificatePasteScreenKt {
    /**
     * Pop-enter transition for the destination. It returns the same dialog enter animation as
     * enterTransition, so returning to this screen animates the same way as opening it.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    /**
     * Pop-exit counterpart. It shares the dialog exit animation with exitTransition.
     */
    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    /**
     * Content of the registered destination. It decodes the typed route from the back stack entry
     * and passes the route, the navigation suite type, the controller and the dismiss callback to
     * PasteSshCertificateRouteContent. TabletPanelWrapper then calls that content with a
     * navigation suite type.
     */
    private static final Unit routeContent(String navigationSuiteType, NavController navController, Function0 dismissDetailPane,
            AnimatedContentScope animatedScope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        // The trace start and end calls only run while a composition trace is being recorded and
        // do not change the output.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-926903509, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerPasteSshCertificateRoute.<anonymous> (ComposeSshCertificatePasteScreen.kt:147)");
        }
        // The cast holds only because this lambda is registered for the PasteSshCertificateRoute
        // class, so the entry always belongs to that destination.
        KeychainNavGraphRoute.PasteSshCertificateRoute route = (KeychainNavGraphRoute.PasteSshCertificateRoute) NavBackStackEntryKt.toRoute(navBackStackEntry,
                Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.PasteSshCertificateRoute.class));
        // rememberComposableLambda keeps one lambda instance for this key across recompositions,
        // so the wrapper does not see a new content object on every pass.
        TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, (Function3) ComposableLambdaKt.rememberComposableLambda(984946054, true,
                new PasteSshCertificateRouteContent(route, navigationSuiteType, navController, dismissDetailPane), composer, 54),
                composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    // Hosts CertificatePasteScreen in a Scaffold and forwards the view model's actions to the callbacks.
    public static final void ComposeSshCertificatePasteScreen(String certificate, boolean isInPanel, boolean isFromPicker,
            Modifier modifier, Function0 onBackClick, Function1 onResult, SshCertificateScreenViewModel viewModel,
            Composer composer, int changed, int defaults) {
        // dirty collects the change bits for each parameter. Where the caller's changed value
        // already fills a parameter's slot, those bits are kept. Otherwise the composer compares
        // the value: for example, a new certificate string sets 4 in the lowest slot and an equal
        // one sets 2.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(certificate, "certificate");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // Opens a restart group so this call can later be recomposed on its own through the scope
        // registered at the end.
        Composer restartedComposer = composer.startRestartGroup(1589536851);
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.changed(certificate) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartedComposer.changed(isInPanel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartedComposer.changed(isFromPicker) ? 256 : 128;
        }
        // Bit 8 of defaults means the caller left the modifier out. Its slot is then filled with
        // 0xc00 so it is not compared, and Modifier.Companion replaces it in the defaults block
        // below.
        int modifierDefault = defaults & 8;
        Modifier screenModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            screenModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            screenModifier = modifier;
            dirty |= restartedComposer.changed(modifier) ? 2048 : 1024;
        } else {
            screenModifier = modifier;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartedComposer.changedInstance(onBackClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartedComposer.changedInstance(onResult) ? 131072 : 65536;
        }
        SshCertificateScreenViewModel screenViewModel;
        // Bit 0x40 of defaults means no view model was passed. Its slot is then marked unchanged
        // (524288) without a comparison, because the real instance is looked up later from
        // LocalViewModelStoreOwner.
        if ((0x180000 & changed) == 0) {
            int viewModelFlag;
            if ((defaults & 0x40) == 0) {
                screenViewModel = viewModel;
                if (restartedComposer.changedInstance(viewModel)) {
                    viewModelFlag = 1048576;
                } else {
                    viewModelFlag = 524288;
                }
            } else {
                screenViewModel = viewModel;
                viewModelFlag = 524288;
            }
            dirty |= viewModelFlag;
        } else {
            screenViewModel = viewModel;
        }
        // The body runs unless every parameter slot reports unchanged and the call is not forced
        // through bit 1. Otherwise the whole group is skipped and the previous output stays.
        if (restartedComposer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            restartedComposer.startDefaults();
            // On a forced re-entry whose defaults are still valid, the values chosen on the first
            // pass stand and the defaults block is skipped. The view model's bits are cleared when
            // it came from a default.
            if ((changed & 1) != 0 && !restartedComposer.getDefaultsInvalid()) {
                restartedComposer.skipToGroupEnd();
                dirty = (defaults & 0x40) != 0 ? dirty & ~0x380000 : dirty;
            } else {
                if (modifierDefault != 0) {
                    screenModifier = Modifier.Companion;
                }
                if ((defaults & 0x40) != 0) {
                    // The view model comes from the nearest ViewModelStoreOwner. If no owner is
                    // provided, the screen cannot be built and throws IllegalStateException.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartedComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that have a default factory supply their own creation extras; any
                    // other owner gets empty extras.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    screenViewModel = (SshCertificateScreenViewModel) ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(SshCertificateScreenViewModel.class), owner,
                            null, null, extras, restartedComposer, 0, 0);
                    // The view model's change bits are cleared because it was resolved here rather
                    // than passed in, so its slot carries no caller information.
                    dirty &= ~0x380000;
                }
            }
            restartedComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1589536851, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshCertificatePasteScreen (ComposeSshCertificatePasteScreen.kt:52)");
            }
            // The view model is bound before its fragment action flow is read on the next line.
            SshCertificateScreenViewModel.Companion.bind(screenViewModel);
            kotlinx.coroutines.flow.Flow fragmentActions = screenViewModel.getFragmentActions();
            // The action handler is rebuilt only when onBackClick or onResult is reported as a new
            // instance (bits 16384 and 131072 in their slots) or when nothing is stored yet.
            // Otherwise the remembered handler is passed again.
            int callbacksChanged = ((0xe000 & dirty) == 16384 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0);
            Object actionHandler = restartedComposer.rememberedValue();
            if (callbacksChanged != 0 || actionHandler == Composer.Companion.getEmpty()) {
                actionHandler = (Function1) action -> onViewModelAction(onBackClick, onResult,
                        (SshCertificateScreenViewModel.FragmentAction) action);
                restartedComposer.updateRememberedValue(actionHandler);
            }
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1) actionHandler, restartedComposer, 0, 1);
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(575965975, true,
                    (Function2) (slotComposer, slotChanged) -> topBarSlot(onBackClick, isFromPicker, isInPanel,
                    (Composer) slotComposer, (Integer) slotChanged), restartedComposer, 54);
            // screenModifier is reassigned above, so it is copied into a local that the content
            // lambda can capture.
            Modifier contentModifier = screenModifier;
            // The same modifier applies to the Scaffold and, with the scaffold's inner padding, to
            // the hosted fragment. The modifier's change bits are shifted down by nine to reach
            // the Scaffold's modifier slot.
            ScaffoldKt.f(screenModifier, topBar, null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(1095583842, true,
                    (Function3) (innerPaddings, slotComposer, slotChanged) -> screenContent(certificate, contentModifier,
                    isInPanel, (PaddingValues) innerPaddings, (Composer) slotComposer, (Integer) slotChanged),
                    restartedComposer, 54), restartedComposer, dirty >> 9 & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartedComposer.skipToGroupEnd();
        }
        // restartModifier and restartViewModel are fixed copies of the resolved locals, so the
        // restart lambda repeats the call with the values used in this pass.
        Modifier restartModifier = screenModifier;
        ScopeUpdateScope scope = restartedComposer.endRestartGroup();
        if (scope != null) {
            SshCertificateScreenViewModel restartViewModel = screenViewModel;
            scope.updateScope((Function2) (scopeComposer, scopeChanged) -> restartScreen(certificate, isInPanel, isFromPicker,
                    restartModifier, onBackClick, onResult, restartViewModel, changed, defaults, (Composer) scopeComposer,
                    (Integer) scopeChanged));
        }
    }

    /**
     * Maps each view model action to a callback. NavigateBack calls onBackClick, and ReturnResult
     * passes its result to onResult. Any other subtype throws NoWhenBranchMatchedException, so a
     * new FragmentAction subtype must be handled here.
     */
    private static final Unit onViewModelAction(Function0 onBackClick, Function1 onResult,
            SshCertificateScreenViewModel.FragmentAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (Intrinsics.areEqual(action, SshCertificateScreenViewModel.FragmentAction.NavigateBack.INSTANCE)) {
            onBackClick.invoke();
        } else if (action instanceof SshCertificateScreenViewModel.FragmentAction.ReturnResult) {
            onResult.invoke(((SshCertificateScreenViewModel.FragmentAction.ReturnResult) action).getResult());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Top bar slot. It has no inputs of its own apart from the captured values, so it is skipped
     * whenever changed reports no change and no forced run.
     */
    private static final Unit topBarSlot(Function0 onBackClick, boolean isFromPicker, boolean isInPanel,
            Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(575965975, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshCertificatePasteScreen.<anonymous> (ComposeSshCertificatePasteScreen.kt:72)");
            }
            PasteSshCertificateTopAppBar(onBackClick, isFromPicker, isInPanel, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body slot. It builds the fragment's argument bundle and hosts CertificatePasteScreen in the
     * space the Scaffold leaves after its top bar.
     */
    private static final Unit screenContent(String certificate, Modifier modifier, boolean isInPanel,
            PaddingValues innerPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // innerPaddings is the only slot input that gets compared; certificate, modifier and
        // isInPanel arrive through the lambda's captured values.
        if ((changed & 6) == 0) {
            changed = (composer.changed(innerPaddings) ? 4 : 2) | changed;
        }
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1095583842, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshCertificatePasteScreen.<anonymous> (ComposeSshCertificatePasteScreen.kt:79)");
            }
            // The argument builder takes only the certificate, so isInPanel is added to the same
            // bundle under its own key afterward.
            Bundle bundle = new CertificatePasteScreenArgs.Builder(certificate).build().toBundle();
            Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
            bundle.putBoolean("isInPanel", isInPanel);
            // Padding is applied before fillMaxSize, so the fragment fills the area inside the
            // inner padding rather than the full Scaffold.
            Modifier fragmentModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize$default(PaddingKt.padding(modifier, innerPaddings), 0.0F, 1, null);
            composer.startReplaceableGroup(1765406104);
            // rememberFragmentState keeps the fragment's state across recompositions.
            // EmptyFragmentConsumer means nothing is applied to the fragment once it is created.
            AndroidFragmentKt.AndroidFragment(CertificatePasteScreen.class, fragmentModifier,
                    FragmentStateKt.rememberFragmentState(composer, 0), bundle, EmptyFragmentConsumer.INSTANCE, composer, 0, 0);
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry. It forces the call by setting bit 1 and passes the stored flags through
     * updateChangedFlags, keeping the same defaults mask.
     */
    private static final Unit restartScreen(String certificate, boolean isInPanel, boolean isFromPicker, Modifier modifier,
            Function0 onBackClick, Function1 onResult, SshCertificateScreenViewModel viewModel, int changed, int defaults,
            Composer composer, int force) {
        ComposeSshCertificatePasteScreen(certificate, isInPanel, isFromPicker, modifier, onBackClick, onResult, viewModel,
                composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Top app bar with the title from SshCertificatePasteSingletons, a container color chosen by
     * isInPanel, and a navigation icon that calls onBackClick. It follows the same change-bit and
     * restart scheme as the screen.
     */
    private static final void PasteSshCertificateTopAppBar(Function0 onBackClick, boolean isFromPicker, boolean isInPanel,
            Composer composer, int changed) {
        int dirty = changed;
        Composer restartedComposer = composer.startRestartGroup(1990533644);
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.changedInstance(onBackClick) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartedComposer.changed(isFromPicker) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartedComposer.changed(isInPanel) ? 256 : 128;
        }
        if (restartedComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1990533644, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshCertificateTopAppBar (ComposeSshCertificatePasteScreen.kt:104)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            // In a panel the bar uses the panel background; otherwise it uses the screen
            // background. Each branch has its own replace group, so flipping isInPanel replaces
            // that group rather than mixing the two branches' slot state.
            if (isInPanel) {
                restartedComposer.startReplaceGroup(-625439027);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartedComposer, 6).getPanelBackground();
                restartedComposer.endReplaceGroup();
            } else {
                restartedComposer.startReplaceGroup(-625360690);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(restartedComposer, 6).getBackground();
                restartedComposer.endReplaceGroup();
            }
            // Only the container color is supplied; every other bar color keeps the
            // TopAppBarDefaults value.
            TopAppBarColors colors = topAppBarDefaults.i(containerColor, 0L, 0L, 0L, 0L, 0L, restartedComposer,
                    TopAppBarDefaults.$stable << 18, 62);
            AppBarKt.TopAppBar_GHTll3U(SshCertificatePasteSingletons.INSTANCE.getCertificateTitleLambda(), null,
                    ComposableLambdaKt.rememberComposableLambda(-424452858, true,
                    (Function2) (slotComposer, slotChanged) -> navigationIconSlot(onBackClick, isFromPicker, isInPanel,
                    (Composer) slotComposer, (Integer) slotChanged), restartedComposer, 54), null,
                    0.0F, null, colors, null, restartedComposer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartedComposer.skipToGroupEnd();
        }
        // Registers the restart lambda with the captured arguments and the changed value received
        // by this call.
        ScopeUpdateScope scope = restartedComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (scopeComposer, scopeChanged) -> restartTopAppBar(onBackClick, isFromPicker,
                    isInPanel, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Navigation icon slot. It wraps the icon in an IconButton whose click calls onBackClick.
     */
    private static final Unit navigationIconSlot(Function0 onBackClick, boolean isFromPicker, boolean isInPanel,
            Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-424452858, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshCertificateTopAppBar.<anonymous> (ComposeSshCertificatePasteScreen.kt:122)");
            }
            // The click lambda is remembered and rebuilt only when onBackClick changes, so
            // IconButton receives the same instance across recompositions.
            boolean onBackClickChanged = composer.changed(onBackClick);
            Object onClick = composer.rememberedValue();
            if (onBackClickChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> onNavigationIconClick(onBackClick);
                composer.updateRememberedValue(onClick);
            }
            IconButtonKt.IconButton((Function0) onClick, null, false, null, null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1920758312, true,
                    (Function2) (iconComposer, iconChanged) -> navigationIconContent(isFromPicker, isInPanel,
                    (Composer) iconComposer, (Integer) iconChanged), composer, 54), composer,
                    1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onNavigationIconClick(Function0 onBackClick) {
        onBackClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Both icons use the back content description. The arrow is the auto-mirrored variant, so it
     * flips in right-to-left layouts. Example: isInPanel true and isFromPicker false gives Close,
     * while isFromPicker true gives the arrow whatever isInPanel is.
     */
    private static final Unit navigationIconContent(boolean isFromPicker, boolean isInPanel, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1920758312, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshCertificateTopAppBar.<anonymous>.<anonymous> (ComposeSshCertificatePasteScreen.kt:123)");
            }
            // Inside a panel (unless opened from the picker) the button closes instead of going back.
            IconKt.e(!isFromPicker && isInPanel ? androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE) : androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.INSTANCE.getDefault()),
                    StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L,
                    composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Top bar restart entry. Like restartScreen, it forces the call with changed | 1.
     */
    private static final Unit restartTopAppBar(Function0 onBackClick, boolean isFromPicker, boolean isInPanel, int changed,
            Composer composer, int force) {
        PasteSshCertificateTopAppBar(onBackClick, isFromPicker, isInPanel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Adds the PasteSshCertificateRoute destination to the graph with dialog animations for all
     * four transitions and routeContent as its content. The content lambda captures the
     * controller, the suite type and the dismiss callback.
     */
    public static final void registerPasteSshCertificateRoute(NavGraphBuilder builder, NavController navController,
            String navigationSuiteType, Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(builder, "$this$registerPasteSshCertificateRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        Function1 enter = transitionScope -> enterTransition((AnimatedContentTransitionScope) transitionScope);
        Function1 exit = transitionScope -> exitTransition((AnimatedContentTransitionScope) transitionScope);
        Function1 popEnter = transitionScope -> popEnterTransition((AnimatedContentTransitionScope) transitionScope);
        Function1 popExit = transitionScope -> popExitTransition((AnimatedContentTransitionScope) transitionScope);
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-926903509, true,
                (Function4) (animatedScope, backStackEntry, routeComposer, routeChanged) -> routeContent(navigationSuiteType,
                navController, dismissDetailPane, (AnimatedContentScope) animatedScope, (NavBackStackEntry) backStackEntry,
                (Composer) routeComposer, (Integer) routeChanged));
        // The empty map and list mean the route declares no custom argument types and no deep
        // links. The null that follows leaves the size transform at its default.
        Map map = MapsKt.emptyMap();
        List list = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(builder,
                Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.PasteSshCertificateRoute.class), map, list,
                enter, exit, popEnter, popExit, null, (Function4) content);
    }

    /**
     * Enter transition for the destination; it is identical to popEnterTransition.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    /**
     * Exit transition for the destination; it is identical to popExitTransition.
     */
    private static final ExitTransition exitTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }
}
