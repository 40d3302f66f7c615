/*
 * Composes one clickable row of a session-log table with Jetpack Compose. The row is clipped to a
 * shape, painted with a background color and holds one fixed-width cell for each entry of columns,
 * with the cell content chosen by column kind. SessionLogsItemRow does the work. When its
 * recompose scope is invalidated, the runtime calls back through restartSessionLogsItemRow and
 * SessionLogsItemRow$lambda$4, which re-enter it with the same resolved arguments and the force
 * bit set. The click handlers are wrapped in remembered lambdas, so the same instances survive
 * recompositions until the handler or the item changes.
 */
package app.sessionlogs.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.sessionlog.SessionLogItem;
import app.sessionlog.SessionLogItemBookmarkState;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract and holding only static members, so it acts as a namespace rather than something to
 * instantiate.
 */
public abstract class SessionLogsItemRowKt {
    /**
     * Public entry used by the restart lambda registered in SessionLogsItemRow; it forwards every
     * argument unchanged to the private restart helper and always yields Unit.
     */
    public static Unit restartSessionLogsItemRow(SessionLogItem sessionLogItem, List columns, List columnWidths, long backgroundColor, Shape shape, Function1 onLogItemClick, Function1 onBookmarkClick, Function0 onCommentClick, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        return SessionLogsItemRow$lambda$4(sessionLogItem, columns, columnWidths, backgroundColor, shape, onLogItemClick, onBookmarkClick, onCommentClick, modifier, changed, defaults, composer, scopeChanged);
    }

    // Lays out one table row: one cell per column, each sized from columnWidths.
    public static final void SessionLogsItemRow(final SessionLogItem sessionLogItem, final List<? extends SessionLogsColumn> columns, final List<Dp> columnWidths, long backgroundColor, Shape shape, final Function1<? super SessionLogItem, Unit> onLogItemClick, final Function1<? super SessionLogItem, Unit> onBookmarkClick, final Function0<Unit> onCommentClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int itemChanged;
        Shape shape2;
        Modifier modifier3;
        // Null checks run before any composer call, so a null argument throws an exception naming
        // the parameter before a group is opened.
        Intrinsics.checkNotNullParameter(sessionLogItem, "sessionLogItem");
        Intrinsics.checkNotNullParameter(columns, "columns");
        Intrinsics.checkNotNullParameter(columnWidths, "columnWidths");
        Intrinsics.checkNotNullParameter(onLogItemClick, "onLogItemClick");
        Intrinsics.checkNotNullParameter(onBookmarkClick, "onBookmarkClick");
        Intrinsics.checkNotNullParameter(onCommentClick, "onCommentClick");
        Composer startRestartGroup = composer.startRestartGroup(-1438944252);
        // $dirty packs three bits per parameter starting at bit 1, with bit 0 as the force flag.
        // For parameter i, 2 shifted by 3*i means unchanged and 4 shifted by 3*i means changed. A
        // parameter is compared here only when the caller left its field at zero.
        int $dirty = changed;
        if ((changed & 6) == 0) {
            // Bit 3 of changed selects an identity comparison through changedInstance instead of
            // the equals-based changed.
            if ((changed & 8) == 0) {
                itemChanged = startRestartGroup.changed(sessionLogItem) ? 4 : 2;
            } else {
                itemChanged = startRestartGroup.changedInstance(sessionLogItem) ? 4 : 2;
            }
            $dirty |= itemChanged;
        }
        if ((changed & 48) == 0) {
            $dirty |= startRestartGroup.changedInstance(columns) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= startRestartGroup.changedInstance(columnWidths) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // When defaults bit 8 is set the caller passed no color, so it is recorded as 1024
            // (not known changed) and resolved in the defaults block instead of being compared.
            $dirty |= (defaults & 8) == 0 && startRestartGroup.changed(backgroundColor) ? 2048 : 1024;
        }
        shape2 = shape;
        if ((changed & 24576) == 0) {
            $dirty |= (defaults & 16) == 0 && startRestartGroup.changed(shape) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            $dirty |= startRestartGroup.changedInstance(onLogItemClick) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            $dirty |= startRestartGroup.changedInstance(onBookmarkClick) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            $dirty |= startRestartGroup.changedInstance(onCommentClick) ? 8388608 : 4194304;
        }
        // Modifier is parameter index 8; when it is defaulted, its flag bits are set outright
        // without any comparison.
        final int modifierDefault = defaults & 256;
        if (modifierDefault != 0) {
            $dirty |= 100663296;
            modifier3 = modifier;
        } else if ((100663296 & changed) == 0) {
            modifier3 = modifier;
            $dirty |= startRestartGroup.changed(modifier3) ? 67108864 : 33554432;
        } else {
            modifier3 = modifier;
        }
        // 38347923 masks bit 0 plus the low bit of each of the nine parameter fields, so the body
        // is skipped only when every field reads unchanged and the force bit is clear. Example: if
        // only onCommentClick changed, $dirty carries 8388608 instead of 4194304, the masked value
        // loses bit 22, no longer equals 38347922, and the row recomposes.
        if (!startRestartGroup.shouldExecute(($dirty & 38347923) != 38347922, $dirty & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            // A forced restart with valid defaults keeps the values resolved in the earlier pass,
            // which arrive through the restart lambda, so only the defaulted fields' dirty bits
            // are cleared.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // -7169 clears bits 10 to 12, the backgroundColor field; -57345 below clears
                    // bits 13 to 15, the shape field.
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    $dirty &= -57345;
                }
            } else {
                if ((defaults & 8) != 0) {
                    // Defaults are resolved only inside startDefaults/endDefaults, so the restart
                    // lambda later captures the resolved color, shape and modifier.
                    backgroundColor = SessionLogsItemRowDefaults.INSTANCE.getBackgroundColor(startRestartGroup, 6);
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    shape2 = RoundedCornerShapeKt.c(Dp.m(15));
                    $dirty &= -57345;
                }
                if (modifierDefault != 0) {
                    modifier3 = Modifier.Companion;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1438944252, $dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsItemRow (SessionLogsItemRow.kt:47)");
            }
            // Clipping is applied first, so the modifiers chained after it are bounded by shape.
            Modifier clippedModifier = ClipKt.clip(modifier3, shape2);
            // itemDirty holds the sessionLogItem field; it equals 4 when the item is known to have
            // changed.
            int itemDirty = $dirty & 14;
            // Key for the remembered row click: 458752 isolates the onLogItemClick field and
            // 131072 is its changed bit. The item side also counts when bit 3 requests an instance
            // comparison and that comparison reports a change.
            int clickKeyChanged = ((458752 & $dirty) == 131072 ? 1 : 0) | (itemDirty != 4 && (($dirty & 8) == 0 || !startRestartGroup.changedInstance(sessionLogItem)) ? 0 : 1);
            Object onRowClick = startRestartGroup.rememberedValue();
            // The lambda is rebuilt only on first composition, when the slot holds the empty
            // marker, or when the handler or the item changed. Otherwise the same Function0 is
            // reused, so the click modifier receives an equal argument.
            if (clickKeyChanged != 0 || onRowClick == Composer.Companion.getEmpty()) {
                onRowClick = (Function0<Unit>) () -> SessionLogsItemRow$lambda$1(onLogItemClick, sessionLogItem);
                startRestartGroup.updateRememberedValue(onRowClick);
            }
            // The row modifier wraps the clipped modifier with the remembered click handler and
            // then backgroundColor, in that order.
            Modifier rowModifier = IntrinsicKt.a(PaddingKt.p(BackgroundKt.d(ClickableKt.q(clippedModifier, false, null, null, null, (Function0) onRowClick, 15, null), backgroundColor, null, 2, null), 0.0f, Dp.m(10), 1, null), IntrinsicSize.Max);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.h(), Alignment.Companion.l(), startRestartGroup, 0);
            // The key hash, current composition locals and materialized modifier are captured
            // before the node starts, so they can be written into it through the updater below.
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, rowModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // Guards that an applier is attached before any node is emitted.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first composition a new layout node is created; on later passes the existing node
            // in this slot is reused and only its properties are updated.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer rowUpdater = Updater.c(startRestartGroup);
            Updater.i(rowUpdater, measurePolicy, companion2.getSetMeasurePolicy());
            Updater.i(rowUpdater, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Updater.i(rowUpdater, compositeKeyHash, companion2.getSetCompositeKeyHash());
            Updater.g(rowUpdater, companion2.a());
            Updater.i(rowUpdater, modifierMaterializeModifier, companion2.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Wraps all cells in one replace group, so the cell list can change length between
            // compositions.
            startRestartGroup.startReplaceGroup(-1866024184);
            Iterator iterator = columns.iterator();
            int columnIndex = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = columnIndex + 1;
                // columnIndex turns negative only after the index overflows, which throws instead
                // of indexing with a negative value.
                if (columnIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SessionLogsColumn sessionLogsColumn = (SessionLogsColumn) next;
                Alignment.Vertical vertical = Alignment.Companion.i();
                // columnWidths is read at the same index as columns, so it needs at least as many
                // entries, or get throws IndexOutOfBoundsException on a standard List.
                Modifier modifierWidth = SizeKt.u(SizeKt.d(Modifier.Companion, 0.0f, 1, null), columnWidths.get(columnIndex).r());
                MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.h(), vertical, startRestartGroup, 48);
                int compositeKeyHash2 = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
                CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
                Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(startRestartGroup, modifierWidth);
                ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
                Function0 constructor2 = companion3.getConstructor();
                if (startRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(constructor2);
                } else {
                    startRestartGroup.useNode();
                }
                Composer cellUpdater = Updater.c(startRestartGroup);
                Updater.i(cellUpdater, measurePolicyRowMeasurePolicy, companion3.getSetMeasurePolicy());
                Updater.i(cellUpdater, currentCompositionLocalMap2, companion3.getSetResolvedCompositionLocals());
                Updater.i(cellUpdater, compositeKeyHash2, companion3.getSetCompositeKeyHash());
                Updater.g(cellUpdater, companion3.a());
                Updater.i(cellUpdater, modifierMaterializeModifier2, companion3.getSetModifier());
                RowScopeInstance cellScope = RowScopeInstance.INSTANCE;
                // Each column kind uses its own replace-group key, so changing a column's kind
                // replaces the cell content instead of reusing slots from the previous kind.
                if (sessionLogsColumn instanceof SessionLogsColumn.Date) {
                    startRestartGroup.startReplaceGroup(-2025412861);
                    SessionLogDateItemCellKt.SessionLogDateItemCell(sessionLogItem.getSessionCreationDate(), sessionLogItem.getSessionTimeRange(), null, startRestartGroup, 0, 4);
                    startRestartGroup.endReplaceGroup();
                } else if (sessionLogsColumn instanceof SessionLogsColumn.User) {
                    startRestartGroup.startReplaceGroup(-2025100381);
                    SessionLogUserItemCellKt.SessionLogUserItemCell(sessionLogItem.getUser(), sessionLogItem.getUserIpAddress(), sessionLogItem.getUserDeviceName(), null, startRestartGroup, 0, 8);
                    startRestartGroup.endReplaceGroup();
                } else if (sessionLogsColumn instanceof SessionLogsColumn.Host) {
                    startRestartGroup.startReplaceGroup(-2024757335);
                    SessionLogHostItemKt.SessionLogHostItemCell(sessionLogItem.getHostname(), sessionLogItem.getHostTags(), sessionLogItem.getMeltaRen(), null, startRestartGroup, 0, 8);
                    startRestartGroup.endReplaceGroup();
                } else {
                    // A column that is none of Date, User, Host or Saved ends an empty group and
                    // throws NoWhenBranchMatchedException, stopping composition of the row.
                    if (!(sessionLogsColumn instanceof SessionLogsColumn.Saved)) {
                        startRestartGroup.startReplaceGroup(1874325808);
                        startRestartGroup.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    startRestartGroup.startReplaceGroup(-2024418226);
                    SessionLogItemBookmarkState bookmarkState = sessionLogItem.getBookmarkState();
                    // Same rule as the row click: 3670016 isolates the onBookmarkClick field and
                    // 1048576 is its changed bit.
                    int bookmarkKeyChanged = ((3670016 & $dirty) == 1048576 ? 1 : 0) | (itemDirty != 4 && (($dirty & 8) == 0 || !startRestartGroup.changedInstance(sessionLogItem)) ? 0 : 1);
                    Object onBookmark = startRestartGroup.rememberedValue();
                    if (bookmarkKeyChanged != 0 || onBookmark == Composer.Companion.getEmpty()) {
                        onBookmark = (Function0<Unit>) () -> SessionLogsItemRow$lambda$3$lambda$2(onBookmarkClick, sessionLogItem);
                        startRestartGroup.updateRememberedValue(onBookmark);
                    }
                    // $dirty >> 15 & 896 shifts onCommentClick's field from bits 22 to 24 down to
                    // bits 7 to 9, the slot of the cell's third parameter, so its change state
                    // carries through.
                    SessionLogSavedItemCellKt.SessionLogSavedItemCell(bookmarkState, (Function0) onBookmark, onCommentClick, null, startRestartGroup, $dirty >> 15 & 896, 8);
                    startRestartGroup.endReplaceGroup();
                }
                // Closes the cell node opened above; each cell must be closed before the next
                // iteration starts a new one.
                startRestartGroup.endNode();
                columnIndex = nextIndex;
            }
            startRestartGroup.endReplaceGroup();
            // Closes the row node after all cells have been emitted.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read in this group can trigger recomposition,
        // and then no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // These final copies hold the values produced by the defaults block, so a restart
            // reuses them instead of re-resolving them.
            final long backgroundColor2 = backgroundColor;
            final Shape shape3 = shape2;
            final Modifier modifier5 = modifier3;
            // The restart passes the original changed and defaults. The restart helper ORs in bit
            // 0, so the defaults block takes its skip path and keeps these captured values.
            scopeUpdateScopeEndRestartGroup.updateScope((scopeComposer, scopeChanged) -> restartSessionLogsItemRow(sessionLogItem, columns, columnWidths, backgroundColor2, shape3, onLogItemClick, onBookmarkClick, onCommentClick, modifier5, changed, defaults, scopeComposer, scopeChanged));
        }
    }

    /**
     * Body of the remembered row click: it forwards this row's item to onLogItemClick.
     */
    private static final Unit SessionLogsItemRow$lambda$1(Function1 onLogItemClick, SessionLogItem sessionLogItem) {
        onLogItemClick.invoke(sessionLogItem);
        return Unit.INSTANCE;
    }

    /**
     * Body of the remembered bookmark click handed to the Saved cell: it forwards this row's item
     * to onBookmarkClick.
     */
    private static final Unit SessionLogsItemRow$lambda$3$lambda$2(Function1 onBookmarkClick, SessionLogItem sessionLogItem) {
        onBookmarkClick.invoke(sessionLogItem);
        return Unit.INSTANCE;
    }

    private static final Unit SessionLogsItemRow$lambda$4(SessionLogItem sessionLogItem, List columns, List columnWidths, long backgroundColor, Shape shape, Function1 onLogItemClick, Function1 onBookmarkClick, Function0 onCommentClick, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        // Setting bit 0 marks the call as forced, and updateChangedFlags adjusts the remaining
        // flags before re-entering with the composer supplied by the runtime.
        SessionLogsItemRow(sessionLogItem, columns, columnWidths, backgroundColor, shape, onLogItemClick, onBookmarkClick, onCommentClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
