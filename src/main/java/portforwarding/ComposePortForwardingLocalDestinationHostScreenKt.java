/*
 * Shows the local-forwarding destination-host step as a composable screen and registers it as a
 * navigation destination. registerPortForwardingLocalDestinationHost adds a destination for
 * DestinationHostForLocalRuleRoute. Its content decodes the route and passes it to
 * DestinationHostContent inside TabletPanelWrapper, and DestinationHostContent then calls
 * ComposePortForwardingLocalDestinationHostScreen. The screen resolves its default arguments and
 * passes inPanel to the view model. It turns the view model's Navigate events into onNavigate
 * calls after hiding the keyboard, then lays out a top bar and a hosted
 * PortForwardingLocalDestinationHost fragment that gets the wizard data as its arguments.
 * Callbacks are remembered, so they are rebuilt only when the values they capture change.
 */
package portforwarding;

import androidx.compose.foundation.layout.PaddingKt;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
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
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalDestinationHost;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalDestinationHostArgs;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalDestinationHostScreenViewModel;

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

import kotlinx.coroutines.flow.Flow;

import app.utils.ComposeExtensionsKt;

public abstract class ComposePortForwardingLocalDestinationHostScreenKt {
    /**
     * Bits of defaults pick which parameters to replace: 1 is modifier, 8 is onBack, 16 is
     * onNavigate and 32 is viewModel, while inPanel and wizardData always come from the caller.
     * The changed value holds the caller's comparison result for each parameter in its own bit
     * slot, and dirty collects this call's own comparisons in the same slots.
     */
    public static final void ComposePortForwardingLocalDestinationHostScreen(Modifier modifier, boolean inPanel,
            PortForwardingWizardData wizardData, Function0<Unit> onBack, Function1<Object, Unit> onNavigate,
            PortForwardingLocalDestinationHostScreenViewModel viewModel, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(wizardData, "wizardData");
        Composer restartComposer = composer.startRestartGroup(23812695);
        // Bits of `defaults` mark parameters that were left at their default value.
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier needs no comparison, so its slot is filled with 6, the same as
            // a caller that has already settled it.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            // Slot value 4 means the value differs from the last composition and 2 means it is the
            // same; each later parameter uses this pattern shifted into its own slot (32/16,
            // 256/128, 2048/1024, 16384/8192, 131072/65536).
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(inPanel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(wizardData) ? 256 : 128;
        }
        int onBackDefault = defaults & 8;
        Function0<Unit> currentOnBack;
        if (onBackDefault != 0) {
            dirty |= 0xc00;
            currentOnBack = onBack;
        } else if ((changed & 0xc00) == 0) {
            currentOnBack = onBack;
            dirty |= restartComposer.changedInstance(onBack) ? 2048 : 1024;
        } else {
            currentOnBack = onBack;
        }
        int onNavigateDefault = defaults & 0x10;
        Function1<Object, Unit> currentOnNavigate;
        if (onNavigateDefault != 0) {
            dirty |= 0x6000;
            currentOnNavigate = onNavigate;
        } else if ((changed & 0x6000) == 0) {
            currentOnNavigate = onNavigate;
            dirty |= restartComposer.changedInstance(onNavigate) ? 16384 : 8192;
        } else {
            currentOnNavigate = onNavigate;
        }
        PortForwardingLocalDestinationHostScreenViewModel currentViewModel;
        // A defaulted view model is recorded as unchanged (65536) because the real instance is
        // only looked up further down.
        if ((0x30000 & changed) == 0) {
            int viewModelDirty;
            if ((defaults & 0x20) == 0) {
                currentViewModel = viewModel;
                if (restartComposer.changedInstance(viewModel)) {
                    viewModelDirty = 131072;
                } else {
                    viewModelDirty = 65536;
                }
            } else {
                currentViewModel = viewModel;
                viewModelDirty = 65536;
            }
            dirty |= viewModelDirty;
        } else {
            currentViewModel = viewModel;
        }
        // The body is skipped only when every slot holds its "same" value and force bit 0 is
        // clear. With nothing changed, dirty is 2|16|128|1024|8192|65536 = 74898, which the mask
        // 0x12493 leaves as 74898, so shouldExecute gets false.
        if (restartComposer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            restartComposer.startDefaults();
            // On a forced restart, recomposeScreen passes back the modifier, callbacks and view
            // model that were already resolved. While defaults are still valid, the defaults group
            // is therefore skipped instead of repeating the lookups, and the slot of a defaulted
            // view model is cleared.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (onBackDefault != 0) {
                    // Each default lambda is remembered, so the same instance survives
                    // recompositions and is not seen as a new callback.
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0<Unit>) () -> doNothing();
                        restartComposer.updateRememberedValue(remembered);
                    }
                    currentOnBack = (Function0<Unit>) remembered;
                }
                if (onNavigateDefault != 0) {
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function1<Object, Unit>) route -> ignore(route);
                        restartComposer.updateRememberedValue(remembered);
                    }
                    currentOnNavigate = (Function1<Object, Unit>) remembered;
                }
                if ((defaults & 0x20) != 0) {
                    // The default view model comes from the current ViewModelStoreOwner. It uses
                    // the owner's default creation extras when the owner provides them and empty
                    // extras otherwise; composing with no owner throws IllegalStateException.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    currentViewModel = (PortForwardingLocalDestinationHostScreenViewModel) ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(PortForwardingLocalDestinationHostScreenViewModel.class),
                            owner, null, null, defaultViewModelCreationExtras, restartComposer, 0, 0);
                    dirty &= ~0x70000;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(23812695, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalDestinationHostScreen (ComposePortForwardingLocalDestinationHostScreen.kt:38)");
            }
            // Both calls run each time the body executes, so the view model is handed the current
            // inPanel value on every executed recomposition.
            PortForwardingLocalDestinationHostScreenViewModel.Companion.initialize(currentViewModel);
            currentViewModel.setInPanel(inPanel);
            // This can be null, so every handler below checks it before hiding the keyboard.
            SoftwareKeyboardController keyboardController = restartComposer.consume(
                    CompositionLocalsKt.getLocalSoftwareKeyboardController());
            Flow fragmentActions = currentViewModel.getFragmentActions();
            // The event handler captures the keyboard controller and onNavigate. It is rebuilt
            // when the controller changes or when onNavigate's slot reads 16384 (changed);
            // otherwise the remembered handler is reused.
            boolean invalid = restartComposer.changed(keyboardController) | ((0xe000 & dirty) == 16384);
            Object onEvent = restartComposer.rememberedValue();
            if (invalid || onEvent == Composer.Companion.getEmpty()) {
                Function1<Object, Unit> navigate = currentOnNavigate;
                onEvent = (Function1<Object, Unit>) event -> onViewModelEvent(keyboardController, navigate,
                        (PortForwardingLocalDestinationHostScreenViewModel.Event) event);
                restartComposer.updateRememberedValue(onEvent);
            }
            // Each value emitted by fragmentActions goes to the handler above, which accepts only
            // Navigate events.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1<Object, Unit>) onEvent, restartComposer, 0, 1);
            Function0<Unit> topBarOnBack = currentOnBack;
            // The top bar lambda captures inPanel, the keyboard controller and the resolved
            // onBack.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(2048113691, true,
                    (Function2) (topBarComposer, flags) -> localForwardingTopBar(inPanel, keyboardController, topBarOnBack,
                    (Composer) topBarComposer, (Integer) flags), restartComposer, 54);
            Modifier contentModifier = Modifier.Companion;
            // ScaffoldKt.f receives the resolved modifier, the top bar and a content lambda that
            // is called with inner paddings. (dirty & 0xe) passes on the modifier's comparison
            // slot.
            ScaffoldKt.f(currentModifier, topBar, null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(890796710, true,
                    (Function3) (innerPaddings, contentComposer, flags) -> hostFragmentContent(wizardData, contentModifier,
                    (PaddingValues) innerPaddings, (Composer) contentComposer, (Integer) flags), restartComposer, 54),
                    restartComposer, (dirty & 0xe) | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // When a restart scope exists, it re-invokes this function with the resolved values and
        // the original flags, so a later recomposition reuses the defaults chosen here.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier restartModifier = currentModifier;
            Function0<Unit> restartOnBack = currentOnBack;
            Function1<Object, Unit> restartOnNavigate = currentOnNavigate;
            PortForwardingLocalDestinationHostScreenViewModel restartViewModel = currentViewModel;
            endRestartGroup.updateScope((Function2) (restartedComposer, flags) -> recomposeScreen(restartModifier, inPanel,
                    wizardData, restartOnBack, restartOnNavigate, restartViewModel, changed, defaults,
                    (Composer) restartedComposer, (Integer) flags));
        }
    }

    private static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * Default onNavigate: ignores the route, but still rejects null.
     */
    private static final Unit ignore(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onViewModelEvent(SoftwareKeyboardController keyboardController,
            Function1<Object, Unit> onNavigate, PortForwardingLocalDestinationHostScreenViewModel.Event event) {
        Intrinsics.checkNotNullParameter(event, "it");
        // Only Navigate events are handled; any other Event subtype throws
        // NoWhenBranchMatchedException.
        if (!(event instanceof PortForwardingLocalDestinationHostScreenViewModel.Event.Navigate)) {
            throw new NoWhenBranchMatchedException();
        }
        // The soft keyboard is hidden before the route is handed to onNavigate.
        if (keyboardController != null) {
            keyboardController.hide();
        }
        onNavigate.invoke(((PortForwardingLocalDestinationHostScreenViewModel.Event.Navigate) event).getRoute());
        return Unit.INSTANCE;
    }

    private static final Unit localForwardingTopBar(boolean inPanel, SoftwareKeyboardController keyboardController,
            Function0<Unit> onBack, Composer composer, int changed) {
        // This is skipped only when (changed & 3) equals 2, meaning the force bit is clear and the
        // lambda reports no change.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2048113691, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalDestinationHostScreen.<anonymous> (ComposePortForwardingLocalDestinationHostScreen.kt:55)");
            }
            String title = StringResources_androidKt.stringResource(R.string.local_forwarding_title, composer, 6);
            // The close handler is rebuilt whenever the keyboard controller or onBack changes, so
            // it never calls a stale onBack.
            boolean invalid = composer.changed(keyboardController) | composer.changed(onBack);
            Object onClose = composer.rememberedValue();
            if (invalid || onClose == Composer.Companion.getEmpty()) {
                onClose = (Function0<Unit>) () -> onTopBarBack(keyboardController, onBack);
                composer.updateRememberedValue(onClose);
            }
            RuleWizardTopBarKt.RuleWizardTopBar(inPanel, title, (Function0<Unit>) onClose, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Hides the keyboard when a controller exists, then runs the back callback.
     */
    private static final Unit onTopBarBack(SoftwareKeyboardController keyboardController, Function0<Unit> onBack) {
        if (keyboardController != null) {
            keyboardController.hide();
        }
        onBack.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Content lambda: turns wizardData into a PortForwardingLocalDestinationHostArgs Bundle and
     * hosts a PortForwardingLocalDestinationHost fragment with it, inside the given paddings.
     */
    private static final Unit hostFragmentContent(PortForwardingWizardData wizardData, Modifier modifier,
            PaddingValues innerPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // The paddings slot gets 4 when the paddings changed and 2 when they did not.
        if ((changed & 6) == 0) {
            changed = (composer.changed(innerPaddings) ? 4 : 2) | changed;
        }
        // The body is skipped only when the masked flags equal 18, which needs the
        // unchanged-paddings value 2 from above and a clear force bit 0.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(890796710, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalDestinationHostScreen.<anonymous> (ComposePortForwardingLocalDestinationHostScreen.kt:65)");
            }
            Bundle bundle = new PortForwardingLocalDestinationHostArgs.Builder(wizardData).build().toBundle();
            Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
            // Inner paddings are applied first, so the fragment area starts inside them; the
            // padded modifier is then passed to SizeKt.f.
            Modifier fragmentModifier = SizeKt.f(PaddingKt.l(modifier, innerPaddings), 0.0F, 1, null);
            composer.startReplaceGroup(1765406104);
            // The fragment state is remembered across recompositions. NoOpFragmentAction is given
            // as the update callback, so this code does nothing to the fragment instance.
            AndroidFragmentKt.AndroidFragment(PortForwardingLocalDestinationHost.class, fragmentModifier,
                    FragmentStateKt.rememberFragmentState(composer, 0), bundle, NoOpFragmentAction.INSTANCE, composer, 0, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart callback: ORs in force bit 1 before updateChangedFlags, so the body runs again with
     * the original defaults mask.
     */
    private static final Unit recomposeScreen(Modifier modifier, boolean inPanel, PortForwardingWizardData wizardData,
            Function0<Unit> onBack, Function1<Object, Unit> onNavigate,
            PortForwardingLocalDestinationHostScreenViewModel viewModel, int changed, int defaults, Composer composer,
            int flags) {
        ComposePortForwardingLocalDestinationHostScreen(modifier, inPanel, wizardData, onBack, onNavigate, viewModel, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Adds a composable destination keyed by the DestinationHostForLocalRuleRoute class. The
     * one-entry type map comes from PortForwardingWizardData.Companion.defaultEntry() and covers
     * the route's wizard data. Push and pop both use the DialogAnimationSpecs enter and exit
     * animations, and no deep links are registered.
     */
    public static final void registerPortForwardingLocalDestinationHost(NavGraphBuilder builder,
            NavHostController navController, String navigationSuiteType, Function0<Unit> dismissDetailPane) {
        Intrinsics.checkNotNullParameter(builder, "$this$registerPortForwardingLocalDestinationHost");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType,
                "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        Map typeMap = MapsKt.mapOf(PortForwardingWizardData.Companion.defaultEntry());
        Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1757764124, true,
                (Function4) (scope, entry, entryComposer, flags) -> destinationHostScreen(navigationSuiteType, navController,
                dismissDetailPane, (AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) entryComposer,
                (Integer) flags));
        List deepLinks = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(builder,
                Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute.class),
                typeMap, deepLinks, enter, exit, popEnter, popExit, null, (kotlin.jvm.functions.Function4) content);
    }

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
     * Destination content: decodes the route from the back stack entry using the same class as the
     * registration. It then composes DestinationHostContent inside TabletPanelWrapper, giving it
     * the navigation suite type captured at registration.
     */
    private static final Unit destinationHostScreen(String navigationSuiteType, NavHostController navController,
            Function0<Unit> dismissDetailPane, AnimatedContentScope composable, NavBackStackEntry navBackStackEntry,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1757764124, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortForwardingLocalDestinationHost.<anonymous> (ComposePortForwardingLocalDestinationHostScreen.kt:92)");
        }
        PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute route = (PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute) androidx.navigation.NavBackStackEntryKt.toRoute(
                navBackStackEntry, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute.class));
        TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1578677151, true,
                new DestinationHostContent(navigationSuiteType, route, navController, dismissDetailPane), composer, 54),
                composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
