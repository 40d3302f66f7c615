/*
 * Draws one date cell of a session-log row in Compose: a row, padded with the shared row padding
 * and vertically aligned, holding a column with the creation date in the theme's small body style
 * and, under it, the time range in the medium body style and secondary text color. The entry
 * function records which arguments changed in a bitmask so the body can be skipped, and registers
 * a restart lambda that calls back into it through SessionLogDateItemCellRecompose.
 */
package app.sessionlogs.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.theme.ExtendedMaterialTheme;

import kotlin.text.StringsKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function0;

public abstract class SessionLogDateItemCellKt {

    /**
     * $changed carries the caller's change bits in three-bit slots per parameter starting at value
     * 2 (date 2-8, time range 16-64, modifier 128-512), and value 4 in $default marks the modifier
     * as omitted.
     */
    public static final void SessionLogDateItemCell(final String sessionCreationDate, final String sessionTimeRange, Modifier modifier, Composer $composer, final int $changed, final int $default) {
        int $dirty;
        Modifier actualModifier;
        Intrinsics.checkNotNullParameter(sessionCreationDate, "sessionCreationDate");
        Intrinsics.checkNotNullParameter(sessionTimeRange, "sessionTimeRange");
        Composer restartComposer = $composer.g(1501758621);
        // When the caller left the first slot empty, the check on sessionCreationDate fills it
        // with 4 or 2; the time range gets 32 or 16 the same way just below.
        if (($changed & 6) == 0) {
            $dirty = $changed | (restartComposer.V(sessionCreationDate) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= restartComposer.V(sessionTimeRange) ? 32 : 16;
        }
        int $dirtyAll = $dirty;
        // An omitted modifier marks its slot with 384 (256 and 128 together) instead of being
        // checked; the real default, Modifier.Companion, is substituted only once the body is
        // known to run.
        if (($default & 4) != 0) {
            $dirtyAll |= 384;
            actualModifier = modifier;
        } else if (($changed & 384) == 0) {
            actualModifier = modifier;
            $dirtyAll |= restartComposer.V(actualModifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        // Skipped when no parameter changed since the last composition
        if (restartComposer.p(($dirtyAll & 147) != 146, $dirtyAll & 1)) {
            if (($default & 4) != 0) {
                actualModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1501758621, $dirtyAll, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogDateItemCell (SessionLogDateItemCell.kt:28)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical centerVertically = alignment.i();
            Modifier paddedModifier = PaddingKt.p(actualModifier, SessionLogsItemRowDefaults.INSTANCE.getPadding(), 0.0f, 2, null);
            MeasurePolicy rowPolicy = RowKt.b(Arrangement.INSTANCE.h(), centerVertically, restartComposer, 48);
            int keyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materialized = ComposedModifierKt.e(restartComposer, paddedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(factory);
            } else {
                restartComposer.s();
            }
            Composer rowUpdater = Updater.c(restartComposer);
            Updater.i(rowUpdater, rowPolicy, companion.d());
            Updater.i(rowUpdater, localMap, companion.f());
            Updater.i(rowUpdater, keyHash, companion.c());
            Updater.g(rowUpdater, companion.a());
            Updater.i(rowUpdater, materialized, companion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            MeasurePolicy columnPolicy = ColumnKt.a(Arrangement.INSTANCE.d(), alignment.k(), restartComposer, 6);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap columnLocalMap = restartComposer.r();
            Modifier columnMaterialized = ComposedModifierKt.e(restartComposer, Modifier.Companion);
            Function0 columnFactory = companion.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(columnFactory);
            } else {
                restartComposer.s();
            }
            Composer columnUpdater = Updater.c(restartComposer);
            Updater.i(columnUpdater, columnPolicy, companion.d());
            Updater.i(columnUpdater, columnLocalMap, companion.f());
            Updater.i(columnUpdater, columnKeyHash, companion.c());
            Updater.g(columnUpdater, companion.a());
            Updater.i(columnUpdater, columnMaterialized, companion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            ExtendedMaterialTheme appTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle dateStyle = appTheme.getTypography(restartComposer, 6).getBodySmall();
            // $dirtyAll & 14 forwards the date's three change bits as they are, since
            // sessionCreationDate is also the first argument of this text call; a slot value of 4
            // passes as 4.
            TextKt.j(sessionCreationDate, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 1, 0, null, dateStyle, restartComposer, $dirtyAll & 14, 24960, 110590);
            // The time range is shown only when it is not blank
            if (!StringsKt.isBlank(sessionTimeRange)) {
                // Each branch of the blank check passes its own integer key to W and both reach
                // the shared Q call after the if, so a new branch needs a distinct key and must
                // reach that call too.
                restartComposer.W(-553764884);
                // Shifting right by 3 moves the time range's slot from the 16-64 bits down to the
                // first-argument position, e.g. 32 becomes 4, because it is the first argument of
                // SessionLogsCellText.
                SessionLogsCellTextKt.SessionLogsCellText(sessionTimeRange, appTheme.getTypography(restartComposer, 6).getBodyMedium(), null, appTheme.getColors(restartComposer, 6).getTextSecondary(), 0, restartComposer, ($dirtyAll >> 3) & 14, 20);
            } else {
                restartComposer.W(-555436373);
            }
            restartComposer.Q();
            restartComposer.v();
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            // Copied into a local for the lambda, since actualModifier is assigned in several
            // branches and Java lambdas may only capture effectively final locals.
            Modifier scopeModifier = actualModifier;
            scopeUpdateScope.a((given0, given1) -> {
                return SessionLogDateItemCellRecompose(sessionCreationDate, sessionTimeRange, scopeModifier, $changed, $default, (Composer) given0, ((Integer) given1).intValue());
            });
        }
    }

    /**
     * Re-enters the cell with the same arguments and $default, passing $changed with its low bit
     * set through RecomposeScopeImplKt.a.
     */
    private static final Unit SessionLogDateItemCellRecompose(String sessionCreationDate, String sessionTimeRange, Modifier modifier, int $changed, int $default, Composer composer, int recomposeChanged) {
        SessionLogDateItemCell(sessionCreationDate, sessionTimeRange, modifier, composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
