/*
 * Draws the quick-connect screen as a full-size column: an input row with a connect button, a
 * spacer, then a list of groups and hosts. Clicks in the list are sent by item-type string to one
 * of eight callbacks. Callbacks the caller leaves out, and the modifier, are filled in from a
 * defaults bitmask. Two change masks hold per-parameter flags. These decide whether the body runs
 * and whether the wrapper lambdas are rebuilt, and shifted copies go to the child calls. After the
 * body, a restart lambda is registered that calls the screen again through
 * QuickConnectScreenWithState.
 */
package app.ui.connections;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsListKt;

import androidx.compose.ui.focus.FocusRequester;

import java.util.Map;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Abstract and made only of static members, so it is never instantiated; callers use
 * QuickConnectScreen, and dispatchItemClick is public as well.
 */
public abstract class QuickConnectScreenKt {
    /**
     * Parameters 0–9 get 3-bit flag slots in changed and 10–14 in changed1. The defaults bits
     * follow parameter index: 8, 16, 32, 64, 1024, 2048, 4096 and 16384 mark the four click
     * callbacks, input change, connect, group select and modifier. Only those eight can be
     * omitted; the six object parameters that must be given are null-checked first.
     */
    public static final void QuickConnectScreen(final Function1 onSelectHostId, final Function1 onSelectRecentHostId, final Function1 onSelectRecentConnectionId, Function0 onSerialDevicesClick, Function0 onLocalTerminalClick, Function0 onOpenSftpConnectionClick, Function0 onDiscoverDevicesClick, final Map filteredItems, final TextFieldValue quickConnectInput, final boolean isConnectEnabled, Function1 onQuickConnectInputChange, Function0 onConnectClick, Function1 onSelectGroupId, final FocusRequester focusRequester, Modifier modifier, Composer composer, final int changed, final int changed1, final int defaults) {
        // dirty and dirty1 start from changed and changed1 and gain one slot per parameter, the
        // first slot at bits 1–2, the next at bits 4–5, and so on.
        int dirty;
        int dirty1;
        Intrinsics.checkNotNullParameter(onSelectHostId, "onSelectHostId");
        Intrinsics.checkNotNullParameter(onSelectRecentHostId, "onSelectRecentHostId");
        Intrinsics.checkNotNullParameter(onSelectRecentConnectionId, "onSelectRecentConnectionId");
        Intrinsics.checkNotNullParameter(filteredItems, "filteredItems");
        Intrinsics.checkNotNullParameter(quickConnectInput, "quickConnectInput");
        Intrinsics.checkNotNullParameter(focusRequester, "focusRequester");
        Composer restartComposer = composer.g(2134076788);
        // Each parameter owns a group of bits in the change masks; bits in "defaults" mark omitted arguments.
        if ((changed & 6) == 0) {
            // Slot 0 becomes 4 when E(onSelectHostId) returns true and 2 otherwise; if changed
            // already carries either bit, it is kept as given, and bit 0 of changed always passes
            // through.
            dirty = (restartComposer.E(onSelectHostId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onSelectRecentHostId) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onSelectRecentConnectionId) ? 256 : 128;
        }
        // An omitted onSerialDevicesClick fills both bits of its slot (3072 = 1024 + 2048), so E
        // is never called for it.
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.E(onSerialDevicesClick) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.E(onLocalTerminalClick) ? 16384 : 8192;
        }
        // Same rule as the slots above with the branches swapped: an omitted SFTP callback gets
        // the full 196608, and otherwise E decides between 131072 and 65536.
        if ((defaults & 32) == 0) {
            if ((196608 & changed) == 0) {
                dirty |= restartComposer.E(onOpenSftpConnectionClick) ? 131072 : 65536;
            }
        } else {
            dirty |= 196608;
        }
        if ((defaults & 64) == 0) {
            if ((1572864 & changed) == 0) {
                dirty |= restartComposer.E(onDiscoverDevicesClick) ? 1048576 : 524288;
            }
        } else {
            dirty |= 1572864;
        }
        if ((changed & 12582912) == 0) {
            dirty |= restartComposer.E(filteredItems) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            // The TextFieldValue slot sits at bits 25–27, which the button call later shifts down
            // by 24.
            dirty |= restartComposer.V(quickConnectInput) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= restartComposer.a(isConnectEnabled) ? 536870912 : 268435456;
        }
        if ((defaults & 1024) != 0) {
            // Parameter 10 restarts the slot layout in the second mask, so an omitted input-change
            // callback fills bits 1–2 with 6.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = (restartComposer.E(onQuickConnectInputChange) ? 4 : 2) | changed1;
        } else {
            dirty1 = changed1;
        }
        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= restartComposer.E(onConnectClick) ? 32 : 16;
        }
        if ((defaults & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= restartComposer.E(onSelectGroupId) ? 256 : 128;
        }
        // focusRequester cannot be omitted, so its slot (1024/2048) is always filled from changed1
        // or V.
        if ((changed1 & 3072) == 0) {
            dirty1 |= restartComposer.V(focusRequester) ? 2048 : 1024;
        }
        if ((defaults & 16384) != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            dirty1 |= restartComposer.V(modifier) ? 16384 : 8192;
        }
        // These locals begin as the passed arguments. Inside the body they are replaced for
        // omitted parameters, and they are what the restart lambda captures.
        Function0 serialDevicesClick = onSerialDevicesClick;
        Function0 localTerminalClick = onLocalTerminalClick;
        Function0 openSftpConnectionClick = onOpenSftpConnectionClick;
        Function0 discoverDevicesClick = onDiscoverDevicesClick;
        Function1 inputChange = onQuickConnectInputChange;
        Function0 connectClick = onConnectClick;
        Function1 selectGroupId = onSelectGroupId;
        Modifier currentModifier = modifier;
        // The first argument is false only when bit 0 of dirty is clear and the lower bit of each
        // slot is set in both masks. For example, dirty = 306783378 and dirty1 = 9362 (every slot
        // 2, 16, 128, …) gives false, while any slot holding 4 instead of 2 gives true.
        if (restartComposer.p((dirty & 306783379) != 306783378 || (dirty1 & 9363) != 9362, dirty & 1)) {
            // Each block runs only when its defaults bit is set, so a callback the caller passes
            // in is never replaced by a no-op.
            if ((defaults & 8) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> noOpSerialDevicesClick();
                    restartComposer.t(remembered);
                }
                serialDevicesClick = (Function0) remembered;
            }
            if ((defaults & 16) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> noOpLocalTerminalClick();
                    restartComposer.t(remembered);
                }
                localTerminalClick = (Function0) remembered;
            }
            if ((defaults & 32) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> noOpOpenSftpConnectionClick();
                    restartComposer.t(remembered);
                }
                openSftpConnectionClick = (Function0) remembered;
            }
            if ((defaults & 64) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> noOpDiscoverDevicesClick();
                    restartComposer.t(remembered);
                }
                discoverDevicesClick = (Function0) remembered;
            }
            // The input-change default takes a TextFieldValue, so the lambda casts its argument
            // before calling noOpInputChange.
            if ((defaults & 1024) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function1) input -> noOpInputChange((TextFieldValue) input);
                    restartComposer.t(remembered);
                }
                inputChange = (Function1) remembered;
            }
            if ((defaults & 2048) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> noOpConnectClick();
                    restartComposer.t(remembered);
                }
                connectClick = (Function0) remembered;
            }
            if ((defaults & 4096) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    // The cast argument is unboxed into the long parameter of noOpLongAction, so
                    // the id must be non-null.
                    remembered = (Function1) id -> noOpLongAction((Long) id);
                    restartComposer.t(remembered);
                }
                selectGroupId = (Function1) remembered;
            }
            // An omitted modifier becomes the plain Modifier.Companion, which then takes
            // fillMaxSize.
            if ((defaults & 16384) != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                // Uses the same key number as the g call at entry, along with both masks.
                ComposerKt.p(2134076788, dirty, dirty1, "com.server.auditor.ssh.client.ui.connections.presentation.QuickConnectScreen (QuickConnectScreen.kt:45)");
            }
            // The $default form with mask 1 ignores the 0.0f and uses the fraction's default, so
            // the column takes all the space given to it.
            Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize$default(currentModifier, 0.0f, 1, null);
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), restartComposer, 6);
            // The Long key hash is folded into an int with Long.hashCode before it is written to
            // the node.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, fillModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 nodeFactory = uiNode.b();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(nodeFactory);
            } else {
                restartComposer.s();
            }
            // The column node gets its measure policy, locals map, key hash and materialized
            // modifier in this order, between H() and v().
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, uiNode.d());
            Updater.i(updater, localMap, uiNode.f());
            Updater.i(updater, compositeKeyHash, uiNode.c());
            Updater.g(updater, uiNode.a());
            Updater.i(updater, materializedModifier, uiNode.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // True only when the connect slot in dirty1 holds exactly 32. A defaulted connect
            // callback has 48 in that slot and does not match, so the wrapper is then kept unless
            // the stored value equals Composer.Companion.a().
            boolean connectClickChanged = (dirty1 & 112) == 32;
            Object connectAction = restartComposer.C();
            if (connectClickChanged || connectAction == Composer.Companion.a()) {
                final Function0 action = connectClick;
                // The wrapper captures a final copy of the resolved callback and calls it through
                // invokeAction.
                connectAction = (Function0) () -> invokeAction(action);
                restartComposer.t(connectAction);
            }
            // The mask lines up the button's slots. The input flag moves from bits 25–27 to 1–3
            // (67108864 >> 24 = 4), isConnectEnabled lands in 4–6, input change in 7–9 (dirty1 <<
            // 6), and focusRequester in 13–15 (dirty1 << 3). The last argument 32 marks the null
            // sixth argument as omitted.
            QuickConnectAndConnectButtonKt.QuickConnectAndConnectButton(quickConnectInput, isConnectEnabled, inputChange, (Function0) connectAction, focusRequester, null, restartComposer, ((dirty >> 24) & 126) | ((dirty1 << 6) & 896) | ((dirty1 << 3) & 57344), 32);
            // The spacer, sized with Dp.m(15), separates the input row from the list.
            SpacerKt.a(androidx.compose.foundation.layout.SizeKt.i(Modifier.Companion, Dp.m(15)), restartComposer, 6);
            // Checks the eight callback slots that the click handler captures, each for its upper
            // flag (e.g. 16384 for local terminal). Plain | evaluates every test, and the handler
            // is rebuilt if any one matches.
            boolean itemClickChanged = ((dirty & 896) == 256) | ((dirty1 & 896) == 256) | ((dirty & 14) == 4) | ((dirty & 112) == 32) | ((dirty & 57344) == 16384) | ((dirty & 458752) == 131072) | ((dirty & 7168) == 2048) | ((dirty & 3670016) == 1048576);
            Object itemClick = restartComposer.C();
            if (itemClickChanged || itemClick == Composer.Companion.a()) {
                final Function1 groupAction = selectGroupId;
                final Function0 localTerminalAction = localTerminalClick;
                final Function0 sftpAction = openSftpConnectionClick;
                final Function0 serialAction = serialDevicesClick;
                final Function0 discoverAction = discoverDevicesClick;
                // dispatchItemClick takes the group callback first, then recent connection, host
                // and recent host. Its order differs from the screen's parameter order, so an edit
                // here must keep each name matched to its slot.
                Function2 itemClickAction = (itemType, itemId) -> dispatchItemClick(groupAction, onSelectRecentConnectionId, onSelectHostId, onSelectRecentHostId, localTerminalAction, sftpAction, serialAction, discoverAction, (String) itemType, (Long) itemId);
                restartComposer.t(itemClickAction);
                itemClick = itemClickAction;
            }
            // filteredItems' slot (4194304/8388608) shifts by 21 to bits 1–3, e.g. 8388608 >> 21 =
            // 4. The 48 fills the slot of the constant false, and 8 marks the null fourth argument
            // as omitted.
            GroupsAndHostsListKt.GroupsAndHostsList(filteredItems, false, (Function2) itemClick, null, restartComposer, ((dirty >> 21) & 14) | 48, 8);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // When the body is skipped, the locals still hold the raw arguments. The restart
            // lambda gets the original defaults mask, so omitted callbacks are resolved again on
            // the next run.
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.k();
        // The restart lambda is registered only when k() returns a scope; on null, nothing is
        // scheduled.
        if (scope != null) {
            final Function0 serialDevicesAction = serialDevicesClick;
            final Function0 localTerminalAction = localTerminalClick;
            final Function0 sftpAction = openSftpConnectionClick;
            final Function0 discoverAction = discoverDevicesClick;
            final Function1 inputChangeAction = inputChange;
            final Function0 connectAction = connectClick;
            final Function1 groupAction = selectGroupId;
            final Modifier scopeModifier = currentModifier;
            // The boxed force value is unboxed into the int parameter of
            // QuickConnectScreenWithState.
            scope.a((nextComposer, force) -> QuickConnectScreenWithState(onSelectHostId, onSelectRecentHostId, onSelectRecentConnectionId, serialDevicesAction, localTerminalAction, sftpAction, discoverAction, filteredItems, quickConnectInput, isConnectEnabled, inputChangeAction, connectAction, groupAction, focusRequester, scopeModifier, changed, changed1, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Each no-op returns Unit and ignores its input; they stand in for callbacks the caller left
     * out.
     */
    private static final Unit noOpSerialDevicesClick() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpLocalTerminalClick() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpOpenSftpConnectionClick() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpDiscoverDevicesClick() {
        return Unit.INSTANCE;
    }

    /**
     * Even as a no-op it rejects a null TextFieldValue with the standard Kotlin null check.
     */
    private static final Unit noOpInputChange(TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit noOpConnectClick() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpLongAction(long id) {
        return Unit.INSTANCE;
    }

    /**
     * Runs the captured connect callback and returns Unit, so the wrapper matches the Function0
     * shape the button expects.
     */
    private static final Unit invokeAction(Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Maps a clicked item's type string to one callback. The four ID-based types (group, history,
     * host, history host) pass itemId boxed as Long, and the four action types ignore it.
     */
    public static final Unit dispatchItemClick(Function1 onSelectGroupId, Function1 onSelectRecentConnectionId, Function1 onSelectHostId, Function1 onSelectRecentHostId, Function0 onLocalTerminalClick, Function0 onOpenSftpConnectionClick, Function0 onSerialDevicesClick, Function0 onDiscoverDevicesClick, String itemType, long itemId) {
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        // Matching is exact and case-sensitive on the string; a null itemType has already been
        // rejected above.
        switch (itemType) {
            case "OPEN_NEW_SFTP_CONNECTION_ACTION_ITEM_TYPE":
                onOpenSftpConnectionClick.invoke();
                break;
            case "HISTORY_HOST_ITEM_TYPE":
                onSelectRecentHostId.invoke(Long.valueOf(itemId));
                break;
            case "LOCAL_TERMINAL_ACTION_ITEM_TYPE":
                onLocalTerminalClick.invoke();
                break;
            case "GROUP_ITEM_TYPE":
                onSelectGroupId.invoke(Long.valueOf(itemId));
                break;
            case "DISCOVER_DEVICES_ACTION_ITEM_TYPE":
                onDiscoverDevicesClick.invoke();
                break;
            case "HISTORY_ITEM_TYPE":
                onSelectRecentConnectionId.invoke(Long.valueOf(itemId));
                break;
            case "SERIAL_DEVICES_ACTION_ITEM_TYPE":
                onSerialDevicesClick.invoke();
                break;
            case "HOST_ITEM_TYPE":
                onSelectHostId.invoke(Long.valueOf(itemId));
                break;
            // An unrecognised item type does nothing and still returns Unit.
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point for the restart lambda; its force argument is not used.
     */
    private static final Unit QuickConnectScreenWithState(Function1 onSelectHostId, Function1 onSelectRecentHostId, Function1 onSelectRecentConnectionId, Function0 onSerialDevicesClick, Function0 onLocalTerminalClick, Function0 onOpenSftpConnectionClick, Function0 onDiscoverDevicesClick, Map filteredItems, TextFieldValue quickConnectInput, boolean isConnectEnabled, Function1 onQuickConnectInputChange, Function0 onConnectClick, Function1 onSelectGroupId, FocusRequester focusRequester, Modifier modifier, int changed, int changed1, int defaults, Composer composer, int force) {
        // OR-ing 1 into changed sets bit 0 of dirty, so the check at the skip test can never match
        // and the body runs again. changed1 is passed through updateChangedFlags without that bit.
        QuickConnectScreen(onSelectHostId, onSelectRecentHostId, onSelectRecentConnectionId, onSerialDevicesClick, onLocalTerminalClick, onOpenSftpConnectionClick, onDiscoverDevicesClick, filteredItems, quickConnectInput, isConnectEnabled, onQuickConnectInputChange, onConnectClick, onSelectGroupId, focusRequester, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
