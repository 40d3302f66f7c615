/*
 * Builds three Compose content lambdas for a hosts top app bar and keeps them as static fields,
 * created once when the class loads. One draws a search icon. The other two fill
 * GroupHostsContent.BaseModeTopAppBar with fixed sample values and do-nothing handlers. Each
 * lambda calls a public static bridge, which forwards to a private render method that uses the
 * Composer given for that call. The two bar renderers keep their handlers in the composer's
 * remembered slots, so they are allocated once and reused on every later recomposition.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.vaults.selector.VaultsSelectorState;

import androidx.compose.ui.text.TextRange;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SearchKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Has no state of its own beyond the static lambda fields, which every caller shares because they
 * are built once in the static initializer.
 */
public final class TopAppBarComposables {

    /**
     * Only instance, needed because getSearchIconLambda is an instance method even though the
     * field it returns is static.
     */
    public static final TopAppBarComposables instance = new TopAppBarComposables();

    /**
     * Key 1969970390 identifies this lambda in the composition and is the same number
     * renderSearchIcon passes to traceEventStart, so change both together; false marks the
     * instance as untracked.
     */
    private static Function2 searchIconLambda = ComposableLambdaKt.composableLambdaInstance(1969970390, false, (Function2) (composer, changed) -> lambda$searchIconContent$4((Composer) composer, (Integer) changed));
    /**
     * Wraps renderSearchBar under key 602671633, which is also the trace id inside that method.
     */
    private static Function2 searchBarLambda = ComposableLambdaKt.composableLambdaInstance(602671633, false, (Function2) (composer, changed) -> lambda$searchBarContent$10((Composer) composer, (Integer) changed));
    /**
     * Wraps renderTestSearchBar under key -1165143905, again matching its trace id; the negative
     * value is kept as given.
     */
    private static Function2 testSearchBarLambda = ComposableLambdaKt.composableLambdaInstance(-1165143905, false, (Function2) (composer, changed) -> lambda$testSearchBarContent$11((Composer) composer, (Integer) changed));

    /**
     * Draws the search icon, or skips the whole group when the composer allows it, and always
     * returns Unit to satisfy the Function2 signature.
     */
    private static final Unit renderSearchIcon(Composer composer, int changed) {
        // Passes to shouldExecute whether the low two bits of changed differ from 2, plus the
        // lowest bit; a false result sends control to skipToGroupEnd, which keeps what the
        // previous composition emitted.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Tracing runs only while a trace is being recorded, and each traceEventStart is
            // paired with the traceEventEnd below so start and end events stay balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1969970390, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsScreenBaseModeTopAppBarKt.lambda$1969970390.<anonymous> (HostsScreenBaseModeTopAppBar.kt:268)");
            }
            // Passes the default Icons value from SearchKt.a and the R.string.search text from
            // StringResources_androidKt.b, both read through this composer, to IconKt.e; the null,
            // 0L and trailing integers are passed through exactly as written.
            IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The skip branch emits nothing new and does not record a trace.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }


    /**
     * Follows the same skip-or-execute pattern as renderSearchIcon, but builds a full set of
     * sample inputs and remembered no-op handlers before a single BaseModeTopAppBar call.
     */
    private static final Unit renderSearchBar(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(602671633, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsScreenBaseModeTopAppBarKt.lambda$602671633.<anonymous> (HostsScreenBaseModeTopAppBar.kt:351)");
            }
            String title = NavigationSuiteType.Companion.a();
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Single-element list, so the bar always gets exactly one group item whose name is the
            // literal shown.
            List list = CollectionsKt.listOf(new GroupListItem("looaddfaddasdadff  name", null, 2, null));
            // The mask 7 in Kotlin's default-argument constructor selects defaults for all three
            // leading values, so the null, 0L and null arguments are placeholders and the query
            // starts with the default text, selection and composition.
            TextFieldValue query = new TextFieldValue((String) null, 0L, (TextRange) null, 7, (DefaultConstructorMarker) null);
            TermiusSortType sortType = TermiusSortType.ByNameAscending;
            // Selector state with false and an empty list, so no vault choices are supplied to the
            // bar.
            VaultsSelectorState selectorState = new VaultsSelectorState(false, CollectionsKt.emptyList());
            // Each callback is remembered in the composition so it is created only once
            Object cachedOnBack = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // rememberedValue returns the next slot in call order, and getEmpty marks a slot not
            // yet written on first composition; the read order must stay the same on every pass,
            // or each handler would read a slot written for a different one.
            if (cachedOnBack == composerCompanion.getEmpty()) {
                // None of these handlers captures a local value, so storing the first instance for
                // the life of the composition is enough.
                cachedOnBack = (Function0) () -> onBackClick();;
                composer.updateRememberedValue(cachedOnBack);
            }
            Function0 onBackClick = (Function0) cachedOnBack;
            Object cachedOnSearch = composer.rememberedValue();
            if (cachedOnSearch == composerCompanion.getEmpty()) {
                cachedOnSearch = (Function0) () -> onSearchClick();;
                composer.updateRememberedValue(cachedOnSearch);
            }
            Function0 onSearchClick = (Function0) cachedOnSearch;
            Object cachedOnQuery = composer.rememberedValue();
            if (cachedOnQuery == composerCompanion.getEmpty()) {
                // The cast to TextFieldValue happens inside the handler, so a value of another
                // type fails with ClassCastException before it reaches queryChangedLambda.
                cachedOnQuery = (Function1) value -> queryChangedLambda((TextFieldValue) value);;
                composer.updateRememberedValue(cachedOnQuery);
            }
            Function1 onQueryChanged = (Function1) cachedOnQuery;
            Object cachedOnFilter = composer.rememberedValue();
            if (cachedOnFilter == composerCompanion.getEmpty()) {
                cachedOnFilter = (Function0) () -> onFilterClick();;
                composer.updateRememberedValue(cachedOnFilter);
            }
            Function0 onFilterClick = (Function0) cachedOnFilter;
            Object cachedOnSort = composer.rememberedValue();
            if (cachedOnSort == composerCompanion.getEmpty()) {
                cachedOnSort = (Function0) () -> onSortClick();;
                composer.updateRememberedValue(cachedOnSort);
            }
            Function0 onSortClick = (Function0) cachedOnSort;
            Object cachedOnMenu = composer.rememberedValue();
            if (cachedOnMenu == composerCompanion.getEmpty()) {
                cachedOnMenu = (Function0) () -> onMenuClick();;
                composer.updateRememberedValue(cachedOnMenu);
            }
            Function0 onMenuClick = (Function0) cachedOnMenu;
            Object cachedOnSelectAll = composer.rememberedValue();
            if (cachedOnSelectAll == composerCompanion.getEmpty()) {
                cachedOnSelectAll = (Function0) () -> onSelectAllClick();;
                composer.updateRememberedValue(cachedOnSelectAll);
            }
            Function0 onSelectAllClick = (Function0) cachedOnSelectAll;
            Object cachedOnDismiss = composer.rememberedValue();
            if (cachedOnDismiss == composerCompanion.getEmpty()) {
                cachedOnDismiss = (Function0) () -> onDismissClick();;
                composer.updateRememberedValue(cachedOnDismiss);
            }
            Function0 onDismissClick = (Function0) cachedOnDismiss;
            Object cachedOnId = composer.rememberedValue();
            if (cachedOnId == composerCompanion.getEmpty()) {
                // Casting to Long lets a null id pass through to idChangedLambda, because
                // onIdChanged does no null check.
                cachedOnId = (Function1) value -> idChangedLambda((Long) value);;
                composer.updateRememberedValue(cachedOnId);
            }
            Function1 onIdChanged = (Function1) cachedOnId;
            Object cachedOnSortType = composer.rememberedValue();
            if (cachedOnSortType == composerCompanion.getEmpty()) {
                cachedOnSortType = (Function1) value -> sortTypeChangedLambda((TermiusSortType) value);;
                composer.updateRememberedValue(cachedOnSortType);
            }
            Function1 onSortTypeChanged = (Function1) cachedOnSortType;
            Object cachedOnClear = composer.rememberedValue();
            if (cachedOnClear == composerCompanion.getEmpty()) {
                // This last handler is not stored in a named local; it is cast directly at the
                // call below.
                cachedOnClear = (Function0) () -> onClearClick();;
                composer.updateRememberedValue(cachedOnClear);
            }
            // BaseModeTopAppBar binds every argument by position, so the place of each boolean,
            // the "Search" text and each handler decides its role; the four trailing integers are
            // passed unchanged.
            GroupHostsContent.BaseModeTopAppBar(title, companion, true, false, list, "Search", false, onBackClick, onSearchClick, query, onQueryChanged, onFilterClick, onSortClick, onMenuClick, onSelectAllClick, sortType, selectorState, false, onDismissClick, onIdChanged, false, onSortTypeChanged, (Function0) cachedOnClear, composer, 920325552, 918777270, 438, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each handler here returns Unit without any effect, so every event from the sample bar is
     * ignored.
     */
    private static final Unit onBackClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onSearchClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onClearClick() {
        return Unit.INSTANCE;
    }

    /**
     * checkNotNullParameter throws if a null TextFieldValue arrives, even though nothing else here
     * uses the value.
     */
    private static final Unit onQueryChanged(TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onFilterClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onSortClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onMenuClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onSelectAllClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onDismissClick() {
        return Unit.INSTANCE;
    }

    /**
     * No null check is made here, unlike the query and sort-type handlers, so a null id is
     * accepted and ignored.
     */
    private static final Unit onIdChanged(Long id) {
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null sort type through checkNotNullParameter, then ignores the value.
     */
    private static final Unit onSortTypeChanged(TermiusSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Same structure as renderSearchBar under its own key -1165143905, with a group item named
     * "Testing" and a separate set of test handlers.
     */
    private static final Unit renderTestSearchBar(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1165143905, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsScreenBaseModeTopAppBarKt.lambda$-1165143905.<anonymous> (HostsScreenBaseModeTopAppBar.kt:386)");
            }
            String title = NavigationSuiteType.Companion.a();
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            List list = CollectionsKt.listOf(new GroupListItem("Testing", null, 2, null));
            TextFieldValue query = new TextFieldValue((String) null, 0L, (TextRange) null, 7, (DefaultConstructorMarker) null);
            TermiusSortType sortType = TermiusSortType.ByNameAscending;
            VaultsSelectorState selectorState = new VaultsSelectorState(false, CollectionsKt.emptyList());
            // Each callback is remembered in the composition so it is created only once
            Object cachedOnSearch = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // Remembered slots are again read in a fixed order; the test handlers fill the slots
            // of this lambda's own group, not those used by renderSearchBar.
            if (cachedOnSearch == composerCompanion.getEmpty()) {
                cachedOnSearch = (Function0) () -> onTestSearchClick();;
                composer.updateRememberedValue(cachedOnSearch);
            }
            Function0 onTestSearchClick = (Function0) cachedOnSearch;
            Object cachedOnClear = composer.rememberedValue();
            if (cachedOnClear == composerCompanion.getEmpty()) {
                cachedOnClear = (Function0) () -> onTestClearClick();;
                composer.updateRememberedValue(cachedOnClear);
            }
            Function0 onTestClearClick = (Function0) cachedOnClear;
            Object cachedOnQuery = composer.rememberedValue();
            if (cachedOnQuery == composerCompanion.getEmpty()) {
                // Casting here means a non-TextFieldValue argument fails before
                // testQueryChangedLambda runs.
                cachedOnQuery = (Function1) value -> testQueryChangedLambda((TextFieldValue) value);;
                composer.updateRememberedValue(cachedOnQuery);
            }
            Function1 onTestQueryChanged = (Function1) cachedOnQuery;
            Object cachedOnFilter = composer.rememberedValue();
            if (cachedOnFilter == composerCompanion.getEmpty()) {
                cachedOnFilter = (Function0) () -> onTestFilterClick();;
                composer.updateRememberedValue(cachedOnFilter);
            }
            Function0 onTestFilterClick = (Function0) cachedOnFilter;
            Object cachedOnSort = composer.rememberedValue();
            if (cachedOnSort == composerCompanion.getEmpty()) {
                cachedOnSort = (Function0) () -> onTestSortClick();;
                composer.updateRememberedValue(cachedOnSort);
            }
            Function0 onTestSortClick = (Function0) cachedOnSort;
            Object cachedOnMenu = composer.rememberedValue();
            if (cachedOnMenu == composerCompanion.getEmpty()) {
                cachedOnMenu = (Function0) () -> onTestMenuClick();;
                composer.updateRememberedValue(cachedOnMenu);
            }
            Function0 onTestMenuClick = (Function0) cachedOnMenu;
            Object cachedOnSelectAll = composer.rememberedValue();
            if (cachedOnSelectAll == composerCompanion.getEmpty()) {
                cachedOnSelectAll = (Function0) () -> onTestSelectAllClick();;
                composer.updateRememberedValue(cachedOnSelectAll);
            }
            Function0 onTestSelectAllClick = (Function0) cachedOnSelectAll;
            Object cachedOnDismiss = composer.rememberedValue();
            if (cachedOnDismiss == composerCompanion.getEmpty()) {
                cachedOnDismiss = (Function0) () -> onTestDismissAllClick();;
                composer.updateRememberedValue(cachedOnDismiss);
            }
            Function0 onTestDismissAllClick = (Function0) cachedOnDismiss;
            Object cachedOnId = composer.rememberedValue();
            if (cachedOnId == composerCompanion.getEmpty()) {
                cachedOnId = (Function1) value -> testIdChangedLambda((Long) value);;
                composer.updateRememberedValue(cachedOnId);
            }
            Function1 onTestIdChanged = (Function1) cachedOnId;
            Object cachedOnSortType = composer.rememberedValue();
            if (cachedOnSortType == composerCompanion.getEmpty()) {
                cachedOnSortType = (Function1) value -> testSortTypeChangedLambda((TermiusSortType) value);;
                composer.updateRememberedValue(cachedOnSortType);
            }
            Function1 onTestSortTypeChanged = (Function1) cachedOnSortType;
            Object cachedOnClearAll = composer.rememberedValue();
            if (cachedOnClearAll == composerCompanion.getEmpty()) {
                // This last slot stores onTestDismissClick, while onTestDismissAllClick went into
                // the earlier dismiss slot.
                cachedOnClearAll = (Function0) () -> onTestDismissClick();;
                composer.updateRememberedValue(cachedOnClearAll);
            }
            // Because arguments bind by position, onTestSearchClick and onTestClearClick take the
            // slots that renderSearchBar fills with onBackClick and onSearchClick, and the handler
            // cached last goes in the final function slot.
            GroupHostsContent.BaseModeTopAppBar(title, companion, true, false, list, "Search", false, onTestSearchClick, onTestClearClick, query, onTestQueryChanged, onTestFilterClick, onTestSortClick, onTestMenuClick, onTestSelectAllClick, sortType, selectorState, false, onTestDismissAllClick, onTestIdChanged, false, onTestSortTypeChanged, (Function0) cachedOnClearAll, composer, 920325552, 918777270, 438, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Every test handler returns Unit and changes no state, so the test bar's events have no
     * effect.
     */
    private static final Unit onTestSearchClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onTestClearClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onTestDismissClick() {
        return Unit.INSTANCE;
    }

    /**
     * Throws through checkNotNullParameter on a null query; a non-null value is discarded.
     */
    private static final Unit testQueryChanged(TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onTestFilterClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onTestSortClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onTestMenuClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onTestSelectAllClick() {
        return Unit.INSTANCE;
    }

    /**
     * Passed as the dismiss handler in renderTestSearchBar, separate from onTestDismissClick,
     * which fills the last function slot.
     */
    private static final Unit onTestDismissAllClick() {
        return Unit.INSTANCE;
    }

    /**
     * Accepts null without a check, as onIdChanged does.
     */
    private static final Unit onTestIdChanged(Long id) {
        return Unit.INSTANCE;
    }

    /**
     * Rejects null via checkNotNullParameter and otherwise ignores the sort type.
     */
    private static final Unit onTestSortTypeChanged(TermiusSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared icon lambda built at class load, so every caller gets the same instance.
     */
    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }


    // Static bridges called from the lambdas above
    public static Unit sortTypeChangedLambda(TermiusSortType type) {
        // Passes the already cast TermiusSortType to the private handler, which applies the null
        // check.
        return onSortTypeChanged(type);
    }
    /**
     * The query arrives already cast from the remembered handler; a null throws inside
     * onQueryChanged.
     */
    public static Unit queryChangedLambda(TextFieldValue query) {
        return onQueryChanged(query);
    }
    /**
     * The changed flags arrive as Integer in the field's lambda and are unboxed to int here, so a
     * null would throw NullPointerException before rendering.
     */
    public static Unit lambda$searchIconContent$4(Composer composer, int changed) {
        return renderSearchIcon(composer, changed);
    }

    /**
     * Forwards the composer and flags unchanged, so skipping and tracing are decided inside
     * renderSearchBar.
     */
    public static Unit lambda$searchBarContent$10(Composer composer, int changed) {
        return renderSearchBar(composer, changed);
    }
    /**
     * Forwards to renderTestSearchBar, the only caller path for the test bar content.
     */
    public static Unit lambda$testSearchBarContent$11(Composer composer, int changed) {
        return renderTestSearchBar(composer, changed);
    }

    /**
     * Bridge for the test query handler; null handling is left to testQueryChanged.
     */
    public static Unit testQueryChangedLambda(TextFieldValue query) {
        return testQueryChanged(query);
    }
    /**
     * Passes a possibly null id straight through, since onTestIdChanged does no check.
     */
    public static Unit testIdChangedLambda(Long id) {
        return onTestIdChanged(id);
    }

    /**
     * Same pass-through for the sample bar's id handler, with null allowed.
     */
    public static Unit idChangedLambda(Long id) {
        return onIdChanged(id);
    }
    /**
     * Bridges the test sort-type handler; a null type is rejected inside onTestSortTypeChanged.
     */
    public static Unit testSortTypeChangedLambda(TermiusSortType type) {
        return onTestSortTypeChanged(type);
    }
}
