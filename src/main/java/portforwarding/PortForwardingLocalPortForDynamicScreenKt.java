/*
 * Registers the typed destination for local-port dynamic forwarding rules and draws its screen.
 * registerLocalPortForDynamicRuleRoute adds the route to a NavGraphBuilder with dialog animations,
 * and routeContent decodes the route and wraps a NavRouteContent in a TabletPanelWrapper that
 * calls ComposePortForwardingLocalPortForDynamicScreen. That screen resolves its defaults and view
 * model and passes Navigate actions from the model's fragment-action flow to onNavigate. It lays
 * out a Scaffold whose top bar is RuleWizardTopBar and whose body hosts the
 * PortForwardingDynamicRuleLocalPort fragment with the wizard data as arguments.
 */
package portforwarding;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.ScaffoldKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleLocalPort;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleLocalPortArgs;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalPortForDynamicViewModel;

import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.fragment.compose.FragmentStateKt;
import androidx.fragment.compose.AndroidFragmentKt;

import kotlinx.coroutines.flow.Flow;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.utils.ComposeExtensionsKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public abstract class PortForwardingLocalPortForDynamicScreenKt {
    /**
     * Each adapter from here through popEnterTransitionAdapter only delegates to its private
     * helper with the same arguments; the lambdas built in this class call these adapters, not the
     * helpers.
     */
    public static Unit dynamicRuleContentAdapter(PortForwardingWizardData portForwardingWizardData, Modifier modifier, PaddingValues innerPaddings, Composer composer, int changed) {
        return DynamicRuleContent(portForwardingWizardData, modifier, innerPaddings, composer, changed);
    }

    public static ExitTransition popExitTransitionAdapter(AnimatedContentTransitionScope scope) {
        return popExitTransition$lambda$3(scope);
    }

    public static ExitTransition exitTransitionAdapter(AnimatedContentTransitionScope scope) {
        return exitTransition$lambda$1(scope);
    }

    public static Unit screenTopBarAdapter(boolean inPanel, Function0 function0, Composer composer, int changed) {
        return ScreenTopBar(inPanel, function0, composer, changed);
    }

    public static Unit screenRestartAdapter(Modifier modifier, boolean inPanel, PortForwardingWizardData portForwardingWizardData, Function0 function0, Function1 function1,
            PortForwardingLocalPortForDynamicViewModel portForwardingLocalPortForDynamicViewModel, int changed, int defaults, Composer composer, int updated) {
        return restartScreen(modifier, inPanel, portForwardingWizardData, function0, function1, portForwardingLocalPortForDynamicViewModel, changed, defaults, composer, updated);
    }

    public static Unit routeContentAdapter(String str, NavHostController navController, Function0 function0, AnimatedContentScope scope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        return routeContent(str, navController, function0, scope, navBackStackEntry, composer, changed);
    }

    public static Unit fragmentActionAdapter(Function1 onNavigate, PortForwardingLocalPortForDynamicViewModel.FragmentAction action) {
        return handleFragmentAction(onNavigate, action);
    }

    public static EnterTransition enterTransitionAdapter(AnimatedContentTransitionScope scope) {
        return enterTransition$lambda$0(scope);
    }

    public static EnterTransition popEnterTransitionAdapter(AnimatedContentTransitionScope scope) {
        return popEnterTransition$lambda$2(scope);
    }

    // Bits of `defaults` mark the parameters that fall back to their default values.
    public static final void ComposePortForwardingLocalPortForDynamicScreen(Modifier modifier, boolean inPanel, PortForwardingWizardData data, Function0 onClose, Function1 onNavigate,
            PortForwardingLocalPortForDynamicViewModel model, Composer composer, int changed, int defaults) {
        // dirty starts as the caller's flags and gains two bits per parameter: 0x6 modifier, 0x30
        // inPanel, 0x180 data, 0xc00 onClose, 0x6000 onNavigate, 0x30000 model; a group the caller
        // already filled is left as it is.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(data, "wizardData");
        Composer restartComposer = composer.g(-1623633112);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        // A defaulted modifier gets 6 in its group and no comparison; otherwise, if the caller
        // left the group empty, restartComposer.V decides between 4 and 2, e.g. defaults 0 and
        // changed 0 with V true gives dirty 4.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // inPanel and data have no default bit, so their groups are filled from restartComposer.a
        // and restartComposer.E whenever the caller left them at zero.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.a(inPanel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(data) ? 256 : 128;
        }
        int onCloseDefault = defaults & 8;
        Function0 currentOnClose;
        if (onCloseDefault != 0) {
            dirty |= 0xc00;
            currentOnClose = onClose;
        } else if ((changed & 0xc00) == 0) {
            currentOnClose = onClose;
            dirty |= restartComposer.E(onClose) ? 2048 : 1024;
        } else {
            currentOnClose = onClose;
        }
        int onNavigateDefault = defaults & 0x10;
        Function1 currentOnNavigate;
        if (onNavigateDefault != 0) {
            dirty |= 0x6000;
            currentOnNavigate = onNavigate;
        } else if ((changed & 0x6000) == 0) {
            currentOnNavigate = onNavigate;
            dirty |= restartComposer.E(onNavigate) ? 16384 : 8192;
        } else {
            currentOnNavigate = onNavigate;
        }
        PortForwardingLocalPortForDynamicViewModel currentModel;
        // The model group differs from the others: when defaulted it gets 65536 rather than
        // 0x30000, and when not defaulted restartComposer.E picks 131072 or 65536.
        if ((0x30000 & changed) == 0) {
            int modelFlag;
            if ((defaults & 0x20) == 0) {
                currentModel = model;
                if (restartComposer.E(model)) {
                    modelFlag = 131072;
                } else {
                    modelFlag = 65536;
                }
            } else {
                currentModel = model;
                modelFlag = 65536;
            }
            dirty |= modelFlag;
        } else {
            currentModel = model;
        }
        int unchanged = 0;
        // 0x12493 keeps bit 0 and the low flag of each group (2, 16, 128, 1024, 8192, 65536); the
        // first argument is false only when all six low flags are set and bit 0 is clear, i.e.
        // dirty & 0x12493 == 0x12492 (74898), and then restartComposer.K() replaces the body.
        if (restartComposer.p((0x12493 & dirty) != 74898, dirty & 1)) {
            restartComposer.F();
            // When the caller sets bit 0 and restartComposer.N() is false, no defaults are
            // recomputed: the current values stay as passed, and only the model flags are dropped
            // from dirty if the model was defaulted.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                dirty = (defaults & 0x20) != 0 ? dirty & ~0x70000 : dirty;
            } else {
                // Defaults are resolved in the order modifier, onClose, onNavigate, model; each
                // callback default is created once and afterwards taken from restartComposer.C()
                // unless that returns Composer.Companion.a().
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (onCloseDefault != 0) {
                    Object remembered = restartComposer.C();
                    if (remembered == Composer.Companion.a()) {
                        remembered = (Function0) () -> defaultOnClose();
                        restartComposer.t(remembered);
                    }
                    currentOnClose = (Function0) remembered;
                }
                if (onNavigateDefault != 0) {
                    Object remembered = restartComposer.C();
                    if (remembered == Composer.Companion.a()) {
                        remembered = (Function1) route -> ignoreNavigation(route);
                        restartComposer.t(remembered);
                    }
                    currentOnNavigate = (Function1) remembered;
                }
                if ((defaults & 0x20) != 0) {
                    // A defaulted model comes from the current LocalViewModelStoreOwner through
                    // ViewModelKt.viewModel; with no owner this throws IllegalStateException, and
                    // an owner without HasDefaultViewModelProviderFactory gets
                    // CreationExtras.Empty.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    currentModel = (PortForwardingLocalPortForDynamicViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PortForwardingLocalPortForDynamicViewModel.class),
                            owner, null, null, extras, restartComposer, 0, 0);
                    // The looked-up model's flags are cleared from dirty, so bits 0x10000 through
                    // 0x40000 are zero afterwards.
                    dirty &= ~0x70000;
                }
            }
            restartComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-1623633112, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalPortForDynamicScreen (ComposePortForwardingLocalPortForDynamicScreen.kt:37)");
            }
            // These run on every pass through the body, so the model is registered and given
            // inPanel again at each recomposition, before its fragment actions are collected.
            PortForwardingLocalPortForDynamicViewModel.Companion.register(currentModel);
            currentModel.setInPanel(inPanel);
            Flow fragmentActions = currentModel.getFragmentActions();
            // The handler is rebuilt when the onNavigate group, masked with 0xe000, equals exactly
            // 16384; e.g. a group of 0x6000 from a defaulted callback gives 0x6000 and no rebuild,
            // leaving only the Composer.Companion.a() check.
            int onNavigateChanged = (0xe000 & dirty) == 16384 ? 1 : unchanged;
            Object actionHandler = restartComposer.C();
            if (onNavigateChanged != 0 || actionHandler == Composer.Companion.a()) {
                Function1 navigate = currentOnNavigate;
                // The handler keeps the onNavigate it captured until it is rebuilt; every action
                // reaching it goes through handleFragmentAction.
                actionHandler = (Function1) action -> fragmentActionAdapter(navigate, (PortForwardingLocalPortForDynamicViewModel.FragmentAction) action);
                restartComposer.t(actionHandler);
            }
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1) actionHandler, restartComposer, 0, 1);
            Function0 closeAction = currentOnClose;
            // The key 721102052 matches the one ScreenTopBar passes to ComposerKt.p, and the
            // lambda captures inPanel and the resolved close callback.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(721102052, true,
                    (Function2) (given0, given1) -> screenTopBarAdapter(inPanel, closeAction, (Composer) given0, (Integer) given1), restartComposer, 54);
            Modifier contentModifier = Modifier.Companion;
            // Of dirty only the modifier bits (dirty & 0xe) reach ScaffoldKt.f, merged with
            // 0x30000030; e.g. dirty 0x12494 forwards 4. The body lambda's key -2037723655 matches
            // DynamicRuleContent's.
            ScaffoldKt.f(currentModifier, topBar, null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-2037723655, true,
                    (Function3) (given0, given1, given2) -> dynamicRuleContentAdapter(data, contentModifier, (PaddingValues) given0, (Composer) given1,
                    (Integer) given2), restartComposer, 54), restartComposer, dirty & 0xe | 0x30000030, 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // When restartComposer.k() returns a scope, it receives a lambda holding the resolved
        // values plus the caller's original changed and defaults, which re-enters this method
        // through restartScreen.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            Function0 restartOnClose = currentOnClose;
            Function1 restartOnNavigate = currentOnNavigate;
            PortForwardingLocalPortForDynamicViewModel restartModel = currentModel;
            scope.a((given0, given1) -> screenRestartAdapter(restartModifier, inPanel, data, restartOnClose, restartOnNavigate, restartModel, changed, defaults, (Composer) given0,
                    (Integer) given1));
        }
    }

    /**
     * Used when bit 8 of defaults is set, so closing the screen then has no effect.
     */
    private static final Unit defaultOnClose() {
        return Unit.INSTANCE;
    }

    /**
     * Default onNavigate: a null route fails the not-null check; any other route is discarded.
     */
    private static final Unit ignoreNavigation(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Navigate is the only FragmentAction handled; its route goes to onNavigate, and any other
     * subtype ends in NoWhenBranchMatchedException.
     */
    private static final Unit handleFragmentAction(Function1 onNavigate, PortForwardingLocalPortForDynamicViewModel.FragmentAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!(it instanceof PortForwardingLocalPortForDynamicViewModel.FragmentAction.Navigate)) {
            throw new NoWhenBranchMatchedException();
        }
        onNavigate.invoke(((PortForwardingLocalPortForDynamicViewModel.FragmentAction.Navigate) it).getRoute());
        return Unit.INSTANCE;
    }

    private static final Unit ScreenTopBar(boolean inPanel, Function0 function0, Composer composer, int changed) {
        String title;
        // The title and top bar are composed unless (changed & 3) == 2; e.g. changed 2 skips to
        // composer.K(), while 0, 1 or 3 draw them.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(721102052, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalPortForDynamicScreen.<anonymous> (ComposePortForwardingLocalPortForDynamicScreen.kt:52)");
            }
            // The title comes from the dynamic_forwarding_title string resource, and
            // RuleWizardTopBar gets inPanel and the close callback unchanged.
            title = StringResources_androidKt.stringResource(R.string.dynamic_forwarding_title, composer, 6);
            RuleWizardTopBarKt.RuleWizardTopBar(inPanel, title, function0, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit DynamicRuleContent(PortForwardingWizardData portForwardingWizardData, Modifier modifier, PaddingValues innerPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // If the caller left the padding group empty, composer.V sets 4 or 2; the body is then
        // skipped only when (changed & 19) == 18, meaning flags 16 and 2 set and bit 0 clear.
        if ((changed & 6) == 0) {
            changed |= composer.V(innerPaddings) ? 4 : 2;
        }
        if (composer.p((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-2037723655, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalPortForDynamicScreen.<anonymous> (ComposePortForwardingLocalPortForDynamicScreen.kt:59)");
            }
            // The wizard data reaches the fragment only as this Bundle, built anew through
            // PortForwardingDynamicRuleLocalPortArgs each time the body runs.
            Bundle bundle = new PortForwardingDynamicRuleLocalPortArgs.Builder(portForwardingWizardData).build().toBundle();
            Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
            Modifier contentModifier = androidx.compose.foundation.layout.SizeKt.f(PaddingKt.padding(modifier, innerPaddings), 0.0f, 1, null);
            // startReplaceGroup and endReplaceGroup must stay paired around the fragment call;
            // AndroidFragment gets the fragment class, remembered fragment state, the argument
            // Bundle and FragmentNoOpCallback as its update callback.
            composer.startReplaceGroup(1765406104);
            AndroidFragmentKt.AndroidFragment(PortForwardingDynamicRuleLocalPort.class, contentModifier, FragmentStateKt.rememberFragmentState(composer, 0), bundle, FragmentNoOpCallback.INSTANCE, composer, 0, 0);
            composer.endReplaceGroup();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit restartScreen(Modifier modifier, boolean inPanel, PortForwardingWizardData portForwardingWizardData, Function0 function0, Function1 function1,
            PortForwardingLocalPortForDynamicViewModel portForwardingLocalPortForDynamicViewModel, int changed, int defaults, Composer composer, int updated) {
        // Bit 0 is set in changed before RecomposeScopeImplKt.a, e.g. 6 becomes 7, so a restarted
        // call can reach the branch at the top of the body that keeps the caller's values instead
        // of recomputing defaults.
        ComposePortForwardingLocalPortForDynamicScreen(modifier, inPanel, portForwardingWizardData, function0, function1, portForwardingLocalPortForDynamicViewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Only null checks run first; nothing is drawn here, the destination is just added to
     * navGraphBuilder and drawn later by routeContent.
     */
    public static final void registerLocalPortForDynamicRuleRoute(NavGraphBuilder navGraphBuilder, NavHostController navController, String str, Function0 function0) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerLocalPortForDynamicRuleRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        String str2 = str;
        Intrinsics.checkNotNullParameter(str2, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Function0 function02 = function0;
        Intrinsics.checkNotNullParameter(function02, "dismissDetailPane");
        // A one-entry map built from the pair that PortForwardingWizardData.Companion.getDefault()
        // returns is passed as the destination's type map, letting toRoute in routeContent rebuild
        // the route's wizard data.
        Map arguments = MapsKt.mapOf(PortForwardingWizardData.Companion.getDefault());
        // Forward and back navigation animate alike: enter and pop-enter both use the
        // DialogAnimationSpecs enter animation, exit and pop-exit its exit animation.
        Function1 function1 = given0 -> enterTransitionAdapter((AnimatedContentTransitionScope) given0);
        Function1 function12 = given0 -> exitTransitionAdapter((AnimatedContentTransitionScope) given0);
        Function1 function13 = given0 -> popEnterTransitionAdapter((AnimatedContentTransitionScope) given0);
        Function1 function14 = given0 -> popExitTransitionAdapter((AnimatedContentTransitionScope) given0);
        // The content lambda captures the suite type string, controller and dismiss callback; its
        // key -1575048053 matches the one routeContent passes to ComposerKt.p.
        ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-1575048053, true,
                (Function4) (given0, given1, given2, given3) -> routeContentAdapter(str2, navController, function02,
                (AnimatedContentScope) given0, (NavBackStackEntry) given1, (Composer) given2, (Integer) given3));
        List deepLinks = CollectionsKt.emptyList();
        Map map = arguments;
        Function1 function15 = function1;
        Function1 function16 = function12;
        Function1 function17 = function13;
        Function1 function18 = function14;
        ComposableLambda content = composable;
        List list = deepLinks;
        // Besides the transitions, the route gets an empty deep-link list and null in the
        // size-transform slot.
        androidx.navigation.compose.NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute.class), map, list, function15, function16, function17, function18, null, (kotlin.jvm.functions.Function4) content);
    }

    /**
     * The scope is only null-checked; the animation returned is the same whatever states the
     * transition is between.
     */
    private static final EnterTransition enterTransition$lambda$0(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    private static final ExitTransition exitTransition$lambda$1(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    private static final EnterTransition popEnterTransition$lambda$2(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    private static final ExitTransition popExitTransition$lambda$3(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    private static final Unit routeContent(String str, NavHostController navController, Function0 function0, AnimatedContentScope scope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        if (ComposerKt.k()) {
            ComposerKt.p(-1575048053, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerLocalPortForDynamicRuleRoute.<anonymous> (ComposePortForwardingLocalPortForDynamicScreen.kt:86)");
        }
        // toRoute decodes the typed route from the entry, using the type map registered above for
        // its wizard data.
        PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute route = (PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute) androidx.navigation.NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute.class));
        // A new NavRouteContent is built on every call, while rememberComposableLambda with key
        // -61305370, the key NavRouteContent.content uses, supplies the lambda that
        // TabletPanelWrapper receives with the suite type string.
        TabletPanelWrapper.TabletPanelWrapper(str, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-61305370, true, new NavRouteContent(str, route, navController, function0), composer, 54), composer, 48);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }
}
