/*
 * Shows the terminal command-history panel as a dialog while the given view state is Presented,
 * and hosts a small navigation graph inside it. TerminalHistoryCommandsFlow checks the state and
 * opens the panel. historyDialogContent builds the nav host, buildHistoryNavGraph registers the
 * History destination and the snippet-editor graph, and historyDestination creates the view model
 * and the screen. Each lambda in this chain captures the caller's execute, paste and dismiss
 * callbacks and the view state, so the screen's requests go straight back to the caller. The
 * "create snippet" action moves to the snippet editor on the same NavHostController.
 */
package com.server.auditor.ssh.client.ui.historycommand.presentation;


import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function4;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.compose.ui.Modifier;
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalDynamicStartDestinationNavHostKt;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalPanelDialog;
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.SnippetEditorNavGraph;
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.SnippetEditorNavGraphKt;
import com.server.auditor.ssh.client.ui.historycommand.domain.TerminalHistoryCommandsDialogViewModel;

import app.history.model.TerminalHistoryViewState;

import app.history.search.SessionHistoryLoader;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* compiled from: TerminalHistoryCommandsFlow.kt */
public final class TerminalHistoryCommandsFlowKt {
    /**
     * Entry point for the caller. Nothing is shown unless showDialog is a
     * TerminalHistoryViewState.Presented; otherwise the panel dialog is opened with
     * historyDialogContent as its body. Every path registers a callback that re-invokes this
     * function with the same arguments.
     */
    public static final void TerminalHistoryCommandsFlow(final TerminalHistoryViewState showDialog, final Function0 onDismissRequest, final Function1 onExecuteHistoryRequest, final Function1 onPasteHistoryRequest, Composer $composer, int $changed) {
        int i;
        Intrinsics.checkNotNullParameter(showDialog, "showDialog");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(onExecuteHistoryRequest, "onExecuteHistoryRequest");
        Intrinsics.checkNotNullParameter(onPasteHistoryRequest, "onPasteHistoryRequest");
        Composer $composer2 = $composer.g(-1129887899);
        // Each parameter owns a two-bit slot in $changed and i: showDialog uses bits 1–2,
        // onDismissRequest 16/32, onExecuteHistoryRequest 128/256 and onPasteHistoryRequest
        // 1024/2048. A slot already set in $changed is copied; an empty slot gets the high or low
        // value from the V or E result.
        if (($changed & 6) == 0) {
            i = ($composer2.V(showDialog) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.E(onDismissRequest) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= $composer2.E(onExecuteHistoryRequest) ? 256 : 128;
        }
        int i2 = 2048;
        if (($changed & 3072) == 0) {
            if (!$composer2.E(onPasteHistoryRequest)) {
                i2 = 1024;
            }
            i |= i2;
        }
        // Mask 1171 covers the low value of every slot plus bit 0. Example: with $changed 0 and
        // all four checks false, i = 2|16|128|1024 = 1170, so the first argument is false. When p
        // returns false, only K runs before the end-of-function callback.
        if (!$composer2.p((i & 1171) != 1170, i & 1)) {
            $composer2.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(-1129887899, i, -1, "com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsFlow (TerminalHistoryCommandsFlow.kt:32)");
            }
            // The dialog is only shown while the state is Presented
            if (!(showDialog instanceof TerminalHistoryViewState.Presented)) {
                if (ComposerKt.k()) {
                    ComposerKt.o();
                }
                // On this early-return path the rerun callback must be registered here, because
                // the registration at the end of the function is never reached.
                ScopeUpdateScope scope = $composer2.k();
                if (scope != null) {
                    scope.a((composer, changed) -> rerunFlow(showDialog, onDismissRequest, onExecuteHistoryRequest, onPasteHistoryRequest, $changed, (Composer) composer, (Integer) changed));
                    return;
                }
                return;
            }
            // The key -20006134 matches the one used inside historyDialogContent. The last
            // argument shifts onDismissRequest's slot down to bits 2–4 and adds 48. Example: a
            // slot value of 32 gives ((32 >> 3) & 14) | 48 = 4 | 48 = 52.
            TerminalPanelDialog.showTerminalPanelDialog(onDismissRequest, (Function3) ComposableLambdaKt.rememberComposableLambda(-20006134, true, (Function3) (contentModifier, composer, changed) -> historyDialogContent(onExecuteHistoryRequest, onPasteHistoryRequest, onDismissRequest, showDialog, (Modifier) contentModifier, (Composer) composer, (Integer) changed), $composer2, 54), $composer2, ((i >> 3) & 14) | 48);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        // Reached both when the body was skipped and when the dialog was shown. It registers
        // rerunFlowOnRecompose with the original $changed.
        ScopeUpdateScope endScope = $composer2.k();
        if (endScope != null) {
            endScope.a((composer, changed) -> rerunFlowOnRecompose(showDialog, onDismissRequest, onExecuteHistoryRequest, onPasteHistoryRequest, $changed, (Composer) composer, (Integer) changed));
        }
    }

    /**
     * Re-invokes TerminalHistoryCommandsFlow with the captured arguments. The original $changed
     * gets bit 0 set and passes through RecomposeScopeImplKt.a.
     */
    private static final Unit rerunFlow(TerminalHistoryViewState $showDialog, Function0 $onDismissRequest, Function1 $onExecuteHistoryRequest, Function1 $onPasteHistoryRequest, int i, Composer $composer, int i2) {
        TerminalHistoryCommandsFlow($showDialog, $onDismissRequest, $onExecuteHistoryRequest, $onPasteHistoryRequest, $composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Body of the panel dialog. It receives the dialog's content modifier, adds IME padding so the
     * content stays above the on-screen keyboard, and starts a nav host whose first destination is
     * History.
     */
    private static final Unit historyDialogContent(Function1 $onExecuteHistoryRequest, Function1 $onPasteHistoryRequest, Function0 $onDismissRequest, TerminalHistoryViewState $showDialog, Modifier contentModifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(contentModifier, "contentModifier");
        if ((changed & 6) == 0) {
            changed |= composer.V(contentModifier) ? 4 : 2;
        }
        // Same slot scheme as the caller, with only contentModifier tracked. Mask 19 is slot value
        // 2, slot value 16 and bit 0, and 18 is the all-low case.
        if (composer.p((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-20006134, changed, -1, "com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsFlow.<anonymous> (TerminalHistoryCommandsFlow.kt:38)");
            }
            TerminalHistoryCommandsNavGraph.History history = TerminalHistoryCommandsNavGraph.History.INSTANCE;
            Modifier modifier = WindowInsetsPadding_androidKt.imePadding(contentModifier);
            boolean invalid = composer.V($onExecuteHistoryRequest) | composer.V($onPasteHistoryRequest) | composer.V($onDismissRequest) | composer.V($showDialog);
            // The nav graph builder is remembered until one of its inputs changes
            Object navGraph = composer.C();
            if (invalid || navGraph == Composer.Companion.a()) {
                // The graph builder is rebuilt when any of the four V checks is true, or when C
                // returns the same object as Composer.Companion.a(). Otherwise the stored lambda
                // is reused.
                navGraph = (Function2) (builder, navController) -> buildHistoryNavGraph($onDismissRequest, $onExecuteHistoryRequest, $onPasteHistoryRequest, $showDialog, (NavGraphBuilder) builder, (NavHostController) navController);
                composer.t(navGraph);
            }
            // The History instance is passed as the start destination.
            TerminalDynamicStartDestinationNavHostKt.TerminalDynamicStartDestinationNavHost(history, modifier, (Function2) navGraph, composer, 0, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the nav graph. The History destination gets no arguments, no deep links and no custom
     * transitions, and the snippet-editor graph is added under the same builder. Both use the one
     * navController, so navigating from History to the editor stays inside this dialog.
     */
    private static final Unit buildHistoryNavGraph(final Function0 $onDismissRequest, final Function1 $onExecuteHistoryRequest, final Function1 $onPasteHistoryRequest, final TerminalHistoryViewState $showDialog, NavGraphBuilder $this$TerminalDynamicStartDestinationNavHost, final NavHostController navController) {
        Intrinsics.checkNotNullParameter($this$TerminalDynamicStartDestinationNavHost, "$this$TerminalDynamicStartDestinationNavHost");
        Intrinsics.checkNotNullParameter(navController, "navController");
        final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1921365333, true, (Function4) (animatedScope, entry, composer, changed) -> historyDestination($onExecuteHistoryRequest, $onPasteHistoryRequest, navController, $onDismissRequest, $showDialog, (AnimatedContentScope) animatedScope, (NavBackStackEntry) entry, (Composer) composer, (Integer) changed));
        Map arguments = MapsKt.emptyMap();
        List deepLinks = CollectionsKt.emptyList();
        // The destination route is the History class itself, and content renders it through
        // historyDestination.
        NavGraphBuilderKt.composable($this$TerminalDynamicStartDestinationNavHost, Reflection.getOrCreateKotlinClass(TerminalHistoryCommandsNavGraph.History.class), arguments, deepLinks, null, null, null, null, null, (Function4) content);
        // The snippet-editor graph gets the dialog's dismiss callback, so closing it also closes
        // the whole panel.
        SnippetEditorNavGraphKt.snippetEditorGraph($this$TerminalDynamicStartDestinationNavHost, navController, $onDismissRequest);
        return Unit.INSTANCE;
    }

    /**
     * Renders the History destination. It prepares the create-snippet callback, obtains a
     * TerminalHistoryCommandsDialogViewModel built from the captured state, and hands both to the
     * screen with the caller's callbacks.
     */
    private static final Unit historyDestination(Function1 $onExecuteHistoryRequest, Function1 $onPasteHistoryRequest, final NavHostController $navController, Function0 $onDismissRequest, TerminalHistoryViewState $showDialog, AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int i) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.k()) {
            ComposerKt.p(-1921365333, i, -1, "com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsFlow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalHistoryCommandsFlow.kt:44)");
        }
        // The create-snippet lambda is cached and rebuilt only when the E check on navController
        // is true or C returns the Companion.a() object.
        boolean invalid = $composer.E($navController);
        Object value = $composer.C();
        if (invalid || value == Composer.Companion.a()) {
            value = (Function1) command -> openSnippetEditor($navController, (String) command);
            $composer.t(value);
        }
        Function1 onCreateSnippetRequest = (Function1) value;
        // A new factory is built on every pass. ViewModelKt.viewModel only uses it when the store
        // has no TerminalHistoryCommandsDialogViewModel yet, so the initializer reads showDialog
        // only at first creation.
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        builder.addInitializer(Reflection.getOrCreateKotlinClass(TerminalHistoryCommandsDialogViewModel.class), new ViewModelInitializer($showDialog));
        ViewModelProvider.Factory factory = builder.build();
        // The view model is scoped to the owner supplied through LocalViewModelStoreOwner. Without
        // one, rendering fails with IllegalStateException.
        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // Owners that provide default creation extras pass them on; any other owner gets
        // CreationExtras.Empty.
        CreationExtras defaultExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        TerminalHistoryCommandsScreenKt.terminalHistoryCommandsScreen($onExecuteHistoryRequest, $onPasteHistoryRequest, onCreateSnippetRequest, $onDismissRequest, (TerminalHistoryCommandsDialogViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(TerminalHistoryCommandsDialogViewModel.class), viewModelStoreOwner, null, factory, defaultExtras, $composer, 0, 0), $composer, TerminalHistoryCommandsDialogViewModel.$stable << 12);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    /**
     * Creates the dialog view model from the state captured when the destination was first
     * composed.
     */
    public static final class ViewModelInitializer implements Function1 {
        final TerminalHistoryViewState showDialog;

        public ViewModelInitializer(TerminalHistoryViewState showDialog) {
            this.showDialog = showDialog;
        }

        public final ViewModel createViewModel(CreationExtras addInitializer) {
            Intrinsics.checkNotNullParameter(addInitializer, "$this$addInitializer");
            // The cast is valid only because TerminalHistoryCommandsFlow returns early for any
            // state other than Presented; any other state would throw ClassCastException. The view
            // model gets the loader's current history and the Presented state's search-mode flag.
            return new TerminalHistoryCommandsDialogViewModel(new SessionHistoryLoader(null, 1, null).getCurrentHistory(), ((TerminalHistoryViewState.Presented) this.showDialog).isSearchMode());
        }

        /**
         * Function1 entry point used by addInitializer; the argument is the CreationExtras for the
         * request.
         */
        @Override
        public Object invoke(Object arg) {
            return createViewModel((CreationExtras) arg);
        }
    }

    /**
     * Create-snippet action from the history screen. It opens the snippet editor with the chosen
     * command pre-filled.
     */
    private static final Unit openSnippetEditor(NavHostController $navController, String command) {
        Intrinsics.checkNotNullParameter(command, "command");
        // The command is passed as the third constructor argument. The fixed string tags where the
        // request came from.
        $navController.navigate(new SnippetEditorNavGraph.CreateSnippet(null, null, command, "COMMANDS_HISTORY_SIDE_PANEL_CONTEXT_MENU", 3, null), null, null);
        return Unit.INSTANCE;
    }

    /**
     * Same body as rerunFlow; this one is registered at the end of TerminalHistoryCommandsFlow
     * instead of on the early-return path.
     */
    private static final Unit rerunFlowOnRecompose(TerminalHistoryViewState $showDialog, Function0 $onDismissRequest, Function1 $onExecuteHistoryRequest, Function1 $onPasteHistoryRequest, int i, Composer $composer, int i2) {
        TerminalHistoryCommandsFlow($showDialog, $onDismissRequest, $onExecuteHistoryRequest, $onPasteHistoryRequest, $composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }
}
