/*
 * Draws the top bar of the hosts screen and handles system back for it. HostsScreenTopAppBar first
 * rejects nulls among the required arguments. It then folds changed, changed1 and changed2 with
 * per-argument comparisons into three dirty words, and replaces arguments flagged in defaults with
 * fixed values or no-op callbacks. Next it installs a back callback built by handleBack, and draws
 * either ActionModeTopAppBar or GroupHostsContent.BaseModeTopAppBar depending on the runtime type
 * of topBarMode. Finally, when a scope is returned, it registers recomposeHostsScreenTopAppBar,
 * which re-enters the same method with the resolved values and the original bit words.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState;
import com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopAppBarKt;
import com.server.auditor.ssh.client.navigation.ui.compose.components.ContextActionsState;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import app.vaults.selector.VaultsSelectorState;

import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds only static members; being abstract, it cannot be instantiated.
 */
public abstract class HostsScreenTopAppBarKt {

    /**
     * The integers changed, changed1 and changed2 carry per-argument bits for the first ten, the
     * next ten and the last ten parameters, in order. The defaults integer has bit 1<<n set for
     * parameter n that should take its default. For example, modifier is parameter 1, so defaults
     * & 2 selects Modifier.Companion, and onBreadcrumbClick is parameter 18, so defaults & 262144
     * selects its no-op callback.
     */
    public static final void HostsScreenTopAppBar(final String navigationSuiteType, Modifier modifier, final boolean isRootLevel, final ActionModeState topBarMode, final List groupItems, final boolean isLoading, final String searchPlaceholderText, final boolean isSearchActive, Function0 onBack, Function0 onNavigateUp, final TextFieldValue searchQuery, final Function1 onSearchQueryChange, final Function0 onSearchClose, final Function0 onActionModeClose, Function0 onBackFallback, Function0 onNavigateBack, final Function1 onActionModeClick, final TermiusSortType sortingType, Function0 onBreadcrumbClick, final VaultsSelectorState vaultsSelectorState, final Function1 onShowMoreContextActionsClick, final boolean showGroupBreadcrumb, final Function0 onDismissGroupBreadcrumb, final Function1 onUpdateList, final boolean showSortTypeSelector, final Function1 onSortingChanged, final Function0 onDismissSortTypeSelector, final ContextActionsState showContextActions, final Function0 onDismissContextActionsMenu, final Function1 onActionItemClick, Composer composer, final int changed, final int changed1, final int changed2, final int defaults) {
        final Modifier resolvedModifier;
        final boolean resolvedIsLoading;
        final boolean resolvedIsSearchActive;
        final Function0 resolvedOnBack;
        final Function0 resolvedOnNavigateUp;
        final Function0 resolvedOnBackFallback;
        final Function0 resolvedOnNavigateBack;
        final Function0 resolvedOnBreadcrumbClick;
        // Only arguments without a defaults bit are checked, and a null among them throws before
        // any drawing happens. modifier and the five defaultable callbacks are left unchecked
        // because a set defaults bit replaces them further down.
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(groupItems, "groupItems");
        Intrinsics.checkNotNullParameter(searchPlaceholderText, "searchPlaceholderText");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(onSearchQueryChange, "onSearchQueryChange");
        Intrinsics.checkNotNullParameter(onSearchClose, "onSearchClose");
        Intrinsics.checkNotNullParameter(onActionModeClose, "onActionModeClose");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        Intrinsics.checkNotNullParameter(sortingType, "sortingType");
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onShowMoreContextActionsClick, "onShowMoreContextActionsClick");
        Intrinsics.checkNotNullParameter(onDismissGroupBreadcrumb, "onDismissGroupBreadcrumb");
        Intrinsics.checkNotNullParameter(onUpdateList, "onUpdateList");
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        Intrinsics.checkNotNullParameter(showContextActions, "showContextActions");
        Intrinsics.checkNotNullParameter(onDismissContextActionsMenu, "onDismissContextActionsMenu");
        Intrinsics.checkNotNullParameter(onActionItemClick, "onActionItemClick");
        // All later comparisons, the branch brackets and the final scope lookup go through the
        // Composer returned here, not the one passed in.
        Composer restartComposer = composer.g(-2069265038);
        // dirty starts as changed. If changed has neither bit of 6 set, 4 or 2 is added depending
        // on restartComposer.V(navigationSuiteType). For example, changed = 0 with V returning
        // true gives dirty = 4.
        int dirty = (changed & 6) == 0 ? (restartComposer.V(navigationSuiteType) ? 4 : 2) | changed : changed;
        int modifierDefault = defaults & 2;
        // A set defaults bit fills the whole slot with 48, so modifier is never handed to V. The
        // same pattern applies to isLoading, isSearchActive and the defaultable callbacks below.
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.V(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.a(isRootLevel) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.V(topBarMode) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.E(groupItems) ? 16384 : 8192;
        }
        int isLoadingDefault = defaults & 32;
        if (isLoadingDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= restartComposer.a(isLoading) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= restartComposer.V(searchPlaceholderText) ? 1048576 : 524288;
        }
        int isSearchActiveDefault = defaults & 128;
        if (isSearchActiveDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= restartComposer.a(isSearchActive) ? 8388608 : 4194304;
        }
        int onBackDefault = defaults & 256;
        if (onBackDefault != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= restartComposer.E(onBack) ? 67108864 : 33554432;
        }
        int onNavigateUpDefault = defaults & 512;
        if (onNavigateUpDefault != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= restartComposer.E(onNavigateUp) ? 536870912 : 268435456;
        }
        // dirty1 applies the same scheme to changed1, starting at searchQuery, and dirty2 does the
        // same with changed2, starting at onShowMoreContextActionsClick. Each argument gets the
        // higher value of its pair when the composer call returns true and the lower one
        // otherwise.
        int dirty1 = changed1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.V(searchQuery) ? 4 : 2);
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= restartComposer.E(onSearchQueryChange) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= restartComposer.E(onSearchClose) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= restartComposer.E(onActionModeClose) ? 2048 : 1024;
        }
        int onBackFallbackDefault = defaults & 16384;
        if (onBackFallbackDefault != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            dirty1 |= restartComposer.E(onBackFallback) ? 16384 : 8192;
        }
        int onNavigateBackDefault = defaults & 32768;
        if (onNavigateBackDefault != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 196608) == 0) {
            dirty1 |= restartComposer.E(onNavigateBack) ? 131072 : 65536;
        }
        if ((changed1 & 12582912) == 0) {
            // sortingType is compared by its ordinal through restartComposer.c, not as an object,
            // so two values with the same ordinal produce the same bits.
            dirty1 |= restartComposer.c(sortingType.ordinal()) ? 8388608 : 4194304;
        }
        int onBreadcrumbClickDefault = defaults & 262144;
        if (onBreadcrumbClickDefault != 0) {
            dirty1 |= 100663296;
        } else if ((changed1 & 100663296) == 0) {
            dirty1 |= restartComposer.E(onBreadcrumbClick) ? 67108864 : 33554432;
        }
        if ((changed1 & 805306368) == 0) {
            dirty1 |= restartComposer.E(vaultsSelectorState) ? 536870912 : 268435456;
        }
        int dirty2 = changed2;
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (!restartComposer.E(onShowMoreContextActionsClick) ? 2 : 4);
        }
        if ((changed2 & 48) == 0) {
            dirty2 |= restartComposer.a(showGroupBreadcrumb) ? 32 : 16;
        }
        if ((changed2 & 384) == 0) {
            dirty2 |= restartComposer.E(onDismissGroupBreadcrumb) ? 256 : 128;
        }
        if ((changed2 & 3072) == 0) {
            dirty2 |= !restartComposer.E(onUpdateList) ? 1024 : 2048;
        }
        if ((changed2 & 24576) == 0) {
            dirty2 |= restartComposer.a(showSortTypeSelector) ? 16384 : 8192;
        }
        if ((196608 & changed2) == 0) {
            dirty2 |= restartComposer.E(onSortingChanged) ? 131072 : 65536;
        }
        if ((1572864 & changed2) == 0) {
            dirty2 |= restartComposer.E(onDismissSortTypeSelector) ? 1048576 : 524288;
        }
        if ((12582912 & changed2) == 0) {
            // Bit 16777216 of changed2 selects the comparison: when it is clear, V checks
            // showContextActions; when it is set, E does. Either way the slot receives 8388608 or
            // 4194304.
            dirty2 |= ((changed2 & 16777216) == 0 ? restartComposer.V(showContextActions) : restartComposer.E(showContextActions)) ? 8388608 : 4194304;
        }
        if ((100663296 & changed2) == 0) {
            dirty2 |= restartComposer.E(onDismissContextActionsMenu) ? 67108864 : 33554432;
        }
        if ((805306368 & changed2) == 0) {
            dirty2 |= restartComposer.E(onActionItemClick) ? 536870912 : 268435456;
        }
        // The first argument to p is false only when all three masked dirty words equal their
        // fixed values. When p returns false, the else branch at the bottom draws nothing and
        // keeps the incoming arguments.
        if (restartComposer.p((dirty & 0x12492493) != 306783378 || (0x12412493 & dirty1) != 306259090 || (dirty2 & 0x12492493) != 306783378, dirty & 1)) {
            // Defaults are applied only on this branch: Modifier.Companion for modifier, and false
            // for both isLoading and isSearchActive.
            resolvedModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            resolvedIsLoading = isLoadingDefault != 0 ? false : isLoading;
            resolvedIsSearchActive = isSearchActiveDefault != 0 ? false : isSearchActive;
            if (onBackDefault != 0) {
                // A new no-op lambda is built and passed to restartComposer.t only when
                // restartComposer.C() returns Composer.Companion.a(). Otherwise the object C()
                // returned is used as it is. The other four default callbacks follow the same
                // pattern.
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> defaultOnBack();
                    restartComposer.t(remembered);
                }
                resolvedOnBack = (Function0) remembered;
            } else {
                resolvedOnBack = onBack;
            }
            if (onNavigateUpDefault != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> defaultOnNavigateUp();
                    restartComposer.t(remembered);
                }
                resolvedOnNavigateUp = (Function0) remembered;
            } else {
                resolvedOnNavigateUp = onNavigateUp;
            }
            if (onBackFallbackDefault != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> defaultOnBackFallback();
                    restartComposer.t(remembered);
                }
                resolvedOnBackFallback = (Function0) remembered;
            } else {
                resolvedOnBackFallback = onBackFallback;
            }
            if (onNavigateBackDefault != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> defaultOnNavigateBack();
                    restartComposer.t(remembered);
                }
                resolvedOnNavigateBack = (Function0) remembered;
            } else {
                resolvedOnNavigateBack = onNavigateBack;
            }
            if (onBreadcrumbClickDefault != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> defaultOnBreadcrumbClick();
                    restartComposer.t(remembered);
                }
                resolvedOnBreadcrumbClick = (Function0) remembered;
            } else {
                resolvedOnBreadcrumbClick = onBreadcrumbClick;
            }
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(-2069265038, dirty, dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsScreenTopAppBar (HostsScreenTopAppBar.kt:50)");
            }
            // Back handling is active while searching or inside a group, unless loading
            boolean backHandlerEnabled = (!groupItems.isEmpty() || resolvedIsSearchActive) && !resolvedIsLoading;
            // Each test matches one of the four values the back lambda captures: isSearchActive's
            // slot reading 8388608, onSearchClose's slot reading 256, E(groupItems), and
            // onBackFallback's slot reading 16384. The non-short-circuit | means
            // restartComposer.E(groupItems) is called on every pass.
            boolean invalid = (0x1c00000 & dirty) == 8388608 | (dirty1 & 0x380) == 256 | restartComposer.E(groupItems) | (dirty1 & 0xe000) == 16384;
            Object onBackPressed = restartComposer.C();
            if (invalid || onBackPressed == Composer.Companion.a()) {
                // Captures the resolved values, so a defaulted isSearchActive arrives as false and
                // a defaulted onBackFallback arrives as its no-op.
                onBackPressed = (Function0) () -> handleBack(resolvedIsSearchActive, onSearchClose, groupItems, resolvedOnBackFallback);
                restartComposer.t(onBackPressed);
            }
            androidx.activity.compose.BackHandlerKt.g(backHandlerEnabled, (Function0) onBackPressed, restartComposer, 0, 0);
            // Each branch is bracketed by restartComposer.W with its own key and
            // restartComposer.Q. If topBarMode is neither ActionMode nor BaseMode, only the empty
            // bracket runs and no bar is drawn, though the back handler above is still installed.
            if (topBarMode instanceof ActionModeState.ActionMode) {
                restartComposer.W(192361264);
                ActionModeState.ActionMode actionMode = (ActionModeState.ActionMode) topBarMode;
                int shiftedRight2 = dirty2 >> 9;
                // The last int repacks dirty bits into ActionModeTopAppBar's parameter order. For
                // example, (dirty >> 3) & 0xe moves modifier's slot (48) into the first position,
                // (dirty >> 6) & 0x70 moves topBarMode's slot (3072) into the second, and (dirty1
                // >> 3) & 0x380 moves onActionModeClose into the third.
                ActionModeTopAppBarKt.ActionModeTopAppBar(resolvedModifier, actionMode, onActionModeClose, onActionItemClick, showContextActions, onDismissContextActionsMenu, onShowMoreContextActionsClick, restartComposer, ((dirty >> 3) & 0xe) | ((dirty >> 6) & 0x70) | ((dirty1 >> 3) & 0x380) | ((dirty2 >> 18) & 0x1c00) | (shiftedRight2 & 0xe000) | (shiftedRight2 & 0x70000) | ((dirty2 << 18) & 0x380000), 0);
                restartComposer.Q();
            } else if (topBarMode instanceof ActionModeState.BaseMode) {
                restartComposer.W(192849204);
                int shiftedDirty = dirty >> 3;
                int shiftedDirty1 = dirty1 >> 6;
                int shiftedDirty2 = dirty2 << 18;
                // The three ints remap slots into BaseModeTopAppBar's order. dirty & 0x3fe keeps
                // the first three slots in place. Because isLoading comes before groupItems in
                // this call, (dirty >> 6) & 0x1c00 moves isLoading's slot (196608) into the fourth
                // position, while dirty & 0xe000 leaves groupItems in the fifth. In the third int,
                // (dirty2 >> 12) & 0x3fe brings showSortTypeSelector, onSortingChanged and
                // onDismissSortTypeSelector into the first three slots.
                GroupHostsContent.BaseModeTopAppBar(navigationSuiteType, resolvedModifier, isRootLevel, resolvedIsLoading, groupItems, searchPlaceholderText, resolvedIsSearchActive, resolvedOnBack, resolvedOnNavigateUp, searchQuery, onSearchQueryChange, onSearchClose, resolvedOnBackFallback, resolvedOnNavigateBack, resolvedOnBreadcrumbClick, sortingType, vaultsSelectorState, showGroupBreadcrumb, onDismissGroupBreadcrumb, onUpdateList, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, restartComposer, (dirty & 0x3fe) | ((dirty >> 6) & 0x1c00) | (dirty & 0xe000) | (0x70000 & shiftedDirty) | (0x380000 & shiftedDirty) | (0x1c00000 & shiftedDirty) | (shiftedDirty & 0xe000000) | ((dirty1 << 27) & 0x70000000), ((dirty1 >> 3) & 0x7e) | (shiftedDirty1 & 0x380) | (shiftedDirty1 & 0x1c00) | ((dirty1 >> 12) & 0xe000) | (shiftedDirty1 & 0x70000) | ((dirty1 >> 9) & 0x380000) | (0x1c00000 & shiftedDirty2) | (0xe000000 & shiftedDirty2) | (shiftedDirty2 & 0x70000000), (dirty2 >> 12) & 0x3fe, 0);
                restartComposer.Q();
            } else {
                restartComposer.W(189985424);
                restartComposer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // No defaults are applied on this path. The resolved values take the raw arguments, so
            // the scope registered below receives exactly what was passed in.
            restartComposer.K();
            resolvedModifier = modifier;
            resolvedIsLoading = isLoading;
            resolvedIsSearchActive = isSearchActive;
            resolvedOnBack = onBack;
            resolvedOnNavigateUp = onNavigateUp;
            resolvedOnBackFallback = onBackFallback;
            resolvedOnNavigateBack = onNavigateBack;
            resolvedOnBreadcrumbClick = onBreadcrumbClick;
        }
        // When restartComposer.k() returns a non-null scope, the block given to updateScope
        // re-enters this method with the resolved values and the original changed, changed1,
        // changed2 and defaults. Because defaults is passed through unchanged, a re-run resolves
        // the same default slots again.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            scope.updateScope((nextComposer, nextChanged) -> recomposeHostsScreenTopAppBar(navigationSuiteType, resolvedModifier, isRootLevel, topBarMode, groupItems, resolvedIsLoading, searchPlaceholderText, resolvedIsSearchActive, resolvedOnBack, resolvedOnNavigateUp, searchQuery, onSearchQueryChange, onSearchClose, onActionModeClose, resolvedOnBackFallback, resolvedOnNavigateBack, onActionModeClick, sortingType, resolvedOnBreadcrumbClick, vaultsSelectorState, onShowMoreContextActionsClick, showGroupBreadcrumb, onDismissGroupBreadcrumb, onUpdateList, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, showContextActions, onDismissContextActionsMenu, onActionItemClick, changed, changed1, changed2, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * This and the next four methods are the no-op callbacks chosen when the defaults bit for
     * onBack, onNavigateUp, onBackFallback, onNavigateBack or onBreadcrumbClick is set; each only
     * returns Unit.
     */
    private static final Unit defaultOnBack() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnNavigateUp() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnBackFallback() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnNavigateBack() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnBreadcrumbClick() {
        return Unit.INSTANCE;
    }

    /**
     * Search takes priority: while search is active, only onSearchClose runs, even inside a group.
     * Otherwise onBackFallback runs only when groupItems is non-empty, and with neither condition
     * nothing is invoked. These two cases are exactly the conditions that enable the back handler.
     */
    private static final Unit handleBack(boolean isSearchActive, Function0 onSearchClose, List groupItems, Function0 onBackFallback) {
        if (isSearchActive) {
            onSearchClose.invoke();
        } else if (!groupItems.isEmpty()) {
            onBackFallback.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * changed | 1 sets the lowest bit before passing through RecomposeScopeImplKt.a. That bit
     * becomes dirty & 1, the second argument given to restartComposer.p at the main guard.
     * changed1 and changed2 are passed without this bit.
     */
    private static final Unit recomposeHostsScreenTopAppBar(String navigationSuiteType, Modifier modifier, boolean isRootLevel, ActionModeState topBarMode, List groupItems, boolean isLoading, String searchPlaceholderText, boolean isSearchActive, Function0 onBack, Function0 onNavigateUp, TextFieldValue searchQuery, Function1 onSearchQueryChange, Function0 onSearchClose, Function0 onActionModeClose, Function0 onBackFallback, Function0 onNavigateBack, Function1 onActionModeClick, TermiusSortType sortingType, Function0 onBreadcrumbClick, VaultsSelectorState vaultsSelectorState, Function1 onShowMoreContextActionsClick, boolean showGroupBreadcrumb, Function0 onDismissGroupBreadcrumb, Function1 onUpdateList, boolean showSortTypeSelector, Function1 onSortingChanged, Function0 onDismissSortTypeSelector, ContextActionsState showContextActions, Function0 onDismissContextActionsMenu, Function1 onActionItemClick, int changed, int changed1, int changed2, int defaults, Composer composer, int recomposeChanged) {
        HostsScreenTopAppBar(navigationSuiteType, modifier, isRootLevel, topBarMode, groupItems, isLoading, searchPlaceholderText, isSearchActive, onBack, onNavigateUp, searchQuery, onSearchQueryChange, onSearchClose, onActionModeClose, onBackFallback, onNavigateBack, onActionModeClick, sortingType, onBreadcrumbClick, vaultsSelectorState, onShowMoreContextActionsClick, showGroupBreadcrumb, onDismissGroupBreadcrumb, onUpdateList, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, showContextActions, onDismissContextActionsMenu, onActionItemClick, composer, RecomposeScopeImplKt.a(changed | 1), RecomposeScopeImplKt.a(changed1), RecomposeScopeImplKt.a(changed2), defaults);
        return Unit.INSTANCE;
    }
}
