/*
 * Builds the host column header of the session logs table as a row node whose only child is the
 * localized host title. It follows the same steps as the date header cell, without a click target
 * or sort image: merge change flags for its single modifier parameter, decide whether to run, emit
 * the row with its measure policy, locals and key hash, and register a restart lambda.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import app.sessionlogs.components.SessionLogsItemRowDefaults;
import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextOverflow;

public abstract class SessionLogHostHeaderCellKt {
    /**
     * The modifier is the only parameter, so defaultFlags & 1 tells whether the caller left it
     * out.
     */
    public static final void SessionLogHostHeaderCell(Modifier modifier, Composer composer, int changed, int defaultFlags) {
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(-187989679);
        int modifierDefault = defaultFlags & 1;
        Modifier modifier2;
        // When the modifier was left out, dirty gets fixed bits instead of a comparison, and
        // Modifier.Companion replaces it only inside the run branch.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        // When the dirty flags ask for no run, skipToGroupEnd keeps the row built on an earlier
        // pass.
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-187989679, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogHostHeaderCell (SessionLogHostHeaderCell.kt:25)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            float verticalPadding = Dp.m(10);
            // The caller's modifier, SessionLogsItemRowDefaults' padding and verticalPadding go to
            // PaddingKt.o, and its result is the modifier that gets materialized for the node.
            Modifier padded = PaddingKt.o(modifier2, SessionLogsItemRowDefaults.INSTANCE.getPadding(), verticalPadding);
            // Children are placed from the start edge and centered vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, startRestartGroup, 48);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(startRestartGroup, padded);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // An applier must exist before the node is started.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Row node emitted inline; its policy, locals, key hash and modifier go through the updater
            startRestartGroup.startNode();
            // A node is created on the first composition and reused on later ones.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeUpdater = Updater.c(startRestartGroup);
            Updater.i(nodeUpdater, rowMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.i(nodeUpdater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.i(nodeUpdater, currentCompositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.g(nodeUpdater, companion.a());
            Updater.i(nodeUpdater, materialize, companion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.session_logs_table_column_host, startRestartGroup, 6);
            // The title style is the body typography from the theme, and the other text arguments
            // match those used for the date header's title.
            TextStyle titleStyle = ExtendedMaterialTheme.INSTANCE.getTypography(startRestartGroup, 6).getBody();
            int overflow = TextOverflow.Companion.a();
            TextKt.j(title, Modifier.Companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, titleStyle, startRestartGroup, 48, 28032, 102396);
            // Closes the row; the title is its only child.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A non-null scope allows the cell to be restarted by itself. modifier3 is the effectively
        // final copy that Java needs for the lambda capture.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier modifier3 = modifier2;
            endRestartGroup.updateScope((composer3, force) -> rerenderHostHeaderCell(modifier3, changed, defaultFlags, composer3, force));
        }
    }

    /**
     * Calls the cell again with the original modifier and defaultFlags, passing the original
     * changed flags, with the low bit set, through updateChangedFlags.
     */
    private static final Unit rerenderHostHeaderCell(Modifier modifier, int changed, int defaultFlags, Composer composer, int force) {
        SessionLogHostHeaderCell(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
