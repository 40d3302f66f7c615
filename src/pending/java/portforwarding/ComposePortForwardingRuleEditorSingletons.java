package portforwarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;

import com.server.auditor.ssh.client.R;

import composition.ComposableLambdas;

import core.VoidResult;

import functions.BinaryFunction;

import iconvectors.SaveIcon;

import icons.IconStyles;

import material.IconComposables;

import resources.PainterLoader;

/**
 * Shared composable lambdas for the port forwarding rule editor screen.
 */
public final class ComposePortForwardingRuleEditorSingletons {
    public static final ComposePortForwardingRuleEditorSingletons INSTANCE = new ComposePortForwardingRuleEditorSingletons();
    /**
     * Each key here must stay distinct from the host selector's keys and match the one in its
     * body's trace call.
     */
    private static BinaryFunction infoIcon = ComposableLambdas.create(544308448, false,
            (BinaryFunction) (composer, changed) -> infoIconContent((Composer) composer, (Integer) changed));
    private static BinaryFunction saveIcon = ComposableLambdas.create(-1517684471, false,
            (BinaryFunction) (composer, changed) -> saveIconContent((Composer) composer, (Integer) changed));

    /**
     * Follows the same skip and trace pattern as the host selector lambdas: a changed value whose
     * low bits equal 2 skips to the group end.
     */
    private static final VoidResult infoIconContent(Composer composer, int changed) {
        // Runs the body only when the inputs changed, otherwise skips the group
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(544308448, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingRuleEditorScreenKt.lambda$544308448.<anonymous> (ComposePortForwardingRuleEditorScreen.kt:179)");
            }
            // Painter.$stable | 48 packs the painter's stability bits together with the changed
            // bits for the fixed "Info" description. The final 12 leaves the two trailing icon
            // parameters at their defaults.
            IconComposables.painterIcon(PainterLoader.load(R.drawable.ic_info, composer, 6), "Info", null, 0L, composer, Painter.$stable | 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }

    private static final VoidResult saveIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1517684471, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingRuleEditorScreenKt.lambda$-1517684471.<anonymous> (ComposePortForwardingRuleEditorScreen.kt:186)");
            }
            // The 48 sets the changed bits for the constant "Save" description, so Compose can
            // treat it as unchanging.
            IconComposables.vectorIcon(SaveIcon.of(IconStyles.Secondary.INSTANCE), "Save", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }

    public final BinaryFunction getSaveIcon() {
        return saveIcon;
    }

    public final BinaryFunction getInfoIcon() {
        return infoIcon;
    }
}
