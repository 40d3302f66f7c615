/*
 * Shows the snippet dialog for the current DialogState. RensaZaFlow returns without drawing
 * anything for a non-Shown state; otherwise it maps the state to a start destination and opens a
 * TerminalPanelDialog whose content is a navigation host. buildNavGraph registers the snippets
 * list, the variable setup screen and the editor graph, and the list's callbacks move between them
 * through the NavHostController. Results leave only through the passed callbacks:
 * onExecuteSnippetRequest runs a snippet, onSnippetVariablesProvided hands a filled-in snippet
 * back, onPasteSnippetRequest goes to the list screen, and onDismissRequest closes the dialog.
 * Memoized lambdas are keyed on these callbacks, the state and the origin, so changing any of them
 * rebuilds them.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation;

import android.os.Parcelable;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalDynamicStartDestinationNavHostKt;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalPanelDialog;
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.domain.RensaZaDialogViewModel;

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

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import snippets.ui.RensaZaDialogKt;

import app.terminal.presentation.TerminalSnippetVariableSetupScreenKt;

/**
 * Holds only static functions; the public entry is RensaZaFlow, and each private function is a
 * lambda body that it or its graph hands to Compose or Navigation.
 */
public abstract class RensaZaFlow {
    /**
     * Must be called from a composition with Compose's $changed flags for its five parameters;
     * each parameter owns three bits starting at bit 1, and bit 0 forces the body to run.
     */
    public static final void RensaZaFlow(final DialogState showDialog, final Function0 onDismissRequest, final Function2 onExecuteSnippetRequest, final Function1 onSnippetVariablesProvided, final Function2 onPasteSnippetRequest, Composer $composer, final int $changed) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(showDialog, "showDialog");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(onExecuteSnippetRequest, "onExecuteSnippetRequest");
        Intrinsics.checkNotNullParameter(onSnippetVariablesProvided, "onSnippetVariablesProvided");
        Intrinsics.checkNotNullParameter(onPasteSnippetRequest, "onPasteSnippetRequest");
        Composer composer = $composer.startRestartGroup(-1230356867);
        // When the caller gave no certain answer for showDialog (both bits under mask 6 clear),
        // the composer is asked: 4 records the value as changed, 2 as unchanged; the 8 bit of
        // $changed chooses changedInstance over changed.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? composer.changed(showDialog) : composer.changedInstance(showDialog)) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(onDismissRequest) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changedInstance(onExecuteSnippetRequest) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(onSnippetVariablesProvided) ? 2048 : 1024;
        }
        // Same check for the fifth parameter, whose slot is under mask 0x6000; the result goes
        // into $dirty1 so later masks see all five parameters.
        int $dirty1 = ($changed & 0x6000) == 0 ? $dirty | (composer.changedInstance(onPasteSnippetRequest) ? 16384 : 8192) : $dirty;
        ScopeUpdateScope scope;
        Function2 recomposeBlock;
        // 0x2493 keeps bit 0 and the unchanged bit of each parameter's slot; the result equals
        // 9362 (0x2492) only when all five parameters reported unchanged and the force bit is
        // clear, so the body is skipped then and runs otherwise.
        if (composer.shouldExecute(($dirty1 & 0x2493) != 9362, $dirty1 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1230356867, $dirty1, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.RensaZaFlow (RensaZaFlow.kt:29)");
            }
            // A Hidden state draws nothing: the group is closed early and recomposeHidden is
            // registered so this scope can still be restarted later.
            if (!(showDialog instanceof DialogState.Shown)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                scope = composer.endRestartGroup();
                if (scope != null) {
                    recomposeBlock = (given0, given1) -> recomposeHidden(showDialog, onDismissRequest, onExecuteSnippetRequest, onSnippetVariablesProvided, onPasteSnippetRequest, $changed, (Composer) given0, (Integer) given1);
                    scope.updateScope(recomposeBlock);
                    return;
                }
                return;
            }
            DialogState.Shown shown = (DialogState.Shown) showDialog;
            Parcelable snippetsDestination;
            // Each Shown state picks where the navigation host starts. Example: SnippetEditor(42)
            // becomes CreateSnippet(42L, ...) with mask 14 (0b1110), marking arguments two to four
            // as defaulted, while SnippetCreator passes its script and the source's name() with
            // mask 3, defaulting only the first two.
            if (shown instanceof DialogState.Shown.SnippetsList) {
                snippetsDestination = RensaZaNavGraph.Snippets.INSTANCE;
            } else if (shown instanceof DialogState.Shown.SnippetVariablesSetup) {
                snippetsDestination = new RensaZaNavGraph.SnippetVariableSetup(((DialogState.Shown.SnippetVariablesSetup) showDialog).getSnippetId());
            } else if (shown instanceof DialogState.Shown.SnippetCreator) {
                DialogState.Shown.SnippetCreator snippetCreator = (DialogState.Shown.SnippetCreator) showDialog;
                snippetsDestination = new SnippetEditorNavGraph.CreateSnippet(null, null, snippetCreator.getInitialScript(), snippetCreator.getSnippetCreationSource().name(), 3, null);
            } else {
                // Any other Shown class fails here with NoWhenBranchMatchedException, so a new
                // Shown variant needs its own branch.
                if (!(shown instanceof DialogState.Shown.SnippetEditor)) {
                    throw new NoWhenBranchMatchedException();
                }
                snippetsDestination = new SnippetEditorNavGraph.CreateSnippet(Long.valueOf(((DialogState.Shown.SnippetEditor) showDialog).getSnippetId()), null, null, null, 14, null);
            }
            // origin is non-null only for SnippetVariablesSetup; every other state leaves it null
            // and hasOrigin false, which later selects the pop-back and fixed-origin execute
            // paths.
            DialogState.Shown.SnippetVariablesSetup variablesSetup = showDialog instanceof DialogState.Shown.SnippetVariablesSetup ? (DialogState.Shown.SnippetVariablesSetup) showDialog : null;
            SnippetSourceOrigin origin = variablesSetup != null ? variablesSetup.getOrigin() : null;
            // The variables setup was opened directly with a known origin
            boolean hasOrigin = origin != null;
            // The dialog body is remembered under a fixed key with these captured values;
            // dialogContent runs whenever the dialog composes it with a content modifier.
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(214129890, true, (Function3) (given0, given1, given2) -> dialogContent(snippetsDestination, onExecuteSnippetRequest, onPasteSnippetRequest, onDismissRequest, showDialog, origin, hasOrigin, onSnippetVariablesProvided, (Modifier) given0, (Composer) given1, (Integer) given2), composer, 54);
            // $dirty1 >> 3 & 0xe moves onDismissRequest's flags from its own slot into the
            // callee's first slot, and 0x30 fills the slot of the content lambda.
            TerminalPanelDialog.showTerminalPanelDialog(onDismissRequest, (Function3) composableLambda, composer, $dirty1 >> 3 & 0xe | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // On both the drawn and the skipped path, recompose is registered so the scope can restart
        // with the same arguments.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        recomposeBlock = (given0, given1) -> recompose(showDialog, onDismissRequest, onExecuteSnippetRequest, onSnippetVariablesProvided, onPasteSnippetRequest, $changed, (Composer) given0, (Integer) given1);
        scope.updateScope(recomposeBlock);
    }

    /**
     * Restart entry for the Hidden path; $changed | 1 sets the force bit so the rerun is not
     * skipped, with the flags passed through updateChangedFlags.
     */
    private static final Unit recomposeHidden(final DialogState $showDialog, final Function0 $onDismissRequest, final Function2 $onExecuteSnippetRequest, final Function1 $onSnippetVariablesProvided, final Function2 $onPasteSnippetRequest, final int $changed, Composer composer, int force) {
        RensaZaFlow($showDialog, $onDismissRequest, $onExecuteSnippetRequest, $onSnippetVariablesProvided, $onPasteSnippetRequest, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Content of the panel dialog. Parameters prefixed with $ are values captured in RensaZaFlow;
     * only contentModifier, composer and $changed come from the dialog at call time.
     */
    private static final Unit dialogContent(final Parcelable $snippetsDestination, final Function2 $onExecuteSnippetRequest, final Function2 $onPasteSnippetRequest, final Function0 $onDismissRequest, final DialogState $showDialog, final SnippetSourceOrigin $origin, final boolean $hasOrigin, final Function1 $onSnippetVariablesProvided, Modifier contentModifier, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(contentModifier, "contentModifier");
        if (($changed & 6) == 0) {
            $changed |= composer.changed(contentModifier) ? 4 : 2;
        }
        if (composer.shouldExecute(($changed & 0x13) != 18, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(214129890, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.RensaZaFlow.<anonymous> (RensaZaFlow.kt:59)");
            }
            // imePadding pads the content by the on-screen keyboard's insets so it stays above the
            // keyboard.
            Modifier modifier = WindowInsetsPadding_androidKt.imePadding(contentModifier);
            // Every input of the graph builder is compared, origin by ordinal with -1 standing for
            // null; any change builds a new builder lambda, otherwise the remembered one is reused
            // and the host receives the same builder.
            boolean invalid = composer.changed($onExecuteSnippetRequest) | composer.changed($onPasteSnippetRequest) | composer.changed($onDismissRequest) | composer.changedInstance($showDialog) | composer.changed($origin != null ? $origin.ordinal() : -1) | composer.changed($hasOrigin) | composer.changed($onSnippetVariablesProvided);
            Object value = composer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                Function2 navGraph = (given0, given1) -> buildNavGraph($onDismissRequest, $onExecuteSnippetRequest, $onPasteSnippetRequest, $showDialog, $origin, $hasOrigin, $onSnippetVariablesProvided, (NavGraphBuilder) given0, (NavHostController) given1);
                composer.updateRememberedValue(navGraph);
                value = navGraph;
            }
            // The start destination chosen in RensaZaFlow is passed together with the remembered
            // graph builder.
            TerminalDynamicStartDestinationNavHostKt.TerminalDynamicStartDestinationNavHost($snippetsDestination, modifier, (Function2) value, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers every destination the dialog can reach. The Snippets and SnippetVariableSetup
     * routes are keyed by their classes with no argument types or deep links, and the editor graph
     * is added last with the same navController and dismiss callback.
     */
    private static final Unit buildNavGraph(final Function0 $onDismissRequest, final Function2 $onExecuteSnippetRequest, final Function2 $onPasteSnippetRequest, final DialogState $showDialog, final SnippetSourceOrigin $origin, final boolean $hasOrigin, final Function1 $onSnippetVariablesProvided, NavGraphBuilder $this$TerminalDynamicStartDestinationNavHost, final NavHostController navController) {
        Intrinsics.checkNotNullParameter($this$TerminalDynamicStartDestinationNavHost, "$this$TerminalDynamicStartDestinationNavHost");
        Intrinsics.checkNotNullParameter(navController, "navController");
        // navController is captured here, so the list's navigation callbacks act on the dialog's
        // own NavHostController.
        ComposableLambda snippetsContent = ComposableLambdaKt.composableLambdaInstance(-1630959549, true, (Function4) (given0, given1, given2, given3) -> snippetsDestination(navController, $onExecuteSnippetRequest, $onPasteSnippetRequest, $onDismissRequest, $showDialog, (AnimatedContentScope) given0, (NavBackStackEntry) given1, (Composer) given2, (Integer) given3));
        Map map = MapsKt.emptyMap();
        List deepLinks = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable($this$TerminalDynamicStartDestinationNavHost, Reflection.getOrCreateKotlinClass(RensaZaNavGraph.Snippets.class), map, deepLinks, null, null, null, null, null, (Function4) snippetsContent);
        ComposableLambda variableSetupContent = ComposableLambdaKt.composableLambdaInstance(642384748, true, (Function4) (given0, given1, given2, given3) -> variableSetupDestination($origin, $hasOrigin, $onDismissRequest, navController, $onExecuteSnippetRequest, $onSnippetVariablesProvided, (AnimatedContentScope) given0, (NavBackStackEntry) given1, (Composer) given2, (Integer) given3));
        Map arguments = MapsKt.emptyMap();
        List navDeepLinks = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable($this$TerminalDynamicStartDestinationNavHost, Reflection.getOrCreateKotlinClass(RensaZaNavGraph.SnippetVariableSetup.class), arguments, navDeepLinks, null, null, null, null, null, (Function4) variableSetupContent);
        // Neither registration above covers CreateSnippet, so the creator and editor starts and
        // the list's create and edit actions depend on the routes this call adds.
        SnippetEditorNavGraphKt.snippetEditorGraph($this$TerminalDynamicStartDestinationNavHost, navController, $onDismissRequest);
        return Unit.INSTANCE;
    }

    /**
     * Screen for the Snippets route: builds three navigation callbacks, obtains the dialog view
     * model and hands both to RensaZaDialog together with the callbacks passed into RensaZaFlow.
     */
    private static final Unit snippetsDestination(final NavHostController $navController, final Function2 $onExecuteSnippetRequest, final Function2 $onPasteSnippetRequest, final Function0 $onDismissRequest, final DialogState $showDialog, AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1630959549, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.RensaZaFlow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RensaZaFlow.kt:65)");
        }
        // Remembered values are matched by call order, so these three remember blocks must keep
        // this order; each is rebuilt only when the navController instance changes.
        boolean invalid = $composer.changedInstance($navController);
        Object value = $composer.rememberedValue();
        if (invalid || value == Composer.Companion.getEmpty()) {
            value = (Function0) () -> navigateToSnippetCreator($navController);
            $composer.updateRememberedValue(value);
        }
        Function0 onCreateSnippet = (Function0) value;
        boolean invalid2 = $composer.changedInstance($navController);
        Object value2 = $composer.rememberedValue();
        if (invalid2 || value2 == Composer.Companion.getEmpty()) {
            value2 = (Function1) given0 -> navigateToVariableSetup($navController, (Long) given0);
            $composer.updateRememberedValue(value2);
        }
        Function1 onSetupSnippetVariables = (Function1) value2;
        boolean invalid3 = $composer.changedInstance($navController);
        Object value3 = $composer.rememberedValue();
        if (invalid3 || value3 == Composer.Companion.getEmpty()) {
            value3 = (Function1) given0 -> navigateToSnippetEditor($navController, (Long) given0);
            $composer.updateRememberedValue(value3);
        }
        Function1 onEditSnippet = (Function1) value3;
        // The factory builds the view model through ViewModelInitializer, which reads the search
        // flag from the captured state.
        InitializerViewModelFactoryBuilder initializerBuilder = new InitializerViewModelFactoryBuilder();
        initializerBuilder.addInitializer(Reflection.getOrCreateKotlinClass(RensaZaDialogViewModel.class), new ViewModelInitializer($showDialog));
        ViewModelProvider.Factory factory = initializerBuilder.build();
        // Without a ViewModelStoreOwner in the composition there is nowhere to keep the view
        // model, so this fails at once with IllegalStateException.
        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // Owners that supply default creation extras pass them on; any other owner gets
        // CreationExtras.Empty.
        CreationExtras defaultExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // viewModel returns the instance already held by the owner when there is one, so the
        // factory, and with it the search flag, only matters for the first creation.
        RensaZaDialogKt.RensaZaDialog(onCreateSnippet, onSetupSnippetVariables, onEditSnippet, $onExecuteSnippetRequest, $onPasteSnippetRequest, $onDismissRequest, (RensaZaDialogViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(RensaZaDialogViewModel.class), viewModelStoreOwner, null, factory, defaultExtras, $composer, 0, 0), $composer, RensaZaDialogViewModel.$stable << 18, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit navigateToSnippetCreator(final NavHostController $navController) {
        // Mask 7 defaults the first three arguments and keeps the fixed string, so a snippet
        // created from the list is tagged with that source.
        $navController.navigate(new SnippetEditorNavGraph.CreateSnippet(null, null, null, "TERMINAL_SNIPPETS_PANEL_FULL_SCREEN", 7, null), null, null);
        return Unit.INSTANCE;
    }

    /**
     * Pushes the variable setup screen on top of the list, so onVariableSetupBack can pop back to
     * it when hasOrigin is false.
     */
    private static final Unit navigateToVariableSetup(final NavHostController $navController, long j) {
        $navController.navigate(new RensaZaNavGraph.SnippetVariableSetup(j), null, null);
        return Unit.INSTANCE;
    }

    private static final Unit navigateToSnippetEditor(final NavHostController $navController, long j) {
        // Same route as the SnippetEditor start: the id is the only argument kept, and mask 14
        // defaults the rest.
        $navController.navigate(new SnippetEditorNavGraph.CreateSnippet(Long.valueOf(j), null, null, null, 14, null), null, null);
        return Unit.INSTANCE;
    }

    /**
     * Screen for the SnippetVariableSetup route; the snippet id is read from the back stack
     * entry's route, so it works both as start destination and after navigateToVariableSetup.
     */
    private static final Unit variableSetupDestination(final SnippetSourceOrigin $origin, final boolean $hasOrigin, final Function0 $onDismissRequest, final NavHostController $navController, final Function2 $onExecuteSnippetRequest, final Function1 $onSnippetVariablesProvided, AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(642384748, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.RensaZaFlow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RensaZaFlow.kt:97)");
        }
        RensaZaNavGraph.SnippetVariableSetup args = (RensaZaNavGraph.SnippetVariableSetup) NavBackStackEntryKt.toRoute(it, Reflection.getOrCreateKotlinClass(RensaZaNavGraph.SnippetVariableSetup.class));
        // Opened from the list there is no origin, so the screen is given
        // SNIPPETS_PANEL_FULL_SCREEN, the same origin onVariablesProvided uses when executing in
        // that case.
        SnippetSourceOrigin definedOrigin = $origin == null ? SnippetSourceOrigin.SNIPPETS_PANEL_FULL_SCREEN : $origin;
        long snippetItemId = args.getSnippetId();
        // onBack depends only on hasOrigin, onDismissRequest and the controller, so only those
        // invalidate it.
        boolean invalid = $composer.changed($hasOrigin) | $composer.changed($onDismissRequest) | $composer.changedInstance($navController);
        Object value = $composer.rememberedValue();
        if (invalid || value == Composer.Companion.getEmpty()) {
            value = (Function0) () -> onVariableSetupBack($hasOrigin, $onDismissRequest, $navController);
            $composer.updateRememberedValue(value);
        }
        Function0 onBack = (Function0) value;
        // As in dialogContent, origin is keyed by ordinal with -1 for null, alongside every
        // callback onVariablesProvided calls.
        boolean invalid2 = $composer.changed($origin != null ? $origin.ordinal() : -1) | $composer.changed($onExecuteSnippetRequest) | $composer.changed($onSnippetVariablesProvided) | $composer.changed($onDismissRequest) | $composer.changedInstance($navController);
        Object value2 = $composer.rememberedValue();
        if (invalid2 || value2 == Composer.Companion.getEmpty()) {
            Function1 onVariablesProvided = given0 -> onVariablesProvided($origin, $onExecuteSnippetRequest, $onSnippetVariablesProvided, $onDismissRequest, $navController, (SnippetItem) given0);
            $composer.updateRememberedValue(onVariablesProvided);
            value2 = onVariablesProvided;
        }
        TerminalSnippetVariableSetupScreenKt.terminalSnippetVariableSetupScreen(false, definedOrigin, snippetItemId, true, $hasOrigin, onBack, (Function1) value2, null, null, $composer, 3078, 384);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * With a known origin the setup screen was the dialog's start, so back closes the dialog;
     * opened from the list, it pops back to the list instead.
     */
    private static final Unit onVariableSetupBack(final boolean $hasOrigin, final Function0 $onDismissRequest, final NavHostController $navController) {
        if ($hasOrigin) {
            $onDismissRequest.invoke();
        } else {
            $navController.popBackStack();
        }
        return Unit.INSTANCE;
    }

    /**
     * Routes the filled-in snippet by origin. Example: origin null runs it with
     * SNIPPETS_PANEL_FULL_SCREEN, AUTOCOMPLETE only hands it to onSnippetVariablesProvided without
     * running it, and any other origin runs it with that same origin.
     */
    private static final Unit onVariablesProvided(final SnippetSourceOrigin $origin, final Function2 $onExecuteSnippetRequest, final Function1 $onSnippetVariablesProvided, final Function0 $onDismissRequest, final NavHostController $navController, SnippetItem snippetItem) {
        Intrinsics.checkNotNullParameter(snippetItem, "snippetItem");
        if ($origin == null) {
            $onExecuteSnippetRequest.invoke(snippetItem, SnippetSourceOrigin.SNIPPETS_PANEL_FULL_SCREEN);
        } else if ($origin == SnippetSourceOrigin.AUTOCOMPLETE) {
            $onSnippetVariablesProvided.invoke(snippetItem);
        } else {
            $onExecuteSnippetRequest.invoke(snippetItem, $origin);
        }
        // Whichever branch ran, the dialog is then dismissed and the setup screen popped, in that
        // order.
        $onDismissRequest.invoke();
        $navController.popBackStack();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the drawn and skipped paths, matching recomposeHidden: it reruns
     * RensaZaFlow with the force bit set.
     */
    private static final Unit recompose(final DialogState $showDialog, final Function0 $onDismissRequest, final Function2 $onExecuteSnippetRequest, final Function1 $onSnippetVariablesProvided, final Function2 $onPasteSnippetRequest, final int $changed, Composer composer, int force) {
        RensaZaFlow($showDialog, $onDismissRequest, $onExecuteSnippetRequest, $onSnippetVariablesProvided, $onPasteSnippetRequest, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
