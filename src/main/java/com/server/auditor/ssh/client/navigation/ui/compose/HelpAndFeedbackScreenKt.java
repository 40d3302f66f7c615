/*
 * Builds a Compose help-and-feedback dialog whose content is a small navigation host with three
 * destinations: a start screen, a feature-request web page and a license screen.
 * HelpAndFeedbackScreen shows the dialog only while its flag is true, and it resolves the
 * navigation suite type from the current window adaptive info. That type flows down to every
 * destination to choose how its card container is sized. addNavDestinations registers the three
 * routes against one shared NavHostController, and each screen's callbacks either navigate
 * forward, pop the back stack, or call the caller's dismiss callback. The start and
 * feature-request screens embed Android fragments inside a Box through AndroidFragment, passing
 * callbacks or an address bundle into them.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.help.HelpAndFeedbackStartFragment;
import com.server.auditor.ssh.client.help.ProductBoardWebViewFragment;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalDynamicStartDestinationNavHostKt;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import java.util.List;
import java.util.Map;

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

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;

/**
 * Holds only static composables and their helper lambdas with no instance state, so everything a
 * screen needs travels through parameters and the Composer's remembered slots.
 */
public abstract class HelpAndFeedbackScreenKt {
    /**
     * Entry composable: z10 controls visibility and function0 is the dismiss callback, handed both
     * to the Dialog and down to the start screen. i10 carries the caller's changed flags for these
     * two parameters; when both report unchanged and no forced run is requested, the body is
     * skipped and the previous dialog is kept.
     */
    public static final void HelpAndFeedbackScreen(final boolean z10, final Function0 function0, Composer composer, final int i10) {
        // i11 starts as the caller's flags, and each parameter's comparison result is merged in
        // below only where the caller left that parameter's bits undetermined.
        int i11 = i10;
        // A null dismiss callback is rejected immediately, before any composition work starts.
        Intrinsics.checkNotNullParameter(function0, "onDismissRequest");
        // Opens a restart group so this function can later be re-run on its own through the scope
        // update registered at the end; every path must reach endRestartGroup.
        Composer startRestartGroup = composer.startRestartGroup(1271368045);
        // The z10 bits are computed here only when the caller left them at zero; changed() then
        // contributes 4 for a new value or 2 for the same one.
        if ((i10 & 6) == 0) {
            i11 = (startRestartGroup.changed(z10) ? 4 : 2) | i10;
        }
        if ((i10 & 48) == 0) {
            // Same rule for the dismiss callback, compared by instance: 32 marks it changed and 16
            // unchanged.
            i11 |= startRestartGroup.changedInstance(function0) ? 32 : 16;
        }
        // Worked case: with both parameters unchanged, i11 holds 2 | 16 = 18, and 18 & 19 = 18, so
        // the first argument is false and execution is left to shouldExecute and the low force
        // bit. A changed parameter sets 4 or 32 instead, which makes the first argument true.
        if (startRestartGroup.shouldExecute((i11 & 19) != 18, i11 & 1)) {
            // Trace calls run only while a trace is active and must stay paired with traceEventEnd
            // below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1271368045, i11, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackScreen (HelpAndFeedbackScreen.kt:52)");
            }
            // Resolves the navigation suite type for the current window. It is computed before the
            // visibility check on each execution, so it follows window changes while the dialog is
            // open. Every lambda below captures it so each destination can pick its container
            // size.
            final String resolve = NavigationSuiteScaffoldDefaults.INSTANCE.calculateFromAdaptiveInfo_JYfApLo(WindowAdaptiveInfoKt.currentWindowAdaptiveInfo(false, startRestartGroup, 0, 1));
            // When z10 is false, no Dialog is emitted, so everything composed inside it leaves the
            // composition.
            if (z10) {
                // The two branches use distinct replace-group keys so the composer can switch
                // between showing and hiding the dialog without mismatching slots. The empty else
                // group keeps the structure balanced.
                startRestartGroup.startReplaceGroup(-1990765622);
                // The dialog's dismiss request goes straight to function0. The content lambda is
                // remembered, so the same lambda object is reused across recompositions instead of
                // a new one being built each time.
                AndroidDialog_androidKt.Dialog(function0, new DialogProperties(true, true, null, false, false, null, 0, null, 228, null), (Function2) ComposableLambdaKt.rememberComposableLambda(-1523030405, true, new Function2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        Unit addNavHostContent;
                        // Delegates the dialog body; the Integer is the changed-flag word for this
                        // invocation.
                        addNavHostContent = HelpAndFeedbackScreenKt.addNavHostContent(resolve, function0, (Composer) obj, ((Integer) obj2).intValue());
                        return addNavHostContent;
                    }
                }, startRestartGroup, 54), startRestartGroup, ((i11 >> 3) & 14) | 432, 0);
                // Closes the replace group opened for the visible branch before tracing ends.
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-1993484043);
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When nothing has changed, the composer jumps past the previously recorded dialog
            // content instead of recomposing it.
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read here can invalidate this scope. Otherwise
        // the scope receives a lambda that re-runs this function alone.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit updateHelpAndFeedbackScreen;
                    // Re-invokes with the original z10, function0 and flags; see
                    // updateHelpAndFeedbackScreen for how the force bit is set.
                    updateHelpAndFeedbackScreen = HelpAndFeedbackScreenKt.updateHelpAndFeedbackScreen(z10, function0, i10, (Composer) obj, ((Integer) obj2).intValue());
                    return updateHelpAndFeedbackScreen;
                }
            });
        }
    }

    /**
     * Dialog content: builds the nav host that starts at HelpAndFeedbackStartRoute. str is the
     * navigation suite type and function0 is the dismiss callback; both are captured by the graph
     * builder lambda.
     */
    private static final Unit addNavHostContent(final String str, final Function0 function0, Composer composer, int i10) {
        // Only the force bit and the low state bits are tested here; 2 in those bits means nothing
        // relevant changed, so the content is skipped.
        if (composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1523030405, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackScreen.<anonymous> (HelpAndFeedbackScreen.kt:66)");
            }
            // The start route is a singleton object, so the host is given the same start
            // destination on every composition.
            HelpAndFeedbackNavGraph.HelpAndFeedbackStartRoute helpAndFeedbackNavGraph$HelpAndFeedbackStartRoute = HelpAndFeedbackNavGraph.HelpAndFeedbackStartRoute.INSTANCE;
            // A change in either input produces a new builder lambda. Using | instead of || makes
            // both changed() calls run, so each consumes its slot in order. The Empty sentinel
            // marks the first composition, when nothing has been remembered yet.
            boolean changed = composer.changed(str) | composer.changed(function0);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        Unit addNavDestinations;
                        addNavDestinations = HelpAndFeedbackScreenKt.addNavDestinations(str, function0, (NavGraphBuilder) obj, (NavHostController) obj2);
                        return addNavDestinations;
                    }
                };
                // Stores the builder, so later recompositions with the same str and function0 hand
                // the host the same instance.
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered builder and the start route go to the nav host. The default mask 2
            // marks the second parameter as defaulted, so the null passed there is not taken as a
            // value.
            TerminalDynamicStartDestinationNavHostKt.TerminalDynamicStartDestinationNavHost(helpAndFeedbackNavGraph$HelpAndFeedbackStartRoute, null, (Function2) rememberedValue, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped content keeps the nav host and its destinations from the previous
            // composition.
            composer.skipToGroupEnd();
        }
        // Unit is returned because this runs as the Function2 body of a composable lambda.
        return Unit.INSTANCE;
    }

    /**
     * Registers the three destinations on the graph being built. Each destination is a
     * composableLambdaInstance that forwards the navigation suite type and the nav controller;
     * only the start route also gets the dismiss callback. Routes are identified by their Kotlin
     * class, so navigating with an instance of that class selects the matching destination.
     */
    private static final Unit addNavDestinations(final String str, final Function0 function0, final NavGraphBuilder TerminalDynamicStartDestinationNavHost, final NavHostController navController) {
        // The builder receiver arrives as the first argument and must not be null, nor may the
        // controller.
        Intrinsics.checkNotNullParameter(TerminalDynamicStartDestinationNavHost, "$this$TerminalDynamicStartDestinationNavHost");
        Intrinsics.checkNotNullParameter(navController, "navController");
        // The start destination is the only one given function0, so closing the whole dialog is
        // offered only from there; the other destinations can only pop back.
        ComposableLambda startRouteContent = ComposableLambdaKt.composableLambdaInstance(873233722, true, new Function4() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                Unit startRouteDestination;
                startRouteDestination = HelpAndFeedbackScreenKt.startRouteDestination(str, function0, navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return startRouteDestination;
            }
        });
        // No typed argument mappings or deep links are declared for the start route; the remaining
        // options are passed as null.
        Map emptyMap = MapsKt.emptyMap();
        List emptyList = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(TerminalDynamicStartDestinationNavHost, Reflection.getOrCreateKotlinClass(HelpAndFeedbackNavGraph.HelpAndFeedbackStartRoute.class), emptyMap, emptyList, null, null, null, null, null, (Function4) startRouteContent);
        // The feature-request destination gets the nav controller, so its back action can pop to
        // the start screen.
        ComposableLambda requestFeatureContent = ComposableLambdaKt.composableLambdaInstance(-197169871, true, new Function4() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                Unit requestFeatureDestination;
                requestFeatureDestination = HelpAndFeedbackScreenKt.requestFeatureDestination(str, navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return requestFeatureDestination;
            }
        });
        // RequestFeatureRoute's address is a String, a type the navigation library handles without
        // an entry in this type map, so the map stays empty.
        Map emptyMap2 = MapsKt.emptyMap();
        List emptyList2 = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(TerminalDynamicStartDestinationNavHost, Reflection.getOrCreateKotlinClass(HelpAndFeedbackNavGraph.RequestFeatureRoute.class), emptyMap2, emptyList2, null, null, null, null, null, (Function4) requestFeatureContent);
        // The license destination is wired the same way as the feature-request one and likewise
        // only navigates back.
        ComposableLambda licenseContent = ComposableLambdaKt.composableLambdaInstance(-1944187662, true, new Function4() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                Unit licenseDestination;
                licenseDestination = HelpAndFeedbackScreenKt.licenseDestination(str, navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return licenseDestination;
            }
        });
        Map emptyMap3 = MapsKt.emptyMap();
        List emptyList3 = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(TerminalDynamicStartDestinationNavHost, Reflection.getOrCreateKotlinClass(HelpAndFeedbackNavGraph.LicenseRoute.class), emptyMap3, emptyList3, null, null, null, null, null, (Function4) licenseContent);
        return Unit.INSTANCE;
    }

    /**
     * Renders the start route. It builds the card modifier, then three remembered callbacks:
     * dismiss, open the feature-request page with a URL, and open licenses. It passes all of them
     * to HelpAndFeedbackStartScreen. Remembered slots are read in a fixed order, so remember
     * blocks must not be added or reordered conditionally.
     */
    private static final Unit startRouteDestination(final String str, final Function0 function0, final NavHostController navController, AnimatedContentScope composable, NavBackStackEntry it, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(873233722, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HelpAndFeedbackScreen.kt:68)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // The 8 dp elevation and the 25 dp corner radius are used for both the shadow shape and
        // the background shape, so the shadow outline matches the filled card.
        float elevation = Dp.m(8);
        float cornerRadius = 25;
        // The chain reads the tablet landscape max-width dimension and picks one of two size
        // modifiers by navigation type: with a navigation rail, a 0.8 fraction is passed;
        // otherwise the other modifier is used with its default argument. The background uses the
        // theme's surface color. imePadding is outermost so the card reacts to the soft keyboard.
        // The same chain is built in requestFeatureDestination and licenseDestination, so a change
        // to the card must be made in all three.
        Modifier screenModifier = WindowInsetsPadding_androidKt.imePadding(BackgroundKt.c(SizeKt.w(ShadowKt.b(companion, elevation, RoundedCornerShapeKt.c(Dp.m(cornerRadius)), false, 0L, 0L, 28, null), 0.0F, PrimitiveResources_androidKt.dimensionResource(R.dimen.max_width_tablet_land_alt, composer, 6), 1, null).then(NavigationSuiteType.equals_impl0(str, NavigationSuiteType.Companion.getNavigationRail_QfFTkUs()) ? SizeKt.c(companion, 0.8F) : SizeKt.f(companion, 0.0F, 1, null)), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSurface(), RoundedCornerShapeKt.c(Dp.m(cornerRadius))));
        // The dismiss wrapper is keyed on function0 only. A new dismiss callback from the caller
        // replaces it; controller changes do not.
        boolean changed = composer.changed(function0);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new Function0() {
                @Override
                public final Object invoke() {
                    Unit invokeDismiss;
                    invokeDismiss = HelpAndFeedbackScreenKt.invokeDismiss(function0);
                    return invokeDismiss;
                }
            };
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function02 = (Function0) rememberedValue;
        // Both navigation callbacks are keyed on the nav controller instance and are rebuilt only
        // if a different controller arrives.
        boolean changedInstance = composer.changedInstance(navController);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    Unit navigateToRequestFeature;
                    // The String argument is the URL chosen on the start fragment, and it becomes
                    // the route's address.
                    navigateToRequestFeature = HelpAndFeedbackScreenKt.navigateToRequestFeature(navController, (String) obj);
                    return navigateToRequestFeature;
                }
            };
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 function1 = (Function1) rememberedValue2;
        boolean changedInstance2 = composer.changedInstance(navController);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new Function0() {
                @Override
                public final Object invoke() {
                    Unit navigateToLicense;
                    navigateToLicense = HelpAndFeedbackScreenKt.navigateToLicense(navController);
                    return navigateToLicense;
                }
            };
            composer.updateRememberedValue(rememberedValue3);
        }
        // Passes the modifier and callbacks with zero changed flags, so the start screen compares
        // each argument itself. The trailing 0 means no parameter is defaulted.
        HelpAndFeedbackStartScreen(screenModifier, function02, function1, (Function0) rememberedValue3, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapter that lets the remembered Function0 return Unit while delegating to the dismiss
     * callback.
     */
    private static final Unit invokeDismiss(Function0 function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Pushes a RequestFeatureRoute holding the URL. The address travels through the back stack
     * entry and is read back with toRoute in requestFeatureDestination. The default mask 6 leaves
     * the navigation options and navigator extras unset.
     */
    private static final Unit navigateToRequestFeature(NavHostController navController, String url) {
        // A null URL is rejected before any route is created.
        Intrinsics.checkNotNullParameter(url, "it");
        NavController.navigate$default(navController, new HelpAndFeedbackNavGraph.RequestFeatureRoute(url), null, null, 6, null);
        return Unit.INSTANCE;
    }

    /**
     * LicenseRoute carries no data, so its singleton instance is pushed.
     */
    private static final Unit navigateToLicense(NavHostController navController) {
        NavController.navigate$default(navController, HelpAndFeedbackNavGraph.LicenseRoute.INSTANCE, null, null, 6, null);
        return Unit.INSTANCE;
    }

    /**
     * Renders the feature-request route. It decodes the RequestFeatureRoute from the back stack
     * entry, builds the same card modifier, and hands the address to ProductBoardWebViewScreen
     * together with a back action that pops this entry.
     */
    private static final Unit requestFeatureDestination(String str, final NavHostController navController, AnimatedContentScope composable, NavBackStackEntry it, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-197169871, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HelpAndFeedbackScreen.kt:102)");
        }
        // toRoute rebuilds the route object from the entry's arguments, giving back the address
        // that navigateToRequestFeature put in.
        HelpAndFeedbackNavGraph.RequestFeatureRoute helpAndFeedbackNavGraph$RequestFeatureRoute = (HelpAndFeedbackNavGraph.RequestFeatureRoute) NavBackStackEntryKt.toRoute(it, Reflection.getOrCreateKotlinClass(HelpAndFeedbackNavGraph.RequestFeatureRoute.class));
        Modifier.Companion companion = Modifier.Companion;
        float elevation = Dp.m(8);
        float cornerRadius = 25;
        Modifier screenModifier = WindowInsetsPadding_androidKt.imePadding(BackgroundKt.c(SizeKt.w(ShadowKt.b(companion, elevation, RoundedCornerShapeKt.c(Dp.m(cornerRadius)), false, 0L, 0L, 28, null), 0.0F, PrimitiveResources_androidKt.dimensionResource(R.dimen.max_width_tablet_land_alt, composer, 6), 1, null).then(NavigationSuiteType.equals_impl0(str, NavigationSuiteType.Companion.getNavigationRail_QfFTkUs()) ? SizeKt.c(companion, 0.8F) : SizeKt.f(companion, 0.0F, 1, null)), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSurface(), RoundedCornerShapeKt.c(Dp.m(cornerRadius))));
        String address = helpAndFeedbackNavGraph$RequestFeatureRoute.getAddress();
        // Keyed on the nav controller only; the address is not a key because the back action does
        // not use it.
        boolean changedInstance = composer.changedInstance(navController);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new Function0() {
                @Override
                public final Object invoke() {
                    Unit navigateBackFromRequest;
                    navigateBackFromRequest = HelpAndFeedbackScreenKt.navigateBackFromRequest(navController);
                    return navigateBackFromRequest;
                }
            };
            composer.updateRememberedValue(rememberedValue);
        }
        // The address is passed on into the fragment's argument bundle in
        // ProductBoardWebViewContent.
        ProductBoardWebViewScreen(screenModifier, address, (Function0) rememberedValue, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Pops the feature-request entry. When the user arrived through navigateToRequestFeature, this
     * returns to the start route beneath it.
     */
    private static final Unit navigateBackFromRequest(NavHostController navController) {
        navController.popBackStack();
        return Unit.INSTANCE;
    }

    /**
     * Renders the license route with the same card modifier and a back action; str is used only to
     * choose the card size.
     */
    private static final Unit licenseDestination(final String str, final NavHostController navController, AnimatedContentScope composable, NavBackStackEntry it, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1944187662, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HelpAndFeedbackScreen.kt:132)");
        }
        Modifier.Companion companion = Modifier.Companion;
        float elevation = Dp.m(8);
        float cornerRadius = 25;
        Modifier screenModifier = WindowInsetsPadding_androidKt.imePadding(BackgroundKt.c(SizeKt.w(ShadowKt.b(companion, elevation, RoundedCornerShapeKt.c(Dp.m(cornerRadius)), false, 0L, 0L, 28, null), 0.0F, PrimitiveResources_androidKt.dimensionResource(R.dimen.max_width_tablet_land_alt, composer, 6), 1, null).then(NavigationSuiteType.equals_impl0(str, NavigationSuiteType.Companion.getNavigationRail_QfFTkUs()) ? SizeKt.c(companion, 0.8F) : SizeKt.f(companion, 0.0F, 1, null)), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSurface(), RoundedCornerShapeKt.c(Dp.m(cornerRadius))));
        boolean changedInstance = composer.changedInstance(navController);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new Function0() {
                @Override
                public final Object invoke() {
                    Unit navigateBackFromLicense;
                    navigateBackFromLicense = HelpAndFeedbackScreenKt.navigateBackFromLicense(navController);
                    return navigateBackFromLicense;
                }
            };
            composer.updateRememberedValue(rememberedValue);
        }
        // LicenseScreen gets no way to go deeper; its only exit is the pop callback.
        LicenseScreen(screenModifier, (Function0) rememberedValue, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Pops the license entry to return to the start screen.
     */
    private static final Unit navigateBackFromLicense(NavHostController navController) {
        navController.popBackStack();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry used by the recompose scope. i10 | 1 sets the force bit so the re-run cannot
     * skip, and updateChangedFlags adjusts the other bits for a restart; i11, the invoker's own
     * flag word, is not used.
     */
    private static final Unit updateHelpAndFeedbackScreen(boolean z10, Function0 function0, int i10, Composer composer, int i11) {
        HelpAndFeedbackScreen(z10, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
        return Unit.INSTANCE;
    }

    /**
     * Start screen scaffold: a centered top bar with a close button that calls function0, and a
     * body hosting HelpAndFeedbackStartFragment. function1 takes a URL string to open the
     * feature-request page and function02 opens licenses; both are installed on the fragment.
     * modifier is optional: bit 0 of i11 marks it as not supplied.
     */
    public static final void HelpAndFeedbackStartScreen(Modifier modifier, final Function0 function0, final Function1 function1, final Function0 function02, Composer composer, final int i10, final int i11) {
        int i12 = i10;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(function0, "onDismissRequest");
        Intrinsics.checkNotNullParameter(function1, "onProductBoardNavRequest");
        Intrinsics.checkNotNullParameter(function02, "onLicenseNavRequest");
        // Everything between here and endRestartGroup forms this composable's restart group.
        Composer startRestartGroup = composer.startRestartGroup(847314607);
        // A defaulted modifier is marked static (6 in its bits), so it is not compared. Its
        // Modifier.Companion substitute is applied only inside the executing branch.
        int i13 = i11 & 1;
        if (i13 != 0) {
            i12 = i10 | 6;
            modifier2 = modifier;
        } else if ((i10 & 6) == 0) {
            modifier2 = modifier;
            i12 = (startRestartGroup.changed(modifier) ? 4 : 2) | i10;
        } else {
            modifier2 = modifier;
        }
        // Flags for the three callbacks follow in 3-bit steps: 32/16, 256/128 and 2048/1024 mean
        // changed/unchanged for function0, function1 and function02.
        if ((i10 & 48) == 0) {
            i12 |= startRestartGroup.changedInstance(function0) ? 32 : 16;
        }
        if ((i10 & 384) == 0) {
            i12 |= startRestartGroup.changedInstance(function1) ? 256 : 128;
        }
        if ((i10 & 3072) == 0) {
            i12 |= startRestartGroup.changedInstance(function02) ? 2048 : 1024;
        }
        // Worked case: with a caller-supplied modifier and all four arguments unchanged, i12 is 2
        // | 16 | 128 | 1024 = 1170, and 1170 & 1171 = 1170, so the first argument is false and the
        // screen may be skipped.
        if (startRestartGroup.shouldExecute((i12 & 1171) != 1170, i12 & 1)) {
            // The restart lambda passes i11 unchanged, so a defaulted modifier is substituted
            // again on every re-run.
            if (i13 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(847314607, i12, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackStartScreen (HelpAndFeedbackScreen.kt:170)");
            }
            // The scaffold receives the top bar and the body as remembered composable lambdas; the
            // top bar reads function0, and the body reads function1 and function02.
            ScaffoldKt.f(modifier2, ComposableLambdaKt.rememberComposableLambda(-402845333, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit StartScreenTopBar;
                    StartScreenTopBar = HelpAndFeedbackScreenKt.StartScreenTopBar(function0, (Composer) obj, ((Integer) obj2).intValue());
                    return StartScreenTopBar;
                }
            }, startRestartGroup, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1478944448, true, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    Unit StartScreenContent;
                    StartScreenContent = HelpAndFeedbackScreenKt.StartScreenContent(function1, function02, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
                    return StartScreenContent;
                }
            }, startRestartGroup, 54), startRestartGroup, (i12 & 14) | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // modifier2 is copied into a final local so the restart lambda can capture it.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit updateStartScreen;
                    // Replays this call with the same arguments and default mask; see
                    // updateStartScreen.
                    updateStartScreen = HelpAndFeedbackScreenKt.updateStartScreen(modifier3, function0, function1, function02, i10, i11, (Composer) obj, ((Integer) obj2).intValue());
                    return updateStartScreen;
                }
            });
        }
    }

    /**
     * Top bar of the start screen. The title comes from a shared singleton lambda, and the close
     * icon is built by StartScreenNavigationIcon with the dismiss callback.
     */
    private static final Unit StartScreenTopBar(final Function0 function0, Composer composer, int i10) {
        if (composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-402845333, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackStartScreen.<anonymous> (HelpAndFeedbackScreen.kt:174)");
            }
            // The theme's surface color, also used for the card background in the destinations, is
            // the only color value supplied; the other color arguments are 0L.
            TopAppBarColors topAppBarColors = TopAppBarDefaults.INSTANCE.i(ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSurface(), 0L, 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 18, 62);
            // The navigation icon lambda is remembered and receives function0, so the close button
            // dismisses the whole dialog.
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(HelpAndFeedbackSingletons.INSTANCE.getSupportAndFeedbackLambda(), null, ComposableLambdaKt.rememberComposableLambda(-1330410716, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit StartScreenNavigationIcon;
                    StartScreenNavigationIcon = HelpAndFeedbackScreenKt.StartScreenNavigationIcon(function0, (Composer) obj, ((Integer) obj2).intValue());
                    return StartScreenNavigationIcon;
                }
            }, composer, 54), null, 0.0F, null, topAppBarColors, null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Close button for the start screen; its click handler is a remembered wrapper that invokes
     * function0.
     */
    private static final Unit StartScreenNavigationIcon(final Function0 function0, Composer composer, int i10) {
        if (composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1330410716, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackStartScreen.<anonymous>.<anonymous> (HelpAndFeedbackScreen.kt:185)");
            }
            // The wrapper is rebuilt only when function0 changes, so IconButton sees the same
            // click lambda between recompositions.
            boolean changed = composer.changed(function0);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit invokeDismissStart;
                        invokeDismissStart = HelpAndFeedbackScreenKt.invokeDismissStart(function0);
                        return invokeDismissStart;
                    }
                };
                composer.updateRememberedValue(rememberedValue);
            }
            // The icon content comes from a shared singleton lambda. Only onClick and the content
            // are supplied; the default mask 62 marks the parameters in between as defaulted.
            IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, null, null, HelpAndFeedbackSingletons.INSTANCE.getDismissQuickConnectButtonLambda(), composer, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unit-returning adapter around the dismiss callback used by the close button.
     */
    private static final Unit invokeDismissStart(Function0 function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Body of the start scaffold: applies the scaffold's inner padding to a Box and hosts
     * HelpAndFeedbackStartFragment inside it. Here function1 and function0 are the feature-request
     * and license callbacks, not the dismiss callback.
     */
    private static final Unit StartScreenContent(final Function1 function1, final Function0 function0, PaddingValues innerPaddings, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // innerPaddings is compared by equality; a new padding value makes the body run.
        if ((i10 & 6) == 0) {
            i10 |= composer.changed(innerPaddings) ? 4 : 2;
        }
        // 19 tests the force bit and the padding's state bits; 18 means the padding is unchanged
        // with no force, which is the only case that skips.
        if (composer.shouldExecute((i10 & 19) != 18, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1478944448, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackStartScreen.<anonymous> (HelpAndFeedbackScreen.kt:197)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The scaffold's padding is applied to the Box, keeping the fragment clear of the top
            // bar.
            Modifier paddedModifier = PaddingKt.padding(companion, innerPaddings);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // Layout nodes can be emitted only under an applier; without one, composition cannot
            // go on.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Emits the Box layout node that hosts the fragment.
            composer.startReusableNode();
            // On first composition a new layout node is created with the ComposeUiNode
            // constructor. On later passes the existing node is reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The node's measure policy, composition locals, composite key hash and materialized
            // modifier are each written through the setters named on ComposeUiNode.Companion.
            Composer nodeComposer = Updater.c(composer);
            Updater.i(nodeComposer, boxMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.i(nodeComposer, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Updater.i(nodeComposer, currentCompositeKeyHash, companion2.getSetCompositeKeyHash());
            Updater.g(nodeComposer, companion2.a());
            Updater.i(nodeComposer, materializedModifier, companion2.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            Modifier fillModifier = SizeKt.f(companion, 0.0F, 1, null);
            float padding = 15;
            Modifier fragmentModifier = PaddingKt.r(fillModifier, Dp.m(padding), 0.0F, Dp.m(padding), Dp.m(padding), 2, null);
            // The configure lambda is rebuilt when either navigation callback changes, so the
            // fragment is handed the new ones through onUpdate.
            boolean changed = composer.changed(function1) | composer.changed(function0);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        Unit configureStartFragment;
                        configureStartFragment = HelpAndFeedbackScreenKt.configureStartFragment(function1, function0, (HelpAndFeedbackStartFragment) obj);
                        return configureStartFragment;
                    }
                };
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onUpdate = (Function1) rememberedValue;
            // Fixed-key group around the fragment host, with the same key as the one in
            // ProductBoardWebViewContent.
            composer.startReplaceableGroup(1765406104);
            // The start fragment needs no arguments, so Bundle.EMPTY is passed.
            // rememberFragmentState keeps the fragment's state in this composition slot, and
            // onUpdate wires the callbacks into the fragment instance.
            AndroidFragmentKt.AndroidFragment(HelpAndFeedbackStartFragment.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer, 0), Bundle.EMPTY, onUpdate, composer, 48, 0);
            composer.endReplaceableGroup();
            // Closes the Box node opened by startReusableNode; the fragment host is its only
            // child.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Installs the two navigation callbacks on the fragment instance passed by AndroidFragment.
     * Each call overwrites the earlier pair, so the latest callbacks always win.
     */
    private static final Unit configureStartFragment(Function1 function1, Function0 function0, HelpAndFeedbackStartFragment it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.setOnProductBoardNavRequest(function1);
        it.setOnLicenseNavRequest(function0);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the start screen. It forces execution and passes the default mask i11
     * unchanged, so a defaulted modifier is restored.
     */
    private static final Unit updateStartScreen(Modifier modifier, Function0 function0, Function1 function1, Function0 function02, int i10, int i11, Composer composer, int i12) {
        HelpAndFeedbackStartScreen(modifier, function0, function1, function02, composer, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), i11);
        return Unit.INSTANCE;
    }

    /**
     * License screen: a scaffold with a centered title bar, a close icon that calls function0, and
     * body content from a shared singleton lambda. modifier is optional through bit 0 of i11, as
     * in HelpAndFeedbackStartScreen.
     */
    public static final void LicenseScreen(Modifier modifier, final Function0 function0, Composer composer, final int i10, final int i11) {
        int i12 = i10;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(function0, "onDismissRequest");
        Composer startRestartGroup = composer.startRestartGroup(-409216858);
        int i13 = i11 & 1;
        if (i13 != 0) {
            i12 = i10 | 6;
            modifier2 = modifier;
        } else if ((i10 & 6) == 0) {
            modifier2 = modifier;
            i12 = (startRestartGroup.changed(modifier) ? 4 : 2) | i10;
        } else {
            modifier2 = modifier;
        }
        if ((i10 & 48) == 0) {
            i12 |= startRestartGroup.changedInstance(function0) ? 32 : 16;
        }
        // Skips when modifier and function0 both report unchanged: 2 | 16 = 18 after masking with
        // 19.
        if (startRestartGroup.shouldExecute((i12 & 19) != 18, i12 & 1)) {
            if (i13 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-409216858, i12, -1, "com.server.auditor.ssh.client.navigation.ui.compose.LicenseScreen (HelpAndFeedbackScreen.kt:265)");
            }
            // Unlike the other two screens, the body here is a singleton lambda rather than a
            // remembered one; it captures nothing from this call.
            ScaffoldKt.f(modifier2, ComposableLambdaKt.rememberComposableLambda(68980330, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit LicenseScreenTopBar;
                    LicenseScreenTopBar = HelpAndFeedbackScreenKt.LicenseScreenTopBar(function0, (Composer) obj, ((Integer) obj2).intValue());
                    return LicenseScreenTopBar;
                }
            }, startRestartGroup, 54), null, null, null, 0, 0L, 0L, null, HelpAndFeedbackSingletons.INSTANCE.getHelpScreenContentLambda(), startRestartGroup, (i12 & 14) | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // Same restart registration as the start screen, capturing the resolved modifier.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit updateLicenseScreen;
                    updateLicenseScreen = HelpAndFeedbackScreenKt.updateLicenseScreen(modifier3, function0, i10, i11, (Composer) obj, ((Integer) obj2).intValue());
                    return updateLicenseScreen;
                }
            });
        }
    }

    /**
     * Title bar for licenses, using the same surface color as the other screens. Its icon calls
     * function0, which pops back in licenseDestination.
     */
    private static final Unit LicenseScreenTopBar(final Function0 function0, Composer composer, int i10) {
        if (composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(68980330, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.LicenseScreen.<anonymous> (HelpAndFeedbackScreen.kt:269)");
            }
            TopAppBarColors topAppBarColors = TopAppBarDefaults.INSTANCE.i(ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSurface(), 0L, 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 18, 62);
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(HelpAndFeedbackSingletons.INSTANCE.getLicensesTitleLambda(), null, ComposableLambdaKt.rememberComposableLambda(-1824402031, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit LicenseScreenNavigationIcon;
                    LicenseScreenNavigationIcon = HelpAndFeedbackScreenKt.LicenseScreenNavigationIcon(function0, (Composer) obj, ((Integer) obj2).intValue());
                    return LicenseScreenNavigationIcon;
                }
            }, composer, 54), null, 0.0F, null, topAppBarColors, null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Close icon of the license screen. In licenseDestination, function0 pops the back stack
     * rather than closing the dialog.
     */
    private static final Unit LicenseScreenNavigationIcon(final Function0 function0, Composer composer, int i10) {
        if (composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1824402031, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.LicenseScreen.<anonymous>.<anonymous> (HelpAndFeedbackScreen.kt:280)");
            }
            boolean changed = composer.changed(function0);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit invokeDismissLicense;
                        invokeDismissLicense = HelpAndFeedbackScreenKt.invokeDismissLicense(function0);
                        return invokeDismissLicense;
                    }
                };
                composer.updateRememberedValue(rememberedValue);
            }
            // The icon content lambda here is a different singleton from the one on the start
            // screen's button.
            IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, null, null, HelpAndFeedbackSingletons.INSTANCE.getDismissQuickConnectIconLambda(), composer, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unit-returning adapter so the remembered click handler can call function0.
     */
    private static final Unit invokeDismissLicense(Function0 function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for LicenseScreen; the force bit makes the re-run execute its body.
     */
    private static final Unit updateLicenseScreen(Modifier modifier, Function0 function0, int i10, int i11, Composer composer, int i12) {
        LicenseScreen(modifier, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), i11);
        return Unit.INSTANCE;
    }

    /**
     * Feature-request screen: a scaffold with a title bar, a back icon that calls function0, and a
     * body hosting ProductBoardWebViewFragment with str as its address argument. str must not be
     * null.
     */
    public static final void ProductBoardWebViewScreen(Modifier modifier, final String str, final Function0 function0, Composer composer, final int i10, final int i11) {
        int i12 = i10;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(str, "address");
        Intrinsics.checkNotNullParameter(function0, "onDismissRequest");
        Composer startRestartGroup = composer.startRestartGroup(1596011752);
        int i13 = i11 & 1;
        if (i13 != 0) {
            i12 = i10 | 6;
            modifier2 = modifier;
        } else if ((i10 & 6) == 0) {
            modifier2 = modifier;
            i12 = (startRestartGroup.changed(modifier) ? 4 : 2) | i10;
        } else {
            modifier2 = modifier;
        }
        if ((i10 & 48) == 0) {
            // The address is compared with changed(), by equality, while the callbacks are
            // compared by instance.
            i12 |= startRestartGroup.changed(str) ? 32 : 16;
        }
        if ((i10 & 384) == 0) {
            i12 |= startRestartGroup.changedInstance(function0) ? 256 : 128;
        }
        // 147 masks the force bit and the low state bit of each of the three parameters; 146 = 2 |
        // 16 | 128 is the all-unchanged pattern that allows a skip.
        if (startRestartGroup.shouldExecute((i12 & 147) != 146, i12 & 1)) {
            if (i13 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1596011752, i12, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ProductBoardWebViewScreen (HelpAndFeedbackScreen.kt:215)");
            }
            // The body lambda captures str, so a new address reaches the fragment bundle on the
            // body's next composition.
            ScaffoldKt.f(modifier2, ComposableLambdaKt.rememberComposableLambda(-1222999900, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit ProductBoardTopBar;
                    ProductBoardTopBar = HelpAndFeedbackScreenKt.ProductBoardTopBar(function0, (Composer) obj, ((Integer) obj2).intValue());
                    return ProductBoardTopBar;
                }
            }, startRestartGroup, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(2039853369, true, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    Unit ProductBoardWebViewContent;
                    ProductBoardWebViewContent = HelpAndFeedbackScreenKt.ProductBoardWebViewContent(str, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
                    return ProductBoardWebViewContent;
                }
            }, startRestartGroup, 54), startRestartGroup, (i12 & 14) | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit updateProductBoardWebViewScreen;
                    updateProductBoardWebViewScreen = HelpAndFeedbackScreenKt.updateProductBoardWebViewScreen(modifier3, str, function0, i10, i11, (Composer) obj, ((Integer) obj2).intValue());
                    return updateProductBoardWebViewScreen;
                }
            });
        }
    }

    /**
     * Title bar of the feature-request screen. The title comes from a singleton lambda and the
     * icon from ProductBoardNavigationIcon.
     */
    private static final Unit ProductBoardTopBar(final Function0 function0, Composer composer, int i10) {
        if (composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1222999900, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ProductBoardWebViewScreen.<anonymous> (HelpAndFeedbackScreen.kt:219)");
            }
            TopAppBarColors topAppBarColors = TopAppBarDefaults.INSTANCE.i(ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSurface(), 0L, 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 18, 62);
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(HelpAndFeedbackSingletons.INSTANCE.getFeatureRequestLambda(), null, ComposableLambdaKt.rememberComposableLambda(-269385187, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit ProductBoardNavigationIcon;
                    ProductBoardNavigationIcon = HelpAndFeedbackScreenKt.ProductBoardNavigationIcon(function0, (Composer) obj, ((Integer) obj2).intValue());
                    return ProductBoardNavigationIcon;
                }
            }, composer, 54), null, 0.0F, null, topAppBarColors, null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Back icon whose remembered click wrapper is keyed on function0.
     */
    private static final Unit ProductBoardNavigationIcon(final Function0 function0, Composer composer, int i10) {
        if (composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-269385187, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ProductBoardWebViewScreen.<anonymous>.<anonymous> (HelpAndFeedbackScreen.kt:230)");
            }
            boolean changed = composer.changed(function0);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit invokeDismissWebView;
                        invokeDismissWebView = HelpAndFeedbackScreenKt.invokeDismissWebView(function0);
                        return invokeDismissWebView;
                    }
                };
                composer.updateRememberedValue(rememberedValue);
            }
            // Uses its own singleton icon lambda, separate from those of the start and license
            // buttons.
            IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, null, null, HelpAndFeedbackSingletons.INSTANCE.getDismissQuickConnectFallbackLambda(), composer, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unit-returning adapter for the back callback.
     */
    private static final Unit invokeDismissWebView(Function0 function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Body of the feature-request screen: a Box padded by the scaffold that hosts
     * ProductBoardWebViewFragment, created with an argument bundle carrying the address.
     */
    private static final Unit ProductBoardWebViewContent(final String str, PaddingValues innerPaddings, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        if ((i10 & 6) == 0) {
            i10 |= composer.changed(innerPaddings) ? 4 : 2;
        }
        if (composer.shouldExecute((i10 & 19) != 18, i10 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039853369, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ProductBoardWebViewScreen.<anonymous> (HelpAndFeedbackScreen.kt:242)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier paddedModifier = PaddingKt.padding(companion, innerPaddings);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Emits the Box layout node that hosts the fragment.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.c(composer);
            Updater.i(nodeComposer, boxMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.i(nodeComposer, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Updater.i(nodeComposer, currentCompositeKeyHash, companion2.getSetCompositeKeyHash());
            Updater.g(nodeComposer, companion2.a());
            Updater.i(nodeComposer, materializedModifier, companion2.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // A new Bundle is built each time this body executes, with str as its only entry.
            Bundle bundle = new Bundle();
            // The key "address" links the route's address to the hosted fragment's arguments.
            bundle.putString("address", str);
            Modifier fillModifier = SizeKt.f(companion, 0.0F, 1, null);
            float padding = 15;
            // 15 dp is passed for three of the padding values and 0 for the second, the same
            // values as for the start screen's fragment.
            Modifier fragmentModifier = PaddingKt.r(fillModifier, Dp.m(padding), 0.0F, Dp.m(padding), Dp.m(padding), 2, null);
            composer.startReplaceableGroup(1765406104);
            // NoOpFragmentHandler is the update callback because the fragment gets its input only
            // through the bundle.
            AndroidFragmentKt.AndroidFragment(ProductBoardWebViewFragment.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer, 0), bundle, NoOpFragmentHandler.INSTANCE, composer, 48, 0);
            composer.endReplaceableGroup();
            // Ends the Box node so the node tree stays balanced before tracing closes.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for ProductBoardWebViewScreen, replaying str and function0 with the force bit
     * set.
     */
    private static final Unit updateProductBoardWebViewScreen(Modifier modifier, String str, Function0 function0, int i10, int i11, Composer composer, int i12) {
        ProductBoardWebViewScreen(modifier, str, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), i11);
        return Unit.INSTANCE;
    }
}
