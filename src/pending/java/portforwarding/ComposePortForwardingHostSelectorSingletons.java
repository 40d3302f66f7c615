package portforwarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import composition.ComposableLambdas;

import core.VoidResult;

import functions.BinaryFunction;

import iconvectors.SearchIcon;

import icons.IconStyles;

import material.IconComposables;
import material.TextComposables;

import mirroredvectors.BackArrowIcon;

import resources.StringLoader;

import theme.AppTheme;

/**
 * Shared composable lambdas for the port forwarding host selector screen.
 */
public final class ComposePortForwardingHostSelectorSingletons {
    /**
     * Holds the composable lambdas as static singletons, so each one is made once and keeps its
     * identity across recompositions, and callers passing them as slots do not force
     * recomposition.
     */
    public static final ComposePortForwardingHostSelectorSingletons INSTANCE = new ComposePortForwardingHostSelectorSingletons();
    /**
     * The int key must stay unique per lambda and match the key passed to traceEventStart in its
     * body. The false flag marks the lambda as not tracking captured values, which holds because
     * none of these bodies capture state.
     */
    private static BinaryFunction topBarTitle = ComposableLambdas.create(1500383990, false,
            (BinaryFunction) (composer, changed) -> topBarTitleContent((Composer) composer, (Integer) changed));
    private static BinaryFunction topBarBackIcon = ComposableLambdas.create(486143574, false,
            (BinaryFunction) (composer, changed) -> topBarBackIconContent((Composer) composer, (Integer) changed));
    private static BinaryFunction topBarSearchIcon = ComposableLambdas.create(795721993, false,
            (BinaryFunction) (composer, changed) -> topBarSearchIconContent((Composer) composer, (Integer) changed));
    /**
     * Its body matches topBarBackIcon, but it has its own key, so Compose treats the two as
     * separate groups.
     */
    private static BinaryFunction secondaryBackIcon = ComposableLambdas.create(-492562460, false,
            (BinaryFunction) (composer, changed) -> secondaryBackIconContent((Composer) composer, (Integer) changed));
    private static BinaryFunction secondarySearchIcon = ComposableLambdas.create(-603550867, false,
            (BinaryFunction) (composer, changed) -> secondarySearchIconContent((Composer) composer, (Integer) changed));

    /**
     * The low two bits of changed carry the caller's change state. A value of 2 means nothing
     * changed, so the body may be skipped. Bit 0 is passed on to shouldExecute with it.
     */
    private static final VoidResult topBarTitleContent(Composer composer, int changed) {
        // Runs the body only when the inputs changed, otherwise skips the group
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Tracing is guarded so the long label string is only used while a trace is recording.
            // Every traceEventStart must be matched by the traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1500383990, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$1500383990.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:158)");
            }
            // The trailing 131070 is a defaults bitmask. It covers every optional text parameter
            // left at its default, so only the string and the title style take effect. Changing
            // which arguments are passed means updating this mask.
            TextComposables.text(StringLoader.load(R.string.choose_the_host, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTextStyles(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The skip branch must still close the group that shouldExecute opened, or the
            // composer's slot table goes out of step.
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }

    private static final VoidResult topBarBackIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(486143574, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$486143574.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:181)");
            }
            // The final 12 marks the two optional icon parameters passed as null and 0L as
            // defaulted. The string load uses 6 as its own changed flags.
            IconComposables.vectorIcon(BackArrowIcon.of(IconStyles.Mirrored.Default.INSTANCE), StringLoader.load(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Built the same way as topBarTitleContent: skip when unchanged, trace only while recording,
     * and return the shared VoidResult.
     */
    private static final VoidResult topBarSearchIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(795721993, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$795721993.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:165)");
            }
            IconComposables.vectorIcon(SearchIcon.of(IconStyles.INSTANCE.getDefaultStyle()), StringLoader.load(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }

    private static final VoidResult secondaryBackIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-492562460, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$-492562460.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:271)");
            }
            IconComposables.vectorIcon(BackArrowIcon.of(IconStyles.Mirrored.Default.INSTANCE), StringLoader.load(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }

    private static final VoidResult secondarySearchIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-603550867, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$-603550867.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:214)");
            }
            IconComposables.vectorIcon(SearchIcon.of(IconStyles.INSTANCE.getDefaultStyle()), StringLoader.load(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }

    /**
     * The getters expose the static lambdas through INSTANCE, so every caller gets the same
     * object.
     */
    public final BinaryFunction getTopBarTitle() {
        return topBarTitle;
    }

    public final BinaryFunction getTopBarBackIcon() {
        return topBarBackIcon;
    }

    public final BinaryFunction getSecondaryBackIcon() {
        return secondaryBackIcon;
    }

    public final BinaryFunction getSecondarySearchIcon() {
        return secondarySearchIcon;
    }

    public final BinaryFunction getTopBarSearchIcon() {
        return topBarSearchIcon;
    }
}
