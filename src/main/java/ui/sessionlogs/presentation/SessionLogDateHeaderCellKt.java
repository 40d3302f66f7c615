/*
 * Builds the date column header of the session logs table as a row node whose children are the
 * localized date title, a spacer and a sort image chosen from the current sort state.
 * SessionLogDateHeaderCell merges the caller's change flags with the composer's own comparisons of
 * the sort state, the click callback and the modifier, then either builds the row or skips it.
 * onDateSortClick is handed to ClickableKt.m together with a remembered interaction source and the
 * caller's modifier. Once the group ends, a restart lambda is registered that calls the cell again
 * through rerenderDateHeaderCell with the same arguments.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumnDateSortState;

import app.icons.IconPack;
import app.icons.SortAscendingKt;
import app.icons.SortDescendingKt;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import app.sessionlogs.components.SessionLogsItemRowDefaults;
import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextOverflow;

public abstract class SessionLogDateHeaderCellKt {
    /**
     * defaultFlags marks parameters the caller left out; of the three parameters, only the
     * modifier is checked against it.
     */
    public static final void SessionLogDateHeaderCell(SessionLogsColumnDateSortState dateSortState, Function0 onDateSortClick, Modifier modifier, Composer composer, int changed, int defaultFlags) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(dateSortState, "dateSortState");
        Intrinsics.checkNotNullParameter(onDateSortClick, "onDateSortClick");
        Composer startRestartGroup = composer.startRestartGroup(1748895517);
        // If the caller's flags do not already report whether dateSortState changed, the composer
        // compares it with the stored value and records the result in dirty.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(dateSortState) ? 4 : 2) | changed;
        }
        // onDateSortClick is compared by instance, so a new lambda object counts as changed even
        // if it behaves the same way.
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onDateSortClick) ? 32 : 16;
        }
        // When the modifier was left out, dirty gets fixed bits instead of a comparison, and
        // Modifier.Companion is substituted only once the body actually runs.
        int modifierDefault = defaultFlags & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            dirty |= startRestartGroup.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // Decides from the combined dirty flags whether the row has to be rebuilt; on the skip
        // path, skipToGroupEnd keeps the previously stored row.
        if (startRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1748895517, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogDateHeaderCell (SessionLogDateHeaderCell.kt:40)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Interaction source kept across recompositions for the clickable header
            Object interactionSource = startRestartGroup.rememberedValue();
            if (interactionSource == Composer.Companion.getEmpty()) {
                interactionSource = InteractionSourceKt.MutableInteractionSource();
                startRestartGroup.updateRememberedValue(interactionSource);
            }
            // The caller's modifier, the remembered interaction source and onDateSortClick go to
            // ClickableKt.m, and PaddingKt.o then receives that result instead of the raw
            // modifier.
            Modifier clickable = ClickableKt.m(modifier2, (MutableInteractionSource) interactionSource, null, false, null, null, onDateSortClick, 28, null);
            float verticalPadding = Dp.m(10);
            Modifier padded = PaddingKt.o(clickable, SessionLogsItemRowDefaults.INSTANCE.getPadding(), verticalPadding);
            // Children are placed from the start edge and centered vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, startRestartGroup, 48);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(startRestartGroup, padded);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // A node can only be emitted when an applier exists; without one, invalidApplier is
            // called before startNode.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Row node emitted inline; its policy, locals, key hash and modifier go through the updater
            startRestartGroup.startNode();
            // A new node is created on the first composition; later passes reuse the existing one.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeUpdater = Updater.c(startRestartGroup);
            Updater.i(nodeUpdater, rowMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.i(nodeUpdater, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Updater.i(nodeUpdater, currentCompositeKeyHash, companion2.getSetCompositeKeyHash());
            Updater.g(nodeUpdater, companion2.a());
            Updater.i(nodeUpdater, materialize, companion2.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.session_logs_table_column_date, startRestartGroup, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(startRestartGroup, 6).getBody();
            int overflow = TextOverflow.Companion.a();
            Modifier.Companion companion = Modifier.Companion;
            // The title string and the body style from the theme are passed, along with the value
            // from TextOverflow.Companion.a() and 1 in the following integer slot.
            TextKt.j(title, companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, titleStyle, startRestartGroup, 48, 28032, 102396);
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(5)), startRestartGroup, 6);
            ImageVector sortAscending;
            // Asc picks the ascending image and Desc the descending one; any other value throws
            // NoWhenBranchMatchedException, so a new sort state needs its own branch here. Despite
            // its name, sortAscending holds whichever image was picked.
            if (Intrinsics.areEqual(dateSortState, SessionLogsColumnDateSortState.Asc.INSTANCE)) {
                sortAscending = SortAscendingKt.getSortAscending(IconPack.INSTANCE);
            } else {
                if (!Intrinsics.areEqual(dateSortState, SessionLogsColumnDateSortState.Desc.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                sortAscending = SortDescendingKt.getSortDescending(IconPack.INSTANCE);
            }
            // The tint comes from the theme's icon tint colour and is passed alongside the chosen
            // image.
            long iconTint = theme.getColors(startRestartGroup, 6).getIconTint();
            IconKt.e(sortAscending, null, SizeKt.p(PaddingKt.n(companion, Dp.m(6)), Dp.m(12)), iconTint, startRestartGroup, 432, 0);
            // endNode closes the row opened by startNode, and everything emitted between the two
            // calls belongs to that row.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A null result means no restart scope was created; otherwise the lambda lets the cell be
        // recomposed on its own.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // modifier2 is reassigned above, so Java needs this effectively final copy in order to
            // capture it. If the body ran with the modifier left out, the copy already holds
            // Modifier.Companion.
            Modifier modifier3 = modifier2;
            endRestartGroup.updateScope((composer1, force) -> rerenderDateHeaderCell(dateSortState, onDateSortClick, modifier3, changed, defaultFlags, composer1, force));
        }
    }

    /**
     * Calls SessionLogDateHeaderCell again with the original arguments. The original changed
     * flags, with their low bit set, go through updateChangedFlags, and defaultFlags is passed
     * unchanged so a left-out modifier is still treated as left out.
     */
    private static final Unit rerenderDateHeaderCell(SessionLogsColumnDateSortState dateSortState, Function0 onDateSortClick, Modifier modifier, int changed, int defaultFlags, Composer composer, int force) {
        SessionLogDateHeaderCell(dateSortState, onDateSortClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
