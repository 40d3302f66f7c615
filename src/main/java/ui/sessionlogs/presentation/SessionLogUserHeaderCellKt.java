/*
 * Draws the header cell for the user column of the session logs table. The cell is a row layout
 * holding a single text label, which comes from a string resource and uses the theme's label
 * typography. The composable opens a restart group and checks its changed and defaults bits to
 * decide whether to run its body or skip to the group's end. When the body runs, it creates or
 * reuses a row node, sets up that node and emits the label inside it. After the group closes, it
 * registers a callback with the scope, so recomposition runs the cell again through restartGroup
 * and recompose with the same arguments.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.sessionlogs.components.SessionLogsItemRowDefaults;

import app.theme.ExtendedMaterialTheme;

public abstract class SessionLogUserHeaderCellKt {
    /**
     * The recompose scope calls this restart entry point; it forwards to recompose and passes
     * along the final int, which recompose does not use.
     */
    public static Unit restartGroup(Modifier modifier, int changed, int defaults, Composer composer, int ignored) {
        return recompose(modifier, changed, defaults, composer, ignored);
    }

    public static final void SessionLogUserHeaderCell(Modifier modifier, Composer composer, int changed, int defaults) {
        // The modifier's state sits in the bits masked by 6 of dirty: 2 means the same as before,
        // 4 means changed, and 6 means it is not compared at all.
        int dirty = changed;
        Composer restarted = composer.startRestartGroup(-1259335029);
        // Bit 0 of defaults: the modifier argument was not supplied
        int defaultModifier = defaults & 1;
        Modifier cellModifier;
        if (defaultModifier != 0) {
            // A defaulted modifier is marked 6 so it never needs an equality check.
            dirty = changed | 6;
            cellModifier = modifier;
        } else if ((changed & 6) == 0) {
            cellModifier = modifier;
            // The modifier bits are still unknown here, so the composer compares the modifier with
            // the value it stored last time.
            dirty = (restarted.changed(modifier) ? 4 : 2) | changed;
        } else {
            cellModifier = modifier;
        }
        // The body is skipped only when dirty's low bits are exactly 2. For example, changed=0
        // with an equal modifier gives dirty=2 and a skip, while a changed modifier gives 4 and
        // the body runs.
        if (restarted.shouldExecute((dirty & 3) != 2, 1 & dirty)) {
            if (defaultModifier != 0) {
                cellModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1259335029, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogUserHeaderCell (SessionLogUserHeaderCell.kt:25)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            float verticalPadding = Dp.m(10);
            Modifier paddedModifier = PaddingKt.o(cellModifier, SessionLogsItemRowDefaults.INSTANCE.getPadding(), verticalPadding);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.h(), verticalAlignment, restarted, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restarted, 0));
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restarted, paddedModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            // Creating and updating a node needs an applier.
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            // The node is created on first insertion and reused on later compositions.
            if (restarted.getInserting()) {
                restarted.createNode(factory);
            } else {
                restarted.useNode();
            }
            // These updater calls copy the measure policy, composition locals, key hash and
            // materialized modifier onto the row node.
            Composer updater = Updater.c(restarted);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            String label = StringResources_androidKt.stringResource(R.string.session_logs_table_column_user, restarted, 6);
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(restarted, 6).getLabel();
            int overflow = TextOverflow.Companion.a();
            TextKt.j(label, Modifier.Companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, restarted, 48,
                    28032, 102396);
            restarted.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        // A callback is registered only when a scope is returned.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            Modifier capturedModifier = cellModifier;
            scope.updateScope((given0, given1) -> restartGroup(capturedModifier, changed, defaults, given0, given1));
        }
    }

    private static final Unit recompose(Modifier modifier, int changed, int defaults, Composer composer, int ignored) {
        // OR-ing 1 into the flags sets bit 0, which makes shouldExecute run the body on restart.
        SessionLogUserHeaderCell(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
