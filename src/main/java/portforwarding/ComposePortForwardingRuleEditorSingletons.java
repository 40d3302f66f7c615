/*
 * Holds two prebuilt composable lambdas for the rule editor screen: an info icon and a save icon.
 * Each is built once in the static initializer from a private content method under its own key,
 * and its getter returns that stored instance. Both content methods run their body only when the
 * composer allows. They emit trace events while tracing is on and otherwise skip to the group end.
 */
package portforwarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;

import com.server.auditor.ssh.client.R;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.outlined.SaveKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Shared composable lambdas for the port forwarding rule editor screen.
 */
public final class ComposePortForwardingRuleEditorSingletons {
    public static final ComposePortForwardingRuleEditorSingletons INSTANCE = new ComposePortForwardingRuleEditorSingletons();
    /**
     * The key here matches the one given to traceEventStart in infoIconContent, so changing one
     * means changing the other.
     */
    private static Function2 infoIcon = ComposableLambdaKt.composableLambdaInstance(544308448, false,
            (Function2) (composer, changed) -> infoIconContent((Composer) composer, (Integer) changed));
    private static Function2 saveIcon = ComposableLambdaKt.composableLambdaInstance(-1517684471, false,
            (Function2) (composer, changed) -> saveIconContent((Composer) composer, (Integer) changed));

    private static final Unit infoIconContent(Composer composer, int changed) {
        // Runs the body only when the inputs changed, otherwise skips the group
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(544308448, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingRuleEditorScreenKt.lambda$544308448.<anonymous> (ComposePortForwardingRuleEditorScreen.kt:179)");
            }
            // Loads the ic_info drawable as a painter and passes the literal text "Info" as the
            // description, not a string resource; its flags OR Painter.$stable into 48, whereas
            // the save icon passes 48 alone.
            IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_info, composer, 6), "Info", null, 0L, composer, Painter.$stable | 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The else branch keeps the previously emitted icon when the composer says not to run.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit saveIconContent(Composer composer, int changed) {
        // With changed = 2 this passes false and 0, and with changed = 1 it passes true and 1; the
        // same test guards the info icon.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1517684471, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingRuleEditorScreenKt.lambda$-1517684471.<anonymous> (ComposePortForwardingRuleEditorScreen.kt:186)");
            }
            // Passes the outlined save vector with the literal description "Save".
            IconKt.Icon(SaveKt.getSave(Icons.Outlined.INSTANCE), "Save", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the lambda built at class initialization, the same object on every call.
     */
    public final Function2 getSaveIcon() {
        return saveIcon;
    }

    public final Function2 getInfoIcon() {
        return infoIcon;
    }
}
