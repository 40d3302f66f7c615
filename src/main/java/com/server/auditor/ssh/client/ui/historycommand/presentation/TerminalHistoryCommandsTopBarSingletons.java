/*
 * Holds four composable lambdas for the terminal history commands top bar, each created once when
 * the class loads and kept in a static field so every caller reuses the same instance. Two are
 * exposed through getDismissIcon and getSearchIcon and draw a single icon each. The other two
 * compose TerminalHistoryCommandsTopBar with a fixed search state, Inactive or Active with set
 * query text, and no-op callbacks.
 */
package com.server.auditor.ssh.client.ui.historycommand.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material3.IconKt;

import com.server.auditor.ssh.client.R;

import app.history.model.TerminalHistorySearchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SearchKt;

public final class TerminalHistoryCommandsTopBarSingletons {

    public static final TerminalHistoryCommandsTopBarSingletons INSTANCE = new TerminalHistoryCommandsTopBarSingletons();
    /**
     * composableLambdaInstance wraps each body under its own integer key, the same key passed to
     * traceEventStart inside it; the false argument marks the lambda as untracked, which fits
     * bodies that read no outside values.
     */
    private static Function2 navigationIconLambda = ComposableLambdaKt.composableLambdaInstance(1260439367, false, (Function2) (composer, changed) -> navigationIconLambda$lambda$0((Composer) composer, (Integer) changed));
    private static Function2 searchIconLambda = ComposableLambdaKt.composableLambdaInstance(1756800237, false, (Function2) (composer, changed) -> searchIconLambda$lambda$0((Composer) composer, (Integer) changed));
    private static Function2 actionsLambda = ComposableLambdaKt.composableLambdaInstance(-1487850506, false, (Function2) (composer, changed) -> actionsLambda$lambda$0((Composer) composer, (Integer) changed));
    private static Function2 previewLambda = ComposableLambdaKt.composableLambdaInstance(799349822, false, (Function2) (composer, changed) -> previewLambda$lambda$0((Composer) composer, (Integer) changed));

    /**
     * Returns navigationIconLambda, the same instance on every call, so a caller passing it as a
     * slot never sees a changed parameter.
     */
    public final Function2 getDismissIcon() {
        return navigationIconLambda;
    }

    public final Function2 getSearchIcon() {
        return searchIconLambda;
    }

    /**
     * Same skip rule as every lambda here: the body runs only when shouldExecute permits,
     * otherwise skipToGroupEnd keeps the earlier output. This icon call passes null where the
     * search icon passes a localized label.
     */
    private static final Unit navigationIconLambda$lambda$0(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1260439367, $changed, -1, "com.server.auditor.ssh.client.ui.historycommand.presentation.ComposableSingletons$TerminalHistoryCommandsTopBarKt.lambda$1260439367.<anonymous> (TerminalHistoryCommandsTopBar.kt:108)");
            }
            IconKt.e(CloseKt.a(Icons.INSTANCE.getDefault()), (String) null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit searchIconLambda$lambda$0(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1756800237, $changed, -1, "com.server.auditor.ssh.client.ui.historycommand.presentation.ComposableSingletons$TerminalHistoryCommandsTopBarKt.lambda$1756800237.<anonymous> (TerminalHistoryCommandsTopBar.kt:127)");
            }
            // The label text is resolved from R.string.search in the current composition, so it
            // follows the device locale.
            IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, $composer, 6), Modifier.Companion, 0L, $composer, 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit actionsLambda$lambda$0(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1487850506, $changed, -1, "com.server.auditor.ssh.client.ui.historycommand.presentation.ComposableSingletons$TerminalHistoryCommandsTopBarKt.lambda$-1487850506.<anonymous> (TerminalHistoryCommandsTopBar.kt:139)");
            }
            // The bar is composed in the Inactive search state, which takes no query.
            TerminalHistorySearchState.Inactive searchState = TerminalHistorySearchState.Inactive.INSTANCE;
            // Each callback has its own remembered slot, and slots are read in the same order on
            // every composition, so the four rememberedValue calls must keep this order. On first
            // composition each slot holds Empty and gets a no-op lambda; later passes reuse those
            // instances.
            Object onQueryChange = $composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // The Empty marker is what a slot holds before anything is remembered; comparing by
            // identity tells first composition apart.
            if (onQueryChange == composerCompanion.getEmpty()) {
                onQueryChange = (Function1) query -> actionsLambda$lambda$0$1((String) query);
                $composer.updateRememberedValue(onQueryChange);
            }
            Function1 queryCallback = (Function1) onQueryChange;
            Object firstAction = $composer.rememberedValue();
            if (firstAction == composerCompanion.getEmpty()) {
                firstAction = (Function0) () -> actionsLambda$lambda$0$2();
                $composer.updateRememberedValue(firstAction);
            }
            Function0 firstCallback = (Function0) firstAction;
            Object secondAction = $composer.rememberedValue();
            if (secondAction == composerCompanion.getEmpty()) {
                secondAction = (Function0) () -> actionsLambda$lambda$0$3();
                $composer.updateRememberedValue(secondAction);
            }
            Function0 secondCallback = (Function0) secondAction;
            Object thirdAction = $composer.rememberedValue();
            if (thirdAction == composerCompanion.getEmpty()) {
                thirdAction = (Function0) () -> actionsLambda$lambda$0$4();
                $composer.updateRememberedValue(thirdAction);
            }
            // The callbacks go in the order query change, then three actions; all ignore their
            // input and return Unit, so nothing in the bar changes any state here.
            TerminalHistoryCommandsTopBarKt.TerminalHistoryCommandsTopBar(searchState, queryCallback, firstCallback, secondCallback, (Function0) thirdAction, null, $composer, 28086, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Receives each new query string and discards it.
     */
    private static final Unit actionsLambda$lambda$0$1(String it) {
        return Unit.INSTANCE;
    }

    /**
     * The action callbacks do nothing and are remembered only to give the bar stable instances.
     */
    private static final Unit actionsLambda$lambda$0$2() {
        return Unit.INSTANCE;
    }

    private static final Unit actionsLambda$lambda$0$3() {
        return Unit.INSTANCE;
    }

    private static final Unit actionsLambda$lambda$0$4() {
        return Unit.INSTANCE;
    }

    private static final Unit previewLambda$lambda$0(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(799349822, $changed, -1, "com.server.auditor.ssh.client.ui.historycommand.presentation.ComposableSingletons$TerminalHistoryCommandsTopBarKt.lambda$799349822.<anonymous> (TerminalHistoryCommandsTopBar.kt:153)");
            }
            // Active carries a fixed, partial query text so the bar is shown mid-search; the
            // callbacks below follow the same no-op pattern as in actionsLambda.
            TerminalHistorySearchState.Active searchState = new TerminalHistorySearchState.Active("echo \"Hell");
            Object onQueryChange = $composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (onQueryChange == composerCompanion.getEmpty()) {
                onQueryChange = (Function1) query -> previewLambda$lambda$0$5((String) query);
                $composer.updateRememberedValue(onQueryChange);
            }
            Function1 queryCallback = (Function1) onQueryChange;
            Object firstAction = $composer.rememberedValue();
            if (firstAction == composerCompanion.getEmpty()) {
                firstAction = (Function0) () -> previewLambda$lambda$0$6();
                $composer.updateRememberedValue(firstAction);
            }
            Function0 firstCallback = (Function0) firstAction;
            Object secondAction = $composer.rememberedValue();
            if (secondAction == composerCompanion.getEmpty()) {
                secondAction = (Function0) () -> previewLambda$lambda$0$7();
                $composer.updateRememberedValue(secondAction);
            }
            Function0 secondCallback = (Function0) secondAction;
            Object thirdAction = $composer.rememberedValue();
            if (thirdAction == composerCompanion.getEmpty()) {
                thirdAction = (Function0) () -> previewLambda$lambda$0$8();
                $composer.updateRememberedValue(thirdAction);
            }
            // Same argument layout as the Inactive call in actionsLambda, so the two renderings
            // differ only in the search state.
            TerminalHistoryCommandsTopBarKt.TerminalHistoryCommandsTopBar(searchState, queryCallback, firstCallback, secondCallback, (Function0) thirdAction, null, $composer, 28086, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dropping the query means the Active state is never replaced, so the query passed to the bar
     * stays fixed.
     */
    private static final Unit previewLambda$lambda$0$5(String it) {
        return Unit.INSTANCE;
    }

    private static final Unit previewLambda$lambda$0$6() {
        return Unit.INSTANCE;
    }

    private static final Unit previewLambda$lambda$0$7() {
        return Unit.INSTANCE;
    }

    private static final Unit previewLambda$lambda$0$8() {
        return Unit.INSTANCE;
    }
}
