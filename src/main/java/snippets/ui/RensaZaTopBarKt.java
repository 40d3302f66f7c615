/*
 * Builds a fixed set of Compose UI pieces for a dialog top bar: a search icon with a localized
 * label, a close icon, and two previews of the top bar, one with a search query already active and
 * one with search inactive. Each piece is a static Function2 that takes a Composer and a change
 * mask, and is wrapped once by composableLambdaInstance so every caller shares the same instance.
 * All four bodies follow one pattern: ask the composer whether to run, open and close trace events
 * only while tracing is on, otherwise skip to the group end, and return Unit. The two preview
 * bodies fetch six callbacks from the composer's remembered slots, creating handlers that do
 * nothing on first composition. They then pass those callbacks, with a fixed search state and sort
 * order, to rensaZaDialogTopBar.
 */
package snippets.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.rensaza.model.RensaZaSearchState;

import androidx.compose.material3.IconKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SearchKt;

/**
 * Composable lambdas of the terminal snippets dialog top bar, created once and shared.
 */
public final class RensaZaTopBarKt {

    /**
     * Wraps buildSortDialog under key -1324369581, the same key its trace event reports, with
     * tracking off, and is created once during static initialization. The adapter unboxes the
     * change mask with an Integer cast, so callers must pass an Integer and not another boxed
     * number type.
     */
    private static Function2 lambda$1324369581 = ComposableLambdaKt.composableLambdaInstance(-1324369581, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = RensaZaTopBarKt.buildSortDialog((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * Shared singleton through which the getters below are reached; the lambda fields are static,
     * so every caller going through INSTANCE gets the same lambda objects.
     */
    public static final RensaZaTopBarKt INSTANCE = new RensaZaTopBarKt();

    /**
     * Wraps sortMenuComposable under key 981335307, matching the key in its trace event; it is
     * built once, like the other wrappers.
     */
    private static Function2 lambda$981335307 = ComposableLambdaKt.composableLambdaInstance(981335307, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = RensaZaTopBarKt.sortMenuComposable((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * Wraps searchLabelComposable under key 2141631362 and is exposed through
     * getSearchLabelLambda.
     */
    private static Function2 lambda$2141631362 = ComposableLambdaKt.composableLambdaInstance(2141631362, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = RensaZaTopBarKt.searchLabelComposable((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * Wraps iconComposable under key 27880435 and is exposed through getIconLambda.
     */
    private static Function2 lambda$27880435 = ComposableLambdaKt.composableLambdaInstance(27880435, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = RensaZaTopBarKt.iconComposable((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * Previews the top bar with search already active: it fixes the query text, a
     * descending-by-name sort and a true sort flag, and supplies six callbacks that do nothing
     * beyond null checks.
     */
    private static final Unit buildSortDialog(Composer composer, int changed) {
        // The low two bits of changed carry this call's own change state. For changed = 2, 2 & 3 =
        // 2, so the first argument is false and the composer may skip the body. For changed = 0
        // the first argument is true and the body runs; bit 0 is handed over as the second
        // argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Start and end events are both guarded by isTraceInProgress, so a trace section
            // opened here is closed after the top bar call, before the method returns.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1324369581, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.ComposableSingletons$RensaZaDialogTopBarKt.lambda$-1324369581.<anonymous> (RensaZaDialogTopBar.kt:181)");
            }
            RensaZaSearchState.Active searchState = new RensaZaSearchState.Active("echo \"Hello wo");
            TermiusSortType sortType = TermiusSortType.ByNameDescending;
            // Each rememberedValue call reads the next slot of this group. Composer.Empty means
            // the slot has never been filled, as on first composition, so a callback is built and
            // stored, and later recompositions get the same object back. The six reads must keep
            // this order, because inserting or reordering one would hand a stored callback of the
            // wrong shape to one of the casts below.
            Object rememberedTextChange = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedTextChange == companion.getEmpty()) {
                Function1 textChangeCallback = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        Unit result;
                        result = RensaZaTopBarKt.buildSortDialog$lambda$1((String) value);
                        return result;
                    }
                };
                // Storing the callback in the slot keeps its identity stable across
                // recompositions, so the top bar receives the same lambda each time instead of a
                // new one.
                composer.updateRememberedValue(textChangeCallback);
                rememberedTextChange = textChangeCallback;
            }
            // The cast holds because the slot read above was filled with a Function1 on first
            // composition, either just now or earlier.
            Function1 onSearchTextChange = (Function1) rememberedTextChange;
            Object rememberedSearchIcon = composer.rememberedValue();
            if (rememberedSearchIcon == companion.getEmpty()) {
                Function0 searchIconCallback = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit result;
                        result = RensaZaTopBarKt.buildSortDialog$lambda$3();
                        return result;
                    }
                };
                composer.updateRememberedValue(searchIconCallback);
                rememberedSearchIcon = searchIconCallback;
            }
            Function0 onSearchIconClicked = (Function0) rememberedSearchIcon;
            Object rememberedSearchClose = composer.rememberedValue();
            if (rememberedSearchClose == companion.getEmpty()) {
                Function0 searchCloseCallback = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit result;
                        result = RensaZaTopBarKt.buildSortDialog$lambda$5();
                        return result;
                    }
                };
                composer.updateRememberedValue(searchCloseCallback);
                rememberedSearchClose = searchCloseCallback;
            }
            Function0 onSearchCloseClicked = (Function0) rememberedSearchClose;
            Object rememberedSortEnabled = composer.rememberedValue();
            if (rememberedSortEnabled == companion.getEmpty()) {
                Function1 sortEnabledCallback = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        Unit result;
                        result = RensaZaTopBarKt.buildSortDialog$lambda$7(((Boolean) value).booleanValue());
                        return result;
                    }
                };
                composer.updateRememberedValue(sortEnabledCallback);
                rememberedSortEnabled = sortEnabledCallback;
            }
            Function1 onSortEnabledChanged = (Function1) rememberedSortEnabled;
            Object rememberedSortType = composer.rememberedValue();
            if (rememberedSortType == companion.getEmpty()) {
                Function1 sortTypeCallback = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        Unit result;
                        result = RensaZaTopBarKt.buildSortDialog$lambda$9((TermiusSortType) value);
                        return result;
                    }
                };
                composer.updateRememberedValue(sortTypeCallback);
                rememberedSortType = sortTypeCallback;
            }
            Function1 onSortTypeSelected = (Function1) rememberedSortType;
            Object rememberedDismiss = composer.rememberedValue();
            if (rememberedDismiss == companion.getEmpty()) {
                Function0 dismissCallback = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit result;
                        result = RensaZaTopBarKt.buildSortDialog$lambda$11();
                        return result;
                    }
                };
                composer.updateRememberedValue(dismissCallback);
                rememberedDismiss = dismissCallback;
            }
            // Passes, in order, the fixed search state, the sort order, true for the sort flag,
            // the six remembered callbacks, null for the next parameter, the composer and two
            // constant masks.
            RensaZaDialogTopBarKt.rensaZaDialogTopBar(searchState, sortType, true, onSearchTextChange, onSearchIconClicked, onSearchCloseClicked, onSortEnabledChanged, onSortTypeSelected, (Function0) rememberedDismiss, null, composer, 115043766, 512);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path, skipToGroupEnd moves the composer past this group's stored slots,
            // so the earlier output and the remembered callbacks stay as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text-change handler: checkNotNullParameter throws if a null String arrives; otherwise it
     * ignores the text.
     */
    private static final Unit buildSortDialog$lambda$1(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * This handler and the other parameterless handlers below only return Unit.INSTANCE and touch
     * no state.
     */
    private static final Unit buildSortDialog$lambda$3() {
        return Unit.INSTANCE;
    }

    private static final Unit buildSortDialog$lambda$5() {
        return Unit.INSTANCE;
    }

    /**
     * The flag arrives as a primitive boolean, so no null check is needed and the value is
     * ignored.
     */
    private static final Unit buildSortDialog$lambda$7(boolean it) {
        return Unit.INSTANCE;
    }

    /**
     * Sort-type handler: it rejects a null sort type and otherwise ignores the choice.
     */
    private static final Unit buildSortDialog$lambda$9(TermiusSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit buildSortDialog$lambda$11() {
        return Unit.INSTANCE;
    }

    /**
     * Shows the default search icon with a description taken from the R.string.search resource.
     * The description is resolved with stringResource during composition, so it follows the
     * resources current at that time.
     */
    private static final Unit searchLabelComposable(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2141631362, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.ComposableSingletons$RensaZaDialogTopBarKt.lambda$2141631362.<anonymous> (RensaZaDialogTopBar.kt:151)");
            }
            Modifier modifier = Modifier.Companion;
            // The second argument carries the localized label, and the third is a plain
            // Modifier.Companion with no changes.
            IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, composer, 6), modifier, 0L, composer, 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the default close icon with no description text, using the same run-or-skip and
     * tracing pattern as the other bodies.
     */
    private static final Unit iconComposable(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(27880435, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.ComposableSingletons$RensaZaDialogTopBarKt.lambda$27880435.<anonymous> (RensaZaDialogTopBar.kt:132)");
            }
            // Unlike the search label, the second argument is null, so the icon has no description
            // text, and the third argument is null where the search label passes
            // Modifier.Companion.
            IconKt.e(CloseKt.a(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Previews the top bar with search inactive, and otherwise matches buildSortDialog: a
     * descending-by-name sort, a true sort flag, and six remembered callbacks that do nothing
     * beyond null checks.
     */
    private static final Unit sortMenuComposable(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(981335307, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.ComposableSingletons$RensaZaDialogTopBarKt.lambda$981335307.<anonymous> (RensaZaDialogTopBar.kt:163)");
            }
            // Inactive is a single shared instance and carries no query, so no preset text is
            // passed, unlike the active preview.
            RensaZaSearchState.Inactive searchState = RensaZaSearchState.Inactive.INSTANCE;
            TermiusSortType sortType = TermiusSortType.ByNameDescending;
            // These slots belong to this lambda's own group, separate from buildSortDialog. The
            // same fixed read order applies: each Empty slot gets a new callback, and each filled
            // slot is reused.
            Object rememberedTextChange = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedTextChange == companion.getEmpty()) {
                Function1 textChangeCallback = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        Unit result;
                        result = RensaZaTopBarKt.sortMenuComposable$lambda$3((String) value);
                        return result;
                    }
                };
                composer.updateRememberedValue(textChangeCallback);
                rememberedTextChange = textChangeCallback;
            }
            Function1 onSearchTextChanged = (Function1) rememberedTextChange;
            Object rememberedSearchIcon = composer.rememberedValue();
            if (rememberedSearchIcon == companion.getEmpty()) {
                Function0 searchIconCallback = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit result;
                        result = RensaZaTopBarKt.sortMenuComposable$lambda$5();
                        return result;
                    }
                };
                composer.updateRememberedValue(searchIconCallback);
                rememberedSearchIcon = searchIconCallback;
            }
            Function0 onSearchFieldFocused = (Function0) rememberedSearchIcon;
            Object rememberedSearchClose = composer.rememberedValue();
            if (rememberedSearchClose == companion.getEmpty()) {
                Function0 searchCloseCallback = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit result;
                        result = RensaZaTopBarKt.sortMenuComposable$lambda$7();
                        return result;
                    }
                };
                composer.updateRememberedValue(searchCloseCallback);
                rememberedSearchClose = searchCloseCallback;
            }
            Function0 onSearchFieldCleared = (Function0) rememberedSearchClose;
            Object rememberedSortEnabled = composer.rememberedValue();
            if (rememberedSortEnabled == companion.getEmpty()) {
                Function1 sortEnabledCallback = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        Unit result;
                        result = RensaZaTopBarKt.sortMenuComposable$lambda$9(((Boolean) value).booleanValue());
                        return result;
                    }
                };
                composer.updateRememberedValue(sortEnabledCallback);
                rememberedSortEnabled = sortEnabledCallback;
            }
            Function1 onSortMenuToggled = (Function1) rememberedSortEnabled;
            Object rememberedSortType = composer.rememberedValue();
            if (rememberedSortType == companion.getEmpty()) {
                Function1 sortTypeCallback = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        Unit result;
                        result = RensaZaTopBarKt.sortMenuComposable$lambda$11((TermiusSortType) value);
                        return result;
                    }
                };
                composer.updateRememberedValue(sortTypeCallback);
                rememberedSortType = sortTypeCallback;
            }
            Function1 onSortOrderChanged = (Function1) rememberedSortType;
            Object rememberedDismiss = composer.rememberedValue();
            if (rememberedDismiss == companion.getEmpty()) {
                Function0 dismissCallback = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit result;
                        result = RensaZaTopBarKt.sortMenuComposable$lambda$13();
                        return result;
                    }
                };
                composer.updateRememberedValue(dismissCallback);
                rememberedDismiss = dismissCallback;
            }
            // The call shape matches the active preview exactly, so the two previews differ only
            // in the search state they pass.
            RensaZaDialogTopBarKt.rensaZaDialogTopBar(searchState, sortType, true, onSearchTextChanged, onSearchFieldFocused, onSearchFieldCleared, onSortMenuToggled, onSortOrderChanged, (Function0) rememberedDismiss, null, composer, 115043766, 512);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null text value, then ignores the text.
     */
    private static final Unit sortMenuComposable$lambda$3(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit sortMenuComposable$lambda$5() {
        return Unit.INSTANCE;
    }

    private static final Unit sortMenuComposable$lambda$7() {
        return Unit.INSTANCE;
    }

    /**
     * The boolean parameter is primitive and unused, so this handler does no check.
     */
    private static final Unit sortMenuComposable$lambda$9(boolean it) {
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null sort type and otherwise ignores the choice, like its counterpart in the
     * active preview.
     */
    private static final Unit sortMenuComposable$lambda$11(TermiusSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit sortMenuComposable$lambda$13() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the static search-label lambda; repeated calls return the same object, so it can be
     * passed as a stable composable parameter.
     */
    public final Function2 getSearchLabelLambda() {
        return lambda$2141631362;
    }

    /**
     * Returns the static close-icon lambda, the same object on every call.
     */
    public final Function2 getIconLambda() {
        return lambda$27880435;
    }
}
