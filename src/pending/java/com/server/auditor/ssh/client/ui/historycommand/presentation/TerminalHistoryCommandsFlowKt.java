package com.server.auditor.ssh.client.ui.historycommand.presentation;

import a0.s4_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.g4_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.l1_2;
import androidx.lifecycle.n1_2;
import androidx.lifecycle.o_2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.o1_2;
import androidx.navigation.r1_2;

import aw.n0_2;
import aw.t_2;

import com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalDynamicStartDestinationNavHostKt;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalPanelDialog;
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.SnippetEditorNavGraph;
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.SnippetEditorNavGraphKt;
import com.server.auditor.ssh.client.ui.historycommand.domain.TerminalHistoryCommandsDialogViewModel;

import app.history.model.TerminalHistoryViewState;

import app.history.search.SessionHistoryLoader;

import java.util.List;
import java.util.Map;

import lv.m0_2;

import mv.u0_2;
import mv.v_2;

import v1.f_2;

import v5.c_2;

import w5.b_2;

import zv.a_2;
import zv.l_2;
import zv.p_2;
import zv.q_2;

/* compiled from: TerminalHistoryCommandsFlow.kt */
public final class TerminalHistoryCommandsFlowKt {
    public static final void TerminalHistoryCommandsFlow(final TerminalHistoryViewState showDialog, final a_2 onDismissRequest, final l_2 onExecuteHistoryRequest, final l_2 onPasteHistoryRequest, Composer $composer, int $changed) {
        int i;
        t_2.g(showDialog, "showDialog");
        t_2.g(onDismissRequest, "onDismissRequest");
        t_2.g(onExecuteHistoryRequest, "onExecuteHistoryRequest");
        t_2.g(onPasteHistoryRequest, "onPasteHistoryRequest");
        Composer $composer2 = $composer.g(-1129887899);
        // Each parameter owns two bits of the changed mask, starting at 6, 48, 384 and 3072. An
        // unknown bit pair is resolved by comparing against the slot value. The first bit of a
        // pair marks a change and the second marks no change.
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
        // When no parameter bit reports a change and the skip bit allows it, the whole body is
        // skipped and the previous output is kept. Any new parameter must add its own bits to both
        // masks here.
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
                // Leaving early still ends the restart scope. This lets a later change of state
                // rerun the flow and open the dialog.
                d5_2 scope = $composer2.k();
                if (scope != null) {
                    // The restart passes the caller's original mask with bit 1 forced on, so the
                    // rerun always recomposes and never skips.
                    scope.a((composer, changed) -> rerunFlow(showDialog, onDismissRequest, onExecuteHistoryRequest, onPasteHistoryRequest, $changed, (Composer) composer, (Integer) changed));
                    return;
                }
                return;
            }
            // The lambda group is keyed and tracked so the dialog content can recompose on its
            // own. The shift moves the dismiss callback's bits into the first slot of the dialog's
            // mask.
            TerminalPanelDialog.showTerminalPanelDialog(onDismissRequest, v1.m_2.d(-20006134, true, (q_2) (contentModifier, composer, changed) -> historyDialogContent(onExecuteHistoryRequest, onPasteHistoryRequest, onDismissRequest, showDialog, (c2.m_2) contentModifier, (Composer) composer, (Integer) changed), $composer2, 54), $composer2, ((i >> 3) & 14) | 48);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        d5_2 endScope = $composer2.k();
        if (endScope != null) {
            endScope.a((composer, changed) -> rerunFlowOnRecompose(showDialog, onDismissRequest, onExecuteHistoryRequest, onPasteHistoryRequest, $changed, (Composer) composer, (Integer) changed));
        }
    }

    private static final m0_2 rerunFlow(TerminalHistoryViewState $showDialog, a_2 $onDismissRequest, l_2 $onExecuteHistoryRequest, l_2 $onPasteHistoryRequest, int i, Composer $composer, int i2) {
        TerminalHistoryCommandsFlow($showDialog, $onDismissRequest, $onExecuteHistoryRequest, $onPasteHistoryRequest, $composer, g4_2.a(i | 1));
        return m0_2.a;
    }

    private static final m0_2 historyDialogContent(l_2 $onExecuteHistoryRequest, l_2 $onPasteHistoryRequest, a_2 $onDismissRequest, TerminalHistoryViewState $showDialog, c2.m_2 contentModifier, Composer composer, int changed) {
        t_2.g(contentModifier, "contentModifier");
        if ((changed & 6) == 0) {
            changed |= composer.V(contentModifier) ? 4 : 2;
        }
        if (composer.p((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-20006134, changed, -1, "com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsFlow.<anonymous> (TerminalHistoryCommandsFlow.kt:38)");
            }
            TerminalHistoryCommandsNavGraph.History history = TerminalHistoryCommandsNavGraph.History.INSTANCE;
            c2.m_2 modifier = s4_2.p(contentModifier);
            // The bitwise or makes sure every input is checked against its slot. A short-circuit
            // or would skip slots and misalign the remembered values that follow.
            boolean invalid = composer.V($onExecuteHistoryRequest) | composer.V($onPasteHistoryRequest) | composer.V($onDismissRequest) | composer.V($showDialog);
            // The nav graph builder is remembered until one of its inputs changes
            Object navGraph = composer.C();
            // The empty sentinel marks the first composition. A new builder is stored only then,
            // or when a captured callback or the state changes.
            if (invalid || navGraph == Composer.a.a()) {
                navGraph = (p_2) (builder, navController) -> buildHistoryNavGraph($onDismissRequest, $onExecuteHistoryRequest, $onPasteHistoryRequest, $showDialog, (o1_2) builder, (r1_2) navController);
                composer.t(navGraph);
            }
            TerminalDynamicStartDestinationNavHostKt.TerminalDynamicStartDestinationNavHost(history, modifier, (p_2) navGraph, composer, 0, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 buildHistoryNavGraph(final a_2 $onDismissRequest, final l_2 $onExecuteHistoryRequest, final l_2 $onPasteHistoryRequest, final TerminalHistoryViewState $showDialog, o1_2 $this$TerminalDynamicStartDestinationNavHost, final r1_2 navController) {
        t_2.g($this$TerminalDynamicStartDestinationNavHost, "$this$TerminalDynamicStartDestinationNavHost");
        t_2.g(navController, "navController");
        // The destination content is a remembered composable lambda. The key must stay stable
        // across recompositions for the destination to keep its state.
        final f_2 content = v1.m_2.b(-1921365333, true, (zv.r_2) (animatedScope, entry, composer, changed) -> historyDestination($onExecuteHistoryRequest, $onPasteHistoryRequest, navController, $onDismissRequest, $showDialog, (r.d_2) animatedScope, (NavBackStackEntry) entry, (Composer) composer, (Integer) changed));
        Map arguments = u0_2.h();
        List deepLinks = v_2.o();
        // History is registered with no arguments and no deep links, as the start destination
        // passed to the host. The snippet editor graph is added after it so this screen can
        // navigate to it.
        androidx.navigation.compose.r_2.a($this$TerminalDynamicStartDestinationNavHost, n0_2.b(TerminalHistoryCommandsNavGraph.History.class), arguments, deepLinks, null, null, null, null, null, content);
        SnippetEditorNavGraphKt.snippetEditorGraph($this$TerminalDynamicStartDestinationNavHost, navController, $onDismissRequest);
        return m0_2.a;
    }

    private static final m0_2 historyDestination(l_2 $onExecuteHistoryRequest, l_2 $onPasteHistoryRequest, final r1_2 $navController, a_2 $onDismissRequest, TerminalHistoryViewState $showDialog, r.d_2 $this$composable, NavBackStackEntry it, Composer $composer, int i) {
        t_2.g($this$composable, "$this$composable");
        t_2.g(it, "it");
        if (ComposerKt.k()) {
            ComposerKt.p(-1921365333, i, -1, "com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsFlow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalHistoryCommandsFlow.kt:44)");
        }
        // The snippet callback is rebuilt only when the nav controller instance changes. This
        // keeps the same callback identity for the screen across recompositions.
        boolean invalid = $composer.E($navController);
        Object value = $composer.C();
        if (invalid || value == Composer.a.a()) {
            value = (l_2) command -> openSnippetEditor($navController, (String) command);
            $composer.t(value);
        }
        l_2 onCreateSnippetRequest = (l_2) value;
        c_2 builder = new c_2();
        builder.a(n0_2.b(TerminalHistoryCommandsDialogViewModel.class), new ViewModelInitializer($showDialog));
        l1_2.c_2 factory = builder.b();
        // The owner here is the back stack entry. Because of this, the view model is scoped to the
        // History destination and not to the dialog or the activity.
        n1_2 viewModelStoreOwner = b_2.a.c($composer, 6);
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // Owners that give default creation extras pass them on. Any other owner falls back to the
        // empty extras.
        v5.a_2 defaultExtras = viewModelStoreOwner instanceof o_2 ? ((o_2) viewModelStoreOwner).getDefaultViewModelCreationExtras() : v5.a_2.b_2.c;
        TerminalHistoryCommandsScreenKt.terminalHistoryCommandsScreen($onExecuteHistoryRequest, $onPasteHistoryRequest, onCreateSnippetRequest, $onDismissRequest, (TerminalHistoryCommandsDialogViewModel) w5.d_2.b(n0_2.b(TerminalHistoryCommandsDialogViewModel.class), viewModelStoreOwner, null, factory, defaultExtras, $composer, 0, 0), $composer, TerminalHistoryCommandsDialogViewModel.$stable << 12);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return m0_2.a;
    }

    public static final class ViewModelInitializer implements l_2 {
        final TerminalHistoryViewState showDialog;

        public ViewModelInitializer(TerminalHistoryViewState showDialog) {
            this.showDialog = showDialog;
        }

        /**
         * The history is read once, when the view model is first created for this back stack
         * entry. A view model that is reused keeps its earlier snapshot and search mode until the
         * entry is cleared.
         */
        public final i1_2 createViewModel(v5.a_2 addInitializer) {
            t_2.g(addInitializer, "$this$addInitializer");
            // The cast only holds because the flow builds this screen only while the state is
            // Presented. Building it from any other state throws ClassCastException, and the
            // search mode comes from the state captured when the initializer was made.
            return new TerminalHistoryCommandsDialogViewModel(new SessionHistoryLoader(null, 1, null).getCurrentHistory(), ((TerminalHistoryViewState.Presented) this.showDialog).getSearchMode());
        }

        @Override
        public Object invoke(Object arg) {
            return createViewModel((v5.a_2) arg);
        }
    }

    private static final m0_2 openSnippetEditor(r1_2 $navController, String command) {
        t_2.g(command, "command");
        // The command pre-fills the new snippet, and the fixed context string records where the
        // request came from. The mask value 3 leaves the first two constructor arguments at their
        // defaults.
        androidx.navigation.m0_2.R($navController, new SnippetEditorNavGraph.CreateSnippet(null, null, command, "COMMANDS_HISTORY_SIDE_PANEL_CONTEXT_MENU", 3, null), null, null, 6, null);
        return m0_2.a;
    }

    private static final m0_2 rerunFlowOnRecompose(TerminalHistoryViewState $showDialog, a_2 $onDismissRequest, l_2 $onExecuteHistoryRequest, l_2 $onPasteHistoryRequest, int i, Composer $composer, int i2) {
        TerminalHistoryCommandsFlow($showDialog, $onDismissRequest, $onExecuteHistoryRequest, $onPasteHistoryRequest, $composer, g4_2.a(i | 1));
        return m0_2.a;
    }
}
