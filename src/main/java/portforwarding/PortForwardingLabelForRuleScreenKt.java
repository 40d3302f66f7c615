/*
 * Builds the label-for-rule step of the port forwarding wizard as a Compose screen and registers
 * it as a navigation destination. registerPortForwardingLabelForRuleRoute adds a typed route whose
 * content decodes the back stack entry into LabelForRuleRoute and renders LabelForRuleRouteContent
 * inside TabletPanelWrapper. ComposePortForwardingLabelForRuleScreen resolves defaults, binds the
 * view model, turns its fragment actions into label callbacks, and lays out a scaffold with a
 * title bar over the PortForwardingLabelForRule fragment, which gets the wizard data as a Bundle.
 * The private lambdas are the callbacks, slots and restart hook these two functions hand around.
 */
package portforwarding;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;

import android.os.Bundle;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import app.utils.ComposeExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.ScaffoldKt;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLabelForRule;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLabelForRuleArgs;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLabelForRuleScreenViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;

import kotlinx.coroutines.flow.Flow;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import androidx.lifecycle.compose.FlowExtKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public abstract class PortForwardingLabelForRuleScreenKt {

    /**
     * Parameters map to fields of changed and dirty by position: modifier 0, inPanel 1, wizardData
     * 2, onBack 3, onLabelSelected 4, viewModel 5. Field i is three bits wide and starts at bit
     * 1+3i, bit 0 is the caller's low flag, and defaults bit i (1, 8, 16, 32) marks parameter i as
     * omitted.
     */
    public static final void ComposePortForwardingLabelForRuleScreen(Modifier modifier, boolean inPanel, PortForwardingWizardData wizardData, Function0 onBack, Function1 onLabelSelected, PortForwardingLabelForRuleScreenViewModel viewModel, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(wizardData, "wizardData");
        Composer restartComposer = composer.g(172013809);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        // An omitted modifier gets code 6 in its field. A supplied one with an empty field gets 4
        // when V returns true and 2 otherwise. A field the caller already filled is kept.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // inPanel and wizardData use the same scheme at 32/16 and 256/128 and have no defaults.
        if ((changed & 48) == 0) {
            dirty |= restartComposer.a(inPanel) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.E(wizardData) ? 256 : 128;
        }
        int onBackDefault = defaults & 8;
        Function0 currentOnBack;
        // onBack and onLabelSelected follow the modifier's pattern in their own fields: 3072 when
        // omitted, or 2048/1024 and 16384/8192.
        if (onBackDefault != 0) {
            dirty |= 3072;
            currentOnBack = onBack;
        } else if ((changed & 3072) == 0) {
            currentOnBack = onBack;
            dirty |= restartComposer.E(onBack) ? 2048 : 1024;
        } else {
            currentOnBack = onBack;
        }
        int onLabelSelectedDefault = defaults & 16;
        Function1 currentOnLabelSelected;
        if (onLabelSelectedDefault != 0) {
            dirty |= 24576;
            currentOnLabelSelected = onLabelSelected;
        } else if ((changed & 24576) == 0) {
            currentOnLabelSelected = onLabelSelected;
            dirty |= restartComposer.E(onLabelSelected) ? 16384 : 8192;
        } else {
            currentOnLabelSelected = onLabelSelected;
        }
        PortForwardingLabelForRuleScreenViewModel currentViewModel;
        // An omitted view model is coded 65536 without calling E on the passed value.
        if ((196608 & changed) == 0) {
            int viewModelBits;
            if ((defaults & 32) == 0) {
                currentViewModel = viewModel;
                viewModelBits = restartComposer.E(viewModel) ? 131072 : 65536;
            } else {
                currentViewModel = viewModel;
                viewModelBits = 65536;
            }
            dirty |= viewModelBits;
        } else {
            currentViewModel = viewModel;
        }
        // Worked mask: 74899 keeps bit 0 and the lower bit of each field
        // (1+2+16+128+1024+8192+65536). The body runs unless the result is exactly 74898, which
        // needs every field's lower bit set, so a field holding only 4 or 32 forces a run, and
        // needs bit 0 clear.
        if (restartComposer.p((74899 & dirty) != 74898, dirty & 1)) {
            restartComposer.F();
            // When bit 0 of changed is set and N() returns false, the passed values are kept and
            // the view model's field (mask 458752) is cleared if it was omitted. In every other
            // case the defaults below are filled in.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                dirty = (defaults & 32) != 0 ? dirty & (-458753) : dirty;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (onBackDefault != 0) {
                    // The default onBack is a do-nothing lambda, created only when the slot holds
                    // Composer.Companion.a() and reused after that.
                    Object cachedOnBack = restartComposer.C();
                    if (cachedOnBack == Composer.Companion.a()) {
                        cachedOnBack = (Function0) () -> ComposePortForwardingLabelForRuleScreen$lambda$8$lambda$7();
                        restartComposer.t(cachedOnBack);
                    }
                    currentOnBack = (Function0) cachedOnBack;
                }
                if (onLabelSelectedDefault != 0) {
                    // The default onLabelSelected rejects a null argument and otherwise ignores
                    // the label.
                    Object cachedOnLabelSelected = restartComposer.C();
                    if (cachedOnLabelSelected == Composer.Companion.a()) {
                        cachedOnLabelSelected = (Function1) obj -> ComposePortForwardingLabelForRuleScreen$lambda$10$lambda$9(obj);
                        restartComposer.t(cachedOnLabelSelected);
                    }
                    currentOnLabelSelected = (Function1) cachedOnLabelSelected;
                }
                if ((defaults & 32) != 0) {
                    // The view model comes from the current ViewModelStoreOwner. With no owner
                    // this throws IllegalStateException, and an owner without a default factory
                    // supplies empty creation extras.
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.c(restartComposer, 6);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    currentViewModel = (PortForwardingLabelForRuleScreenViewModel) ViewModelKt.b(Reflection.getOrCreateKotlinClass(PortForwardingLabelForRuleScreenViewModel.class), viewModelStoreOwner, null, null, defaultViewModelCreationExtras, restartComposer, 0, 0);
                    // Clears the view model's field once a concrete instance exists.
                    dirty &= -458753;
                }
            }
            restartComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(172013809, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLabelForRuleScreen (ComposePortForwardingLabelForRuleScreen.kt:37)");
            }
            // Binding and setInPanel run on every execution of the body, before any view model
            // flow is read.
            PortForwardingLabelForRuleScreenViewModel.Companion.bind(currentViewModel);
            currentViewModel.setInPanel(inPanel);
            Flow fragmentActions = currentViewModel.getFragmentActions();
            // Recreate the event handler only when the label callback changed
            boolean onLabelSelectedChanged = (57344 & dirty) == 16384;
            // Worked case: a changed callback leaves exactly 16384 in bits 13–15 (mask 57344).
            // 8192 (unchanged) or 24576 (omitted) keep the handler already in the slot.
            Object eventHandler = restartComposer.C();
            if (onLabelSelectedChanged || eventHandler == Composer.Companion.a()) {
                Function1 labelCallback = currentOnLabelSelected;
                eventHandler = (Function1) obj -> ComposePortForwardingLabelForRuleScreen$lambda$14$lambda$13(labelCallback, (PortForwardingLabelForRuleScreenViewModel.ViewModelEvent) obj);
                restartComposer.t(eventHandler);
            }
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1) eventHandler, restartComposer, 0, 1);
            // screenTitle is a State built from the view model's title flow; lambda$15 reads it as
            // a String for the top bar.
            State screenTitle = FlowExtKt.b(currentViewModel.getScreenTitle(), null, null, null, restartComposer, 0, 7);
            Function0 topBarOnBack = currentOnBack;
            // onBack is copied into topBarOnBack because currentOnBack is reassigned above, and a
            // Java lambda can capture only a variable that is never reassigned.
            ComposableLambda topBar = ComposableLambdaKt.d(690300597, true, (Function2) (obj, obj2) -> ComposePortForwardingLabelForRuleScreen$lambda$19(inPanel, topBarOnBack, screenTitle, (Composer) obj, ((Integer) obj2).intValue()), restartComposer, 54);
            Modifier contentModifier = Modifier.Companion;
            // The scaffold gets the resolved modifier and both slot lambdas; dirty & 14 forwards
            // the modifier's field unchanged.
            ScaffoldKt.f(currentModifier, topBar, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.d(-1962076608, true, (Function3) (obj, obj2, obj3) -> ComposePortForwardingLabelForRuleScreen$lambda$20(wizardData, contentModifier, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue()), restartComposer, 54), restartComposer, (dirty & 14) | 48 | 805306368, 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The restart hook is set up on both paths. It captures the resolved values rather than
        // the parameters, copied into final locals for the same capture rule.
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            Modifier finalModifier = currentModifier;
            Function0 finalOnBack = currentOnBack;
            Function1 finalOnLabelSelected = currentOnLabelSelected;
            PortForwardingLabelForRuleScreenViewModel finalViewModel = currentViewModel;
            scopeUpdateScope.a((obj, obj2) -> ComposePortForwardingLabelForRuleScreen$lambda$21(finalModifier, inPanel, wizardData, finalOnBack, finalOnLabelSelected, finalViewModel, changed, defaults, (Composer) obj, ((Integer) obj2).intValue()));
        }
    }

    private static final Unit ComposePortForwardingLabelForRuleScreen$lambda$8$lambda$7() {
        return Unit.INSTANCE;
    }

    private static final Unit ComposePortForwardingLabelForRuleScreen$lambda$10$lambda$9(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return Unit.INSTANCE;
    }

    /**
     * Turns a view model event into a callback: LabelResult passes its label to onLabelSelected,
     * and any other event type throws NoWhenBranchMatchedException.
     */
    private static final Unit ComposePortForwardingLabelForRuleScreen$lambda$14$lambda$13(Function1 onLabelSelected, PortForwardingLabelForRuleScreenViewModel.ViewModelEvent viewModelEvent) {
        Intrinsics.checkNotNullParameter(viewModelEvent, "it");
        if (!(viewModelEvent instanceof PortForwardingLabelForRuleScreenViewModel.ViewModelEvent.LabelResult)) {
            throw new NoWhenBranchMatchedException();
        }
        onLabelSelected.invoke(((PortForwardingLabelForRuleScreenViewModel.ViewModelEvent.LabelResult) viewModelEvent).getLabel());
        return Unit.INSTANCE;
    }

    /**
     * Casts the State's value to String, so a non-String value throws ClassCastException while
     * null passes through.
     */
    private static final String ComposePortForwardingLabelForRuleScreen$lambda$15(State state) {
        return (String) state.getValue();
    }

    /**
     * Top bar slot: renders RuleWizardTopBar with inPanel, the current title and onBack, unless
     * changed & 3 equals 2, in which case only K() runs.
     */
    private static final Unit ComposePortForwardingLabelForRuleScreen$lambda$19(boolean inPanel, Function0 onBack, State state, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(690300597, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLabelForRuleScreen.<anonymous> (ComposePortForwardingLabelForRuleScreen.kt:54)");
            }
            RuleWizardTopBarKt.RuleWizardTopBar(inPanel, ComposePortForwardingLabelForRuleScreen$lambda$15(state), onBack, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Content slot: the padding's field gets 4 or 2 from V as in the screen, and the body runs
     * unless changed & 19 equals 18 (bits 1 and 4 set, bit 0 clear).
     */
    private static final Unit ComposePortForwardingLabelForRuleScreen$lambda$20(PortForwardingWizardData wizardData, Modifier modifier, PaddingValues innerPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        if ((changed & 6) == 0) {
            changed = (composer.V(innerPaddings) ? 4 : 2) | changed;
        }
        if (composer.p((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1962076608, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLabelForRuleScreen.<anonymous> (ComposePortForwardingLabelForRuleScreen.kt:61)");
            }
            // The Bundle is rebuilt from wizardData on every run of the body, and toBundle's
            // result is checked to be non-null before use.
            Bundle bundle = new PortForwardingLabelForRuleArgs.Builder(wizardData).build().toBundle();
            Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
            Modifier fragmentModifier = SizeKt.f(PaddingKt.l(modifier, innerPaddings), 0.0f, 1, null);
            // The fragment call sits between startReplaceGroup and endReplaceGroup; the two calls
            // must stay paired on every path through this block.
            composer.startReplaceGroup(1765406104);
            AndroidFragmentKt.a(PortForwardingLabelForRule.class, fragmentModifier, FragmentStateKt.b(composer, 0), bundle, FragmentNoOpCallback.INSTANCE, composer, 0, 0);
            composer.endReplaceGroup();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * The hook's int argument is ignored; changed is passed with bit 0 set through
     * RecomposeScopeImplKt.a, and defaults are passed as originally given.
     */
    private static final Unit ComposePortForwardingLabelForRuleScreen$lambda$21(Modifier modifier, boolean inPanel, PortForwardingWizardData wizardData, Function0 onBack, Function1 onLabelSelected, PortForwardingLabelForRuleScreenViewModel viewModel, int changed, int defaults, Composer composer, int force) {
        ComposePortForwardingLabelForRuleScreen(modifier, inPanel, wizardData, onBack, onLabelSelected, viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Registers LabelForRuleRoute as a typed destination whose arguments are decoded with
     * PortForwardingWizardData's type map, with no deep links. Each content run receives
     * navigationSuiteType, navController and dismissDetailPane.
     */
    public static final void registerPortForwardingLabelForRuleRoute(NavGraphBuilder navGraphBuilder, NavHostController navController, String navigationSuiteType, Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerPortForwardingLabelForRuleRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.LabelForRuleRoute.class), MapsKt.mapOf(PortForwardingWizardData.Companion.typeMap()), CollectionsKt.emptyList(),
                obj -> registerPortForwardingLabelForRuleRoute$lambda$23((AnimatedContentTransitionScope) obj),
                obj -> registerPortForwardingLabelForRuleRoute$lambda$24((AnimatedContentTransitionScope) obj),
                obj -> registerPortForwardingLabelForRuleRoute$lambda$25((AnimatedContentTransitionScope) obj),
                obj -> registerPortForwardingLabelForRuleRoute$lambda$26((AnimatedContentTransitionScope) obj),
                null, (Function4) ComposableLambdaKt.b(207457943, true, (Function4) (obj, obj2, obj3, obj4) -> registerPortForwardingLabelForRuleRoute$lambda$32(navigationSuiteType, navController, dismissDetailPane, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue())));
    }

    /**
     * Enter and pop-enter transitions use the dialog enter animation, and exit and pop-exit use
     * the exit animation.
     */
    private static final EnterTransition registerPortForwardingLabelForRuleRoute$lambda$23(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    private static final ExitTransition registerPortForwardingLabelForRuleRoute$lambda$24(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    private static final EnterTransition registerPortForwardingLabelForRuleRoute$lambda$25(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    private static final ExitTransition registerPortForwardingLabelForRuleRoute$lambda$26(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    /**
     * The route is decoded again from the back stack entry on each run, so the wizard data comes
     * from the navigation arguments rather than from registration time.
     */
    private static final Unit registerPortForwardingLabelForRuleRoute$lambda$32(String navigationSuiteType, NavHostController navController, Function0 dismissDetailPane, AnimatedContentScope scope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        if (ComposerKt.k()) {
            ComposerKt.p(207457943, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortForwardingLabelForRuleRoute.<anonymous> (ComposePortForwardingLabelForRuleScreen.kt:88)");
        }
        // TabletPanelWrapper receives the suite type and a LabelForRuleRouteContent wrapped by
        // ComposableLambdaKt.d.
        TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, (Function3) ComposableLambdaKt.d(593253746, true, new LabelForRuleRouteContent(navigationSuiteType, (PortForwardingNavGraphRoute.LabelForRuleRoute) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.LabelForRuleRoute.class)), navController, dismissDetailPane), composer, 54), composer, 48);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }
}
