/*
 * Builds the snippets screen's top app bar and installs a back handler. It draws an action-mode
 * bar or a base-mode bar, chosen by the runtime type of topBarMode. SnippetsScreenTopAppBar first
 * fills a three-bit code per parameter into the words changed, changed1 and changed2. It then
 * substitutes defaults for the seven optional parameters flagged in the $default mask and forwards
 * regrouped flag bits to whichever child bar it draws. The back action, dismissSearchOrActionMode,
 * is held in a remembered callback that is rebuilt only when one of its captured inputs is
 * flagged. When a restart scope comes back, renderSnippetsScreenTopAppBar re-enters the main
 * function with the caller's masks.
 */
package snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.activity.compose.BackHandlerKt;

import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState;
import com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopAppBarKt;
import com.server.auditor.ssh.client.navigation.ui.compose.components.ContextActionsState;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.ui.Modifier;

import app.vaults.selector.VaultsSelectorState;

public abstract class SnippetsScreenTopAppBarKt {
    /**
     * Each of the 24 value parameters owns a three-bit field, starting at bit 1 of its word: ten
     * fields each in changed and changed1, and four in changed2. For example, navigationSuiteType
     * takes bits 1–3 and modifier takes bits 4–6. The $default mask has one bit per parameter
     * position, so modifier is bit value 2 and onNavigationClick, the fourteenth parameter, is
     * 8192.
     */
    public static final void SnippetsScreenTopAppBar(final String navigationSuiteType, Modifier modifier, final boolean isSearchVisible, final ActionModeState topBarMode, boolean isSearchDisabled, boolean isSearchActive, Function0<Unit> onSearchClick, Function0<Unit> onMoreClick, final TextFieldValue searchQuery, final Function1<? super TextFieldValue, Unit> onSearchQueryChange, final Function0<Unit> onSearchClose, final String currentPackageName, final Function0<Unit> onActionModeClose, Function0<Unit> onNavigationClick, Function0<Unit> onTitleClick, final Function1 onActionModeClick, final TermiusSortType sortingType, final VaultsSelectorState vaultsSelectorState, final Function1<? super Integer, Unit> onShowMoreContextActionsClick, final boolean isSortSelectorVisible, final Function1<? super TermiusSortType, Unit> onSortingChanged, final Function0<Unit> onDismissSortTypeSelector, final ContextActionsState showContextActions, final Function0<Unit> onDismissContextActionsMenu, Composer composer, final int $changed, final int $changed1, final int $changed2, final int $default) {
        Composer $composer;
        int changed = $changed;
        int changed1 = $changed1;
        int changed2 = $changed2;
        int defaultMask = $default;
        // These checks raise before the composer is touched; the parameters left unchecked are the
        // defaultable reference ones: modifier, onSearchClick, onMoreClick, onNavigationClick and
        // onTitleClick.
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(onSearchQueryChange, "onSearchQueryChange");
        Intrinsics.checkNotNullParameter(onSearchClose, "onSearchClose");
        Intrinsics.checkNotNullParameter(currentPackageName, "currentPackageName");
        Intrinsics.checkNotNullParameter(onActionModeClose, "onActionModeClose");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        Intrinsics.checkNotNullParameter(sortingType, "sortingType");
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onShowMoreContextActionsClick, "onShowMoreContextActionsClick");
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        Intrinsics.checkNotNullParameter(showContextActions, "showContextActions");
        Intrinsics.checkNotNullParameter(onDismissContextActionsMenu, "onDismissContextActionsMenu");
        Composer $composer2 = composer.g(-143728805);
        // A field is filled only when the caller left it zero, and the check's result picks the
        // higher of two codes, for example 4 rather than 2 for navigationSuiteType, or 32 rather
        // than 16 for modifier.
        if ((changed & 6) == 0) {
            changed |= $composer2.V(navigationSuiteType) ? 4 : 2;
        }
        // A defaulted parameter instead gets its whole field set (48 for modifier), so no check is
        // made on the placeholder the caller passed.
        if ((defaultMask & 2) != 0) {
            changed |= 48;
        } else if ((changed & 48) == 0) {
            changed |= $composer2.V(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed |= $composer2.a(isSearchVisible) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changed |= $composer2.V(topBarMode) ? 2048 : 1024;
        }
        if ((defaultMask & 16) != 0) {
            changed |= 24576;
        } else if ((changed & 24576) == 0) {
            changed |= $composer2.a(isSearchDisabled) ? 16384 : 8192;
        }
        if ((defaultMask & 32) != 0) {
            changed |= 196608;
        } else if ((changed & 196608) == 0) {
            changed |= $composer2.a(isSearchActive) ? 131072 : 65536;
        }
        if ((defaultMask & 64) != 0) {
            changed |= 1572864;
        } else if ((changed & 1572864) == 0) {
            changed |= $composer2.E(onSearchClick) ? 1048576 : 524288;
        }
        if ((defaultMask & 128) != 0) {
            changed |= 12582912;
        } else if ((changed & 12582912) == 0) {
            changed |= $composer2.E(onMoreClick) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            changed |= $composer2.V(searchQuery) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            changed |= $composer2.E(onSearchQueryChange) ? 536870912 : 268435456;
        }
        if ((changed1 & 6) == 0) {
            changed1 |= $composer2.E(onSearchClose) ? 4 : 2;
        }
        if ((changed1 & 48) == 0) {
            changed1 |= $composer2.V(currentPackageName) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            changed1 |= $composer2.E(onActionModeClose) ? 256 : 128;
        }
        if ((defaultMask & 8192) != 0) {
            changed1 |= 3072;
        } else if ((changed1 & 3072) == 0) {
            changed1 |= $composer2.E(onNavigationClick) ? 2048 : 1024;
        }
        if ((defaultMask & 16384) != 0) {
            changed1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            changed1 |= $composer2.E(onTitleClick) ? 16384 : 8192;
        }
        if ((changed1 & 196608) == 0) {
            changed1 |= $composer2.E(onActionModeClick) ? 131072 : 65536;
        }
        if ((changed1 & 1572864) == 0) {
            // sortingType is compared through its ordinal rather than through the enum reference.
            changed1 |= $composer2.c(sortingType.ordinal()) ? 1048576 : 524288;
        }
        if ((changed1 & 12582912) == 0) {
            changed1 |= $composer2.E(vaultsSelectorState) ? 8388608 : 4194304;
        }
        if ((changed1 & 100663296) == 0) {
            changed1 |= $composer2.E(onShowMoreContextActionsClick) ? 67108864 : 33554432;
        }
        if ((changed1 & 805306368) == 0) {
            changed1 |= $composer2.a(isSortSelectorVisible) ? 536870912 : 268435456;
        }
        if ((changed2 & 6) == 0) {
            changed2 |= $composer2.E(onSortingChanged) ? 4 : 2;
        }
        if ((changed2 & 48) == 0) {
            changed2 |= $composer2.E(onDismissSortTypeSelector) ? 32 : 16;
        }
        if ((changed2 & 384) == 0) {
            // For showContextActions, one of two checks is used, chosen by bit 512 of the caller's
            // changed2.
            changed2 |= ((changed2 & 512) == 0 ? $composer2.V(showContextActions) : $composer2.E(showContextActions)) ? 256 : 128;
        }
        if ((changed2 & 3072) == 0) {
            changed2 |= $composer2.E(onDismissContextActionsMenu) ? 2048 : 1024;
        }
        // Skip only when every parameter is reported unchanged and no recomposition is forced
        if ($composer2.p(!((306783379 & changed) == 306783378 && (306783379 & changed1) == 306783378 && (1171 & changed2) == 1170), changed & 1)) {
            // Defaults are resolved only on this path: modifier falls back to Modifier.Companion
            // and both search flags fall back to false.
            if ((defaultMask & 2) != 0) {
                modifier = Modifier.Companion;
            }
            if ((defaultMask & 16) != 0) {
                isSearchDisabled = false;
            }
            if ((defaultMask & 32) != 0) {
                isSearchActive = false;
            }
            if ((defaultMask & 64) != 0) {
                // A no-op callback is built only when the value read from the composer equals the
                // companion's marker; otherwise the value that was read is used as the default.
                Object rememberedValue = $composer2.C();
                Composer.Companion companion = Composer.Companion;
                if (rememberedValue == companion.a()) {
                    rememberedValue = new Function0() {
                        @Override
                        public final Object invoke() {
                            return SnippetsScreenTopAppBarKt.emptyCallbackA();
                        }
                    };
                    $composer2.t(rememberedValue);
                }
                onSearchClick = (Function0) rememberedValue;
            }
            if ((defaultMask & 128) != 0) {
                Object rememberedValue = $composer2.C();
                Composer.Companion companion = Composer.Companion;
                if (rememberedValue == companion.a()) {
                    rememberedValue = new Function0() {
                        @Override
                        public final Object invoke() {
                            return SnippetsScreenTopAppBarKt.emptyCallbackB();
                        }
                    };
                    $composer2.t(rememberedValue);
                }
                onMoreClick = (Function0) rememberedValue;
            }
            if ((defaultMask & 8192) != 0) {
                Object rememberedValue = $composer2.C();
                Composer.Companion companion = Composer.Companion;
                if (rememberedValue == companion.a()) {
                    rememberedValue = new Function0() {
                        @Override
                        public final Object invoke() {
                            return SnippetsScreenTopAppBarKt.emptyCallbackC();
                        }
                    };
                    $composer2.t(rememberedValue);
                }
                onNavigationClick = (Function0) rememberedValue;
            }
            if ((defaultMask & 16384) != 0) {
                Object rememberedValue = $composer2.C();
                Composer.Companion companion = Composer.Companion;
                if (rememberedValue == companion.a()) {
                    rememberedValue = new Function0() {
                        @Override
                        public final Object invoke() {
                            return SnippetsScreenTopAppBarKt.emptyCallbackD();
                        }
                    };
                    $composer2.t(rememberedValue);
                }
                onTitleClick = (Function0) rememberedValue;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-143728805, changed, changed1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsScreenTopAppBar (SnippetsScreenTopAppBar.kt:44)");
            }
            // The back handler is enabled only while search is not disabled and either search is
            // active or a package is open. With search inactive and an empty package name it is
            // off, with a non-empty name it is on, and isSearchDisabled being true turns it off in
            // every case.
            boolean searchOrPackageActive = isSearchActive || (currentPackageName.length() > 0);
            boolean backHandlerEnabled;
            if (isSearchDisabled) {
                backHandlerEnabled = false;
            } else {
                backHandlerEnabled = searchOrPackageActive;
            }
            // The back callback is rebuilt when the slot holds the marker or when any captured
            // value's field carries the higher code: isSearchActive (131072 under mask 458752),
            // onSearchClose (4), currentPackageName (32) or onNavigationClick (2048). A defaulted
            // onNavigationClick has its field set to 3072, so on its own it never triggers a
            // rebuild.
            boolean invalid = (458752 & changed) == 131072 || (changed1 & 14) == 4 || (changed1 & 112) == 32 || (changed1 & 7168) == 2048;
            Object rememberedValue = $composer2.C();
            Composer.Companion companion = Composer.Companion;
            if (invalid || rememberedValue == companion.a()) {
                // These values are copied into finals so that the lambda captures the values
                // resolved above, including a defaulted onNavigationClick, which is passed as the
                // fourth argument of dismissSearchOrActionMode.
                final boolean orActionModePresented = isSearchActive;
                final Function0 navigationClick = onNavigationClick;
                Function0 dismissCallback = new Function0() {
                    @Override
                    public final Object invoke() {
                        return SnippetsScreenTopAppBarKt.dismissSearchOrActionMode(orActionModePresented, onSearchClose, currentPackageName, navigationClick);
                    }
                };
                $composer2.t(dismissCallback);
                rememberedValue = dismissCallback;
            }
            // This call runs on every non-skipped pass, whichever bar is drawn afterwards, and is
            // given the enabled flag together with the remembered callback.
            BackHandlerKt.g(backHandlerEnabled, (Function0) rememberedValue, $composer2, 0, 0);
            // ActionMode draws the action-mode bar and BaseMode draws the snippets base bar. Any
            // other subtype draws nothing, but it still passes its own constant key before the
            // call that follows the branches.
            if (topBarMode instanceof ActionModeState.ActionMode) {
                $composer2.W(258864406);
                // Regroups the fields the child needs into the child's argument order, each still
                // three bits wide. modifier moves from bits 4–6 to bits 1–3, so a modifier field
                // of 48 becomes (48 >> 3) & 14 = 6. topBarMode goes from bits 10–12 to bits 4–6,
                // and onActionModeClose stays at bits 7–9.
                int actionModeChanged = ((changed >> 3) & 14) | ((changed >> 6) & 112) | (changed1 & 896);
                // The remaining fields follow the argument order. onActionModeClick shifts down 6
                // bits within changed1, showContextActions and onDismissContextActionsMenu shift
                // up 6 bits from changed2, and onShowMoreContextActionsClick moves down from bits
                // 25–27 to bits 19–21.
                ActionModeTopAppBarKt.ActionModeTopAppBar(modifier, (ActionModeState.ActionMode) topBarMode, onActionModeClose, onActionModeClick, showContextActions, onDismissContextActionsMenu, onShowMoreContextActionsClick, $composer2, actionModeChanged | ((changed1 >> 6) & 7168) | (57344 & (changed2 << 6)) | ((changed2 << 6) & 458752) | ((changed1 >> 6) & 3670016), 0);
                $composer = $composer2;
            } else if (topBarMode instanceof ActionModeState.BaseMode) {
                $composer2.W(259335513);
                // The base bar takes currentPackageName as its fourth argument in place of
                // topBarMode. So changed & 1022 keeps only the first three fields, and (changed1
                // << 6) & 7168 moves currentPackageName from bits 4–6 into bits 10–12. In the
                // second word, later fields slide down past the action-mode parameters, for
                // example sortingType from bits 19–21 to bits 10–12, and the two sort callbacks
                // come up 18 bits from changed2.
                SnippetsScreenBaseModeTopAppBarKt.SnippetsScreenBaseModeTopAppBar_DDNbV0U(navigationSuiteType, modifier, isSearchVisible, currentPackageName, isSearchDisabled, isSearchActive, onSearchClick, onMoreClick, searchQuery, onSearchQueryChange, onSearchClose, onNavigationClick, onTitleClick, sortingType, vaultsSelectorState, isSortSelectorVisible, onSortingChanged, onDismissSortTypeSelector, $composer2, (changed & 1022) | ((changed1 << 6) & 7168) | (changed & 57344) | (changed & 458752) | (changed & 3670016) | (changed & 29360128) | (changed & 234881024) | (changed & 1879048192), ((changed1 >> 6) & 896) | (changed1 & 14) | ((changed1 >> 6) & 112) | ((changed1 >> 9) & 7168) | ((changed1 >> 9) & 57344) | ((changed1 >> 12) & 458752) | ((changed2 << 18) & 3670016) | ((changed2 << 18) & 29360128), 0);
                $composer = $composer2;
            } else {
                $composer2.W(256694375);
                $composer = $composer2;
            }
            $composer.Q();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
            $composer = $composer2;
        }
        // When the result is non-null it receives a lambda that calls
        // renderSnippetsScreenTopAppBar with the resolved optional values and the caller's
        // original masks, so the flags are computed afresh on re-entry rather than reused.
        ScopeUpdateScope endRestartGroup = $composer.k();
        if (endRestartGroup != null) {
            // New finals are needed because the optional parameters were reassigned above, and
            // Java lambdas capture only effectively final locals.
            final Modifier restartModifier = modifier;
            final boolean restartIsSearchDisabled = isSearchDisabled;
            final boolean restartIsSearchActive = isSearchActive;
            final Function0<Unit> restartOnSearchClick = onSearchClick;
            final Function0<Unit> restartOnMoreClick = onMoreClick;
            final Function0<Unit> restartOnNavigationClick = onNavigationClick;
            final Function0<Unit> restartOnTitleClick = onTitleClick;
            endRestartGroup.a((composerArg, changedArg) -> SnippetsScreenTopAppBarKt.renderSnippetsScreenTopAppBar(navigationSuiteType, restartModifier, isSearchVisible, topBarMode, restartIsSearchDisabled, restartIsSearchActive, restartOnSearchClick, restartOnMoreClick, searchQuery, onSearchQueryChange, onSearchClose, currentPackageName, onActionModeClose, restartOnNavigationClick, restartOnTitleClick, onActionModeClick, sortingType, vaultsSelectorState, onShowMoreContextActionsClick, isSortSelectorVisible, onSortingChanged, onDismissSortTypeSelector, showContextActions, onDismissContextActionsMenu, $changed, $changed1, $changed2, $default, (Composer) composerArg, (Integer) changedArg));
        }
    }

    /**
     * This is the default body for onSearchClick; emptyCallbackB through emptyCallbackD serve
     * onMoreClick, onNavigationClick and onTitleClick, and each does nothing but return Unit.
     */
    private static final Unit emptyCallbackA() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyCallbackB() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyCallbackC() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyCallbackD() {
        return Unit.INSTANCE;
    }

    /**
     * Sets bit 0 of $changed and passes the other two masks through RecomposeScopeImplKt.a. It
     * keeps the same $default, so the defaulted parameters are resolved again on re-entry.
     */
    private static final Unit renderSnippetsScreenTopAppBar(String navigationSuiteType, Modifier modifier, boolean isSearchVisible, ActionModeState topBarMode, boolean isSearchDisabled, boolean isSearchActive, Function0 onSearchClick, Function0 onMoreClick, TextFieldValue searchQuery, Function1 onSearchQueryChange, Function0 onSearchClose, String currentPackageName, Function0 onActionModeClose, Function0 onNavigationClick, Function0 onTitleClick, Function1 onActionModeClick, TermiusSortType sortingType, VaultsSelectorState vaultsSelectorState, Function1 onShowMoreContextActionsClick, boolean isSortSelectorVisible, Function1 onSortingChanged, Function0 onDismissSortTypeSelector, ContextActionsState showContextActions, Function0 onDismissContextActionsMenu, int $changed, int $changed1, int $changed2, int $default, Composer composer, int scopeFlags) {
        SnippetsScreenTopAppBar(navigationSuiteType, modifier, isSearchVisible, topBarMode, isSearchDisabled, isSearchActive, onSearchClick, onMoreClick, searchQuery, onSearchQueryChange, onSearchClose, currentPackageName, onActionModeClose, onNavigationClick, onTitleClick, onActionModeClick, sortingType, vaultsSelectorState, onShowMoreContextActionsClick, isSortSelectorVisible, onSortingChanged, onDismissSortTypeSelector, showContextActions, onDismissContextActionsMenu, composer, RecomposeScopeImplKt.a($changed | 1), RecomposeScopeImplKt.a($changed1), RecomposeScopeImplKt.a($changed2), $default);
        return Unit.INSTANCE;
    }

    // Closes the search while it is active, otherwise runs the navigation callback when a package is open
    private static final Unit dismissSearchOrActionMode(boolean isSearchActive, Function0 onSearchClose, String currentPackageName, Function0 onActionModeClose) {
        // Search takes priority, so the package name is not consulted while search is active; when
        // neither condition holds, the back press does nothing here.
        if (isSearchActive) {
            onSearchClose.invoke();
        } else if (currentPackageName.length() > 0) {
            onActionModeClose.invoke();
        }
        return Unit.INSTANCE;
    }
}
