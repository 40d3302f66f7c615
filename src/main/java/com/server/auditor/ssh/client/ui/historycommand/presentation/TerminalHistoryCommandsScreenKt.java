/*
 * Builds the terminal command history screen with Compose. terminalHistoryCommandsScreen reads the
 * search mode and the history content from the view model, wraps the view model's handlers in
 * stored function references, sends HistoryScreenAction values from its action flow to the three
 * request callbacks, and passes all of this to screenContent. screenContent lays out a top bar and
 * a body. The body shows either an empty-state view chosen by the content's empty reason or a lazy
 * list whose rows are drawn by historyCommandRowContent. Each row keeps its own context-menu
 * offset in remembered state.
 */
package com.server.auditor.ssh.client.ui.historycommand.presentation;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;
import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.compose.FlowExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ScaffoldKt;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.ChainHostsEmptyState;
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TextHighlightingUtils;
import com.server.auditor.ssh.client.ui.historycommand.data.TerminalHistoryCommandsEmptyReason;
import com.server.auditor.ssh.client.ui.historycommand.domain.TerminalHistoryCommandsDialogViewModel;

import modifiers.ClickableModifiers;
import app.ssh.ObserveAsEventsKt;

import terminal.extrapanel.presentation.TerminalHistoryPanelContextMenuKt;

import app.icons.HistoryIcon;
import app.icons.IconPack;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.StringResources_androidKt;

import app.history.model.HistoryScreenAction;
import app.history.model.TerminalHistoryCommandItem;
import app.history.model.TerminalHistoryCommandsContent;
import app.history.model.TerminalHistorySearchState;

import java.util.List;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import app.theme.colors.ColorTokens;

import androidx.compose.animation.core.TweenSpec;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class TerminalHistoryCommandsScreenKt {
    /**
     * Reads the current value of the State built from the view model's search mode; the cast
     * throws ClassCastException if the state holds another type.
     */
    private static final TerminalHistorySearchState searchModeOf(State state) {
        return (TerminalHistorySearchState) state.getValue();
    }

    /**
     * Same read for the history content; both are called once per pass in
     * terminalHistoryCommandsScreen, so screenContent gets plain values rather than State objects.
     */
    private static final TerminalHistoryCommandsContent historyContentOf(State state) {
        return (TerminalHistoryCommandsContent) state.getValue();
    }

    /**
     * Re-entry for the scope registered at the end of terminalHistoryCommandsScreen: calls it
     * again with the captured arguments and with the changed value from the first call, with bit 0
     * set, passed through RecomposeScopeImplKt.a.
     */
    private static final Unit recomposeScreen$lambda$10(Function1 onExecuteHistoryRequest, Function1 onPasteHistoryRequest,
            Function1 onSaveHistoryCommandRequest, Function0 onDismissRequest, TerminalHistoryCommandsDialogViewModel viewModel,
            int changed, Composer composer, int force) {
        terminalHistoryCommandsScreen(onExecuteHistoryRequest, onPasteHistoryRequest, onSaveHistoryCommandRequest,
                onDismissRequest, viewModel, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Each of the nine parameters owns a three-bit field in changed and dirty, starting at bit 1:
     * searchState bits 1-3, historyContent 4-6, onSearchClick 7-9, and so on up to
     * onSaveHistoryClick at bits 25-27. A field the caller left at zero is filled here with the
     * larger value (4, 32, 256, ...) when V or E returns true and with the smaller value (2, 16,
     * 128, ...) otherwise.
     */
    private static final void screenContent(TerminalHistorySearchState searchState,
            TerminalHistoryCommandsContent historyContent, Function0 onSearchClick, Function1 onSearchQueryChange,
            Function0 onDismissSearch, Function0 onDismissRequest, Function1 onExecuteHistoryClick, Function1 onPasteHistoryClick,
            Function1 onSaveHistoryClick, Composer composer, int changed) {
        int dirty = changed;
        // The composer returned by g is used for every following call, including the k() that
        // registers the re-entry lambda at the end.
        Composer restartComposer = composer.g(1938112021);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.V(searchState) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.V(historyContent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onSearchClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.E(onSearchQueryChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.E(onDismissSearch) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= restartComposer.E(onExecuteHistoryClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= restartComposer.E(onPasteHistoryClick) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= restartComposer.E(onSaveHistoryClick) ? 67108864 : 33554432;
        }
        // 0x2492493 picks bit 0 and the low bit of each field. The test is false only when the
        // masked value equals 38347922 (2+16+128+1024+8192+65536+524288+4194304+33554432), that is
        // with bit 0 clear and every field holding its smaller value, and then K() runs instead of
        // the body.
        if (restartComposer.p((0x2492493 & dirty) != 38347922, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1938112021, dirty, -1,
                        "com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsScreenContent (TerminalHistoryCommandsScreen.kt:115)");
            }
            // dirty >> 9 moves onDismissSearch's field (bits 13-15, holding 8192 or 16384) down to
            // bits 4-6, the slot of the second argument, and & 0x70 drops every other bit; for
            // example, 16384 becomes 32.
            BackHandlerKt.g(searchState.isActive(), onDismissSearch, restartComposer, dirty >> 9 & 0x70, 0);
            // ScaffoldKt.f gets two lambdas. The first draws TerminalHistoryCommandsTopBar with
            // the search state and the search callbacks. The second receives the inner
            // PaddingValues and draws the body through screenContent$lambda$2.
            ScaffoldKt.f(Modifier.Companion,
                    ComposableLambdaKt.rememberComposableLambda(-1031854631, true,
                    (Function2) (topBarComposer, topBarChanged) -> screenBody$lambda$1$0(searchState, onSearchQueryChange,
                    onSearchClick, onDismissSearch, onDismissRequest, (Composer) topBarComposer,
                    (Integer) topBarChanged), restartComposer, 54), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(1444748516, true,
                    (Function3) (innerPaddings, bodyComposer, bodyChanged) -> screenContent$lambda$2$0(historyContent,
                    onExecuteHistoryClick, onPasteHistoryClick, onSaveHistoryClick, onDismissRequest,
                    (PaddingValues) innerPaddings, (Composer) bodyComposer, (Integer) bodyChanged), restartComposer, 54),
                    restartComposer, 805306422, 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The lambda registered here passes the original changed value, not dirty, so on a re-run
        // each field the caller left at zero is checked again rather than carried over.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> recomposeScreenContent$lambda$9$0(searchState, historyContent,
                    onSearchClick, onSearchQueryChange, onDismissSearch, onDismissRequest, onExecuteHistoryClick,
                    onPasteHistoryClick, onSaveHistoryClick, changed, (Composer) scopeComposer,
                    (Integer) scopeChanged));
        }
    }

    /**
     * Top-bar slot: changed & 3 equal to 2 (bit 1 set, bit 0 clear) leads to K(); any other value
     * draws the top bar with the search state, the three search callbacks and onDismissRequest.
     */
    private static final Unit screenBody$lambda$1(TerminalHistorySearchState searchState, Function1 onSearchQueryChange,
            Function0 onSearchClick, Function0 onDismissSearch, Function0 onDismissRequest, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1031854631, changed, -1,
                        "com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsScreenContent.<anonymous> (TerminalHistoryCommandsScreen.kt:123)");
            }
            TerminalHistoryCommandsTopBarKt.TerminalHistoryCommandsTopBar(searchState, onSearchQueryChange,
                    onSearchClick, onDismissSearch, onDismissRequest, null, composer, 0, 32);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body slot of the scaffold. innerPaddings is the only parameter with a field here (bits 1-3).
     * 0x13 tests bits 0, 1 and 4, and 18 means bits 1 and 4 are set, where bit 4 can come only
     * from the caller. The body is one column node whose modifier is built from innerPaddings.
     */
    private static final Unit screenContent$lambda$2(TerminalHistoryCommandsContent historyContent,
            Function1 onExecuteHistoryClick, Function1 onPasteHistoryClick, Function1 onSaveHistoryClick, Function0 onDismissRequest,
            PaddingValues innerPaddings, Composer composer, int changed) {
        // A null padding value throws here, before any node is emitted.
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        if ((changed & 6) == 0) {
            changed |= composer.V(innerPaddings) ? 4 : 2;
        }
        if (composer.p((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1444748516, changed, -1,
                        "com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsScreenContent.<anonymous> (TerminalHistoryCommandsScreen.kt:133)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = PaddingKt.l(SizeKt.f(modifierCompanion, 0.0F, 1, null), innerPaddings);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(arrangement.i(), Alignment.Companion.k(), composer, 0);
            // Long.hashCode folds the 64-bit value from ComposablesKt.b into an int by XOR of its
            // high and low halves.
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, columnModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeFactory = uiNode.b();
            // Node sequence used for this column and repeated for the box, row and icon box in
            // historyCommandRowContent. The measure policy, key hash, local map and materialized
            // modifier are gathered first. The node is then set up through X(nodeFactory) when e()
            // is true, or through s() otherwise, and the gathered values are written through
            // Updater. Each such sequence is paired with a later v() call.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            Composer columnUpdater = Updater.c(composer);
            Updater.i(columnUpdater, columnMeasurePolicy, uiNode.d());
            Updater.i(columnUpdater, localMap, uiNode.f());
            Updater.i(columnUpdater, compositeKeyHash, uiNode.c());
            Updater.g(columnUpdater, uiNode.a());
            Updater.i(columnUpdater, materializedModifier, uiNode.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The empty reason decides what the column holds: null selects the list, and any other
            // value maps through WhenMappings to 1, 2 or 3, or to 0 for a constant the table did
            // not fill.
            TerminalHistoryCommandsEmptyReason reason = historyContent.getEmptyReason();
            int reasonIndex;
            // Null becomes -1, which cannot clash with the table's values 0 to 3.
            if (reason == null) {
                reasonIndex = -1;
            } else {
                reasonIndex = WhenMappings.$SwitchMap$com$server$auditor$ssh$client$ui$historycommand$data$TerminalHistoryCommandsEmptyReason[reason.ordinal()];
            }
            if (reasonIndex != -1) {
                if (reasonIndex != 1) {
                    if (reasonIndex != 2) {
                        if (reasonIndex != 3) {
                            // Case 0, a constant the table left unfilled: the group is closed and
                            // NoWhenBranchMatchedException is thrown, so a new
                            // TerminalHistoryCommandsEmptyReason constant without a case here
                            // fails when the screen is drawn.
                            composer.W(-1196416558);
                            composer.Q();
                            throw new NoWhenBranchMatchedException();
                        }
                        // Case 3, NoSearchResults: shows ChainHostsEmptyState.Content.
                        composer.W(1566310223);
                        ChainHostsEmptyState.Content(composer, 0);
                        composer.Q();
                    } else {
                        // Case 2, NoHistory: shows DefaultEmptyScreen with the history icon and
                        // the empty-history title and hint strings.
                        composer.W(1565908959);
                        DefaultEmptyScreenKt.DefaultEmptyScreen(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_nav_history, composer, 54),
                                StringResources_androidKt.b(R.string.empty_title_command_history, composer, 6),
                                StringResources_androidKt.b(R.string.empty_hint_command_history, composer, 6), composer, 0);
                        composer.Q();
                    }
                } else {
                    // Case 1, Loading: an empty group, so nothing is shown under the top bar while
                    // loading.
                    composer.W(-1196415374);
                    composer.Q();
                }
            } else {
                // Null reason: the list is shown. The list appears only in this branch, so any
                // non-null reason hides it even when getHistoryCommands() has entries.
                composer.W(1566480413);
                float spacing = 10;
                // Rows are spaced by 10 dp, and contentPadding is built from 10 dp and 12 dp.
                Arrangement.Vertical verticalArrangement = arrangement.p(Dp.m(spacing));
                float secondPadding = Dp.m(12);
                PaddingValues contentPadding = PaddingKt.f(Dp.m(spacing), secondPadding);
                Modifier listModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
                // The list builder captures historyContent and the four callbacks, so it is
                // rebuilt when V flags any of them or when C() returns Composer.Companion.a();
                // otherwise the stored builder is reused. The non-short-circuit | runs all five V
                // calls every time.
                boolean invalid = composer.V(historyContent) | composer.V(onExecuteHistoryClick)
                        | composer.V(onPasteHistoryClick) | composer.V(onSaveHistoryClick) | composer.V(onDismissRequest);
                Object cachedListContent = composer.C();
                if (invalid || cachedListContent == Composer.Companion.a()) {
                    Function1 listContent = listScope -> historyListContent$0(historyContent, onExecuteHistoryClick,
                            onPasteHistoryClick, onSaveHistoryClick, onDismissRequest, (LazyListScope) listScope);
                    composer.t(listContent);
                    cachedListContent = listContent;
                }
                // The list gets listModifier, contentPadding, verticalArrangement and the stored
                // builder, with null or false for the other arguments.
                LazyDslKt.c(listModifier, null, contentPadding, false, verticalArrangement, null, null, false, null,
                        (Function1) cachedListContent, composer, 24582, 490);
                composer.Q();
            }
            // Every branch that does not throw reaches this v() after emitting its content, so
            // each empty-state view and the list share the column set up above.
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds the history commands to the lazy list in their list order, each drawn by a
     * ListItemContent. The key for index n is the base key of item n, then "-", then n. For
     * example, command "ls" at index 3 gives "history-ls-3", and a second "ls" at index 5 gives
     * "history-ls-5".
     */
    private static final Unit historyListContent(TerminalHistoryCommandsContent historyContent, Function1 onExecuteHistoryClick,
            Function1 onPasteHistoryClick, Function1 onSaveHistoryClick, Function0 onDismissRequest, LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // The list is read once here; the item count, the key lambda, ItemTypeMapper and
        // ListItemContent all use this same list object, so a given index refers to the same entry
        // in each of them.
        List items = historyContent.getHistoryCommands();
        Function1 keyFactory = item -> historyItemKey$0((TerminalHistoryCommandItem) item);
        NullInvoker contentType = NullInvoker.INSTANCE;
        // One lazy item per command, with keys made unique by position and no content type.
        $this$LazyColumn.i(items.size(), (Function1) index -> keyFactory.invoke(items.get((Integer) index)) + "-" + index,
                new ItemTypeMapper(contentType, items),
                ComposableLambdaKt.composableLambdaInstance(802480018, true, new ListItemContent(items, onExecuteHistoryClick, onPasteHistoryClick,
                        onSaveHistoryClick, onDismissRequest)));
        return Unit.INSTANCE;
    }

    private static final Object historyItemKey(TerminalHistoryCommandItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Keys must be unique within the list. Two items with the same command text give the same
        // key here, because the key is built only from the command, so the list appends the index.
        return "history-" + it.getCommand();
    }

    private static final Unit recomposeScreenContent$lambda$9(TerminalHistorySearchState searchState,
            TerminalHistoryCommandsContent historyContent, Function0 onSearchClick, Function1 onSearchQueryChange,
            Function0 onDismissSearch, Function0 onDismissRequest, Function1 onExecuteHistoryClick, Function1 onPasteHistoryClick,
            Function1 onSaveHistoryClick, int changed, Composer composer, int force) {
        screenContent(searchState, historyContent, onSearchClick, onSearchQueryChange, onDismissSearch,
                onDismissRequest, onExecuteHistoryClick, onPasteHistoryClick, onSaveHistoryClick, composer,
                RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry that ListItemContent uses to reach the private row composable; the arguments go
     * through unchanged.
     */
    public static final void access$historyCommandRowItem(TerminalHistoryCommandItem item, Function1 onExecute,
            Function1 onPaste, Function1 onSave, Function0 onDismissRequest, Modifier modifier, Composer composer, int changed,
            int defaults) {
        historyCommandRowContent(item, onExecute, onPaste, onSave, onDismissRequest, modifier, composer, changed,
                defaults);
    }

    /**
     * Public entry that ListItemContent uses to get each row's animation modifier.
     */
    public static final Modifier animateSnippetItemModifier(Modifier modifier, LazyItemScope itemScope, Composer composer,
            int changed) {
        return animateSnippetItem(modifier, itemScope, composer, changed);
    }

    /**
     * Returns the modifier from itemScope.animateItem, which takes the fade-in, placement and
     * fade-out specs in that order. Both fades use a TweenSpec built from 50, and the placement
     * spec between them is built from 100; changing these numbers affects only how rows animate in
     * the list.
     */
    private static final Modifier animateSnippetItem(Modifier modifier, LazyItemScope itemScope, Composer composer,
            int changed) {
        if (ComposerKt.k()) {
            ComposerKt.p(2017566560, changed, -1,
                    "com.server.auditor.ssh.client.ui.historycommand.presentation.animateSnippetItem (TerminalHistoryCommandsScreen.kt:186)");
        }
        TweenSpec fadeInSpec = AnimationSpecKt.l(50, 0, null, 6, null);
        TweenSpec fadeOutSpec = AnimationSpecKt.l(50, 0, null, 6, null);
        Modifier animatedModifier = itemScope.animateItem(modifier, fadeInSpec, AnimationSpecKt.l(100, 0, null, 6, null), fadeOutSpec);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return animatedModifier;
    }

    /**
     * Every public method from here down to historyListContent$0 passes its arguments unchanged to
     * one private method and returns that method's result; the lambdas built in this class call
     * these public forms.
     */
    public static Unit screenContent$lambda$2$0(TerminalHistoryCommandsContent historyContent,
            Function1 onExecuteHistoryClick, Function1 onPasteHistoryClick, Function1 onSaveHistoryClick, Function0 onDismissRequest,
            PaddingValues innerPaddings, Composer composer, int changed) {
        return screenContent$lambda$2(historyContent, onExecuteHistoryClick, onPasteHistoryClick, onSaveHistoryClick,
                onDismissRequest, innerPaddings, composer, changed);
    }

    public static Object historyItemKey$0(TerminalHistoryCommandItem item) {
        return historyItemKey(item);
    }

    public static Unit terminalHistoryCommandsScreen$screenFactory$5$1(Function1 onExecuteHistoryRequest,
            Function1 onPasteHistoryRequest, Function1 onSaveHistoryCommandRequest, HistoryScreenAction action) {
        return terminalHistoryCommandsScreen$screenFactory$5$0(onExecuteHistoryRequest, onPasteHistoryRequest,
                onSaveHistoryCommandRequest, action);
    }

    public static Unit historyCommandRowContent$lambda$15$lambda$14$0(MutableState selectionState, Offset event) {
        return historyCommandRowContent$lambda$15$lambda$14(selectionState, event);
    }

    /**
     * Used by the row's re-entry lambda; historyCommandRowContent$lambda$18 draws the row again.
     */
    public static Unit historyCommandRowContent$lambda$24(TerminalHistoryCommandItem item, Function1 onExecute,
            Function1 onPaste, Function1 onSave, Function0 onDismissRequest, Modifier modifier, int changed, int defaults,
            Composer composer, int force) {
        return historyCommandRowContent$lambda$18(item, onExecute, onPaste, onSave, onDismissRequest, modifier,
                changed, defaults, composer, force);
    }

    public static Unit recomposeScreenContent$lambda$9$0(TerminalHistorySearchState searchState,
            TerminalHistoryCommandsContent historyContent, Function0 onSearchClick, Function1 onSearchQueryChange,
            Function0 onDismissSearch, Function0 onDismissRequest, Function1 onExecuteHistoryClick, Function1 onPasteHistoryClick,
            Function1 onSaveHistoryClick, int changed, Composer composer, int force) {
        return recomposeScreenContent$lambda$9(searchState, historyContent, onSearchClick, onSearchQueryChange,
                onDismissSearch, onDismissRequest, onExecuteHistoryClick, onPasteHistoryClick, onSaveHistoryClick,
                changed, composer, force);
    }

    public static Unit screenBody$lambda$1$0(TerminalHistorySearchState searchState, Function1 onSearchQueryChange,
            Function0 onSearchClick, Function0 onDismissSearch, Function0 onDismissRequest, Composer composer, int changed) {
        return screenBody$lambda$1(searchState, onSearchQueryChange, onSearchClick, onDismissSearch,
                onDismissRequest, composer, changed);
    }

    public static Unit onHistoryRowClick$0(Function1 onExecute, TerminalHistoryCommandItem item, Function0 onDismissRequest,
            Offset event) {
        return onHistoryRowClick(onExecute, item, onDismissRequest, event);
    }

    public static Unit recomposeScreen$lambda$10$0(Function1 onExecuteHistoryRequest, Function1 onPasteHistoryRequest,
            Function1 onSaveHistoryCommandRequest, Function0 onDismissRequest, TerminalHistoryCommandsDialogViewModel viewModel,
            int changed, Composer composer, int force) {
        return recomposeScreen$lambda$10(onExecuteHistoryRequest, onPasteHistoryRequest, onSaveHistoryCommandRequest,
                onDismissRequest, viewModel, changed, composer, force);
    }

    public static Unit historyListContent$0(TerminalHistoryCommandsContent historyContent, Function1 onExecuteHistoryClick,
            Function1 onPasteHistoryClick, Function1 onSaveHistoryClick, Function0 onDismissRequest, LazyListScope listScope) {
        return historyListContent(historyContent, onExecuteHistoryClick, onPasteHistoryClick, onSaveHistoryClick,
                onDismissRequest, listScope);
    }

    /**
     * Draws one history row: a rounded, themed box holding a row with an icon box, a spacer and
     * the highlighted command text, plus a context menu whenever a press offset is stored. The
     * fields are item at bits 1-3, onExecute 4-6, onPaste 7-9, onSave 10-12, onDismissRequest
     * 13-15 and modifier 16-18. ListItemContent calls with changed and defaults both 0, so every
     * field is checked here.
     */
    private static final void historyCommandRowContent(TerminalHistoryCommandItem item, Function1 onExecute, Function1 onPaste,
            Function1 onSave, Function0 onDismissRequest, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.g(14375584);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.V(item) ? 4 : 2) | changed;
        }
        int dirtyFlags = (changed & 0x30) == 0 ? dirty | (restartComposer.E(onExecute) ? 32 : 16) : dirty;
        if ((changed & 0x180) == 0) {
            dirtyFlags |= restartComposer.E(onPaste) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyFlags |= restartComposer.E(onSave) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyFlags |= restartComposer.E(onDismissRequest) ? 16384 : 8192;
        }
        // Bit 5 of defaults (0x20) marks the modifier as not supplied. Its field is then forced to
        // 0x30000 (bits 16 and 17) without calling V, and rowModifier becomes Modifier.Companion
        // below, whatever was passed in.
        int modifierDefault = defaults & 0x20;
        if (modifierDefault != 0) {
            dirtyFlags |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirtyFlags |= restartComposer.V(modifier) ? 131072 : 65536;
        }
        Modifier rowModifier;
        // 0x12493 covers bit 0 and the low bit of all six fields. 74898 (2+16+128+1024+8192+65536)
        // means every field holds its smaller value and bit 0 is clear, which leads to K(). A
        // defaulted modifier sets bit 16 through 0x30000 and so counts as unchanged.
        if (restartComposer.p((dirtyFlags & 0x12493) != 74898, dirtyFlags & 1)) {
            if (modifierDefault != 0) {
                rowModifier = Modifier.Companion;
            } else {
                rowModifier = modifier;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(14375584, dirtyFlags, -1,
                        "com.server.auditor.ssh.client.ui.historycommand.presentation.HistoryCommandRowItem (TerminalHistoryCommandsScreen.kt:202)");
            }
            // menuOffsetState is created from SnapshotStateKt.j with null only when C() returns
            // Composer.Companion.a(), and is reused after that. It holds null or the IntOffset
            // that selectionOf reads below, and only a non-null value shows the menu.
            Object cachedState = restartComposer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (cachedState == composerCompanion.a()) {
                cachedState = SnapshotStateKt.j(null, null, 2, null);
                restartComposer.t(cachedState);
            }
            MutableState menuOffsetState = (MutableState) cachedState;
            float size16 = 16;
            // rowShape is passed both to ClipKt.a and to BackgroundKt.c, so the clip and the
            // background use the same rounded shape built from 16 dp.
            RoundedCornerShape rowShape = RoundedCornerShapeKt.c(Dp.m(size16));
            Modifier boxModifier = SizeKt.h(rowModifier, 0.0F, 1, null);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxMeasurePolicy = BoxKt.i(alignment.o(), false);
            // Same node sequence as the column in screenContent$lambda$2, here for the outer box;
            // the row and the icon box below repeat it.
            int boxKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap boxLocalMap = restartComposer.r();
            Modifier boxMaterialized = ComposedModifierKt.e(restartComposer, boxModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 boxFactory = uiNode.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(boxFactory);
            } else {
                restartComposer.s();
            }
            Composer boxUpdater = Updater.c(restartComposer);
            Updater.i(boxUpdater, boxMeasurePolicy, uiNode.d());
            Updater.i(boxUpdater, boxLocalMap, uiNode.f());
            Updater.i(boxUpdater, boxKeyHash, uiNode.c());
            Updater.g(boxUpdater, uiNode.a());
            Updater.i(boxUpdater, boxMaterialized, uiNode.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Alignment.Vertical verticalCenter = alignment.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier clippedModifier = ClipKt.a(SizeKt.k(SizeKt.h(modifierCompanion, 0.0F, 1, null), Dp.m(55), 0.0F,
                    2, null), rowShape);
            ExtendedMaterialTheme extendedTheme = ExtendedMaterialTheme.INSTANCE;
            // All colors come from ExtendedMaterialTheme: the item background here, then the icon
            // background, the icon tint and the item text color further down.
            Modifier backgroundModifier = BackgroundKt.c(clippedModifier,
                    extendedTheme.getColors(restartComposer, 6).getItemBackground(), rowShape);
            // The press-position callback captures only menuOffsetState, which is itself created
            // once, so it is built a single time and never rebuilt.
            Object cachedPositionCallback = restartComposer.C();
            if (cachedPositionCallback == composerCompanion.a()) {
                cachedPositionCallback = (Function1) event -> historyCommandRowContent$lambda$15$lambda$14$0(menuOffsetState,
                        (Offset) event);
                restartComposer.t(cachedPositionCallback);
            }
            Function1 rememberPressPosition = (Function1) cachedPositionCallback;
            // These masks pick the fields of onExecute (0x70), item (0xe) and onDismissRequest
            // (0xe000). A field equal to its larger value (32, 4 or 16384) marks that input as
            // changed and rebuilds each stored lambda that captures it.
            int executeChanged = dirtyFlags & 0x70;
            int itemChanged = dirtyFlags & 0xe;
            int dismissChanged = dirtyFlags & 0xe000;
            // The click lambda captures onExecute, item and onDismissRequest, so exactly those
            // three fields decide whether it is rebuilt.
            int clickInvalid = (executeChanged == 32 ? 1 : 0) | (itemChanged == 4 ? 1 : 0)
                    | (dismissChanged == 16384 ? 1 : 0);
            Object cachedClick = restartComposer.C();
            if (clickInvalid != 0 || cachedClick == composerCompanion.a()) {
                cachedClick = (Function1) event -> onHistoryRowClick$0(onExecute, item, onDismissRequest, (Offset) event);
                restartComposer.t(cachedClick);
            }
            Function1 executeOnClick = (Function1) cachedClick;
            MutableState selectionState = menuOffsetState;
            int trueFlag = 1;
            // clickable gets two handlers. rememberPressPosition stores an offset, which sends the
            // code into the menu branch below. executeOnClick runs onExecute with the command and
            // then onDismissRequest. Size, clip, background, clickable and padding from 10 dp are
            // chained in that order.
            Modifier clickableModifier = ClickableModifiers.clickable(backgroundModifier, false, null, null,
                    false, rememberPressPosition, null, executeOnClick, restartComposer, 196608, 47);
            float size10 = 10;
            Modifier paddedModifier = PaddingKt.n(clickableModifier, Dp.m(size10));
            MeasurePolicy rowMeasurePolicy = RowKt.b(Arrangement.INSTANCE.h(), verticalCenter, restartComposer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap rowLocalMap = restartComposer.r();
            Modifier rowMaterialized = ComposedModifierKt.e(restartComposer, paddedModifier);
            Function0 rowFactory = uiNode.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(rowFactory);
            } else {
                restartComposer.s();
            }
            Composer rowUpdater = Updater.c(restartComposer);
            Updater.i(rowUpdater, rowMeasurePolicy, uiNode.d());
            Updater.i(rowUpdater, rowLocalMap, uiNode.f());
            Updater.i(rowUpdater, rowKeyHash, uiNode.c());
            Updater.g(rowUpdater, uiNode.a());
            Updater.i(rowUpdater, rowMaterialized, uiNode.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Alignment center = alignment.e();
            Modifier iconBoxModifier = BackgroundKt.c(SizeKt.p(modifierCompanion, Dp.m(34)),
                    extendedTheme.getColors(restartComposer, 6).getIconBackground(), RoundedCornerShapeKt.c(Dp.m(size10)));
            MeasurePolicy iconBoxMeasurePolicy = BoxKt.i(center, false);
            int iconBoxKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap iconBoxLocalMap = restartComposer.r();
            Modifier iconBoxMaterialized = ComposedModifierKt.e(restartComposer, iconBoxModifier);
            Function0 iconBoxFactory = uiNode.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(iconBoxFactory);
            } else {
                restartComposer.s();
            }
            Composer iconBoxUpdater = Updater.c(restartComposer);
            Updater.i(iconBoxUpdater, iconBoxMeasurePolicy, uiNode.d());
            Updater.i(iconBoxUpdater, iconBoxLocalMap, uiNode.f());
            Updater.i(iconBoxUpdater, iconBoxKeyHash, uiNode.c());
            Updater.g(iconBoxUpdater, uiNode.a());
            Updater.i(iconBoxUpdater, iconBoxMaterialized, uiNode.e());
            // The history icon from IconPack is drawn with the theme's icon tint and a size built
            // from 16 dp, inside the icon box sized from 34 dp.
            ImageVector historyIcon = HistoryIcon.getHistoryIcon(IconPack.INSTANCE);
            long iconTint = extendedTheme.getColors(restartComposer, 6).getIconTint();
            IconKt.e(historyIcon, null, SizeKt.p(modifierCompanion, Dp.m(size16)), iconTint, restartComposer, 432, 0);
            // The icon comes before this v(), the spacer and the text before the next v(), and the
            // menu after that one; where each element sits relative to these calls is part of the
            // layout.
            restartComposer.v();
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(size10)), restartComposer, 6);
            // highlightTextRange takes the item's command and its highlight ranges and returns the
            // AnnotatedString that TextKt.k draws in the theme's item text color and command text
            // style.
            AnnotatedString commandText = TextHighlightingUtils.highlightTextRange(item.getCommand(),
                    item.getCommandHighlights(), null, restartComposer, 0, 4);
            TextStyle commandStyle = extendedTheme.getTypography(restartComposer, 6).getCommandText();
            TextKt.k(commandText, null, extendedTheme.getColors(restartComposer, 6).getItemText(), null, 0L, null, null,
                    null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 1, 0, null, null, commandStyle, restartComposer, 0, 24960,
                    241658);
            restartComposer.v();
            // A null offset gives an empty group and no menu; a non-null offset has its packed
            // value passed to TerminalHistoryPanelContextMenu together with the four menu actions.
            IntOffset menuOffset = selectionOf(selectionState);
            if (menuOffset == null) {
                restartComposer.W(-393932929);
                restartComposer.Q();
            } else {
                restartComposer.W(-393932928);
                long offset = menuOffset.r();
                // The menu's execute lambda captures the same three inputs as the click lambda, so
                // the same three fields decide whether it is rebuilt.
                int executeInvalid = (executeChanged == 32 ? 1 : 0) | (itemChanged == 4 ? 1 : 0)
                        | (dismissChanged == 16384 ? 1 : 0);
                Object cachedExecute = restartComposer.C();
                if (executeInvalid != 0 || cachedExecute == composerCompanion.a()) {
                    cachedExecute = (Function0) () -> historyCommandRowContent$lambda$17$lambda$16(onExecute, item,
                            onDismissRequest);
                    restartComposer.t(cachedExecute);
                }
                Function0 onExecuteMenuClick = (Function0) cachedExecute;
                // The paste lambda captures onPaste (mask 0x380, changed value 256), item and
                // onDismissRequest.
                int pasteInvalid = (dismissChanged == 16384 ? 1 : 0)
                        | (((dirtyFlags & 0x380) == 256 ? 1 : 0) | (itemChanged == 4 ? 1 : 0));
                Object cachedPaste = restartComposer.C();
                if (pasteInvalid != 0 || cachedPaste == composerCompanion.a()) {
                    cachedPaste = (Function0) () -> historyCommandRowContent$lambda$19$lambda$18(onPaste, item,
                            onDismissRequest);
                    restartComposer.t(cachedPaste);
                }
                Function0 onPasteMenuClick = (Function0) cachedPaste;
                // The save lambda captures only onSave (mask 0x1c00, changed value 2048) and item,
                // so the onDismissRequest field plays no part here.
                int saveInvalid = ((dirtyFlags & 0x1c00) == 2048 ? 1 : 0) | (itemChanged != 4 ? 0 : trueFlag);
                Object cachedSave = restartComposer.C();
                if (saveInvalid != 0 || cachedSave == composerCompanion.a()) {
                    cachedSave = (Function0) () -> historyCommandRowContent$lambda$21$lambda$20(onSave, item);
                    restartComposer.t(cachedSave);
                }
                Function0 onSaveMenuClick = (Function0) cachedSave;
                // The menu dismiss lambda captures only menuOffsetState, so it is built once. It
                // sets the state back to null, which makes the next pass take the no-menu branch.
                Object cachedMenuDismiss = restartComposer.C();
                if (cachedMenuDismiss == composerCompanion.a()) {
                    cachedMenuDismiss = (Function0) () -> historyCommandRowContent$lambda$23$lambda$22$lambda$3(
                            selectionState);
                    restartComposer.t(cachedMenuDismiss);
                }
                TerminalHistoryPanelContextMenuKt.TerminalHistoryPanelContextMenu(offset, null, onExecuteMenuClick,
                        onPasteMenuClick, onSaveMenuClick, (Function0) cachedMenuDismiss, restartComposer, 196608, 2);
                long shownOffset = menuOffset.r();
                restartComposer.Q();
                IntOffset.c(shownOffset);
            }
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
            rowModifier = modifier;
        }
        // finalModifier holds the modifier resolved above. The re-run still receives the original
        // changed and defaults, so a defaulted modifier is again replaced by Modifier.Companion.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            Modifier finalModifier = rowModifier;
            scope.a((scopeComposer, scopeChanged) -> historyCommandRowContent$lambda$24(item, onExecute, onPaste, onSave,
                    onDismissRequest, finalModifier, changed, defaults, (Composer) scopeComposer,
                    (Integer) scopeChanged));
        }
    }

    /**
     * selectionOf and setSelection are the only reads and writes of menuOffsetState in the row;
     * writing null is what takes the menu away.
     */
    private static final IntOffset selectionOf(MutableState selectionState) {
        return (IntOffset) selectionState.getValue();
    }

    private static final void setSelection(MutableState selectionState, IntOffset offset) {
        selectionState.setValue(offset);
    }

    // Stores the pressed position, rounded to whole pixels, as the context menu offset.
    private static final Unit historyCommandRowContent$lambda$15$lambda$14(MutableState selectionState,
            Offset event) {
        // The long from event.t() is split into its high and low 32 bits, and each half is read
        // back as a float and cut to an int, which drops the fraction toward zero: (12.7, 40.2)
        // gives (12, 40). The y int is masked to 32 bits before the OR, so a negative y cannot
        // overwrite the x half.
        setSelection(selectionState, IntOffset.c(IntOffset.f((long) (int) Float.intBitsToFloat((int) (event.t() >> 32)) << 32
                | (int) Float.intBitsToFloat((int) (event.t() & 0xffffffffL)) & 0xffffffffL)));
        return Unit.INSTANCE;
    }

    /**
     * Row click: onExecute receives the item's command first and onDismissRequest runs after it;
     * the menu's execute action below does the same in the same order.
     */
    private static final Unit onHistoryRowClick(Function1 onExecute, TerminalHistoryCommandItem item,
            Function0 onDismissRequest, Offset event) {
        onExecute.invoke(item.getCommand());
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit historyCommandRowContent$lambda$17$lambda$16(Function1 onExecute,
            TerminalHistoryCommandItem item, Function0 onDismissRequest) {
        onExecute.invoke(item.getCommand());
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Menu paste: onPaste receives the command, and then onDismissRequest runs.
     */
    private static final Unit historyCommandRowContent$lambda$19$lambda$18(Function1 onPaste,
            TerminalHistoryCommandItem item, Function0 onDismissRequest) {
        onPaste.invoke(item.getCommand());
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Menu save: only onSave runs with the command; neither onDismissRequest nor the menu offset
     * reset runs here.
     */
    private static final Unit historyCommandRowContent$lambda$21$lambda$20(Function1 onSave,
            TerminalHistoryCommandItem item) {
        onSave.invoke(item.getCommand());
        return Unit.INSTANCE;
    }

    private static final Unit historyCommandRowContent$lambda$23$lambda$22$lambda$3(MutableState selectionState) {
        setSelection(selectionState, null);
        return Unit.INSTANCE;
    }

    /**
     * Draws the row again with changed | 1 passed through RecomposeScopeImplKt.a and with the
     * original defaults.
     */
    private static final Unit historyCommandRowContent$lambda$18(TerminalHistoryCommandItem item, Function1 onExecute,
            Function1 onPaste, Function1 onSave, Function0 onDismissRequest, Modifier modifier, int changed, int defaults,
            Composer composer, int force) {
        historyCommandRowContent(item, onExecute, onPaste, onSave, onDismissRequest, modifier, composer,
                RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Entry composable. The five null checks run before g(), so a null argument throws before
     * anything is composed. The fields are onExecuteHistoryRequest at bits 1-3,
     * onPasteHistoryRequest 4-6, onSaveHistoryCommandRequest 7-9, onDismissRequest 10-12 and
     * viewModel 13-15, and 0x2493 against 9362 (2+16+128+1024+8192) is the all-unchanged test. The
     * three request callbacks are reached only through HistoryScreenAction values from
     * getScreenActionFlow(); row actions go to the view model's methods instead.
     */
    public static final void terminalHistoryCommandsScreen(Function1 onExecuteHistoryRequest, Function1 onPasteHistoryRequest,
            Function1 onSaveHistoryCommandRequest, Function0 onDismissRequest, TerminalHistoryCommandsDialogViewModel viewModel,
            Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onExecuteHistoryRequest, "onExecuteHistoryRequest");
        Intrinsics.checkNotNullParameter(onPasteHistoryRequest, "onPasteHistoryRequest");
        Intrinsics.checkNotNullParameter(onSaveHistoryCommandRequest, "onSaveHistoryCommandRequest");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.g(-2051001911);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.E(onExecuteHistoryRequest) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(onPasteHistoryRequest) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onSaveHistoryCommandRequest) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.E(viewModel) ? 16384 : 8192;
        }
        int unchanged = 0;
        if (restartComposer.p((dirty & 0x2493) != 9362, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-2051001911, dirty, -1,
                        "com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsScreen (TerminalHistoryCommandsScreen.kt:71)");
            }
            Flow screenActionFlow = viewModel.getScreenActionFlow();
            // The action handler captures the three request callbacks, so only their fields,
            // showing 4, 32 or 256, decide whether it is rebuilt; onDismissRequest and viewModel
            // play no part in this test.
            int handlerInvalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0x380) == 256 ? 1 : unchanged);
            Object cachedHandler = restartComposer.C();
            if (handlerInvalid != 0 || cachedHandler == Composer.Companion.a()) {
                cachedHandler = (Function1) action -> terminalHistoryCommandsScreen$screenFactory$5$1(onExecuteHistoryRequest,
                        onPasteHistoryRequest, onSaveHistoryCommandRequest, (HistoryScreenAction) action);
                restartComposer.t(cachedHandler);
            }
            // Each HistoryScreenAction that ObserveAsEvents passes to the handler goes through the
            // $5$1 forwarder to terminalHistoryCommandsScreen$screenFactory$5$0.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) cachedHandler, restartComposer, 0, 6);
            // Both flows go through FlowExtKt.b, and their State values are read right below, so
            // the values used for this pass are fixed before screenContent is called.
            State searchModeState = FlowExtKt.b(viewModel.getSearchMode(), null, null, null, restartComposer, 0, 7);
            State historyContentState = FlowExtKt.b(viewModel.getHistoryContent(), null, null, null, restartComposer, 0, 7);
            TerminalHistorySearchState searchState = searchModeOf(searchModeState);
            TerminalHistoryCommandsContent historyContent = historyContentOf(historyContentState);
            // Each view model method is wrapped in a FunctionReferenceImpl subclass bound to
            // viewModel and stored. It is rebuilt only when E(viewModel) is true or when C()
            // returns Composer.Companion.a(), so screenContent gets the same reference objects
            // across passes while viewModel stays the same.
            boolean searchClickInvalid = restartComposer.E(viewModel);
            Object cachedSearchClick = restartComposer.C();
            if (searchClickInvalid || cachedSearchClick == Composer.Companion.a()) {
                // The arity, owner class, name and signature given to super describe the
                // referenced method to Kotlin reflection and to reference equality, so they must
                // agree with onSearchClick()V; invoke calls forward, which calls the method on the
                // bound receiver.
                final class SearchClickRef extends FunctionReferenceImpl implements Function0 {
                    SearchClickRef(Object receiver) {
                        super(0, receiver, TerminalHistoryCommandsDialogViewModel.class, "onSearchClick",
                                "onSearchClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        forward();
                        return Unit.INSTANCE;
                    }

                    public final void forward() {
                        ((TerminalHistoryCommandsDialogViewModel) receiver).onSearchClick();
                    }
                }
                cachedSearchClick = new SearchClickRef(viewModel);
                restartComposer.t(cachedSearchClick);
            }
            Function0 onSearchClick = (Function0) (KFunction) cachedSearchClick;
            boolean queryChangeInvalid = restartComposer.E(viewModel);
            Object cachedQueryChange = restartComposer.C();
            if (queryChangeInvalid || cachedQueryChange == Composer.Companion.a()) {
                // This reference and the three String-taking ones below call checkNotNullParameter
                // before reaching the view model, so a null query or command throws there, and a
                // value that is not a String fails at the cast in invoke.
                final class SearchQueryChangeRef extends FunctionReferenceImpl implements Function1 {
                    SearchQueryChangeRef(Object receiver) {
                        super(1, receiver, TerminalHistoryCommandsDialogViewModel.class, "onSearchQueryChange",
                                "onSearchQueryChange(Ljava/lang/String;)V", 0);
                    }

                    @Override
                    public Object invoke(Object value) {
                        forward((String) value);
                        return Unit.INSTANCE;
                    }

                    public final void forward(String p0) {
                        Intrinsics.checkNotNullParameter(p0, "p0");
                        ((TerminalHistoryCommandsDialogViewModel) receiver).onSearchQueryChange(p0);
                    }
                }
                cachedQueryChange = new SearchQueryChangeRef(viewModel);
                restartComposer.t(cachedQueryChange);
            }
            Function1 onSearchQueryChange = (Function1) (KFunction) cachedQueryChange;
            boolean dismissSearchInvalid = restartComposer.E(viewModel);
            Object cachedDismissSearch = restartComposer.C();
            if (dismissSearchInvalid || cachedDismissSearch == Composer.Companion.a()) {
                final class DismissSearchRef extends FunctionReferenceImpl implements Function0 {
                    DismissSearchRef(Object receiver) {
                        super(0, receiver, TerminalHistoryCommandsDialogViewModel.class, "onDismissSearch",
                                "onDismissSearch()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        forward();
                        return Unit.INSTANCE;
                    }

                    public final void forward() {
                        ((TerminalHistoryCommandsDialogViewModel) receiver).onDismissSearch();
                    }
                }
                cachedDismissSearch = new DismissSearchRef(viewModel);
                restartComposer.t(cachedDismissSearch);
            }
            Function0 onDismissSearch = (Function0) (KFunction) cachedDismissSearch;
            boolean executeInvalid = restartComposer.E(viewModel);
            Object cachedExecute = restartComposer.C();
            if (executeInvalid || cachedExecute == Composer.Companion.a()) {
                final class ExecuteHistoryClickRef extends FunctionReferenceImpl implements Function1 {
                    ExecuteHistoryClickRef(Object receiver) {
                        super(1, receiver, TerminalHistoryCommandsDialogViewModel.class, "onExecuteHistoryClick",
                                "onExecuteHistoryClick(Ljava/lang/String;)V", 0);
                    }

                    @Override
                    public Object invoke(Object value) {
                        forward((String) value);
                        return Unit.INSTANCE;
                    }

                    public final void forward(String p0) {
                        Intrinsics.checkNotNullParameter(p0, "p0");
                        ((TerminalHistoryCommandsDialogViewModel) receiver).onExecuteHistoryClick(p0);
                    }
                }
                cachedExecute = new ExecuteHistoryClickRef(viewModel);
                restartComposer.t(cachedExecute);
            }
            Function1 onExecuteHistoryClick = (Function1) (KFunction) cachedExecute;
            boolean pasteInvalid = restartComposer.E(viewModel);
            Object cachedPaste = restartComposer.C();
            if (pasteInvalid || cachedPaste == Composer.Companion.a()) {
                final class PasteHistoryClickRef extends FunctionReferenceImpl implements Function1 {
                    PasteHistoryClickRef(Object receiver) {
                        super(1, receiver, TerminalHistoryCommandsDialogViewModel.class, "onPasteHistoryClick",
                                "onPasteHistoryClick(Ljava/lang/String;)V", 0);
                    }

                    @Override
                    public Object invoke(Object value) {
                        forward((String) value);
                        return Unit.INSTANCE;
                    }

                    public final void forward(String p0) {
                        Intrinsics.checkNotNullParameter(p0, "p0");
                        ((TerminalHistoryCommandsDialogViewModel) receiver).onPasteHistoryClick(p0);
                    }
                }
                cachedPaste = new PasteHistoryClickRef(viewModel);
                restartComposer.t(cachedPaste);
            }
            Function1 onPasteHistoryClick = (Function1) (KFunction) cachedPaste;
            boolean saveInvalid = restartComposer.E(viewModel);
            Object cachedSave = restartComposer.C();
            if (saveInvalid || cachedSave == Composer.Companion.a()) {
                final class SaveHistoryClickRef extends FunctionReferenceImpl implements Function1 {
                    SaveHistoryClickRef(Object receiver) {
                        super(1, receiver, TerminalHistoryCommandsDialogViewModel.class, "onSaveHistoryClick",
                                "onSaveHistoryClick(Ljava/lang/String;)V", 0);
                    }

                    @Override
                    public Object invoke(Object value) {
                        forward((String) value);
                        return Unit.INSTANCE;
                    }

                    public final void forward(String p0) {
                        Intrinsics.checkNotNullParameter(p0, "p0");
                        ((TerminalHistoryCommandsDialogViewModel) receiver).onSaveHistoryClick(p0);
                    }
                }
                cachedSave = new SaveHistoryClickRef(viewModel);
                restartComposer.t(cachedSave);
            }
            // << binds tighter than &, so dirty << 6 moves onDismissRequest's field from bits
            // 10-12 to bits 16-18, its slot as sixth parameter of screenContent; for example, 2048
            // becomes 131072. Every other field is passed as 0, so screenContent checks those
            // itself.
            screenContent(searchState, historyContent, onSearchClick, onSearchQueryChange, onDismissSearch,
                    onDismissRequest, onExecuteHistoryClick, onPasteHistoryClick, (Function1) (KFunction) cachedSave,
                    restartComposer, 0x70000 & dirty << 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // Same re-entry registration as in screenContent; the lambda calls this method again
        // through recomposeScreen$lambda$10$0 with the original changed value.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> recomposeScreen$lambda$10$0(onExecuteHistoryRequest,
                    onPasteHistoryRequest, onSaveHistoryCommandRequest, onDismissRequest, viewModel, changed,
                    (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Sends each HistoryScreenAction to one request callback: Execute, Paste and Save pass their
     * command to the execute, paste and save request. Any other subtype throws
     * NoWhenBranchMatchedException, so a new action type needs its own branch here.
     */
    private static final Unit terminalHistoryCommandsScreen$screenFactory$5$0(Function1 onExecuteHistoryRequest,
            Function1 onPasteHistoryRequest, Function1 onSaveHistoryCommandRequest, HistoryScreenAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof HistoryScreenAction.Execute) {
            onExecuteHistoryRequest.invoke(((HistoryScreenAction.Execute) it).getCommand());
        } else if (it instanceof HistoryScreenAction.Paste) {
            onPasteHistoryRequest.invoke(((HistoryScreenAction.Paste) it).getCommand());
        } else {
            if (!(it instanceof HistoryScreenAction.Save)) {
                throw new NoWhenBranchMatchedException();
            }
            onSaveHistoryCommandRequest.invoke(((HistoryScreenAction.Save) it).getCommand());
        }
        return Unit.INSTANCE;
    }

    /**
     * Table from TerminalHistoryCommandsEmptyReason ordinal to the case number used in
     * screenContent$lambda$2: Loading 1, NoHistory 2, NoSearchResults 3, and 0 for any other
     * constant. It is sized by values().length, so every ordinal is a valid index.
     */
    public abstract static class WhenMappings {
        public static final int[] $SwitchMap$com$server$auditor$ssh$client$ui$historycommand$data$TerminalHistoryCommandsEmptyReason;

        static {
            int[] ordinals = new int[TerminalHistoryCommandsEmptyReason.values().length];
            // Each entry sits in its own try, so a constant missing at run time (NoSuchFieldError)
            // leaves only its own slot at 0 while the rest of the table is still filled.
            try {
                ordinals[TerminalHistoryCommandsEmptyReason.Loading.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                ordinals[TerminalHistoryCommandsEmptyReason.NoHistory.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                ordinals[TerminalHistoryCommandsEmptyReason.NoSearchResults.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$com$server$auditor$ssh$client$ui$historycommand$data$TerminalHistoryCommandsEmptyReason = ordinals;
        }
    }
}
