/*
 * Draws the top app bar of the terminal history screen. It switches between a titled bar with a
 * search button and an inline search field, depending on searchMode.isActive().
 * TerminalHistoryCommandsTopBar reads the active flag and the query once per composition and feeds
 * them to three remembered composable lambdas: the title, the navigation icon and the actions row.
 * The actions lambda keeps its own TextFieldValue state, re-synced from the query, and reports
 * text edits through onSearchQueryChange. Clicks go out only through the supplied callbacks, and
 * each composable registers a restart lambda that re-invokes it with the same arguments.
 */
package com.server.auditor.ssh.client.ui.historycommand.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchFieldKt;

import app.history.model.TerminalHistorySearchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;

public abstract class TerminalHistoryCommandsTopBarKt {
    /**
     * Holds no state of its own beyond what the actions lambda remembers, so the caller owns the
     * query and the active flag and must pass updated values back through searchMode. The modifier
     * parameter is optional: bit 32 of defaults marks it as omitted, and Modifier.Companion is
     * used in its place.
     */
    public static final void TerminalHistoryCommandsTopBar(final TerminalHistorySearchState searchMode, final Function1 onSearchQueryChange, final Function0 onSearchClick, final Function0 onDismissSearch, final Function0 onDismissRequest, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Intrinsics.checkNotNullParameter(searchMode, "searchMode");
        Intrinsics.checkNotNullParameter(onSearchQueryChange, "onSearchQueryChange");
        Intrinsics.checkNotNullParameter(onSearchClick, "onSearchClick");
        Intrinsics.checkNotNullParameter(onDismissSearch, "onDismissSearch");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // The restart group must be closed by endRestartGroup below on both the executed and the
        // skipped path, or the composer's group stack would be left unbalanced.
        Composer startedComposer = composer.startRestartGroup(-251590941);
        // Each parameter owns a three-bit slot in changed. If the caller left a slot empty, the
        // parameter is compared here and the slot gets 4 when it changed or 2 when it did not. For
        // searchMode the slot is bits 1 to 2, masked by 6.
        if ((changed & 6) == 0) {
            dirty = (startedComposer.changed(searchMode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The callback slots sit at masks 48, 384, 3072 and 24576 in turn. They use
        // changedInstance, so a new lambda object counts as changed even if it behaves the same.
        if ((changed & 48) == 0) {
            dirty |= startedComposer.changedInstance(onSearchQueryChange) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startedComposer.changedInstance(onSearchClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startedComposer.changedInstance(onDismissSearch) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startedComposer.changedInstance(onDismissRequest) ? 16384 : 8192;
        }
        // When the modifier was omitted, its slot is forced to 196608 (both 65536 and 131072). The
        // default Modifier.Companion never varies between calls, so the omitted argument never
        // counts as changed.
        int modifierDefaulted = defaults & 32;
        if (modifierDefaulted != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= startedComposer.changed(modifier) ? 131072 : 65536;
        }
        // The mask 74899 is the sum of every "unchanged" bit (2, 16, 128, 1024, 8192, 65536) plus
        // bit 0. The body is skipped only when all six parameters report unchanged and bit 0 is
        // clear. An odd value can never equal 74898, so setting bit 0 always forces the body to
        // run.
        if (startedComposer.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
            Modifier modifier3 = modifierDefaulted != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-251590941, dirty, -1, "com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsTopBar (TerminalHistoryCommandsTopBar.kt:46)");
            }
            // Both values are read once here and captured by the lambdas below. A change in
            // searchMode therefore only reaches them through a recomposition of this function.
            final boolean isActive = searchMode.isActive();
            final String searchQueryOrEmpty = searchMode.getSearchQueryOrEmpty();
            // Only the container color is taken from the theme's toolbar background; the remaining
            // color arguments are passed as 0L together with a defaults mask.
            TopAppBarColors colors = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(ExtendedMaterialTheme.INSTANCE.getColors(startedComposer, 6).getToolbarBackground(), 0L, 0L, 0L, 0L, 0L, startedComposer, TopAppBarDefaults.$stable << 18, 62);
            // The title shows the history_title string on one line only while search is inactive.
            // When search is active, an empty replace group is started instead, so the group
            // structure stays the same for endReplaceGroup on both branches.
            Function2 title = ComposableLambdaKt.rememberComposableLambda(-1630112089, true, new Function2() {
                public final void invoke(Composer composer2, int changed2) {
                    if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1630112089, changed2, -1, "com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsTopBar.<anonymous> (TerminalHistoryCommandsTopBar.kt:55)");
                        }
                        if (!isActive) {
                            composer2.startReplaceGroup(526014201);
                            TextKt.Text(StringResources_androidKt.stringResource(R.string.history_title, composer2, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer2, 6).getToolbarTitle(), composer2, 0, 24576, 114686);
                        } else {
                            composer2.startReplaceGroup(523726587);
                        }
                        composer2.endReplaceGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, startedComposer, 54);
            // Hands the title, the modifier, the navigation-icon lambda and the actions lambda to
            // TopAppBar. The last argument shifts this function's modifier slot right by 12 bits,
            // so masks 65536 and 131072 become 16 and 32, and forwards it as TopAppBar's modifier
            // flags.
            AppBarKt.TopAppBar_GHTll3U(title, modifier3, ComposableLambdaKt.rememberComposableLambda(-2029618519, true, new Function2() {
                public final void invoke(Composer composer2, int changed2) {
                    if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-2029618519, changed2, -1, "com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsTopBar.<anonymous> (TerminalHistoryCommandsTopBar.kt:107)");
                        }
                        // The navigation icon is always the dismiss icon, whatever the search
                        // state, and tapping it calls onDismissRequest.
                        IconButtonKt.IconButton(onDismissRequest, null, false, null, null, null, TerminalHistoryCommandsTopBarSingletons.INSTANCE.getDismissIcon(), composer2, 1572864, 62);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, startedComposer, 54), ComposableLambdaKt.rememberComposableLambda(2138441810, true, new Function3() {
                // Receives the RowScope of the app bar's actions row. The skip test uses mask 17,
                // so only the composer's own change flags and bit 0 decide whether this row is
                // redrawn.
                public final void invoke(RowScope $this$TopAppBar, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
                    if (composer2.shouldExecute((changed2 & 17) != 16, changed2 & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2138441810, changed2, -1, "com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsTopBar.<anonymous> (TerminalHistoryCommandsTopBar.kt:64)");
                        }
                        // While searching, the row holds the search field in place of the search
                        // button. The two branches use different replace-group keys, so switching
                        // state discards the field's remembered values. Reopening search therefore
                        // starts fresh from the current query.
                        if (isActive) {
                            composer2.startReplaceGroup(-929854606);
                            // Each rememberedValue read is paired, in order, with one remember
                            // slot in this group. Reordering or conditionally skipping these reads
                            // would hand each slot the wrong object.
                            Object rememberedFocusRequester = composer2.rememberedValue();
                            Composer.Companion companion = Composer.Companion;
                            if (rememberedFocusRequester == companion.getEmpty()) {
                                rememberedFocusRequester = new FocusRequester();
                                composer2.updateRememberedValue(rememberedFocusRequester);
                            }
                            final FocusRequester focusRequester = (FocusRequester) rememberedFocusRequester;
                            // The state is seeded once with the current query and the cursor at
                            // its end. For query "ls" this gives text "ls" with selection 2..2, so
                            // typing continues after the existing text.
                            Object rememberedState = composer2.rememberedValue();
                            if (rememberedState == companion.getEmpty()) {
                                rememberedState = SnapshotStateKt.mutableStateOf$default(new TextFieldValue(searchQueryOrEmpty, TextRangeKt.TextRange(searchQueryOrEmpty.length()), null, 4, null), null, 2, null);
                                composer2.updateRememberedValue(rememberedState);
                            }
                            final MutableState textFieldValueState = (MutableState) rememberedState;
                            // Re-sync the field when the query was changed from outside
                            if (!Intrinsics.areEqual(getTextFieldValue(textFieldValueState).getText(), searchQueryOrEmpty)) {
                                // Replaces the whole value, so an outside change also resets the
                                // cursor to the end of the new text and drops any selection the
                                // user had made.
                                setTextFieldValue(textFieldValueState, new TextFieldValue(searchQueryOrEmpty, TextRangeKt.TextRange(searchQueryOrEmpty.length()), null, 4, null));
                            }
                            TextFieldValue textFieldValue = getTextFieldValue(textFieldValueState);
                            String hint = StringResources_androidKt.stringResource(R.string.action_bar_search_hint, composer2, 6);
                            // The field fills the row's width, carries the focus requester and
                            // gets 4 dp of horizontal padding on each side.
                            Modifier fieldModifier = PaddingKt.padding_VpY3zN4$default(FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), focusRequester), Dp.constructorImpl(4), 0.0F, 2, null);
                            Object rememberedOnPositioned = composer2.rememberedValue();
                            if (rememberedOnPositioned == companion.getEmpty()) {
                                // Focus the field as soon as it is laid out
                                rememberedOnPositioned = (Function1) coordinates -> {
                                    Intrinsics.checkNotNullParameter(coordinates, "it");
                                    // Runs on each global-position callback, not just the first.
                                    // Focus is therefore requested again whenever the field is
                                    // re-laid out while search is active.
                                    FocusRequester.requestFocus_3ESFkO8$default(focusRequester, 0, 1, null);
                                    return Unit.INSTANCE;
                                };
                                composer2.updateRememberedValue(rememberedOnPositioned);
                            }
                            Modifier positionedModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(fieldModifier, (Function1) rememberedOnPositioned);
                            // The value-change lambda captures searchQueryOrEmpty and
                            // onSearchQueryChange. It must be rebuilt when either changes, or it
                            // would compare against a stale query or call an old callback.
                            boolean inputsChanged = composer2.changed(searchQueryOrEmpty) | composer2.changed(onSearchQueryChange);
                            Object rememberedOnValueChange = composer2.rememberedValue();
                            if (inputsChanged || rememberedOnValueChange == companion.getEmpty()) {
                                rememberedOnValueChange = (Function1) value -> {
                                    TextFieldValue newValue = (TextFieldValue) value;
                                    Intrinsics.checkNotNullParameter(newValue, "newValue");
                                    setTextFieldValue(textFieldValueState, newValue);
                                    // The local state always takes the new value, including cursor
                                    // and selection moves. The caller is told only when the text
                                    // itself differs from the current query, so moving the cursor
                                    // alone does not fire onSearchQueryChange.
                                    if (!Intrinsics.areEqual(newValue.getText(), searchQueryOrEmpty)) {
                                        onSearchQueryChange.invoke(newValue.getText());
                                    }
                                    return Unit.INSTANCE;
                                };
                                composer2.updateRememberedValue(rememberedOnValueChange);
                            }
                            Function1 onValueChange = (Function1) rememberedOnValueChange;
                            // An empty callback is remembered once, so the same instance is passed
                            // to the search field on every recomposition.
                            Object rememberedNoOp = composer2.rememberedValue();
                            if (rememberedNoOp == companion.getEmpty()) {
                                rememberedNoOp = (Function0) () -> Unit.INSTANCE;
                                composer2.updateRememberedValue(rememberedNoOp);
                            }
                            // The field receives the local TextFieldValue rather than the raw
                            // query, which keeps the cursor position across recompositions. Its
                            // close action is wired directly to onDismissSearch.
                            TermiusSearchFieldKt.TermiusSearchField(textFieldValue, true, onValueChange, onDismissSearch, (Function0) rememberedNoOp, positionedModifier, false, false, false, null, hint, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer2, 24624, 805306368, 0, 33029056);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(-928248124);
                            // Outside search mode the row shows only the search button, which
                            // forwards taps to onSearchClick with the default modifier.
                            SearchButton(onSearchClick, null, composer2, 0, 2);
                            composer2.endReplaceGroup();
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    invoke((RowScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, startedComposer, 54), 0.0f, null, colors, null, startedComposer, ((dirty >> 12) & 112) | 3462, 176);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Writes the resolved modifier back into the parameter, so the restart lambda below
            // re-invokes this function with Modifier.Companion, not null, when the caller omitted
            // it.
            modifier = modifier3;
        } else {
            startedComposer.skipToGroupEnd();
        }
        // Captured as final because the restart lambda needs a fixed value, while modifier itself
        // was reassigned above.
        final Modifier finalModifier = modifier;
        // endRestartGroup returns null when nothing read during this call can trigger a re-run. In
        // that case no restart lambda is registered.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                public final void invoke(Composer composer2, int ignoredChanged) {
                    // Re-invokes the function with the original arguments and defaults. The
                    // changed flags are OR-ed with 1, so by the mask test above the body always
                    // runs on a restart instead of being skipped.
                    TerminalHistoryCommandsTopBarKt.TerminalHistoryCommandsTopBar(searchMode, onSearchQueryChange, onSearchClick, onDismissSearch, onDismissRequest, finalModifier, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Unwraps the remembered MutableState. Reading it through getValue inside composition means a
     * later setTextFieldValue triggers recomposition of the actions lambda.
     */
    private static final TextFieldValue getTextFieldValue(MutableState state) {
        return (TextFieldValue) state.getValue();
    }

    private static final void setTextFieldValue(MutableState state, TextFieldValue value) {
        state.setValue(value);
    }

    /**
     * Follows the same skip-and-restart scheme as the top bar, with two parameter slots: onClick
     * at mask 6 and modifier at mask 48. The modifier is marked omitted by bit 2 of defaults.
     */
    private static final void SearchButton(final Function0 onClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Composer composer2;
        final Modifier modifier2;
        Composer startedComposer = composer.startRestartGroup(-1040713905);
        if ((changed & 6) == 0) {
            dirty = changed | (startedComposer.changedInstance(onClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefaulted = defaults & 2;
        if (modifierDefaulted != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startedComposer.changed(modifier) ? 32 : 16;
        }
        // Mask 19 is 16 + 2 + 1, the two "unchanged" bits plus bit 0. The button is skipped only
        // when both onClick and modifier are reported unchanged and no restart is forcing a run.
        if (startedComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Modifier modifier3 = modifierDefaulted != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1040713905, dirty, -1, "com.server.auditor.ssh.client.ui.historycommand.presentation.SearchButton (TerminalHistoryCommandsTopBar.kt:122)");
            }
            composer2 = startedComposer;
            modifier2 = modifier3;
            // Forwards this function's own slots unchanged: dirty & 14 for onClick and dirty & 112
            // for the modifier. The button can therefore skip its own work under the same
            // conditions.
            IconButtonKt.IconButton(onClick, modifier3, false, null, null, null, TerminalHistoryCommandsTopBarSingletons.INSTANCE.getSearchIcon(), startedComposer, (dirty & 14) | 1572864 | (dirty & 112), 60);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped run the modifier passed in is kept as it is, so a restart reuses the
            // caller's original argument and defaults mask.
            startedComposer.skipToGroupEnd();
            composer2 = startedComposer;
            modifier2 = modifier;
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                public final void invoke(Composer composer3, int ignoredChanged) {
                    // Restarts with the same onClick, modifier and defaults. The added bit 0
                    // forces the body to execute, as the mask-19 test shows.
                    TerminalHistoryCommandsTopBarKt.SearchButton(onClick, modifier2, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
