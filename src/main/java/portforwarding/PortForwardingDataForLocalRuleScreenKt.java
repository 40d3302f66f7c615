/*
 * Builds the local-forwarding data screen and registers it as a navigation destination.
 * registerPortAndAddressForLocalRuleRoute adds a composable destination for
 * PortAndAddressForLocalRuleRoute. Its content decodes the route, wraps it in TabletPanelWrapper
 * and renders it through PortAndAddressRouteContent, which calls
 * ComposablePortForwardingDataForLocalRuleScreen. That screen resolves defaulted parameters,
 * obtains its view model, and collects the view model's fragment actions to deliver results. It
 * then lays out a Scaffold with a cancelable top bar and a body hosting the
 * PortForwardingDataForLocalRule fragment, built from the wizard data. The private helpers are the
 * bodies of the lambdas, transitions and restart path used here.
 */
package portforwarding;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.ScaffoldKt;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForLocalRule;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForLocalRuleArgs;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingDataForLocalRuleScreenViewModel;

import app.utils.ComposeExtensionsKt;

import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import androidx.fragment.compose.FragmentStateKt;
import androidx.fragment.compose.AndroidFragmentKt;

import kotlinx.coroutines.flow.Flow;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.AnimatedContentScope;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public abstract class PortForwardingDataForLocalRuleScreenKt {
    /**
     * changed packs three bits per parameter: modifier 6, booleanValue 48, wizardData 384,
     * onCancelAction 3072, onResult 24576, view model 196608. defaults bits 1, 8, 16 and 32 mark
     * modifier, cancel, result and view model as omitted. wizardData must be non-null.
     */
    public static final void ComposablePortForwardingDataForLocalRuleScreen(Modifier modifier, final boolean booleanValue, final PortForwardingWizardData wizardData, Function0 onCancelAction, Function1 onResult, PortForwardingDataForLocalRuleScreenViewModel portForwardingDataForLocalRuleScreenViewModel, Composer composer, final int changed, final int defaults) {
        // Compose changed-flags for each parameter
        int dirty = changed;
        Intrinsics.checkNotNullParameter(wizardData, "wizardData");
        Composer group = composer.g(1316242810);
        int modifierDefault = defaults & 1;
        Modifier screenModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier sets its slot to 6 and skips the V check. Modifier.Companion is
            // substituted later, inside the default-resolution branch.
            dirty = changed | 6;
            screenModifier = modifier;
        } else if ((changed & 6) == 0) {
            screenModifier = modifier;
            // The slot becomes 4 when V(modifier) is true, else 2. For example, changed 0 with V
            // false yields 2.
            dirty = (group.V(modifier) ? 4 : 2) | changed;
        } else {
            screenModifier = modifier;
        }
        if ((changed & 48) == 0) {
            dirty |= group.a(booleanValue) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= group.E(wizardData) ? 256 : 128;
        }
        int cancelDefault = defaults & 8;
        Function0 cancelAction;
        if (cancelDefault != 0) {
            dirty |= 3072;
            cancelAction = onCancelAction;
        } else if ((changed & 3072) == 0) {
            cancelAction = onCancelAction;
            dirty |= group.E(onCancelAction) ? 2048 : 1024;
        } else {
            cancelAction = onCancelAction;
        }
        int resultDefault = defaults & 16;
        Function1 resultAction;
        if (resultDefault != 0) {
            dirty |= 24576;
            resultAction = onResult;
        } else if ((changed & 24576) == 0) {
            resultAction = onResult;
            dirty |= group.E(onResult) ? 16384 : 8192;
        } else {
            resultAction = onResult;
        }
        PortForwardingDataForLocalRuleScreenViewModel viewModel = portForwardingDataForLocalRuleScreenViewModel;
        if ((196608 & changed) == 0) {
            // A defaulted view model records 65536 whatever its value, since it is looked up
            // instead of checked with E.
            dirty |= (defaults & 32) == 0 ? group.E(viewModel) ? 131072 : 65536 : 65536;
        }
        // 74899 is 1+2+16+128+1024+8192+65536: bit 0 plus the lowest bit of every slot. The result
        // equals 74898 only when each slot holds the value written when its V, a or E check
        // returned false and bit 0 is clear. Only then does p get false, and K() runs at the end.
        if (group.p((74899 & dirty) != 74898, dirty & 1)) {
            group.F();
            // With bit 0 of changed set and N() false, defaults are not rebuilt. -458753 is ~(7 <<
            // 16) and clears the view-model slot when that parameter was defaulted.
            if ((changed & 1) != 0 && !group.N()) {
                group.K();
                dirty = (defaults & 32) != 0 ? dirty & -458753 : dirty;
            } else {
                if (modifierDefault != 0) {
                    screenModifier = Modifier.Companion;
                }
                if (cancelDefault != 0) {
                    // The no-op cancel lambda is created only when the stored value is
                    // Composer.Companion.a(), and reused after that.
                    Object remembered = group.C();
                    if (remembered == Composer.Companion.a()) {
                        remembered = (Function0) () -> defaultCancelAction();
                        group.t(remembered);
                    }
                    cancelAction = (Function0) remembered;
                }
                if (resultDefault != 0) {
                    Object remembered = group.C();
                    if (remembered == Composer.Companion.a()) {
                        remembered = (Function1) it -> defaultResultAction(it);
                        group.t(remembered);
                    }
                    resultAction = (Function1) remembered;
                }
                if ((defaults & 32) != 0) {
                    // Throws IllegalStateException when LocalViewModelStoreOwner supplies no
                    // owner. The owner's default creation extras are used only when it implements
                    // HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty is used.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.c(group, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    androidx.lifecycle.viewmodel.CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    viewModel = (PortForwardingDataForLocalRuleScreenViewModel) ViewModelKt.b(Reflection.getOrCreateKotlinClass(PortForwardingDataForLocalRuleScreenViewModel.class), owner, null, null, extras, group, 0, 0);
                    // Clears the view-model slot bits once the view model has been obtained.
                    dirty &= -458753;
                }
            }
            group.w();
            if (ComposerKt.k()) {
                ComposerKt.p(1316242810, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingDataForLocalRuleScreen (ComposablePortForwardingDataForLocalRuleScreen.kt:38)");
            }
            // Both calls run on every composition that reaches this branch, so a new booleanValue
            // reaches the view model without extra keys.
            PortForwardingDataForLocalRuleScreenViewModel.Companion.bind(viewModel);
            viewModel.setInPanel(booleanValue);
            // The controller may be null, and every use below checks for that.
            final SoftwareKeyboardController controller = (SoftwareKeyboardController) group.n(CompositionLocalsKt.r());
            Flow sharedFlow = viewModel.getFragmentActions();
            // 57344 is 7 << 13, the onResult slot. The handler is rebuilt when the controller
            // check is true or that slot equals 16384, the value written when E(onResult) returned
            // true.
            boolean actionKeysChanged = group.V(controller) | ((57344 & dirty) == 16384);
            Object remembered = group.C();
            if (actionKeysChanged || remembered == Composer.Companion.a()) {
                final Function1 onResultAction = resultAction;
                remembered = (Function1) action -> handleFragmentAction(controller, onResultAction, (PortForwardingDataForLocalRuleScreenViewModel.FragmentAction) action);
                group.t(remembered);
            }
            // Each element of the view model's fragment-action flow goes to the handler. The
            // handler turns DeliverResult into an onResult call.
            ComposeExtensionsKt.collectAsEffect(sharedFlow, null, (Function1) remembered, group, 0, 1);
            final Function0 topBarCancel = cancelAction;
            // Captures the resolved cancelAction, so a defaulted cancel still reaches the top bar.
            ComposableLambda topBar = androidx.compose.runtime.internal.ComposableLambdaKt.d(-26588610, true, (Function2) (innerComposer, flags) -> topBarContent(booleanValue, controller, topBarCancel, (Composer) innerComposer, (Integer) flags), group, 54);
            final Modifier contentModifier = Modifier.Companion;
            // Only the modifier's slot bits (dirty & 14) are forwarded from this screen's flags.
            // The content lambda receives the scaffold's padding values.
            ScaffoldKt.f(screenModifier, topBar, null, null, null, 0, 0L, 0L, null, androidx.compose.runtime.internal.ComposableLambdaKt.d(290950409, true, (Function3) (paddings, innerComposer, flags) -> scaffoldContent(wizardData, contentModifier, (PaddingValues) paddings, (Composer) innerComposer, (Integer) flags), group, 54), group, (dirty & 14) | 805306416, 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            group.K();
        }
        // When a scope exists, it gets a lambda that re-enters the screen. The lambda carries the
        // resolved modifier, callbacks and view model together with the original changed and
        // defaults.
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            final Modifier restartModifier = screenModifier;
            final Function0 restartCancel = cancelAction;
            final Function1 restartResult = resultAction;
            final PortForwardingDataForLocalRuleScreenViewModel restartViewModel = viewModel;
            scope.a((restartComposer, restartFlags) -> restartScreen(restartModifier, booleanValue, wizardData, restartCancel, restartResult, restartViewModel, changed, defaults, (Composer) restartComposer, (Integer) restartFlags));
        }
    }

    /**
     * Default onCancelAction, which does nothing.
     */
    private static final Unit defaultCancelAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default onResult: rejects null and otherwise ignores the result.
     */
    private static final Unit defaultResultAction(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return Unit.INSTANCE;
    }

    /**
     * Only DeliverResult is accepted; any other FragmentAction throws
     * NoWhenBranchMatchedException. a() on the controller runs before the result is forwarded, and
     * is skipped when the controller is null.
     */
    private static final Unit handleFragmentAction(SoftwareKeyboardController controller, Function1 onResult, PortForwardingDataForLocalRuleScreenViewModel.FragmentAction uiEvent) {
        Intrinsics.checkNotNullParameter(uiEvent, "it");
        if (!(uiEvent instanceof PortForwardingDataForLocalRuleScreenViewModel.FragmentAction.DeliverResult)) {
            throw new NoWhenBranchMatchedException();
        }
        if (controller != null) {
            controller.a();
        }
        onResult.invoke(((PortForwardingDataForLocalRuleScreenViewModel.FragmentAction.DeliverResult) uiEvent).getResult());
        return Unit.INSTANCE;
    }

    private static final Unit topBarContent(boolean inPanel, SoftwareKeyboardController controller, Function0 onCancel, Composer composer, int i) {
        // With i = 2, 2 != 2 is false and K() runs. With i = 3, the bar is drawn.
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-26588610, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingDataForLocalRuleScreen.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:55)");
            }
            // The title always comes from R.string.local_forwarding_title, whatever inPanel is.
            String title = StringResources_androidKt.b(R.string.local_forwarding_title, composer, 6);
            boolean keysChanged = composer.V(controller) | composer.V(onCancel);
            Object remembered = composer.C();
            // The back lambda is rebuilt when either V check is true or the stored value is
            // Composer.Companion.a().
            if (keysChanged || remembered == Composer.Companion.a()) {
                remembered = (Function0) () -> onTopBarBack(controller, onCancel);
                composer.t(remembered);
            }
            RuleWizardTopBarKt.RuleWizardTopBar(inPanel, title, (Function0) remembered, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls a() on the controller, when present, strictly before onCancel.
     */
    private static final Unit onTopBarBack(SoftwareKeyboardController controller, Function0 onCancel) {
        if (controller != null) {
            controller.a();
        }
        onCancel.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit scaffoldContent(PortForwardingWizardData portForwardingWizardData, Modifier modifier, PaddingValues innerPaddings, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // Fills the padding slot only when the caller left mask 6 empty: 4 when V(innerPaddings)
        // is true, else 2.
        if ((i & 6) == 0) {
            i |= composer.V(innerPaddings) ? 4 : 2;
        }
        // 19 keeps bit 0, the padding slot's low bit and bit 4. For example, i = 18 (padding value
        // 2 plus 16) gives 18, so nothing is drawn.
        if (composer.p((i & 19) != 18, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(290950409, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingDataForLocalRuleScreen.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:65)");
            }
            // The wizard data is turned into a Bundle through the args builder, and that bundle is
            // handed to the fragment.
            Bundle stateExtractor = new PortForwardingDataForLocalRuleArgs.Builder(portForwardingWizardData).build().toBundle();
            Intrinsics.checkNotNullExpressionValue(stateExtractor, "toBundle(...)");
            // innerPaddings is applied to the passed modifier before SizeKt.f, so the padding step
            // comes first.
            Modifier contentModifier = androidx.compose.foundation.layout.SizeKt.f(PaddingKt.l(modifier, innerPaddings), 0.0f, 1, null);
            // The replace group wraps only the fragment call.
            composer.startReplaceGroup(1765406104);
            AndroidFragmentKt.a(PortForwardingDataForLocalRule.class, contentModifier, FragmentStateKt.b(composer, 0), stateExtractor, NoOpFragmentCallback.INSTANCE, composer, 0, 0);
            composer.endReplaceGroup();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit restartScreen(Modifier modifier, boolean booleanValue, PortForwardingWizardData wizardData, Function0 onCancelAction, Function1 onResult, PortForwardingDataForLocalRuleScreenViewModel viewModel, int changed, int defaults, Composer composer, int flags) {
        // Bit 0 is added to changed before RecomposeScopeImplKt.a. On re-entry, the screen takes
        // the K() path at its defaults step unless N() is true; defaults is passed unchanged.
        ComposablePortForwardingDataForLocalRuleScreen(modifier, booleanValue, wizardData, onCancelAction, onResult, viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void registerPortAndAddressForLocalRuleRoute(NavGraphBuilder navGraphBuilder, final NavHostController navController, final String navigationSuiteType, final Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerPortAndAddressForLocalRuleRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // Entry from PortForwardingWizardData, so the route's wizard data field has a mapping when
        // the route is encoded and later decoded.
        Map typeMap = MapsKt.mapOf(PortForwardingWizardData.Companion.typeMapEntry());
        // Push and pop transitions share the same DialogAnimationSpecs enter and exit animations.
        Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.b(-1329133704, true, (Function4) (scope, entry, innerComposer, flags) -> routeContent(navigationSuiteType, navController, dismissDetailPane, (AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) innerComposer, (Integer) flags));
        List deepLinks = CollectionsKt.emptyList();
        // Registers the route class with the type map, an empty deep-link list, the four
        // transitions and the content lambda.
        androidx.navigation.compose.NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute.class), typeMap, deepLinks, enter, exit, popEnter, popExit, null, (kotlin.jvm.functions.Function4) content);
    }

    /**
     * Enter animation for forward navigation.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    /**
     * Exit animation for forward navigation.
     */
    private static final ExitTransition exitTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    /**
     * Pop enter reuses the forward enter animation.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    /**
     * Pop exit reuses the forward exit animation.
     */
    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    private static final Unit routeContent(String navigationSuiteType, NavHostController navHostController, Function0 dismissDetailPane, AnimatedContentScope composable, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        if (ComposerKt.k()) {
            ComposerKt.p(-1329133704, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortAndAddressForLocalRuleRoute.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:92)");
        }
        // toRoute rebuilds the typed route from the entry's arguments, relying on the type map
        // registered with the destination.
        PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute route = (PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute) androidx.navigation.NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute.class));
        // TabletPanelWrapper receives the suite type and a lambda backed by
        // PortAndAddressRouteContent, which carries the decoded route and the callbacks.
        TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.d(1717494845, true, new PortAndAddressRouteContent(navigationSuiteType, route, navHostController, dismissDetailPane), composer, 54), composer, 48);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }
}
