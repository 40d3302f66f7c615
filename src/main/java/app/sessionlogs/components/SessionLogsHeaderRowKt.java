/*
 * Renders the header row of the session-log table in Compose: a surface holding a row with one box
 * per column, each box as wide as the entry at the same index in columnWidths. Each box draws the
 * header cell for its column kind, where date and saved cells receive their sort state and
 * matching click callback while user and host cells take no data, and then a themed divider.
 * SessionLogsHeaderRow records argument changes and hands the body to SessionLogsHeaderRowContent
 * through a composable lambda, and its restart lambda re-enters through
 * SessionLogsHeaderRowRecompose.
 */
package app.sessionlogs.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.DividerKt;
import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn;

import app.theme.colors.ColorTokens;

import theme.ThemeColorResolver;

import ui.sessionlogs.presentation.SessionLogDateHeaderCellKt;
import ui.sessionlogs.presentation.SessionLogHostHeaderCellKt;
import ui.sessionlogs.presentation.SessionLogSavedHeaderCell;
import ui.sessionlogs.presentation.SessionLogUserHeaderCellKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class SessionLogsHeaderRowKt {

    /**
     * Change bits come in three-bit slots: columns (2/4), columnWidths (16/32), onDateSortClick
     * (128/256), onBookmarkSortClick (1024/2048) and modifier (8192/16384), with value 16 in
     * $default marking the modifier as omitted.
     */
    public static final void SessionLogsHeaderRow(final List columns, final List columnWidths, final Function0 onDateSortClick, final Function0 onBookmarkSortClick, Modifier modifier, Composer $composer, final int $changed, final int $default) {
        Modifier actualModifier;
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(columns, "columns");
        Intrinsics.checkNotNullParameter(columnWidths, "columnWidths");
        Intrinsics.checkNotNullParameter(onDateSortClick, "onDateSortClick");
        Intrinsics.checkNotNullParameter(onBookmarkSortClick, "onBookmarkSortClick");
        Composer restartComposer = $composer.g(1072389943);
        if (($changed & 6) == 0) {
            $dirty = $changed | (restartComposer.E(columns) ? 4 : 2);
        }
        if (($changed & 48) == 0) {
            $dirty |= restartComposer.E(columnWidths) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= restartComposer.E(onDateSortClick) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= restartComposer.E(onBookmarkSortClick) ? 2048 : 1024;
        }
        // An omitted modifier marks its slot with 24576 (16384 plus 8192) rather than being
        // checked, and is replaced by Modifier.Companion only inside the executing branch.
        if (($default & 16) != 0) {
            $dirty |= 24576;
            actualModifier = modifier;
        } else if (($changed & 24576) == 0) {
            actualModifier = modifier;
            $dirty |= restartComposer.V(actualModifier) ? 16384 : 8192;
        } else {
            actualModifier = modifier;
        }
        // Skipped when no parameter changed since the last composition
        if (restartComposer.p((9363 & $dirty) != 9362, $dirty & 1)) {
            if (($default & 16) != 0) {
                actualModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1072389943, $dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsHeaderRow (SessionLogsHeaderRow.kt:41)");
            }
            // Final copy of the modifier for the lambda below, because actualModifier is assigned
            // in several branches and cannot be captured directly.
            final Modifier contentModifier = actualModifier;
            // The body is deferred into a composable lambda that calls SessionLogsHeaderRowContent
            // with the captured arguments; its key -590820654 is the same one that function passes
            // to ComposerKt.p.
            SurfaceKt.c(null, null, 0L, 0L, 0.0f, 0.0f, null, androidx.compose.runtime.internal.ComposableLambdaKt.d(-590820654, true, (Function2) (given0, given1) -> SessionLogsHeaderRowContent(contentModifier, columns, columnWidths, onDateSortClick, onBookmarkSortClick, (Composer) given0, ((Integer) given1).intValue()), restartComposer, 54), restartComposer, 12582912, 127);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            final Modifier scopeModifier = actualModifier;
            // Registers a restart lambda that re-enters through SessionLogsHeaderRowRecompose with
            // the original $changed and $default and the modifier as resolved above.
            scopeUpdateScope.a((given0, given1) -> SessionLogsHeaderRowRecompose(columns, columnWidths, onDateSortClick, onBookmarkSortClick, scopeModifier, $changed, $default, (Composer) given0, ((Integer) given1).intValue()));
        }
    }

    /**
     * Builds the header itself: one row over all columns, each column becoming a box of matching
     * width that holds a header cell and a divider. columns and columnWidths are read by the same
     * index, so columnWidths needs at least as many entries as columns.
     */
    private static final Unit SessionLogsHeaderRowContent(Modifier modifier, List columns, List columnWidths, Function0 onDateSortClick, Function0 onBookmarkSortClick, Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-590820654, $changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsHeaderRow.<anonymous> (SessionLogsHeaderRow.kt:43)");
            }
            Modifier rowModifier = IntrinsicKt.a(SizeKt.y(modifier, null, false, 3, null), IntrinsicSize.Max);
            MeasurePolicy rowPolicy = RowKt.b(Arrangement.INSTANCE.h(), Alignment.Companion.l(), $composer, 0);
            int keyHash = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap localMap = $composer.r();
            Modifier materialized = ComposedModifierKt.e($composer, rowModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.b();
            if ($composer.j() == null) {
                ComposablesKt.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(factory);
            } else {
                $composer.s();
            }
            Composer rowUpdater = Updater.c($composer);
            Updater.i(rowUpdater, rowPolicy, companion.d());
            Updater.i(rowUpdater, localMap, companion.f());
            Updater.i(rowUpdater, keyHash, companion.c());
            Updater.g(rowUpdater, companion.a());
            Updater.i(rowUpdater, materialized, companion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The whole loop sits between this W call and the Q call right after the loop, under
            // one key.
            $composer.W(87473090);
            Iterator it = columns.iterator();
            int index = 0;
            // position holds the next index before the body runs; index only turns negative after
            // the int counter wraps past Integer.MAX_VALUE, which throwIndexOverflow turns into an
            // exception instead of a negative get.
            while (it.hasNext()) {
                Object next = it.next();
                int position = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SessionLogsColumn sessionLogsColumn = (SessionLogsColumn) next;
                // Every columnWidths entry must be a Dp or the cast throws ClassCastException, and
                // a list shorter than columns makes get throw IndexOutOfBoundsException for the
                // extra columns.
                Modifier widthModifier = SizeKt.u(SizeKt.d(Modifier.Companion, 0.0f, 1, null), ((Dp) columnWidths.get(index)).r());
                // Of the four padding values passed, only the fourth, built by Dp.m(10), is
                // non-zero; the leading three are 0.
                float bottomPadding = Dp.m(10);
                float noPadding = 0;
                Modifier cellModifier = PaddingKt.r(widthModifier, noPadding, noPadding, 0.0f, bottomPadding, 7, null);
                Alignment.Companion companion2 = Alignment.Companion;
                // Each column is a box whose content is an inner row using the vertical alignment
                // from companion2.i(); the header cell sits in that inner row and the divider
                // directly in the box.
                MeasurePolicy boxPolicy = BoxKt.i(companion2.o(), false);
                int boxKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
                CompositionLocalMap boxLocalMap = $composer.r();
                Modifier boxMaterialized = ComposedModifierKt.e($composer, cellModifier);
                Function0 boxFactory = companion.b();
                if ($composer.j() == null) {
                    ComposablesKt.d();
                }
                $composer.H();
                if ($composer.e()) {
                    $composer.X(boxFactory);
                } else {
                    $composer.s();
                }
                Composer boxUpdater = Updater.c($composer);
                Updater.i(boxUpdater, boxPolicy, companion.d());
                Updater.i(boxUpdater, boxLocalMap, companion.f());
                Updater.i(boxUpdater, boxKeyHash, companion.c());
                Updater.g(boxUpdater, companion.a());
                Updater.i(boxUpdater, boxMaterialized, companion.e());
                BoxScope boxScope = BoxScopeInstance.INSTANCE;
                Alignment.Vertical centerVertically = companion2.i();
                MeasurePolicy cellRowPolicy = RowKt.b(Arrangement.INSTANCE.h(), centerVertically, $composer, 48);
                int cellKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
                CompositionLocalMap cellLocalMap = $composer.r();
                Modifier cellMaterialized = ComposedModifierKt.e($composer, Modifier.Companion);
                Function0 cellFactory = companion.b();
                if ($composer.j() == null) {
                    ComposablesKt.d();
                }
                $composer.H();
                if ($composer.e()) {
                    $composer.X(cellFactory);
                } else {
                    $composer.s();
                }
                Composer cellUpdater = Updater.c($composer);
                Updater.i(cellUpdater, cellRowPolicy, companion.d());
                Updater.i(cellUpdater, cellLocalMap, companion.f());
                Updater.i(cellUpdater, cellKeyHash, companion.c());
                Updater.g(cellUpdater, companion.a());
                Updater.i(cellUpdater, cellMaterialized, companion.e());
                RowScopeInstance cellRowScope = RowScopeInstance.INSTANCE;
                // Date and Saved are matched by type because they carry a sort state, passed to
                // their cells with the matching click callback; User and Host are compared with
                // their single INSTANCE and get cells with no data.
                if (sessionLogsColumn instanceof SessionLogsColumn.Date) {
                    $composer.W(17955537);
                    SessionLogDateHeaderCellKt.SessionLogDateHeaderCell(((SessionLogsColumn.Date) sessionLogsColumn).getSortState(), onDateSortClick, SizeKt.d(Modifier.Companion, 0.0f, 1, null), $composer, 384, 0);
                    $composer.Q();
                } else {
                    if (Intrinsics.areEqual(sessionLogsColumn, SessionLogsColumn.User.INSTANCE)) {
                        $composer.W(17966572);
                        SessionLogUserHeaderCellKt.SessionLogUserHeaderCell(SizeKt.d(Modifier.Companion, 0.0f, 1, null), $composer, 6, 0);
                        $composer.Q();
                    } else {
                        if (Intrinsics.areEqual(sessionLogsColumn, SessionLogsColumn.Host.INSTANCE)) {
                            $composer.W(17973484);
                            SessionLogHostHeaderCellKt.SessionLogHostHeaderCell(SizeKt.d(Modifier.Companion, 0.0f, 1, null), $composer, 6, 0);
                            $composer.Q();
                        } else {
                            if (sessionLogsColumn instanceof SessionLogsColumn.Saved) {
                                $composer.W(17980670);
                                SessionLogSavedHeaderCell.SessionLogSavedHeaderCell(((SessionLogsColumn.Saved) sessionLogsColumn).getSortState(), onBookmarkSortClick, SizeKt.d(Modifier.Companion, 0.0f, 1, null), $composer, 384, 0);
                                $composer.Q();
                            } else {
                                // Any other SessionLogsColumn value still closes its W call with Q
                                // and then throws NoWhenBranchMatchedException, so a new column
                                // kind needs its own branch here.
                                $composer.W(17954098);
                                $composer.Q();
                                throw new NoWhenBranchMatchedException();
                            }
                        }
                    }
                }
                $composer.v();
                // Divider between the header cells
                long dividerColor = ThemeColorResolver.resolveColor(ColorTokens.getDividerLight(), ColorTokens.getDividerDark(), $composer, 54);
                DividerKt.e(boxScope.b(Modifier.Companion, companion2.b()), 0.0f, dividerColor, $composer, 0, 2);
                $composer.v();
                // Advances to the next column only after its box is finished, keeping index and
                // columnWidths in step.
                index = position;
            }
            $composer.Q();
            $composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters SessionLogsHeaderRow with the same arguments and $default, passing $changed with
     * its low bit set through RecomposeScopeImplKt.a.
     */
    private static final Unit SessionLogsHeaderRowRecompose(List columns, List columnWidths, Function0 onDateSortClick, Function0 onBookmarkSortClick, Modifier modifier, int $changed, int $default, Composer $composer, int recomposeChanged) {
        SessionLogsHeaderRow(columns, columnWidths, onDateSortClick, onBookmarkSortClick, modifier, $composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
