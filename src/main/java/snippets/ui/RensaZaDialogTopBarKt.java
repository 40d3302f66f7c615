/*
 * Renders the snippets dialog's top bar by passing three content lambdas, a modifier and
 * theme-based colors to AppBarKt.u. The caller's search state picks the content. When search is
 * inactive, the title shows and the actions show a search button and a sort selector. When search
 * is active, the title is empty and the actions show a search field seeded from the current query.
 * Query, sort type and selector visibility belong to the caller and change only through its
 * callbacks; the only local objects are the field's TextFieldValue state and a FocusRequester.
 */
package snippets.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchFieldKt;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextRangeKt;

import androidx.compose.ui.text.input.TextFieldValue;

import app.rensaza.model.RensaZaSearchState;

import app.ui.sort.SortingActionIconWithSelectorKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class RensaZaDialogTopBarKt {

    /**
     * After modifier, the parameters follow the Compose calling convention. changed holds a
     * three-bit slot for each parameter in declaration order: bits 1-3 for searchMode, 4-6 for
     * sortType, and so on up to 28-30 for modifier. Bit 9 of defaults (512) marks modifier as
     * omitted.
     */
    public static final void rensaZaDialogTopBar(RensaZaSearchState searchMode,
                                                          TermiusSortType sortType,
                                                          boolean showSortTypeSelector,
                                                          Function1 onSearchQueryChange,
                                                          Function0 onSearchClick,
                                                          Function0 onDismissSearch,
                                                          Function1 onSortTypeSelectorVisibilityChange,
                                                          Function1 onSortTypeChange,
                                                          Function0 onDismissRequest,
                                                          Modifier modifier,
                                                          Composer composer,
                                                          int changed,
                                                          int defaults) {
        Intrinsics.checkNotNullParameter(searchMode, "searchMode");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        Intrinsics.checkNotNullParameter(onSearchQueryChange, "onSearchQueryChange");
        Intrinsics.checkNotNullParameter(onSearchClick, "onSearchClick");
        Intrinsics.checkNotNullParameter(onDismissSearch, "onDismissSearch");
        Intrinsics.checkNotNullParameter(onSortTypeSelectorVisibilityChange, "onSortTypeSelectorVisibilityChange");
        Intrinsics.checkNotNullParameter(onSortTypeChange, "onSortTypeChange");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer startRestartGroup = composer.g(-62291057);
        int i = changed;
        // For each slot the caller left at 0, i gets the slot's upper flag when the composer call
        // returns true and the lower flag otherwise. For example, searchMode's slot (mask 6)
        // becomes 4 or 2, and sortType's slot (mask 48) becomes 32 or 16.
        if ((changed & 6) == 0) {
            i |= startRestartGroup.V(searchMode) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            // sortType is checked through its ordinal, so only the enum position counts.
            i |= startRestartGroup.c(sortType.ordinal()) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= startRestartGroup.a(showSortTypeSelector) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i |= startRestartGroup.E(onSearchQueryChange) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            i |= startRestartGroup.E(onSearchClick) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            i |= startRestartGroup.E(onDismissSearch) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            i |= startRestartGroup.E(onSortTypeSelectorVisibilityChange) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            i |= startRestartGroup.E(onSortTypeChange) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            i |= startRestartGroup.E(onDismissRequest) ? 67108864 : 33554432;
        }
        // An omitted modifier gets both bits of its slot (805306368 is 3 shifted left by 28)
        // without asking the composer, and Modifier.Companion replaces it inside the body.
        if ((512 & defaults) != 0) {
            i |= 805306368;
        } else if ((805306368 & changed) == 0) {
            i |= startRestartGroup.V(modifier) ? 536870912 : 268435456;
        }
        // 306783379 keeps bit 0 plus the lower flag of all ten slots. The first argument is false
        // only when every slot has its lower flag and bit 0 is clear. For example, if
        // V(searchMode) returned true, that slot holds 4, bit 1 is missing and the argument
        // becomes true.
        if (startRestartGroup.p((i & 306783379) != 306783378, i & 1)) {
            if ((defaults & 512) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-62291057, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.RensaZaDialogTopBar (RensaZaDialogTopBar.kt:52)");
            }
            // The state is read once here, and the lambdas capture these plain values rather than
            // searchMode.
            boolean active = searchMode.isActive();
            String query = searchMode.searchQueryOrEmpty();
            // Only the theme's top bar background is passed as a real color; the five other color
            // arguments get 0L.
            TopAppBarColors topAppBarColors = TopAppBarDefaults.INSTANCE.i(ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getTopBarBackground(), 0L, 0L, 0L, 0L, 0L, startRestartGroup, TopAppBarDefaults.$stable << 18, 62);
            // ((i >> 24) & 112) moves modifier's slot from bits 28-30 down to bits 4-6, the slot
            // of the second argument, which is where modifier goes. 3462 is ORed in as a constant.
            AppBarKt.u(ComposableLambdaKt.rememberComposableLambda(457104211, true, (Function2) (composer2, num) -> titleText(active, (Composer) composer2, (Integer) num), startRestartGroup, 54),
                    modifier,
                    ComposableLambdaKt.rememberComposableLambda(149558101, true, (Function2) (composer2, num) -> navigationIcon(onDismissRequest, (Composer) composer2, (Integer) num), startRestartGroup, 54),
                    ComposableLambdaKt.rememberComposableLambda(1124223742, true, (Function3) (buttonScope, composer2, num) -> topAppBarContent(active, query, onSearchQueryChange, onDismissSearch, onSearchClick, sortType, onSortTypeSelectorVisibilityChange, showSortTypeSelector, onSortTypeChange, (RowScope) buttonScope, (Composer) composer2, (Integer) num), startRestartGroup, 54),
                    0.0f, null, topAppBarColors, null, startRestartGroup, ((i >> 24) & 112) | 3462, 176);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startRestartGroup.K();
        }
        // Register the restart lambda so this composable can be recomposed on its own
        ScopeUpdateScope scopeUpdateScope = startRestartGroup.k();
        if (scopeUpdateScope != null) {
            Modifier finalModifier = modifier;
            // The lambda receives the caller's original changed and defaults, not i, so every slot
            // is worked out again on each restart, and an omitted modifier is replaced again.
            scopeUpdateScope.a((composer2, num) -> rensaZaDialogTopBarWithFlags(searchMode, sortType, showSortTypeSelector, onSearchQueryChange, onSearchClick, onDismissSearch, onSortTypeSelectorVisibilityChange, onSortTypeChange, onDismissRequest, finalModifier, changed, defaults, (Composer) composer2, (Integer) num));
        }
    }

    private static final Unit rensaZaDialogTopBarWithFlags(RensaZaSearchState searchRensaZaMode, TermiusSortType sortType, boolean showSortTypeSelector, Function1 onSearchQueryChange, Function0 onSearchClick, Function0 onDismissSearch, Function1 onSortTypeSelectorVisibilityChange, Function1 onSortTypeChange, Function0 onDismissRequest, Modifier modifier, int changed, int defaults, Composer composer, int changed1) {
        // ORs bit 0 into the caller's changed and passes the result through
        // RecomposeScopeImplKt.a. defaults goes through unchanged.
        rensaZaDialogTopBar(searchRensaZaMode, sortType, showSortTypeSelector, onSearchQueryChange, onSearchClick, onDismissSearch, onSortTypeSelectorVisibilityChange, onSortTypeChange, onDismissRequest, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private static final Unit titleText(boolean terminalSearchActive, Composer composer, int changed) {
        // (changed & 3) != 2 is false only when the low two bits read exactly 2.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(457104211, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.RensaZaDialogTopBar.<anonymous> (RensaZaDialogTopBar.kt:61)");
            }
            // Only the inactive branch emits the title text. Each branch passes its own key to
            // composer.W, and both end at the shared composer.Q.
            if (!terminalSearchActive) {
                composer.W(-1749703956);
                String strB = StringResources_androidKt.b(R.string.snippets_title, composer, 6);
                TextKt.j(strB, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleStyle(), composer, 0, 24576, 114686);
            } else {
                composer.W(-1752331857);
            }
            composer.Q();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit navigationIcon(Function0 onDismissRequest, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(149558101, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.RensaZaDialogTopBar.<anonymous> (RensaZaDialogTopBar.kt:131)");
            }
            IconButtonKt.c(onDismissRequest, null, false, null, null, null, RensaZaTopBarKt.INSTANCE.getIconLambda(), composer, 1572864, 62);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit topAppBarContent(boolean terminalSearchActive, String searchQuery, Function1 onSearchQueryChange, Function0 onDismissSearch, Function0 onSearchClick, TermiusSortType sortType, Function1 onSortTypeSelectorVisibilityChange, boolean showSortTypeSelector, Function1 onSortTypeChange, RowScope TopAppBar, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(TopAppBar, "$this$TopAppBar");
        // Mask 17 covers bit 0 and bit 4, so the first argument is false only when bit 4 is set
        // and bit 0 is clear.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1124223742, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.RensaZaDialogTopBar.<anonymous> (RensaZaDialogTopBar.kt:70)");
            }
            // The active branch builds the search field. The inactive branch builds the search
            // button and the sort selector. Each branch opens with its own composer.W key and
            // closes with composer.Q.
            if (terminalSearchActive) {
                composer.W(-405387345);
                Object value = composer.C();
                Composer.Companion companion = Composer.Companion;
                // The FocusRequester is created only when composer.C() returns
                // Composer.Companion.a(), and is then handed to composer.t. On other passes the
                // object returned by composer.C() is reused.
                if (value == companion.a()) {
                    value = new FocusRequester();
                    composer.t(value);
                }
                FocusRequester focusRequester = (FocusRequester) value;
                Object value2 = composer.C();
                if (value2 == companion.a()) {
                    // Seeds the field from searchQuery with the cursor at its end; for example,
                    // "ssh" gives a collapsed range at 3. This runs only when the slot check above
                    // creates a new state.
                    value2 = SnapshotStateKt.j(new TextFieldValue(searchQuery, TextRangeKt.TextRange(searchQuery.length()), null, 4, null), null, 2, null);
                    composer.t(value2);
                }
                MutableState mutableStateJ = (MutableState) value2;
                final String searchQuery2 = searchQuery;
                // Keeps the field in step with the caller. If the query changed elsewhere, for
                // example it was cleared, the stored value is replaced and the cursor moves to the
                // end. When the text already matches, the stored selection is kept.
                if (!Intrinsics.areEqual(readSearchText(mutableStateJ).getText(), searchQuery2)) {
                    writeSearchText(mutableStateJ, new TextFieldValue(searchQuery2, TextRangeKt.TextRange(searchQuery2.length()), null, 4, null));
                }
                TextFieldValue textFieldValue = readSearchText(mutableStateJ);
                String strB = StringResources_androidKt.b(R.string.search_snippets_items_placeholder, composer, 6);
                Modifier modifierA = FocusRequesterModifierKt.a(SizeKt.h(Modifier.Companion, 0.0f, 1, null), focusRequester);
                Modifier paddedModifier = PaddingKt.p(modifierA, Dp.m(4), 0.0f, 2, null);
                Object value3 = composer.C();
                if (value3 == companion.a()) {
                    // Created once; on each layout callback it forwards to scrollToStart with the
                    // same focusRequester.
                    value3 = (Function1) it -> scrollToStart(focusRequester, (LayoutCoordinates) it);
                    composer.t(value3);
                }
                Modifier modifier = OnGloballyPositionedModifierKt.a(paddedModifier, (Function1) value3);
                // The text handler is rebuilt when either V check returns true, or when nothing is
                // stored yet. Its captured searchQuery therefore follows the current query that
                // onSearchTextChange compares against.
                boolean queryHandlerChanged = composer.V(searchQuery2) | composer.V(onSearchQueryChange);
                Object value4 = composer.C();
                if (queryHandlerChanged || value4 == companion.a()) {
                    value4 = (Function1) it -> onSearchTextChange(searchQuery2, onSearchQueryChange, mutableStateJ, (TextFieldValue) it);
                    composer.t(value4);
                }
                Object value5 = composer.C();
                if (value5 == companion.a()) {
                    // A fixed callback that does nothing, created once, fills TermiusSearchField's
                    // fifth argument.
                    value5 = (Function0) () -> noOp();
                    composer.t(value5);
                }
                Function0 function0 = (Function0) value5;
                TermiusSearchFieldKt.TermiusSearchField(textFieldValue, true, (Function1) value4, onDismissSearch, function0, modifier, false, false, false, null, strB, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 24624, 805306368, 0, 33029056);
                composer.Q();
            } else {
                composer.W(-403649206);
                // defaults 2 marks searchButton's modifier as omitted, so Modifier.Companion is
                // used.
                searchButton(onSearchClick, null, composer, 0, 2);
                boolean zV = composer.V(onSortTypeSelectorVisibilityChange);
                Object value6 = composer.C();
                if (zV || value6 == Composer.Companion.a()) {
                    // Each sort callback is rebuilt only when its V check on the captured handler
                    // returns true, or when nothing is stored yet.
                    value6 = (Function0) () -> onSearchRequested(onSortTypeSelectorVisibilityChange);
                    composer.t(value6);
                }
                Function0 function02 = (Function0) value6;
                boolean zV2 = composer.V(onSortTypeChange);
                Object value7 = composer.C();
                if (zV2 || value7 == Composer.Companion.a()) {
                    value7 = (Function1) it -> onSortTypeSelected(onSortTypeChange, (TermiusSortType) it);
                    composer.t(value7);
                }
                Function1 oneArgAction = (Function1) value7;
                boolean zV3 = composer.V(onSortTypeSelectorVisibilityChange);
                Object value8 = composer.C();
                if (zV3 || value8 == Composer.Companion.a()) {
                    value8 = (Function0) () -> onSortTypeSelectorDismissed(onSortTypeSelectorVisibilityChange);
                    composer.t(value8);
                }
                // showSortTypeSelector is passed straight through, so the selector opens or closes
                // only when the caller feeds back the value sent through
                // onSortTypeSelectorVisibilityChange.
                SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortType, function02, showSortTypeSelector, oneArgAction, (Function0) value8, composer, 0);
                composer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * onClick owns slot mask 6 (flag 4 or 2) and modifier owns slot mask 48 (flag 32 or 16). Bit 1
     * of defaults (2) marks modifier as omitted.
     */
    private static final void searchButton(final Function0 onClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int i;
        Modifier modifierValue;
        Composer startRestartGroup = composer.g(1168474852);
        if ((changed & 6) == 0) {
            i = (startRestartGroup.E(onClick) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // An omitted modifier gets both slot bits (48) without a composer check, and is replaced
        // by Modifier.Companion inside the body.
        if ((defaults & 2) != 0) {
            i |= 48;
            modifierValue = modifier;
        } else if ((changed & 48) == 0) {
            modifierValue = modifier;
            i |= startRestartGroup.V(modifierValue) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // 19 covers bit 0 and the two lower flags (bits 1 and 4). The first argument is false only
        // when both lower flags are set and bit 0 is clear.
        if (startRestartGroup.p((i & 19) != 18, i & 1)) {
            if ((defaults & 2) != 0) {
                modifierValue = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1168474852, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.SearchButton (RensaZaDialogTopBar.kt:146)");
            }
            // (i & 14) and (i & 112) forward the onClick and modifier slots unchanged, since they
            // are the first two arguments. 1572864 sets both bits of the seventh argument's slot,
            // which receives the icon lambda.
            IconButtonKt.c(onClick, modifierValue, false, null, null, null, RensaZaTopBarKt.INSTANCE.getSearchLabelLambda(), startRestartGroup, (i & 14) | 1572864 | (i & 112), 60);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startRestartGroup.K();
        }
        ScopeUpdateScope recomposeScopeK = startRestartGroup.k();
        if (recomposeScopeK != null) {
            Modifier finalModifier = modifierValue;
            recomposeScopeK.a((composer2, num) -> searchButtonWithFlags(onClick, finalModifier, changed, defaults, (Composer) composer2, (Integer) num));
        }
    }

    /**
     * Restart entry: the caller's changed gets bit 0 ORed in and passes through
     * RecomposeScopeImplKt.a, while defaults passes through unchanged.
     */
    private static final Unit searchButtonWithFlags(Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer, int changed1) {
        searchButton(onClick, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The cast holds because every value written to this state in this file is a TextFieldValue.
     */
    private static final TextFieldValue readSearchText(MutableState mutableState) {
        return (TextFieldValue) mutableState.getValue();
    }

    private static final void writeSearchText(MutableState mutableState, TextFieldValue value) {
        mutableState.setValue(value);
    }

    /**
     * Runs on every layout callback; only focusRequester is used, passed to FocusRequester.f.
     */
    private static final Unit scrollToStart(FocusRequester focusRequester, LayoutCoordinates it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FocusRequester.f(focusRequester, 0, 1, null);
        return Unit.INSTANCE;
    }

    /**
     * Every edit is stored, so cursor and selection moves persist. The caller hears only text
     * changes: moving the cursor inside "ssh" sends nothing, while typing "sshd" sends "sshd".
     */
    private static final Unit onSearchTextChange(String searchQuery, Function1 onSearchQueryChange, MutableState mutableStateJ, TextFieldValue newValue) {
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        writeSearchText(mutableStateJ, newValue);
        if (!Intrinsics.areEqual(newValue.getText(), searchQuery)) {
            onSearchQueryChange.invoke(newValue.getText());
        }
        return Unit.INSTANCE;
    }

    private static final Unit noOp() {
        return Unit.INSTANCE;
    }

    /**
     * Sends true to the visibility callback; onSortTypeSelectorDismissed sends false through the
     * same callback.
     */
    private static final Unit onSearchRequested(Function1 onSortTypeSelectorVisibilityChange) {
        onSortTypeSelectorVisibilityChange.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * The sort type chosen in the selector is checked for null and then forwarded unchanged to the
     * caller.
     */
    private static final Unit onSortTypeSelected(Function1 onSortTypeChange, TermiusSortType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        onSortTypeChange.invoke(type);
        return Unit.INSTANCE;
    }

    private static final Unit onSortTypeSelectorDismissed(Function1 onSortTypeSelectorVisibilityChange) {
        onSortTypeSelectorVisibilityChange.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
