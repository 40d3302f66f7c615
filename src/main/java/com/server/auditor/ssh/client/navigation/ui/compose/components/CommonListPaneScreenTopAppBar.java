/*
 * Chooses the top app bar for a list pane: an action-mode state gets the selection bar, the base
 * state gets the title, search and sorting bar, and any other state shows nothing. The public
 * composable records which arguments changed in three bitmask ints and fills no-op callbacks and
 * an empty modifier for arguments left to defaults. It also installs a back handler that closes
 * search, then forwards the arguments and their remapped change bits to one of the two bars. The
 * private helpers supply the no-op defaults, the back-press action and the restart entry that the
 * runtime calls to recompose this scope alone.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.vaults.selector.VaultsSelectorState;

/**
 * Declared abstract and holds only static members, so callers use the functions without an
 * instance.
 */
public abstract class CommonListPaneScreenTopAppBar {

    /**
     * Each of $changed, $changed1 and $changed2 holds one three-bit change slot per parameter, in
     * parameter order: the first int covers title through onSearchQueryChange, the second
     * onSearchClose through isSortEnabled, and the third the last four. Bit 0 of $changed is the
     * force bit. Bit i of $default is set when parameter i was left to its default.
     */
    public static final void CommonListPaneScreenTopAppBar(
            String title,
            boolean isSearchActive,
            ActionModeState topBarMode,
            boolean isFocusRequested,
            String searchPlaceholderText,
            boolean isSearchShown,
            Function0<Unit> onSearchOpen,
            Function0<Unit> onSearchFocusGained,
            TextFieldValue searchQuery,
            Function1 onSearchQueryChange,
            Function0<Unit> onSearchClose,
            Function0<Unit> onActionModeClose,
            Function0<Unit> onSearchFocusLost,
            Function0<Unit> onSearchDismissed,
            Function1 onActionModeClick,
            TermiusSortType sortingType,
            VaultsSelectorState vaultsSelectorState,
            Function1 onShowMoreContextActionsClick,
            Modifier modifier,
            boolean isSortEnabled,
            Function1 onSortingChanged,
            Function0<Unit> onDismissSortTypeSelector,
            ContextActionsState showContextActions,
            Function0<Unit> onDismissContextActionsMenu,
            Composer $composer,
            int $changed,
            int $changed1,
            int $changed2,
            int $default
    ) {
        // These suffixed locals hold the effective callbacks and modifier after defaults are
        // applied, and they are what the restart lambda later captures.
        Function0<Unit> onSearchOpen2;
        Function0<Unit> onSearchFocusGained2;
        Function0<Unit> onSearchFocusLost2;
        Function0<Unit> onSearchDismissed2;
        Modifier modifier2;
        // Starts from the caller's flags. Every slot the caller left open (both status bits zero)
        // is filled by asking the composer: 4 when the value differs from the last composition, 2
        // when it is equal.
        int $dirty = $changed;
        // Null checks run before anything is composed. isFocusRequested, isSearchShown, the four
        // defaultable callbacks and modifier are not checked, because the caller may pass
        // placeholders for them with their $default bit set.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(searchPlaceholderText, "searchPlaceholderText");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(onSearchQueryChange, "onSearchQueryChange");
        Intrinsics.checkNotNullParameter(onSearchClose, "onSearchClose");
        Intrinsics.checkNotNullParameter(onActionModeClose, "onActionModeClose");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        Intrinsics.checkNotNullParameter(sortingType, "sortingType");
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onShowMoreContextActionsClick, "onShowMoreContextActionsClick");
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        Intrinsics.checkNotNullParameter(showContextActions, "showContextActions");
        Intrinsics.checkNotNullParameter(onDismissContextActionsMenu, "onDismissContextActionsMenu");
        // Opens the restart group for this call. Both the execute path and the skip path reach
        // endRestartGroup below, which keeps the group balanced.
        Composer $composer$iv = $composer.startRestartGroup(-1842458078);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer$iv.changed(title) ? 4 : 2);
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer$iv.changed(isSearchActive) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer$iv.changed(topBarMode) ? 256 : 128;
        }
        // A defaulted parameter gets both status bits set, so the composer is never asked about
        // the placeholder and the slot reads as unchanged in the skip test.
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer$iv.changed(isFocusRequested) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer$iv.changed(searchPlaceholderText) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer$iv.changed(isSearchShown) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer$iv.changedInstance(onSearchOpen) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= $composer$iv.changedInstance(onSearchFocusGained) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty |= $composer$iv.changed(searchQuery) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            $dirty |= $composer$iv.changedInstance(onSearchQueryChange) ? 536870912 : 268435456;
        }
        int $dirty1 = $changed1;
        if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | ($composer$iv.changedInstance(onSearchClose) ? 4 : 2);
        }
        if (($changed1 & 48) == 0) {
            $dirty1 |= $composer$iv.changedInstance(onActionModeClose) ? 32 : 16;
        }
        if (($default & 4096) != 0) {
            $dirty1 |= 384;
        } else if (($changed1 & 384) == 0) {
            $dirty1 |= $composer$iv.changedInstance(onSearchFocusLost) ? 256 : 128;
        }
        if (($default & 8192) != 0) {
            $dirty1 |= 3072;
        } else if (($changed1 & 3072) == 0) {
            $dirty1 |= $composer$iv.changedInstance(onSearchDismissed) ? 2048 : 1024;
        }
        if (($changed1 & 24576) == 0) {
            $dirty1 |= $composer$iv.changedInstance(onActionModeClick) ? 16384 : 8192;
        }
        if (($changed1 & 196608) == 0) {
            // sortingType is compared by ordinal, so it counts as changed only when the enum
            // constant's position differs.
            $dirty1 |= $composer$iv.changed(sortingType.ordinal()) ? 131072 : 65536;
        }
        if (($changed1 & 1572864) == 0) {
            // Callbacks and vaultsSelectorState use changedInstance, an identity comparison, so a
            // new object that is equal to the old one still counts as changed.
            $dirty1 |= $composer$iv.changedInstance(vaultsSelectorState) ? 1048576 : 524288;
        }
        if (($changed1 & 12582912) == 0) {
            $dirty1 |= $composer$iv.changedInstance(onShowMoreContextActionsClick) ? 8388608 : 4194304;
        }
        if (($default & 262144) != 0) {
            $dirty1 |= 100663296;
        } else if (($changed1 & 100663296) == 0) {
            $dirty1 |= $composer$iv.changed(modifier) ? 67108864 : 33554432;
        }
        if (($changed1 & 805306368) == 0) {
            $dirty1 |= $composer$iv.changed(isSortEnabled) ? 536870912 : 268435456;
        }
        int $dirty2 = $changed2;
        if (($changed2 & 6) == 0) {
            $dirty2 = $changed2 | ($composer$iv.changedInstance(onSortingChanged) ? 4 : 2);
        }
        if (($changed2 & 48) == 0) {
            $dirty2 |= $composer$iv.changedInstance(onDismissSortTypeSelector) ? 32 : 16;
        }
        if (($changed2 & 384) == 0) {
            // Bit 512 of the caller's third int selects the comparison for showContextActions:
            // when clear it is compared by equality, when set by identity.
            $dirty2 |= (($changed2 & 512) == 0 ? $composer$iv.changed(showContextActions) : $composer$iv.changedInstance(showContextActions)) ? 256 : 128;
        }
        if (($changed2 & 3072) == 0) {
            $dirty2 |= $composer$iv.changedInstance(onDismissContextActionsMenu) ? 2048 : 1024;
        }
        // Each mask keeps the lower status bit of every slot plus bit 0. The body is skipped only
        // when every slot reads "unchanged" (2) and the force bit is clear. For example, if all
        // four $dirty2 slots are unchanged, $dirty2 & 1171 is 2+16+128+1024 = 1170.
        if ($composer$iv.shouldExecute(($dirty & 306783379) != 306783378 || ($dirty1 & 306783379) != 306783378 || ($dirty2 & 1171) != 1170, $dirty & 1)) {
            // Defaults are applied only on the execute path. The skip path reuses the caller's
            // values as they were passed.
            if (($default & 8) != 0) {
                isFocusRequested = false;
            }
            if (($default & 32) != 0) {
                isSearchShown = false;
            }
            // Each no-op default lambda is created once and stored in the composer's remembered
            // slots, so later recompositions get the same instance. These reads are positional,
            // which is why the four blocks keep this order.
            if (($default & 64) != 0) {
                Object it$iv = $composer$iv.rememberedValue();
                if (it$iv == Composer.Companion.getEmpty()) {
                    it$iv = (Function0<Unit>) () -> {
                        return onSearchOpenDefault();
                    };
                    $composer$iv.updateRememberedValue(it$iv);
                }
                onSearchOpen2 = (Function0<Unit>) it$iv;
            } else {
                onSearchOpen2 = onSearchOpen;
            }
            if (($default & 128) != 0) {
                Object it$iv2 = $composer$iv.rememberedValue();
                if (it$iv2 == Composer.Companion.getEmpty()) {
                    it$iv2 = (Function0<Unit>) () -> {
                        return onSearchFocusGainedDefault();
                    };
                    $composer$iv.updateRememberedValue(it$iv2);
                }
                onSearchFocusGained2 = (Function0<Unit>) it$iv2;
            } else {
                onSearchFocusGained2 = onSearchFocusGained;
            }
            if (($default & 4096) != 0) {
                Object it$iv3 = $composer$iv.rememberedValue();
                if (it$iv3 == Composer.Companion.getEmpty()) {
                    it$iv3 = (Function0<Unit>) () -> {
                        return onSearchFocusLostDefault();
                    };
                    $composer$iv.updateRememberedValue(it$iv3);
                }
                onSearchFocusLost2 = (Function0<Unit>) it$iv3;
            } else {
                onSearchFocusLost2 = onSearchFocusLost;
            }
            if (($default & 8192) != 0) {
                Object it$iv4 = $composer$iv.rememberedValue();
                if (it$iv4 == Composer.Companion.getEmpty()) {
                    it$iv4 = (Function0<Unit>) () -> {
                        return onSearchDismissedDefault();
                    };
                    $composer$iv.updateRememberedValue(it$iv4);
                }
                onSearchDismissed2 = (Function0<Unit>) it$iv4;
            } else {
                onSearchDismissed2 = onSearchDismissed;
            }
            // A missing modifier becomes the empty Modifier.Companion chain.
            if (($default & 262144) != 0) {
                modifier2 = Modifier.Companion;
            } else {
                modifier2 = modifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1842458078, $dirty, $dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.components.CommonListPaneScreenTopAppBar (CommonListPaneScreenTopAppBar.kt:41)");
            }
            // Mask 14 reads only the onSearchClose slot. When that slot holds 4 (changed), the
            // back-press lambda is rebuilt, so the handler never calls an earlier onSearchClose.
            boolean invalid$iv = ($dirty1 & 14) == 4;
            Object it$iv5 = $composer$iv.rememberedValue();
            if (invalid$iv || it$iv5 == Composer.Companion.getEmpty()) {
                it$iv5 = (Function0<Unit>) () -> {
                    return invokeSearchClose(onSearchClose);
                };
                $composer$iv.updateRememberedValue(it$iv5);
            }

            // Back press closes the search while it is shown
            BackHandlerKt.BackHandler(isSearchShown, (Function0<Unit>) it$iv5, $composer$iv, ($dirty >> 15) & 14, 0);

            // Each branch opens a replace group with its own key. Switching between modes
            // therefore replaces the bar's content instead of reusing the other bar's slots.
            if (topBarMode instanceof ActionModeState.ActionMode) {
                $composer$iv.startReplaceGroup(1014560687);
                ActionModeState.ActionMode actionMode = (ActionModeState.ActionMode) topBarMode;
                // These shifts move each slot to the position of that argument in
                // ActionModeTopAppBar. For example, modifier's slot sits at bits 25–27 of $dirty1,
                // and the shift right by 24 with mask 14 makes it slot 0. topBarMode's slot at
                // bits 7–9 of $dirty, shifted right by 3 and masked with 112, becomes slot 1.
                int $dirty1Shifted = $dirty1 >> 3;
                int $dirty2Shifted = $dirty2 << 6;
                ActionModeTopAppBarKt.ActionModeTopAppBar(modifier2, actionMode, onActionModeClose, onActionModeClick, showContextActions, onDismissContextActionsMenu, onShowMoreContextActionsClick, $composer$iv, (($dirty1 >> 24) & 14) | (($dirty >> 3) & 112) | (($dirty1 << 3) & 896) | ($dirty1Shifted & 7168) | ($dirty2Shifted & 57344) | ($dirty2Shifted & 458752) | ($dirty1Shifted & 3670016), 0);
                $composer$iv.endReplaceGroup();
            } else {
                if (topBarMode instanceof ActionModeState.BaseMode) {
                    $composer$iv.startReplaceGroup(1015031298);
                    // topBarMode is not forwarded to the base bar, so every later argument sits
                    // one slot lower. For example, isFocusRequested moves from bits 10–12 down to
                    // bits 7–9. onSearchClose jumps from the second int's slot 0 to slot 9 through
                    // the shift left by 27. onSearchFocusLost and onSearchDismissed begin the
                    // callee's second flag int through the shift right by 6.
                    int $dirtyShifted = $dirty >> 3;
                    int $dirty1Shifted9 = $dirty1 >> 9;
                    int $dirty1Shifted12 = $dirty1 >> 12;
                    int $dirty2Shifted = $dirty2 << 18;
                    CommonListPaneScreenBaseModeTopAppBarKt.CommonListPaneScreenBaseModeTopAppBar(title, isSearchActive, isFocusRequested, searchPlaceholderText, isSearchShown, onSearchOpen2, onSearchFocusGained2, searchQuery, onSearchQueryChange, onSearchClose, onSearchFocusLost2, onSearchDismissed2, sortingType, vaultsSelectorState, modifier2, isSortEnabled, onSortingChanged, onDismissSortTypeSelector, $composer$iv,
                            ($dirty & 126) | ($dirtyShifted & 896) | ($dirtyShifted & 7168) | ($dirtyShifted & 57344) | ($dirtyShifted & 458752) | ($dirtyShifted & 3670016) | ($dirtyShifted & 29360128) | ($dirtyShifted & 234881024) | (($dirty1 << 27) & 1879048192),
                            (($dirty1 >> 6) & 126) | ($dirty1Shifted9 & 896) | ($dirty1Shifted9 & 7168) | ($dirty1Shifted12 & 57344) | ($dirty1Shifted12 & 458752) | ($dirty2Shifted & 3670016) | ($dirty2Shifted & 29360128), 0);
                } else {
                    // States that are neither mode still open a group, so the shared
                    // endReplaceGroup below always has a matching start and nothing is drawn.
                    $composer$iv.startReplaceGroup(1012833088);
                }
                $composer$iv.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path the previous composition's content is kept as is. The suffixed
            // locals are given the passed values so the restart lambda has something to capture.
            $composer$iv.skipToGroupEnd();
            onSearchOpen2 = onSearchOpen;
            onSearchFocusGained2 = onSearchFocusGained;
            onSearchFocusLost2 = onSearchFocusLost;
            onSearchDismissed2 = onSearchDismissed;
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup$iv = $composer$iv.endRestartGroup();
        if (endRestartGroup$iv != null) {
            // Copies are needed because the lambda may capture only effectively final locals, and
            // both parameters may have been reassigned by the default handling.
            boolean isFocusRequested2 = isFocusRequested;
            boolean isSearchShown2 = isSearchShown;
            // A non-null scope means the runtime may recompose this call alone. The lambda
            // re-invokes the function with the captured arguments and the original $default bits,
            // so defaulted values are resolved again the same way.
            endRestartGroup$iv.updateScope((v25, v26) -> {
                return invokeCommonListPaneScreenTopAppBar(title, isSearchActive, topBarMode, isFocusRequested2, searchPlaceholderText, isSearchShown2, onSearchOpen2, onSearchFocusGained2, searchQuery, onSearchQueryChange, onSearchClose, onActionModeClose, onSearchFocusLost2, onSearchDismissed2, onActionModeClick, sortingType, vaultsSelectorState, onShowMoreContextActionsClick, modifier2, isSortEnabled, onSortingChanged, onDismissSortTypeSelector, showContextActions, onDismissContextActionsMenu, $changed, $changed1, $changed2, $default, v25, v26.intValue());
            });
        }
    }

    /**
     * No-op callbacks used when the caller omits the corresponding search handler.
     */
    private static final Unit onSearchOpenDefault(){
        return Unit.INSTANCE;
    }

    private static final Unit onSearchFocusGainedDefault(){
        return Unit.INSTANCE;
    }

    private static final Unit onSearchFocusLostDefault(){
        return Unit.INSTANCE;
    }

    private static final Unit onSearchDismissedDefault(){
        return Unit.INSTANCE;
    }

    /**
     * Runs the caller's close callback on back press and returns Unit, as the handler's Function0
     * type requires.
     */
    private static final Unit invokeSearchClose(Function0 $onSearchClose){
        $onSearchClose.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: the composer and the force value come from the runtime, and everything else
     * is what the restart lambda captured.
     */
    private static final Unit invokeCommonListPaneScreenTopAppBar(
            String title,
            boolean isSearchActive,
            ActionModeState topBarMode,
            boolean isFocusRequested,
            String searchPlaceholderText,
            boolean isSearchShown,
            Function0 onSearchOpen,
            Function0 onSearchFocusGained,
            TextFieldValue searchQuery,
            Function1 onSearchQueryChange,
            Function0 onSearchClose,
            Function0 onActionModeClose,
            Function0 onSearchFocusLost,
            Function0 onSearchDismissed,
            Function1 onActionModeClick,
            TermiusSortType sortingType,
            VaultsSelectorState vaultsSelectorState,
            Function1 onShowMoreContextActionsClick,
            Modifier modifier,
            boolean isSortEnabled,
            Function1 onSortingChanged,
            Function0 onDismissSortTypeSelector,
            ContextActionsState showContextActions,
            Function0 onDismissContextActionsMenu,
            int $changed,
            int $changed1,
            int $changed2,
            int $default,
            Composer $composer,
            int $force
    ){
        // Setting bit 0 of the first flags int turns on the force bit that shouldExecute receives,
        // so a scope restart runs the body even if every slot reads unchanged.
        CommonListPaneScreenTopAppBar(
                title,
                isSearchActive,
                topBarMode,
                isFocusRequested,
                searchPlaceholderText,
                isSearchShown,
                onSearchOpen,
                onSearchFocusGained,
                searchQuery,
                onSearchQueryChange,
                onSearchClose,
                onActionModeClose,
                onSearchFocusLost,
                onSearchDismissed,
                onActionModeClick,
                sortingType,
                vaultsSelectorState,
                onShowMoreContextActionsClick,
                modifier,
                isSortEnabled,
                onSortingChanged,
                onDismissSortTypeSelector,
                showContextActions,
                onDismissContextActionsMenu,
                $composer,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                RecomposeScopeImplKt.updateChangedFlags($changed1),
                RecomposeScopeImplKt.updateChangedFlags($changed2),
                $default
        );
        return Unit.INSTANCE;
    }
}
