/*
 * Draws an error message as a vertical column: an info icon tinted with the theme icon colour, a
 * spacer, then the message text in the theme body style and primary text colour. The column's
 * layout node is built by hand. The composable first computes whether the message changed, then
 * emits the node and its children. It then registers a restart lambda so that the runtime can
 * rerun just this call with the same message.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.theme.ExtendedMaterialTheme;

public abstract class SftpFileItemErrorMessageKt {
    public static final void showErrorMessage(final String message, Composer composer, int changed) {
        Composer composer4 = composer.startRestartGroup(9760731);
        // Bits 1–2 of changed (mask 6) carry the caller's knowledge about message. If they are
        // zero, the composer compares message with the stored value itself. Example: changed = 0
        // and a new message gives dirty = 4, and (4 & 3) = 0 != 2, so it runs. An equal message
        // gives dirty = 2, which allows a skip.
        int dirty = (changed & 6) != 0 ? changed : composer4.changed(message) ? changed | 4 : changed | 2;
        if (composer4.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(9760731, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpFileItemErrorMessage (SftpFileItemErrorMessage.kt:27)");
            Modifier modifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.d(), Alignment.Companion.g(), composer4, 54);
            // The 64-bit composite key hash is folded to an int with Long.hashCode before it is
            // stored on the node.
            int hc2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer4, 0));
            CompositionLocalMap map = composer4.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer4, modifier);
            Function0<ComposeUiNode> fn = ComposeUiNode.Companion.getConstructor();
            // A null applier means the call is outside any UI composition, so invalidApplier
            // reports this before a node is created.
            if (composer4.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer4.startReusableNode();
            // The node is created only on the first composition. Later passes reuse the existing
            // node with useNode, and only the properties set below are refreshed.
            if (composer4.getInserting()) {
                composer4.createNode(fn);
            } else {
                composer4.useNode();
            }
            Composer _this = Updater.c(composer4);
            // Each ComposeUiNode.Companion setter is paired with a value built above: the column
            // measure policy, the current composition locals, the key hash and the materialized
            // modifier.
            Updater.i(_this, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.i(_this, map, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Updater.i(_this, hc2, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Updater.g(_this, ComposeUiNode.Companion.a());
            Updater.i(_this, modifier2, ComposeUiNode.Companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            ImageVector imageVector = androidx.compose.material.icons.filled.InfoKt.getInfo(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            long iconTint = ExtendedMaterialTheme.INSTANCE.getColors(composer4, 6).getIconTint();
            androidx.compose.material3.IconKt.e(imageVector, null, SizeKt.p(Modifier.Companion, Dp.m(25)), iconTint,  composer4,432, 0);
            SpacerKt.Spacer(SizeKt.i(Modifier.Companion, Dp.m(10)),  composer4,6);
            TextStyle bodyStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer4, 6).getBody();
            // dirty & 14 forwards message's change bits to the text call. An unchanged message can
            // then let the text skip as well.
            androidx.compose.material3.TextKt.j(message, null, ExtendedMaterialTheme.INSTANCE.getColors(composer4, 6).getTextPrimary(), null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,  composer4, dirty & 14,
                    0,  131066);
            // Closes the node opened by startReusableNode. The icon, spacer and text above become
            // its children only because they are emitted between the two calls.
            composer4.endNode();
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {
            composer4.skipToGroupEnd();
        }
        // A null scope means the runtime will never need to restart this group on its own.
        // Otherwise the stored lambda captures message and the caller's original flags.
        ScopeUpdateScope scope = composer4.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer5, i3) -> errorMessageWithFlags(message, changed, composer5, i3));
        }
    }

    /**
     * Restart entry point: the force argument is ignored. Bit 1 is ORed into the original flags so
     * that the rerun cannot be skipped. Example: changed = 4 becomes 5 before updateChangedFlags
     * adjusts it for the restart.
     */
    private static final Unit errorMessageWithFlags(String str, int changed, Composer composer, int force) {

        showErrorMessage(str, composer, RecomposeScopeImplKt.updateChangedFlags( changed | 1));
        return Unit.INSTANCE;
    }
}
