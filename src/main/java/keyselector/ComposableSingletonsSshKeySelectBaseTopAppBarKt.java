/*
 * Builds seven composable lambdas once, in static initializers, and shares them through the single
 * INSTANCE and its getters. Four are small pieces: a title text, a back-arrow icon, a search icon
 * and one body that emits nothing. The other three each compose SshKeySelectBaseTopAppBar with
 * no-op callbacks, sort type ByNameAscending and a fixed search state: inactive, a query with
 * all-default text, or a long query. Every body has the same shape: a check on the changed flags
 * picks the drawing branch or the K() branch, and the drawing branch is wrapped in a
 * ComposerKt.p/ComposerKt.o pair guarded by ComposerKt.k().
 */
package keyselector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextRange;

import androidx.compose.ui.text.input.TextFieldValue;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.filled.SearchKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsSshKeySelectBaseTopAppBarKt {
    /**
     * All lambda fields are static, so the getters return the same objects on this instance or any
     * other.
     */
    public static final ComposableSingletonsSshKeySelectBaseTopAppBarKt INSTANCE = new ComposableSingletonsSshKeySelectBaseTopAppBarKt();

    /**
     * Each field wraps its body method with ComposableLambdaKt.b, passing an integer key and
     * false. The key is repeated as the first argument of the ComposerKt.p call inside that body,
     * so keep the two in step when one of them changes.
     */
    private static Function2 titleLambda = ComposableLambdaKt.b(-679864584, false,
            (Function2) (composer, changed) -> titleLambda$lambda$0((Composer) composer, (Integer) changed));

    private static Function2 backIconLambda = ComposableLambdaKt.b(933929560, false,
            (Function2) (composer, changed) -> backIconLambda$lambda$1((Composer) composer, (Integer) changed));

    private static Function2 searchIconLambda = ComposableLambdaKt.b(75250187, false,
            (Function2) (composer, changed) -> searchIconLambda$lambda$2((Composer) composer, (Integer) changed));

    /**
     * The body behind this field runs only the flag check and the k()-guarded calls and emits no
     * UI, so callers get a content slot that draws nothing.
     */
    private static Function2 emptyLambda = ComposableLambdaKt.b(31160350, false,
            (Function2) (composer, changed) -> emptyLambda$lambda$3((Composer) composer, (Integer) changed));

    /**
     * The body behind this field shows the bar with search in the Inactive state.
     */
    private static Function2 topAppBarLambda = ComposableLambdaKt.b(1786278962, false,
            (Function2) (composer, changed) -> topAppBarLambda$lambda$10((Composer) composer, (Integer) changed));

    /**
     * The body behind this field shows the bar with a query whose text field uses only default
     * values.
     */
    private static Function2 secondaryTopAppBarLambda = ComposableLambdaKt.b(-1100055575, false,
            (Function2) (composer, changed) -> secondaryTopAppBarLambda$lambda$33((Composer) composer, (Integer) changed));

    /**
     * The body behind this field shows the bar with a long, multi-word query already set.
     */
    private static Function2 loremTopAppBarLambda = ComposableLambdaKt.b(-936496314, false,
            (Function2) (composer, changed) -> loremTopAppBarLambda$lambda$36((Composer) composer, (Integer) changed));

    private static final Unit titleLambda$lambda$0(Composer composer, int changed) {
        // The first argument is false only when the two low bits of changed equal 2, for example
        // changed = 2 gives (2 & 3) != 2 = false; the low bit (changed & 1) is passed as the
        // second argument. When p returns false, the else branch runs and nothing is emitted.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            // ComposerKt.p here and ComposerKt.o at the end are both guarded by ComposerKt.k(), so
            // either both run or neither does; adding an early return between them would break
            // that pairing.
            if (ComposerKt.k()) {
                ComposerKt.p(-679864584, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$-679864584.<anonymous> (SshKeySelectBaseTopAppBar.kt:101)");
            }
            // Only the string from new_key_selector_top_bar_select_title and the theme's title
            // style are set; every other argument is zero, null or false, and the final mask
            // argument goes with them.
            TextKt.j(StringResources_androidKt.b(R.string.new_key_selector_top_bar_select_title, composer, 6), null, 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit backIconLambda$lambda$1(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(933929560, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$933929560.<anonymous> (SshKeySelectBaseTopAppBar.kt:108)");
            }
            // The arrow comes from the AutoMirrored icon set, which flips it in right-to-left
            // layouts. Its content description comes from a string resource, so screen readers can
            // announce the button.
            IconKt.e(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.b(R.string.new_key_selector_top_bar_back_content_description, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit searchIconLambda$lambda$2(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(75250187, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$75250187.<anonymous> (SshKeySelectBaseTopAppBar.kt:116)");
            }
            // The icon comes from the default icon set and has its own content-description string,
            // separate from the back icon's.
            IconKt.e(SearchKt.a(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), StringResources_androidKt.b(R.string.new_key_selector_top_bar_search_content_description, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit emptyLambda$lambda$3(Composer composer, int changed) {
        // The drawing branch here holds nothing but the guarded ComposerKt.p/ComposerKt.o pair.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(31160350, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$31160350.<anonymous> (SshKeySelectBaseTopAppBar.kt:144)");
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit topAppBarLambda$lambda$10(Composer composer, int changed) {
        // Composes the full bar with every callback a no-op and search set to Inactive; the second
        // and ninth arguments of the call below are false.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1786278962, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$1786278962.<anonymous> (SshKeySelectBaseTopAppBar.kt:202)");
            }
            // Each callback is remembered so it is created only once per composition
            Object rememberedBackClick = composer.C();
            // For each callback: if the value returned by C() is the same object as
            // composerCompanion.a(), a new lambda is built and passed to t; otherwise the object
            // already returned is cast and used. The seven blocks must stay in the same order in
            // every pass.
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedBackClick == composerCompanion.a()) {
                rememberedBackClick = (Function0) () -> topAppBarLambda$lambda$10$lambda$4();
                composer.t(rememberedBackClick);
            }
            Function0 onBackClick = (Function0) rememberedBackClick;
            Object rememberedSearchClick = composer.C();
            if (rememberedSearchClick == composerCompanion.a()) {
                rememberedSearchClick = (Function0) () -> topAppBarLambda$lambda$10$lambda$5();
                composer.t(rememberedSearchClick);
            }
            Function0 onSearchClick = (Function0) rememberedSearchClick;
            Object rememberedSortClick = composer.C();
            if (rememberedSortClick == composerCompanion.a()) {
                rememberedSortClick = (Function0) () -> topAppBarLambda$lambda$10$lambda$6();
                composer.t(rememberedSortClick);
            }
            Function0 onSortClick = (Function0) rememberedSortClick;
            // The sort type is fixed, so choosing a sort type through onSortTypeSelect has no
            // visible effect here.
            TermiusSortType sortType = TermiusSortType.ByNameAscending;
            // Inactive is a singleton, so every pass hands the bar the same state object.
            CredentialsSelectorViewModel.SearchState.Inactive searchState = CredentialsSelectorViewModel.SearchState.Inactive.INSTANCE;
            Object rememberedSearchStateChange = composer.C();
            if (rememberedSearchStateChange == composerCompanion.a()) {
                rememberedSearchStateChange = (Function1) state -> topAppBarLambda$lambda$10$lambda$7((CredentialsSelectorViewModel.SearchState) state);
                composer.t(rememberedSearchStateChange);
            }
            Function1 onSearchStateChange = (Function1) rememberedSearchStateChange;
            Object rememberedCloseSearch = composer.C();
            if (rememberedCloseSearch == composerCompanion.a()) {
                rememberedCloseSearch = (Function0) () -> topAppBarLambda$lambda$10$lambda$8();
                composer.t(rememberedCloseSearch);
            }
            Function0 onCloseSearch = (Function0) rememberedCloseSearch;
            Object rememberedSortTypeSelect = composer.C();
            if (rememberedSortTypeSelect == composerCompanion.a()) {
                rememberedSortTypeSelect = (Function1) type -> topAppBarLambda$lambda$10$lambda$9((TermiusSortType) type);
                composer.t(rememberedSortTypeSelect);
            }
            Function1 onSortTypeSelect = (Function1) rememberedSortTypeSelect;
            Object rememberedDismiss = composer.C();
            if (rememberedDismiss == composerCompanion.a()) {
                rememberedDismiss = (Function0) () -> topAppBarLambda$lambda$10$lambda$10();
                composer.t(rememberedDismiss);
            }
            // The dismiss lambda is cast inline instead of going through a local variable. The
            // first mask argument differs from the one used by the other two bars, which pass a
            // SearchStateWithQuery in the same slot.
            SshKeySelectBaseTopAppBarKt.SshKeySelectBaseTopAppBar(onBackClick, false, onSearchClick, onSortClick, sortType, searchState, onSearchStateChange, onCloseSearch, false, onSortTypeSelect, (Function0) rememberedDismiss, composer, 920350134, 6, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * This and the following callback bodies ignore their input and return Unit, so clicks in this
     * bar change nothing.
     */
    private static final Unit topAppBarLambda$lambda$10$lambda$10() {
        return Unit.INSTANCE;
    }

    private static final Unit topAppBarLambda$lambda$10$lambda$4() {
        return Unit.INSTANCE;
    }

    private static final Unit topAppBarLambda$lambda$10$lambda$5() {
        return Unit.INSTANCE;
    }

    private static final Unit topAppBarLambda$lambda$10$lambda$6() {
        return Unit.INSTANCE;
    }

    private static final Unit topAppBarLambda$lambda$10$lambda$7(CredentialsSelectorViewModel.SearchState it) {
        // The single-argument callbacks still check their argument, so passing null throws before
        // Unit is returned.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit topAppBarLambda$lambda$10$lambda$8() {
        return Unit.INSTANCE;
    }

    private static final Unit topAppBarLambda$lambda$10$lambda$9(TermiusSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit secondaryTopAppBarLambda$lambda$33(Composer composer, int changed) {
        // Same wiring as the inactive bar, except that the search state is a SearchStateWithQuery.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1100055575, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$-1100055575.<anonymous> (SshKeySelectBaseTopAppBar.kt:223)");
            }
            Object rememberedBackClick = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedBackClick == composerCompanion.a()) {
                rememberedBackClick = (Function0) () -> secondaryTopAppBarLambda$lambda$33$lambda$22();
                composer.t(rememberedBackClick);
            }
            Function0 onBackClick = (Function0) rememberedBackClick;
            Object rememberedSearchClick = composer.C();
            if (rememberedSearchClick == composerCompanion.a()) {
                rememberedSearchClick = (Function0) () -> secondaryTopAppBarLambda$lambda$33$lambda$23();
                composer.t(rememberedSearchClick);
            }
            Function0 onSearchClick = (Function0) rememberedSearchClick;
            Object rememberedSortClick = composer.C();
            if (rememberedSortClick == composerCompanion.a()) {
                rememberedSortClick = (Function0) () -> secondaryTopAppBarLambda$lambda$33$lambda$24();
                composer.t(rememberedSortClick);
            }
            Function0 onSortClick = (Function0) rememberedSortClick;
            TermiusSortType sortType = TermiusSortType.ByNameAscending;
            // With Kotlin's default-argument mask 7 (bits 1, 2 and 4 all set), all three
            // TextFieldValue arguments are treated as defaulted. The null and 0L passed here are
            // ignored, and the query is a default TextFieldValue.
            CredentialsSelectorViewModel.SearchState.SearchStateWithQuery searchState = new CredentialsSelectorViewModel.SearchState.SearchStateWithQuery(new TextFieldValue((String) null,
                    0L, (TextRange) null, 7, (DefaultConstructorMarker) null));
            Object rememberedSearchStateChange = composer.C();
            if (rememberedSearchStateChange == composerCompanion.a()) {
                rememberedSearchStateChange = (Function1) state -> secondaryTopAppBarLambda$lambda$33$lambda$25((CredentialsSelectorViewModel.SearchState) state);
                composer.t(rememberedSearchStateChange);
            }
            Function1 onSearchStateChange = (Function1) rememberedSearchStateChange;
            Object rememberedCloseSearch = composer.C();
            if (rememberedCloseSearch == composerCompanion.a()) {
                rememberedCloseSearch = (Function0) () -> secondaryTopAppBarLambda$lambda$33$lambda$26();
                composer.t(rememberedCloseSearch);
            }
            Function0 onCloseSearch = (Function0) rememberedCloseSearch;
            Object rememberedSortTypeSelect = composer.C();
            if (rememberedSortTypeSelect == composerCompanion.a()) {
                rememberedSortTypeSelect = (Function1) type -> secondaryTopAppBarLambda$lambda$33$lambda$27((TermiusSortType) type);
                composer.t(rememberedSortTypeSelect);
            }
            Function1 onSortTypeSelect = (Function1) rememberedSortTypeSelect;
            Object rememberedDismiss = composer.C();
            if (rememberedDismiss == composerCompanion.a()) {
                rememberedDismiss = (Function0) () -> secondaryTopAppBarLambda$lambda$33$lambda$28();
                composer.t(rememberedDismiss);
            }
            // Uses the same mask as the long-query bar, since both pass a SearchStateWithQuery.
            SshKeySelectBaseTopAppBarKt.SshKeySelectBaseTopAppBar(onBackClick, false, onSearchClick, onSortClick, sortType, searchState, onSearchStateChange, onCloseSearch, false, onSortTypeSelect, (Function0) rememberedDismiss, composer, 920153526, 6, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit secondaryTopAppBarLambda$lambda$33$lambda$22() {
        return Unit.INSTANCE;
    }

    private static final Unit secondaryTopAppBarLambda$lambda$33$lambda$23() {
        return Unit.INSTANCE;
    }

    private static final Unit secondaryTopAppBarLambda$lambda$33$lambda$24() {
        return Unit.INSTANCE;
    }

    private static final Unit secondaryTopAppBarLambda$lambda$33$lambda$25(CredentialsSelectorViewModel.SearchState it) {
        // Throws if the search state handed in is null; otherwise it does nothing.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit secondaryTopAppBarLambda$lambda$33$lambda$26() {
        return Unit.INSTANCE;
    }

    private static final Unit secondaryTopAppBarLambda$lambda$33$lambda$27(TermiusSortType it) {
        // Throws if the sort type handed in is null; otherwise it does nothing.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit secondaryTopAppBarLambda$lambda$33$lambda$28() {
        return Unit.INSTANCE;
    }

    private static final Unit loremTopAppBarLambda$lambda$36(Composer composer, int changed) {
        // Same wiring again, except that the query holds a long text, so the bar draws a search
        // field filled well past a few characters.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-936496314, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$-936496314.<anonymous> (SshKeySelectBaseTopAppBar.kt:244)");
            }
            Object rememberedBackClick = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedBackClick == composerCompanion.a()) {
                rememberedBackClick = (Function0) () -> loremTopAppBarLambda$lambda$36$lambda$29();
                composer.t(rememberedBackClick);
            }
            Function0 onBackClick = (Function0) rememberedBackClick;
            Object rememberedSearchClick = composer.C();
            if (rememberedSearchClick == composerCompanion.a()) {
                rememberedSearchClick = (Function0) () -> loremTopAppBarLambda$lambda$36$lambda$30();
                composer.t(rememberedSearchClick);
            }
            Function0 onSearchClick = (Function0) rememberedSearchClick;
            Object rememberedSortClick = composer.C();
            if (rememberedSortClick == composerCompanion.a()) {
                rememberedSortClick = (Function0) () -> loremTopAppBarLambda$lambda$36$lambda$31();
                composer.t(rememberedSortClick);
            }
            Function0 onSortClick = (Function0) rememberedSortClick;
            TermiusSortType sortType = TermiusSortType.ByNameAscending;
            // Mask 6 sets bits 2 and 4 only, so the text argument is used and the selection and
            // composition are defaulted. The 0L and null passed for them are ignored.
            CredentialsSelectorViewModel.SearchState.SearchStateWithQuery searchState = new CredentialsSelectorViewModel.SearchState.SearchStateWithQuery(new TextFieldValue("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                    0L, null, 6, null));
            Object rememberedSearchStateChange = composer.C();
            if (rememberedSearchStateChange == composerCompanion.a()) {
                rememberedSearchStateChange = (Function1) state -> loremTopAppBarLambda$lambda$36$lambda$32((CredentialsSelectorViewModel.SearchState) state);
                composer.t(rememberedSearchStateChange);
            }
            Function1 onSearchStateChange = (Function1) rememberedSearchStateChange;
            Object rememberedCloseSearch = composer.C();
            if (rememberedCloseSearch == composerCompanion.a()) {
                rememberedCloseSearch = (Function0) () -> loremTopAppBarLambda$lambda$36$lambda$33();
                composer.t(rememberedCloseSearch);
            }
            Function0 onCloseSearch = (Function0) rememberedCloseSearch;
            Object rememberedSortTypeSelect = composer.C();
            if (rememberedSortTypeSelect == composerCompanion.a()) {
                rememberedSortTypeSelect = (Function1) type -> loremTopAppBarLambda$lambda$36$lambda$34((TermiusSortType) type);
                composer.t(rememberedSortTypeSelect);
            }
            Function1 onSortTypeSelect = (Function1) rememberedSortTypeSelect;
            Object rememberedDismiss = composer.C();
            if (rememberedDismiss == composerCompanion.a()) {
                rememberedDismiss = (Function0) () -> loremTopAppBarLambda$lambda$36$lambda$35();
                composer.t(rememberedDismiss);
            }
            // Apart from the search state, every argument matches the other two bars, so any
            // difference in how they look comes from the query alone.
            SshKeySelectBaseTopAppBarKt.SshKeySelectBaseTopAppBar(onBackClick, false, onSearchClick, onSortClick, sortType, searchState, onSearchStateChange, onCloseSearch, false, onSortTypeSelect, (Function0) rememberedDismiss, composer, 920153526, 6, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit loremTopAppBarLambda$lambda$36$lambda$29() {
        return Unit.INSTANCE;
    }

    private static final Unit loremTopAppBarLambda$lambda$36$lambda$30() {
        return Unit.INSTANCE;
    }

    private static final Unit loremTopAppBarLambda$lambda$36$lambda$31() {
        return Unit.INSTANCE;
    }

    private static final Unit loremTopAppBarLambda$lambda$36$lambda$32(CredentialsSelectorViewModel.SearchState it) {
        // Throws if the search state handed in is null; otherwise it does nothing.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit loremTopAppBarLambda$lambda$36$lambda$33() {
        return Unit.INSTANCE;
    }

    private static final Unit loremTopAppBarLambda$lambda$36$lambda$34(TermiusSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit loremTopAppBarLambda$lambda$36$lambda$35() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the object built when the class was loaded; it is never rebuilt or replaced here.
     */
    public final Function2 getTitleLambda() {
        return titleLambda;
    }

    /**
     * Returns the body that emits no UI.
     */
    public final Function2 getEmptyLambda() {
        return emptyLambda;
    }

    /**
     * Returns the search icon with its own content description.
     */
    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }

    /**
     * Returns the auto-mirrored back arrow.
     */
    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }
}
