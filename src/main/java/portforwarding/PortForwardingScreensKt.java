/*
 * Renders the port forwarding empty screen as a composable: a box that fills its space and shows
 * either the search empty state or the default empty screen with the port forwarding icon, title
 * and message. The function follows the Compose calling convention. In it, changed carries change
 * bits for each parameter and defaultFlags marks omitted parameters, so the function can skip work
 * when its inputs are unchanged. After the body, it registers a restart lambda that reruns the
 * function with the same arguments when recomposition is requested.
 */
package portforwarding;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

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

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.ChainHostsEmptyState;
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt;

import app.vaults.selector.VaultAccess;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;

public abstract class PortForwardingScreensKt {
    public static final void PortForwardingEmptyScreen(VaultAccess emptyScreenState, Modifier modifier, Composer composer, int changed, int defaultFlags) {
        int nonEmpty = 1;
        Intrinsics.checkNotNullParameter(emptyScreenState, "emptyScreenState");
        Composer restartComposer = composer.startRestartGroup(2132743226);
        int dirty;
        // Bits 1 to 3 of changed describe the state parameter. When the caller gave no verdict,
        // the composer compares the state itself and records 4 for changed or 2 for same. Bit
        // value 8 selects an instance comparison instead of equals.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.changed(emptyScreenState) : restartComposer.changedInstance(emptyScreenState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit value 2 of defaultFlags means the caller omitted the modifier. The modifier is then
        // marked as known with 0x30 and replaced by Modifier.Companion when the body runs.
        int modifierDefaulted = 2 & defaultFlags;
        if (modifierDefaulted != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // Skipping is allowed only when both parameters are the same and bit 0 is clear. With
        // changed 0 and nothing new, dirty is 2|16 = 18, and 18 & 0x13 = 18, so the body can be
        // skipped. A changed state gives 4|16 = 20, which masks to 16, so the body runs.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2132743226, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingEmptyScreen (PortForwardingEmptyScreen.kt:25)");
            }
            Alignment alignment = Alignment.Companion.e();
            Modifier boxModifier = SizeKt.f(modifier, 0.0F, 1, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, boxModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            // Emitting a node needs an applier. On a fresh composition a new layout node is
            // created; otherwise the existing node is reused.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            // Pushes the measure policy, composition locals, key hash and modifier onto the node.
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.i(updater, localMap, companion.getSetResolvedCompositionLocals());
            Updater.i(updater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.g(updater, companion.a());
            Updater.i(updater, materialized, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // A non-empty search query gets its own empty state; otherwise the generic port forwarding one is shown.
            if (emptyScreenState instanceof VaultAccess.Search && (((VaultAccess.Search) emptyScreenState).getQuery().length() <= 0 ? 0 : nonEmpty) != 0) {
                // The two branches use distinct group keys, so switching between them replaces the
                // content instead of reusing the other branch's slots.
                restartComposer.startReplaceGroup(-1542935283);
                ChainHostsEmptyState.Content(restartComposer, 0);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-1542868726);
                DefaultEmptyScreenKt.DefaultEmptyScreen(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_nav_port_forwarding, restartComposer, 54),
                        StringResources_androidKt.stringResource(R.string.nes_port_forwarding_empty_title, restartComposer, 6),
                        StringResources_androidKt.stringResource(R.string.nes_port_forwarding_empty_message, restartComposer, 6), restartComposer, 0);
                restartComposer.endReplaceGroup();
            }
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The inputs are unchanged, so the previous content is kept and its whole group is
            // skipped.
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // A separate copy is needed because modifier is reassigned above, and a Java lambda
            // can only capture effectively final locals.
            Modifier capturedModifier = modifier;
            scope.updateScope((nestedComposer, force) -> emptyScreenWithDefaults(emptyScreenState, capturedModifier, changed, defaultFlags, nestedComposer, force));
        }
    }

    private static final Unit emptyScreenWithDefaults(
            VaultAccess emptyScreenState,
            Modifier modifier,
            int changed,
            int defaultFlags,
            Composer composer,
            int force) {

        // Setting bit 0 of changed forces the body to run instead of skipping. The default flags
        // make sure an omitted modifier is resolved the same way again.
        PortForwardingEmptyScreen(emptyScreenState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
