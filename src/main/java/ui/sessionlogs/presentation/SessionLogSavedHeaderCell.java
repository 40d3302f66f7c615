/*
 * Draws the header cell for the saved column of the session logs table. It is a row holding a
 * one-line title from string resources, a 5 dp spacer and the icon that bookmarkSortState
 * supplies, tinted with the extended theme's icon tint. The whole padded row is made clickable
 * with onBookmarkSortClick, so a tap anywhere on the cell, not only on the icon, triggers the sort
 * callback. The function keeps per-parameter change bits, runs its body depending on those bits,
 * and registers updateSavedHeaderCell so the same call can be replayed later with the original
 * arguments.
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
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumnSavedSortState;

import app.sessionlogs.components.SessionLogsItemRowDefaults;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.painter.Painter;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class SessionLogSavedHeaderCell {
    /**
     * changed packs caller-supplied state for each parameter in a 3-bit group: mask 6 for
     * bookmarkSortState, 48 for onBookmarkSortClick and 384 for modifier. Bit 4 of defaultFlags
     * means the caller omitted modifier, which then becomes Modifier.Companion.
     */
    public static final void SessionLogSavedHeaderCell(final SessionLogsColumnSavedSortState bookmarkSortState, final Function0<Unit> onBookmarkSortClick, Modifier modifier, Composer composer, final int changed, final int defaultFlags) {
        Intrinsics.checkNotNullParameter(bookmarkSortState, "bookmarkSortState");
        Intrinsics.checkNotNullParameter(onBookmarkSortClick, "onBookmarkSortClick");
        Composer restartComposer = composer.g(-470395842);
        // When the caller left the first group empty, the state is checked through V and the group
        // gets 4 or 2 depending on the result. Otherwise the caller's bits are kept unchanged.
        int dirty = (changed & 6) == 0 ? (restartComposer.V(bookmarkSortState) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onBookmarkSortClick) ? 32 : 16;
        }
        // An omitted modifier sets both bits of its group (384 = 256 | 128) without ever
        // inspecting the value.
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.V(modifier) ? 256 : 128;
        }
        // 147 keeps bit 0 and the 2, 16 and 128 bits of the three groups. The result equals 146
        // only when all three groups hold 2, 16 and 128 and bit 0 is clear. For example, dirty =
        // 4|16|128 = 148 gives 148 & 147 = 144, so the first argument is true.
        if (restartComposer.p((dirty & 147) != 146, dirty & 1)) {
            if ((defaultFlags & 4) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-470395842, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogSavedHeaderCell (SessionLogSavedHeaderCell.kt:37)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            // The interaction source read back from the composer is replaced by a new
            // InteractionSourceKt.a() value, which is written back, only when it equals
            // Composer.Companion.a(). After that first time the same instance is reused.
            Object interactionSource = restartComposer.C();
            if (interactionSource == Composer.Companion.a()) {
                interactionSource = InteractionSourceKt.a();
                restartComposer.t(interactionSource);
            }
            Modifier clickableModifier = ClickableKt.m(modifier, (MutableInteractionSource) interactionSource, null, false, null, null, onBookmarkSortClick, 28, null);
            float verticalPadding = Dp.m((float) 10);
            // Horizontal padding comes from SessionLogsItemRowDefaults and vertical padding is a
            // fixed 10 dp. The padding is applied after the click modifier, so the padded area is
            // part of the click target.
            Modifier paddedModifier = PaddingKt.o(clickableModifier, SessionLogsItemRowDefaults.INSTANCE.getPadding(), verticalPadding);
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.INSTANCE.h(), verticalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(constructor);
            } else {
                restartComposer.s();
            }
            // The row node receives its measure policy, composition locals, key hash and
            // materialized modifier, each through its own ComposeUiNode.Companion setter.
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            String title = StringResources_androidKt.b(R.string.session_logs_table_column_saved, restartComposer, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle labelStyle = theme.getTypography(restartComposer, 6).getLabelStyle();
            int overflow = TextOverflow.Companion.a();
            Modifier.Companion companion = Modifier.Companion;
            TextKt.j(title, companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, labelStyle, restartComposer, 48, 28032, 102396);
            SpacerKt.a(SizeKt.u(companion, Dp.m((float) 5)), restartComposer, 6);
            // dirty & 14 forwards only the first group, which holds bookmarkSortState's change
            // bits, to getIcon.
            Painter icon = bookmarkSortState.getIcon(restartComposer, dirty & 14);
            long tint = theme.getColors(restartComposer, 6).getIconTint();
            IconKt.e(icon, null, SizeKt.p(PaddingKt.n(companion, Dp.m((float) 6)), Dp.m((float) 12)), tint, restartComposer, 432, 0);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // Java lambdas can only capture effectively final locals, and modifier may have been
        // reassigned to Modifier.Companion above. finalModifier therefore carries the resolved
        // value into the replay.
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            Modifier finalModifier = modifier;
            updateScope.a((updateComposer, updateChanged) -> updateSavedHeaderCell(bookmarkSortState, onBookmarkSortClick, finalModifier, changed, defaultFlags, (Composer) updateComposer, (Integer) updateChanged));
        }
    }

    /**
     * Replays the header with the captured arguments. Bit 0 is set on the original changed value
     * before RecomposeScopeImplKt.a, which makes the 146 comparison in the body test impossible to
     * match.
     */
    private static final Unit updateSavedHeaderCell(final SessionLogsColumnSavedSortState $bookmarkSortState, final Function0<Unit> onBookmarkSortClick, Modifier $modifier, final int $changed, final int $default, Composer $composer, int $changed1) {
        SessionLogSavedHeaderCell($bookmarkSortState, onBookmarkSortClick, $modifier, $composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
